package tecgraf.javautils.gui;

import java.awt.GridBagConstraints;

/**
 * Substituto do GBC do javautils: as restrições de um {@link GridBagConstraints}
 * numa coluna e numa linha.
 */
public class GBC extends GridBagConstraints {

    /**
     * @param x coluna (gridx)
     * @param y linha (gridy)
     */
    public GBC(int x, int y) {
        gridx = x;
        gridy = y;
    }
}
