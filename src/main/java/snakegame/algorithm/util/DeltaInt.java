package snakegame.algorithm.util;

import snakegame.map.Direction;

/**
 * Classe de suporte a ordenação para IMoveAlgorithm
 */
public class DeltaInt implements Comparable<DeltaInt> {

    /**
     * Never negative; the constructor refuses negative values, so the smallest value means the
     * closest candidate.
     */
    private int distance;
    private Direction direction;

    /**
     * Construtor
     *
     * @param distance distância calculada
     * @param direction direção para qual foi calculada a distância
     */
    public DeltaInt(int distance, Direction direction) {
        if (distance < 0) {
            throw new IllegalArgumentException("distance não pode ser negativa.");
        }
        
        if (direction == null) {
            throw new IllegalArgumentException("direction não pode ser nulo.");
        }

        this.distance = distance;
        this.direction = direction;
    }

    /**
     * Distância calculada
     *
     * @return a distância
     */
    public int getDistance() {
        return distance;
    }

    /**
     * Direção para qual foi calculada a distância
     *
     * @return a direção
     */
    public Direction getDirection() {
        return direction;
    }

    @Override
    public int compareTo(DeltaInt o) {
        // Explicit comparisons instead of subtraction, so values near Integer.MAX_VALUE cannot
        // overflow and flip the order.
        if (distance < o.distance) {
            return -1;
        }

        if (distance > o.distance) {
            return 1;
        }

        return 0;
    }

}
