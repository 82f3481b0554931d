/*
 * Drives SnakeTableModel directly on the small map, calling move step by step and reading cells
 * through getValueAt, to check eating, the two ways a game ends and how setDirection treats
 * reversals.
 */
package snakegame.map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import snakegame.algorithm.euclidean.EuclideanAlgorithm;
import snakegame.algorithm.util.Util;
import snakegame.exception.GameOverException;
import snakegame.session.MapSize;

class SnakeTableModelTest {

	@Test
	void eatingGrowsTheSnake() throws Exception {
		SnakeTableModel model = new SnakeTableModel(MapSize.SMALL, true, new EuclideanAlgorithm());
		// Moves until the snake stops being three cells long, then expects exactly four snake
		// cells and one food cell on the map.
		while (count(model, Cell.SNAKE) == 3)
			model.move();

		assertEquals(4, count(model, Cell.SNAKE));
		assertEquals(1, count(model, Cell.FOOD));
	}

	@Test
	void wallEndsTheGame() throws Exception {
		// a cobra começa com a cabeça na linha 10, descendo
		SnakeTableModel model = new SnakeTableModel(MapSize.SMALL, true, null);
		// From row 10, nine moves reach row 19, the last of 20, so the tenth move must throw.
		for (int i = 0; i < 9; i++)
			model.move();

		assertEquals("Limite do mapa excedido.", assertThrows(GameOverException.class, model::move).getMessage());
	}

	@Test
	void bodyEndsTheGame() {
		// depois de comer, a cobra gira sempre para o mesmo lado até morder a cauda
		List<Direction> clockwise = Arrays.asList(Direction.UP, Direction.RIGHT, Direction.DOWN, Direction.LEFT);
		int[] turn = new int[1];
		SnakeTableModel model = new SnakeTableModel(MapSize.SMALL, true, (snake, direction, food, rows, columns) -> {
			if (snake.size() < 4)
				return new EuclideanAlgorithm().whereShouldIGo(snake, direction, food, rows, columns);
			int index = clockwise.indexOf(direction);
			if (turn[0] == 0)
				turn[0] = Util.lookahead(snake, clockwise.get((index + 1) % 4), rows, columns) != null ? 1 : 3;
			return clockwise.get((index + turn[0]) % 4);
		});

		GameOverException e = assertThrows(GameOverException.class, () -> {
			while (true)
				model.move();
		});
		assertEquals("Suicídio.", e.getMessage());
	}

	@Test
	void setDirectionRefusesAReversalButTakesATurn() throws Exception {
		SnakeTableModel model = new SnakeTableModel(MapSize.SMALL, true, null);
		// Moving down, UP is a reversal and is ignored, so the head goes from row 10 to row 11.
		model.setDirection(Direction.UP);
		model.move();
		assertEquals(Cell.SNAKE, model.getValueAt(11, 10));

		model.setDirection(Direction.LEFT);
		model.move();
		assertEquals(Cell.SNAKE, model.getValueAt(11, 9));

		// duas mudanças entre movimentos: a segunda não pode voltar sobre o pescoço
		model.setDirection(Direction.UP);
		model.setDirection(Direction.RIGHT);
		model.move();
		assertEquals(Cell.SNAKE, model.getValueAt(10, 9));
	}

	private static int count(SnakeTableModel model, Cell cell) {
		int count = 0;
		for (int i = 0; i < model.getRowCount(); i++)
			for (int j = 0; j < model.getColumnCount(); j++)
				if (model.getValueAt(i, j) == cell)
					count++;
		return count;
	}
}
