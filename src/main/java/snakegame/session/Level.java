package snakegame.session;

/**
 * Representa todos os níveis de dificuldade disponíveis no "Snake Game".
 */
public enum Level {
	/**
	 * Uma jogada a cada 200 milissegundos.
	 */
	EASY(200),

	/**
	 * Uma jogada a cada 100 milissegundos.
	 */
	NORMAL(100),

	/**
	 * Uma jogada a cada 50 milissegundos.
	 */
	HARD(50);

	/* ========== Atributos ========== */

	/**
	 * Quantos milissegundos se passam entre dois movimentos da cobra?
	 */
	public final long step;

	/* ========== Construtores ========== */

	private Level(long step) {
		// Inicializando o atributo
		this.step = step;
	}
}
