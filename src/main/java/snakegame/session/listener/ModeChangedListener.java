package snakegame.session.listener;

import snakegame.algorithm.IMoveAlgorithm;

/**
 * Interface que representa um evento chamado pela classe {@code Session}
 * quando o modo do algoritmo predefinido é alterado.
 */
public interface ModeChangedListener {

	/* ========== Métodos Públicos ========== */

	/**
	 * Realizado uma ação para quando o usuário habilita o modo do algoritmo
	 * predefinido. <b>Não pode desabilitar o modo do algoritmo predefinido em
	 * hipótese alguma!</b>
	 * 
	 * @param algorithm algoritmo predefinido.
	 */
	void modeOn(IMoveAlgorithm algorithm);

	/**
	 * Realizado uma ação para quando o usuário desabilita o modo do algoritmo
	 * predefinido. <b>Não pode habilitar o modo do algoritmo predefinido em
	 * hipótese alguma!</b>
	 */
	void modeOff();
}
