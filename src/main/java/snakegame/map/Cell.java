package snakegame.map;

import java.awt.Color;

/**
 * Representa o tipo da célula do mapa (parte da cobra, comida, espaço vazio).
 */
public enum Cell {
	/**
	 * Célula sem comida nem parte da cobra.
	 */
	EMPTY(Color.WHITE),

	/**
	 * Célula que possui uma parte da cobra.
	 */
	SNAKE(Color.BLACK),

	/**
	 * Célula que possui comida.
	 */
	FOOD(Color.RED);

	/* ========== Atributos ========== */

	/**
	 * Coloração da célula.
	 */
	public final Color color;

	/* ========== Construtores ========== */

	private Cell(Color color) {
		// Inicializando o atributo
		this.color = color;
	}
}
