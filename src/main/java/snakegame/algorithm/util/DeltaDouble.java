package snakegame.algorithm.util;

import snakegame.map.Direction;

/**
 * Classe de suporte a ordenação para IMoveAlgorithm
 */
public class DeltaDouble implements Comparable<DeltaDouble> {

    /**
     * Boxed so that null can be refused in the constructor; a null distance would fail later, when
     * compared.
     */
    private Double distance;
    private Direction direction;

    /**
     * Construtor
     *
     * @param distance distância calculada
     * @param direction direção para qual foi calculada a distância
     */
    public DeltaDouble(Double distance, Direction direction) {
        if (distance == null) {
            throw new IllegalArgumentException("distance não pode ser nulo.");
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
    public Double getDistance() {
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
    public int compareTo(DeltaDouble o) {
        // Comparing by distance only, so two candidates at the same distance compare equal
        // whatever their direction, and the list order breaks the tie.
        if (distance < o.distance) {
            return -1;
        }

        if (distance > o.distance) {
            return 1;
        }

        return 0;
    }

}
