package snakegame.map;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.swing.table.DefaultTableModel;

import snakegame.algorithm.IMoveAlgorithm;
import snakegame.exception.GameOverException;
import snakegame.exception.VictoryException;
import snakegame.session.MapSize;

/**
 * Representa todos os dados que são mostrados no mapa do "Snake Game".
 */
public class SnakeTableModel extends DefaultTableModel {

	/* ========== Atributos ========== */

	/**
	 * Mapa que terá todos os dados do jogo.
	 */
	private final Cell[][] map;

	/**
	 * Quais partes formam a cobra?
	 */
	private List<Point> snake;

	/**
	 * Para onde a comida está localizada?
	 */
	private Point food;

	/**
	 * Em que direção a cobra está se movendo?
	 */
	private Direction direction;

	/**
	 * Em que direção a cobra fez o último movimento?
	 */
	private Direction lastDirection;

	/**
	 * Qual algoritmo será utilizado pela cobra para se mover.
	 */
	private final IMoveAlgorithm algorithm;

	/* ========== Construtores ========== */

	/**
	 * Cria todos os dados que são necessários para o "Snake Game".
	 * 
	 * @param mapSize   tamanho do mapa do jogo.
	 * @param fill      indica se o mapa deve ser inicializado com a cobra e com a
	 *                  comida ou não.
	 * @param algorithm algoritmo que será utilizado pela cobra para se mover.
	 */
	public SnakeTableModel(MapSize mapSize, boolean fill, IMoveAlgorithm algorithm) {
		// The table is always square, so map.length also serves as the column bound in the size
		// checks.
		super(mapSize.size, mapSize.size);

		// Inicializando os atributos
		this.algorithm = algorithm;
		map = new Cell[getRowCount()][getColumnCount()];

		// Preenchendo o mapa que terá todos os dados do jogo (a princípio, todo o
		// mapa é composto de espaços vazios)
		for (int i = 0; i < map.length; i++)
			for (int j = 0; j < map[i].length; j++)
				map[i][j] = Cell.EMPTY;

		if (fill) {
			// Iniciando a cobra no meio do mapa
			int middle = getRowCount() / 2;
			// The head is always index 0; these three points form a vertical line with the tail
			// above the head.
			snake = new ArrayList<Point>();
			snake.add(new Point(middle, middle));
			snake.add(new Point(middle - 1, middle));
			snake.add(new Point(middle - 2, middle));
			// With fill false, snake, food and direction stay null, so move would fail; only
			// getValueAt is usable.
			for (Point point : snake)
				map[point.x][point.y] = Cell.SNAKE;

			// A cobra deve começar para baixo
			direction = Direction.DOWN;
			lastDirection = direction;

			// Criando comida
			food = findEmptySpace();
			// The first food is placed after the snake is marked, so it can never land on a snake
			// cell.
			map[food.x][food.y] = Cell.FOOD;
		}
	}

	/**
	 * Cria todos os dados que são necessários para o "Snake Game".
	 * 
	 * @param size tamanho do mapa do jogo.
	 */
	public SnakeTableModel(MapSize size) {
		this(size, false, null);
	}

	/* ========== Métodos Públicos ========== */

	/**
	 * Altera a direção que a cobra está apontando.
	 * 
	 * @param direction direção que a cobra está apontando.
	 */
	public void setDirection(Direction direction) {
		// A null direction is ignored, so an algorithm returning null keeps the current heading.
		if (direction == null)
			return;

		// Impedindo que a cobra vá para a direção oposta à do último movimento, mesmo
		// depois de outra mudança de direção antes dele
		if (lastDirection == Direction.DOWN && direction == Direction.UP)
			return;
		else if (lastDirection == Direction.UP && direction == Direction.DOWN)
			return;
		else if (lastDirection == Direction.LEFT && direction == Direction.RIGHT)
			return;
		else if (lastDirection == Direction.RIGHT && direction == Direction.LEFT)
			return;

		// On a model built without fill, the last direction is null, so any first direction is
		// accepted.
		this.direction = direction;
	}

