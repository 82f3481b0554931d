package snakegame.exception;

/**
 * Indica fim de jogo por colisão da cobra ou por sair do mapa.
 */
public class GameOverException extends Exception {

	/* ========== Construtores ========== */

	public GameOverException(String message) {
		// MoveTask shows this message in the game-over dialog.
		super(message);
	}
}
