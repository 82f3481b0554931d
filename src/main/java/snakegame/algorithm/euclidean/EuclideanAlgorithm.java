/*
 * Picks the move that brings the snake's next head closest to the food. Each of the four
 * directions is projected by Util.lookahead, scored by squared straight-line distance, and the
 * lowest score wins.
 */
package snakegame.algorithm.euclidean;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import snakegame.algorithm.IMoveAlgorithm;
import snakegame.algorithm.util.DeltaDouble;
import snakegame.algorithm.util.Util;
import snakegame.map.Direction;

/**
 * Implementação do algoritmo de distância Euclidiana para calcular onde o ponto está, basta calcular a distância, ordenar em ordem crescente e
 * retornar o que está mais próximo
 */
public class EuclideanAlgorithm implements IMoveAlgorithm {

    @Override
    public Direction whereShouldIGo(List<Point> snake, Direction direction, Point food, int rows, int columns) {
        Point right = Util.lookahead(snake, Direction.RIGHT, rows, columns);
        Point left = Util.lookahead(snake, Direction.LEFT, rows, columns);
        Point down = Util.lookahead(snake, Direction.DOWN, rows, columns);
        Point up = Util.lookahead(snake, Direction.UP, rows, columns);
        
        Double rightDistance = distance(right, food);
        Double leftDistance = distance(left, food);
        Double downDistance = distance(down, food);
        Double upDistance = distance(up, food);
        
        List<DeltaDouble> candidates = new ArrayList<>();
        candidates.add(new DeltaDouble(rightDistance, Direction.RIGHT));
        candidates.add(new DeltaDouble(leftDistance, Direction.LEFT));
        candidates.add(new DeltaDouble(upDistance, Direction.UP));
        candidates.add(new DeltaDouble(downDistance, Direction.DOWN));
        
        // Collections.sort is stable, so equal scores keep the order RIGHT, LEFT, UP, DOWN. If
        // every lookahead is null, all four score Double.MAX_VALUE and RIGHT is returned.
        Collections.sort(candidates);
        
        return candidates.get(0).getDirection();
    }

    /**
     * The square root is skipped because it does not change the order. For example, (1,2) to (4,6)
     * scores 9 + 16 = 25. A null point scores Double.MAX_VALUE so it sorts last.
     */
    private Double distance(Point a, Point b) {
        if (a == null || b == null) {
            return Double.MAX_VALUE;
        }

        return Math.pow(b.x - a.x, 2) + Math.pow(b.y - a.y, 2);
    }

}