	/**
	 * Move a cobra para a próxima posição.
	 * 
	 * @throws GameOverException caso a cobra colida consigo mesma ou decida
	 *                           sobrepor os limites do mapa.
	 * @throws VictoryException  caso o jogador complete o jogo.
	 */
	public void move() throws GameOverException, VictoryException {
		// Caso haja algum algoritmo definido, ele decide a direção da cobra antes do
		// movimento
		executeAlgorithm();

		// Colocando a cobra na próxima posição do mapa
		Point nextPoint = nextPoint();
		lastDirection = direction;
		// nextPoint has already thrown for out-of-range coordinates, so this index is always in
		// bounds.
		Cell nextCell = map[nextPoint.x][nextPoint.y];

		// A FOOD cell never coincides with the tail, so eating never collides with the snake's own
		// tail.
		switch (nextCell) {
		case SNAKE:
			throw new GameOverException("Suicídio.");
		// The head is added before the tail is removed; moving into the cell the tail is leaving
		// still counts as SNAKE and ends the game.
		case EMPTY:
			// A lógica de movimentação da cobra resumidamente: para mover a cobra para uma
			// direção qualquer, é necessário colocar um outro "bloquinho" acima, baixo,
			// direita ou esquerda dele (dependendo da direção) e apagar a cauda
			snake.add(0, nextPoint);
			map[nextPoint.x][nextPoint.y] = Cell.SNAKE;
			Point point = snake.remove(snake.size() - 1);
			map[point.x][point.y] = Cell.EMPTY;
			break;
		// Eating skips the tail removal, so the snake grows by one cell.
		case FOOD:
			snake.add(0, nextPoint);
			map[nextPoint.x][nextPoint.y] = Cell.SNAKE;
			// Victory is checked before new food is placed, because a full map has no empty cell
			// and findEmptySpace would never return. For a 20x20 map this is at 400 parts.
			if (snake.size() == map.length * map.length)
				throw new VictoryException("Parabéns!");
			food = findEmptySpace();
			map[food.x][food.y] = Cell.FOOD;
			break;
		}
	}

	/* ========== Métodos Anotados/Reescritos ========== */

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public Object getValueAt(int row, int column) {
		return map[row][column];
	}

	/* ========== Métodos Privados ========== */

	/**
	 * Retorna a próxima posição da qual a cobra irá se mover.
	 * 
	 * @return próxima posição da qual a cobra irá se mover.
	 * @throws GameOverException caso a cobra decida sobrepor os limites do mapa.
	 */
	private Point nextPoint() throws GameOverException {
		// A nova posição será a mesma da cabeça da cobra, mas incrementado ou
		// decrescido caso precise
		int x = snake.get(0).x;
		int y = snake.get(0).y;

		switch (direction) {
		case UP:
			x--;
			break;
		case DOWN:
			x++;
			break;
		case LEFT:
			y--;
			break;
		case RIGHT:
			y++;
			break;
		}

		// Impedindo que a cobra va além do limite do mapa
		if (x < 0 || x == map.length || y < 0 || y == map.length)
			throw new GameOverException("Limite do mapa excedido.");

		return new Point(x, y);
	}

	/**
	 * Encontra um espaço vazio no mapa (em outras palavras, encontra um lugar que
	 * não possui cobra nem comida).
	 * 
	 * @return posição de um espaço vazio.
	 */
	private Point findEmptySpace() {
		// Reseeding on every call from the clock means two calls in the same millisecond pick the
		// same sequence.
		Random random = new Random(System.currentTimeMillis());
		// Loops until it hits an EMPTY cell; it never ends if none exists, and gets slower as the
		// snake fills the map.
		while (true) {
			int x = random.nextInt(map.length);
			int y = random.nextInt(map.length);

			if (map[x][y] != Cell.EMPTY)
				continue;

			return new Point(x, y);
		}
	}

	/**
	 * Executa o algoritmo do usuário definido para a cobra andar. <b>Construído
	 * com o intuito de remover muitos códigos na função
	 * {@link SnakeTableModel#move}</b>.
	 */
	private void executeAlgorithm() {
		// Só executa caso o usuário tenha definido algum algoritmo para a cobra andar
		if (algorithm == null)
			return;

		// Passando uma visão somente leitura da cobra para que o algoritmo não possa
		// alterá-la
		List<Point> points = Collections.unmodifiableList(snake);
		int rows = getRowCount();
		int columns = getColumnCount();

		// The result still passes through setDirection, so the algorithm cannot reverse the snake
		// or clear its direction.
		setDirection(algorithm.whereShouldIGo(points, direction, food, rows, columns));
	}
}
