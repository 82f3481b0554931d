package snakegame.map.renderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import snakegame.map.Cell;

/**
 * Pinta cada célula do mapa com a cor da sua {@link Cell}.
 */
public class MapRenderer extends DefaultTableCellRenderer {

	/* ========== Métodos Anotados/Reescritos ========== */

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// A célula é só cor, sem texto
		super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
		// The value must be a Cell; anything else throws ClassCastException.
		setBackground(((Cell) value).color);
		// The one renderer is reused for every cell, so the color is set again on each call.
		return this;
	}
}
