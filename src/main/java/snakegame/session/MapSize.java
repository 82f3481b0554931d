package snakegame.session;

import java.awt.Dimension;

/**
 * Representa todos os tamanhos de mapa disponíveis no "Snake Game".
 */
public enum MapSize {
	/**
	 * 20x20.
	 */
	SMALL(20, new Dimension(400, 400)),

	/**
	 * 40x40.
	 */
	LARGE(40, new Dimension(800, 800));

	/* ========== Atributos ========== */

	/**
	 * Quantas células possui o tamanho do mapa?
	 */
	public final int size;

	/**
	 * Tamanho pixelar da janela onde o mapa se encontra.
	 */
	public final Dimension dimension;

	/* ========== Construtores ========== */

	private MapSize(int size, Dimension dimension) {
		// Inicializando o atributo
		this.size = size;
		// The pixel size is 20 times the cell count in both sizes, giving 20-pixel cells.
		this.dimension = dimension;
	}
}
