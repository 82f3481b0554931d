package snakegame.session.listener;

import snakegame.session.MapSize;

/**
 * Interface que representa um evento chamado pela classe {@code Session}
 * quando o tamanho do mapa é alterado.
 */
public interface MapSizeChangedListener {

	/* ========== Métodos Públicos ========== */

	/**
	 * Realiza uma ação para quando o tamanho do mapa foi modificado. <b>Não pode
	 * modificar o tamanho do mapa em hipótese alguma!</b>
	 * 
	 * @param mapSize novo tamanho do mapa.
	 */
	void perform(MapSize mapSize);
}
