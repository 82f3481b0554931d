package snakegame.algorithm;

import java.awt.Point;
import java.util.List;

import snakegame.map.Direction;

/**
 * Interface para um algoritmo que deve dizer para onde o snake deve ir
 */
public interface IMoveAlgorithm {

    /**
     * A partir da posição da cobra e da posição da comida o algoritmo deve dizer para onde o snake deve ir
     *
     * @param snake pontos da cobra, a cabeça primeiro
     * @param direction direção atual
     * @param food posição da comida
     * @param rows número de linhas do mapa
     * @param columns número de colunas do mapa
     *
     * @return direção para onde a cobra deve ir
     */
    Direction whereShouldIGo(List<Point> snake, Direction direction, Point food, int rows, int columns);

}
