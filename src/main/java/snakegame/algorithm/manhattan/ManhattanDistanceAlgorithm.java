/*
 * Steers the head toward the food one axis at a time. It ranks the directions suggested by
 * Util.whereIsTheFood by the gap along each direction's axis and takes the smallest. If that
 * choice reverses the current direction, it picks a sideways move into a free neighbour of the
 * head instead.
 */
package snakegame.algorithm.manhattan;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import snakegame.algorithm.IMoveAlgorithm;
import snakegame.algorithm.util.DeltaInt;
import snakegame.algorithm.util.Util;
import snakegame.map.Direction;

/**
 * Implementação de um algoritmo baseado em distância de Manhattan
 */
public class ManhattanDistanceAlgorithm implements IMoveAlgorithm {

    @Override
    public Direction whereShouldIGo(List<Point> snake, Direction direction, Point food, int rows, int columns) {
        final Point head = snake.get(0);

        // The list must hold at least one direction, since get(0) below reads the first sorted
        // candidate.
        List<Direction> directions = Util.whereIsTheFood(head, food);

        List<DeltaInt> candidates = new ArrayList<>();
        for (Direction d : directions) {
            // The distance is measured for d, so the sort ranks the candidates; ties keep the order
            // whereIsTheFood returned.
            int distance = distance(head, food, d);
            candidates.add(new DeltaInt(distance, d));
        }

        // The smaller axis gap wins. From (2,3) to (5,7), DOWN scores |2-5| = 3 and RIGHT scores
        // |3-7| = 4, so DOWN sorts first if both are candidates.
        Collections.sort(candidates);

        final Direction newDirection = candidates.get(0).getDirection();

        // A reversal is never returned directly; turn() replaces it with a perpendicular move when
        // one is free.
        if (Util.isOpposite(direction, newDirection)) {
            // opposite direction, turn
            return turn(snake, direction, rows, columns);
        }

        return newDirection;
    }

    private int distance(Point a, Point b, Direction direction) {
        switch (direction) {
            case DOWN:
            case UP:
                // Only the coordinate along the axis of the given direction counts; x is the row.
                // Example: from (2,3) to (5,7) going UP gives |2-5| = 3.
                return Math.abs(a.x - b.x);
            case LEFT:
            case RIGHT:
                return Math.abs(a.y - b.y);
        }

        // Reached only for a Direction constant outside these four; a null direction throws inside
        // the switch.
        return Integer.MAX_VALUE;
    }

    /**
     * A vertical move tests LEFT, then RIGHT, each only if it is inside the board and not on the
     * snake. The UP/DOWN block has no break, so when both sides are blocked it goes on to test UP
     * and DOWN. A horizontal move tests UP, then DOWN. If no test passes, the current direction is
     * kept.
     */
    private Direction turn(List<Point> snake, Direction direction, int rows, int columns) {
        final Point head = snake.get(0);

        switch (direction) {
            case DOWN:
            case UP: {
                final Point left = new Point(head.x, head.y - 1);
                if (left.y >= 0 && !snake.contains(left)) {
                    return Direction.LEFT;
                }

                final Point right = new Point(head.x, head.y + 1);
                if (right.y < columns && !snake.contains(right)) {
                    return Direction.RIGHT;
                }
            }

            case LEFT:
            case RIGHT: {
                final Point up = new Point(head.x - 1, head.y);
                if (up.x >= 0 && !snake.contains(up)) {
                    return Direction.UP;
                }

                final Point down = new Point(head.x + 1, head.y);
                if (down.x < rows && !snake.contains(down)) {
                    return Direction.DOWN;
                }
            }
        }

        return direction;
    }

}
