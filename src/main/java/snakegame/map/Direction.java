package snakegame.map;

/**
 * Representa uma direção específica. Serve para indicar para onde a cobra deve
 * se mover.
 */
public enum Direction {
	/**
	 * The model allows any turn except a reversal to the direct opposite.
	 */
	UP, DOWN, LEFT, RIGHT;
}
