package snakegame.algorithm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.util.List;

import org.junit.jupiter.api.Test;

import snakegame.algorithm.euclidean.EuclideanAlgorithm;
import snakegame.algorithm.manhattan.ManhattanDistanceAlgorithm;
import snakegame.map.Direction;

class AlgorithmsTest {

    // cobra no meio do mapa 20x20, descendo; x é a linha e y a coluna
    private static final List<Point> SNAKE = List.of(new Point(10, 10), new Point(9, 10), new Point(8, 10));

    // cobras nas colunas 0 e 19, descendo
    private static final List<Point> SNAKE_AT_LEFT_WALL = List.of(new Point(10, 0), new Point(9, 0), new Point(8, 0));
    /**
     * Column 19 is the last of 20.
     */
    private static final List<Point> SNAKE_AT_RIGHT_WALL = List.of(new Point(10, 19), new Point(9, 19), new Point(8, 19));

    @Test
    void euclideanTakesTheClosestFreeCell() {
        IMoveAlgorithm euclidean = new EuclideanAlgorithm();
        // Food on the head's row, to the right.
        assertEquals(Direction.RIGHT, euclidean.whereShouldIGo(SNAKE, Direction.DOWN, new Point(10, 15), 20, 20));
        assertEquals(Direction.DOWN, euclidean.whereShouldIGo(SNAKE, Direction.DOWN, new Point(15, 10), 20, 20));
        // comida atrás: o corpo fica de fora e o empate entre os lados vai para a direita
        assertEquals(Direction.RIGHT, euclidean.whereShouldIGo(SNAKE, Direction.DOWN, new Point(5, 10), 20, 20));
        // na parede da direita, o empate com a célula fora do mapa vai para a esquerda
        assertEquals(Direction.LEFT, euclidean.whereShouldIGo(SNAKE_AT_RIGHT_WALL, Direction.DOWN, new Point(5, 19), 20, 20));
    }

    @Test
    void manhattanGoesTowardsTheFoodAndTurnsInsteadOfReversing() {
        IMoveAlgorithm manhattan = new ManhattanDistanceAlgorithm();
        assertEquals(Direction.RIGHT, manhattan.whereShouldIGo(SNAKE, Direction.DOWN, new Point(10, 15), 20, 20));
        // comida atrás: vira para a esquerda, ou para a direita se a esquerda estiver fora do mapa
        assertEquals(Direction.LEFT, manhattan.whereShouldIGo(SNAKE, Direction.DOWN, new Point(5, 10), 20, 20));
        // Left would be column -1, outside the map.
        assertEquals(Direction.RIGHT, manhattan.whereShouldIGo(SNAKE_AT_LEFT_WALL, Direction.DOWN, new Point(5, 0), 20, 20));
    }
}
