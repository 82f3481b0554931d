package snakegame.session;

/**
 * Modo para determinar se o algoritmo predefinido inserido pelo desenvolvedor
 * (para determinar para qual direção a cobra deve ir) deve ser usado ou não.
 */
public enum Mode {
	/**
	 * Utiliza o algoritmo predefinido inserido pelo desenvolvedor para determinar
	 * para qual direção a cobra deve ir.
	 */
	ON,

	/**
	 * Deixa a cobra andar sozinha.
	 */
	OFF;
}
