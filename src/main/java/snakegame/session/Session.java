package snakegame.session;

import java.util.ArrayList;
import java.util.List;

import snakegame.algorithm.IMoveAlgorithm;
import snakegame.session.listener.MapSizeChangedListener;
import snakegame.session.listener.ModeChangedListener;

/**
 * Representa todos os parâmetros relacionados a sessão. O tamanho do mapa, o
 * modo e o nível não podem ser nulos.<br>
 * Além disso, notifica os escutadores registrados quando o tamanho do mapa ou o
 * modo do algoritmo predefinido são alterados.
 */
public class Session {

	/* ========== Atributos ========== */

	/**
	 * Tamanho do mapa.
	 */
	private MapSize mapSize;

	/**
	 * Modo do algoritmo predefinido. Ele deve ser usado ou não para determinar para
	 * qual direção a cobra deve ir?
	 */
	private Mode mode;

	/**
	 * Velocidade do movimento no jogo.
	 */
	private Level level;

	/**
	 * Algoritmo predefinido para determinar para qual direção a cobra deve ir. Ele
	 * pode ser nulo.
	 */
	private IMoveAlgorithm algorithm;

	/**
	 * Classes que escutam quando o modo do algoritmo predefinido é alterado.
	 */
	private List<ModeChangedListener> modeChangedListeners;

	/**
	 * Classes que escutam quando o tamanho do mapa é alterado.
	 */
	private List<MapSizeChangedListener> mapSizeChangedListeners;

	/* ========== Construtores ========== */

	/**
	 * Cria uma representação de uma sessão. <b>Nenhum argumento pode ser
	 * nulo.</b>
	 * 
	 * @param mapSize tamanho do mapa do jogo.
	 * @param level   velocidade da cobra.
	 */
	public Session(MapSize mapSize, Level level) {
		// The map size is checked before the level, so when both are null the message names
		// mapSize.
		if (mapSize == null)
			throw new IllegalArgumentException("mapSize não pode ser nulo.");
		else if (level == null)
			throw new IllegalArgumentException("level não pode ser nulo.");

		// Inicializando atributos
		this.mapSize = mapSize;
		this.level = level;
		// A new session starts with the algorithm off, and no algorithm is set until setAlgorithm
		// is called.
		this.mode = Mode.OFF;

		this.modeChangedListeners = new ArrayList<ModeChangedListener>();
		this.mapSizeChangedListeners = new ArrayList<MapSizeChangedListener>();
	}

	/* ========== Getters ========== */

	public MapSize getMapSize() {
		return mapSize;
	}

	public Mode getMode() {
		return mode;
	}

	public Level getLevel() {
		return level;
	}

	public IMoveAlgorithm getAlgorithm() {
		return algorithm;
	}

	/* ========== Setters ========== */

	public void setMapSize(MapSize mapSize) {
		if (mapSize == null)
			throw new IllegalArgumentException("mapSize não pode ser nulo.");

		// Efetuando alteração e notificando escutadores
		this.mapSize = mapSize;
		// Listeners are notified on every call, even when the new size equals the current one.
		for (var listener : mapSizeChangedListeners)
			listener.perform(mapSize);
	}

	public void setMode(Mode mode) {
		if (mode == null)
			throw new IllegalArgumentException("mode não pode ser nulo.");

		// Efetuando a alteração e notificando escutadores
		this.mode = mode;
		// Listeners run in registration order; if one changes the mode, the rest still receive the
		// value captured here.
		for (var listener : modeChangedListeners)
			switch (mode) {
			case ON:
				// The algorithm may be null here, because setAlgorithm accepts null and does not
				// notify listeners.
				listener.modeOn(algorithm);
				break;
			case OFF:
				listener.modeOff();
				break;
			}
	}

	public void setLevel(Level level) {
		if (level == null)
			throw new IllegalArgumentException("level não pode ser nulo.");

		// Efetuando alteração
		this.level = level;
	}

	/**
	 * Changing the algorithm while the mode is ON does not notify listeners, so they keep the one
	 * passed to modeOn.
	 */
	public void setAlgorithm(IMoveAlgorithm algorithm) {
		// Efetuando alteração
		this.algorithm = algorithm;
	}

	/* ========== Métodos Públicos ========== */

	/**
	 * Configura uma classe para ser notificada quando o tamanho do mapa mudar.
	 * 
	 * @param listener classe que será notificada.
	 */
	public void addMapSizeChangedListener(MapSizeChangedListener listener) {
		// Registrando um novo escutador
		mapSizeChangedListeners.add(listener);
	}

	/**
	 * Configura uma classe para ser notificada quando o modo do algoritmo
	 * predefinido mudar.
	 * 
	 * @param listener classe que será notificada.
	 */
	public void addModeChangedListener(ModeChangedListener listener) {
		// Registrando um novo escutador
		modeChangedListeners.add(listener);
	}
}
