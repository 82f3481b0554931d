package snakegame.algorithm.util;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import snakegame.map.Direction;

/**
 * Funções de apoio aos IMoveAlgorithm. No mapa, x é a linha e y a coluna.
 */
public class Util {

    /**
     * Em que direções a comida está em relação à cabeça da cobra?
     *
     * @param head cabeça da cobra
     * @param food posição da comida
     *
     * @return direções em que a comida está, as verticais primeiro
     */
    public static List<Direction> whereIsTheFood(Point head, Point food) {
        // Example: head (10, 10) and food (5, 15) give [UP, RIGHT]; food on the head's row and
        // column gives an empty list.
        List<Direction> directions = new ArrayList<>();
        if (food.x < head.x) {
            directions.add(Direction.UP);
        } else if (food.x > head.x) {
            directions.add(Direction.DOWN);
        }

        if (food.y < head.y) {
            directions.add(Direction.LEFT);
        } else if (food.y > head.y) {
            directions.add(Direction.RIGHT);
        }

        return directions;
    }

    /**
     * As duas direções são opostas?
     *
     * @param a uma direção
     * @param b outra direção
     *
     * @return verdadeiro se uma for o oposto da outra
     */
    public static boolean isOpposite(Direction a, Direction b) {
        // Equal directions are never opposite.
        return a == Direction.UP && b == Direction.DOWN || a == Direction.DOWN && b == Direction.UP
                || a == Direction.LEFT && b == Direction.RIGHT || a == Direction.RIGHT && b == Direction.LEFT;
    }

    /**
     * Qual a célula ao lado da cabeça da cobra na direção dada?
     *
     * @param snake pontos da cobra, a cabeça primeiro
     * @param direction direção a olhar
     * @param rows número de linhas do mapa
     * @param columns número de colunas do mapa
     *
     * @return a célula, ou null se ela estiver fora do mapa ou na cobra
     */
    public static Point lookahead(List<Point> snake, Direction direction, int rows, int columns) {
        // The snake must not be empty.
        Point head = snake.get(0);
        // x is the row, so UP lowers x and LEFT lowers y.
        int dx = direction == Direction.UP ? -1 : direction == Direction.DOWN ? 1 : 0;
        int dy = direction == Direction.LEFT ? -1 : direction == Direction.RIGHT ? 1 : 0;
        Point next = new Point(head.x + dx, head.y + dy);

        // Every point of the snake counts as blocked, the tail too, so turning back onto the neck
        // gives null.
        if (next.x < 0 || next.x >= rows || next.y < 0 || next.y >= columns || snake.contains(next)) {
            return null;
        }

        return next;
    }
}
