package snakegame.exception;

/**
 * Indica fim de jogo por vitória do jogador.
 */
public class VictoryException extends Exception {

	/* ========== Construtores ========== */

	public VictoryException(String message) {
		super(message);
	}

	/**
	 * Only the cause is given, so getMessage returns the cause's toString when the cause is not
	 * null.
	 */
	public VictoryException(Throwable cause) {
		super(cause);
	}

	public VictoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
