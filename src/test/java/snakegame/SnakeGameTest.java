/*
 * Drives the game through its menu as a user would. Each test builds and starts a fresh SnakeGame
 * on the event thread, finds menu items by their looked-up labels, queues clicks on that thread
 * and polls the window until the expected state appears. End-of-game and about dialogs are found
 * as showing dialogs owned by the frame. Only the keyboard test has an order, so it runs before
 * the unordered ones.
 */
package snakegame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import csdk.v2.api.core.ICSDKEnvironment;

import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import snakegame.map.Cell;

/**
 * Os comandos do menu, com o jogo iniciado como o host o inicia. Os jogos dos
 * algoritmos seguem depois do seu teste, então o teste com o teclado vem primeiro.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SnakeGameTest {

    private SnakeGame game;
    private JFrame frame;
    private JTable table;

    @BeforeEach
    void start() throws Exception {
        // Built and started on the event thread and waited for, so the frame and its table exist
        // before they are read.
        SwingUtilities.invokeAndWait(() -> {
            game = new SnakeGame(new ICSDKEnvironment() {
            });
            game.startApplication();
        });
        frame = game.getApplicationFrame();
        table = (JTable) frame.getContentPane().getComponent(0);
    }

    @AfterEach
    void finish() throws Exception {
        // The exit test has already disposed the window, so finishing again is skipped.
        if (frame.isDisplayable()) {
            SwingUtilities.invokeAndWait(game::finishApplication);
        }
    }

    @Test
    void windowHasThreeMenusAndSmallBoard() {
        JMenuBar menuBar = frame.getJMenuBar();
        assertTrue(frame.isShowing());
        assertEquals(3, menuBar.getMenuCount());
        assertEquals("Arquivo", menuBar.getMenu(0).getText());
        assertEquals(20, table.getRowCount());
        assertEquals(20, table.getColumnCount());
    }

    @Test
    @Order(1)
    void arrowKeysSteerAfterTheBoardIsClicked() throws Exception {
        // At easy, ten moves take about 10 × 200 = 2000 ms, which leaves the robot time to click
        // and steer.
        click("action.easy");
        click("action.play");
        // A disabled play item is taken as the sign that the game is running.
        waitUntil(() -> !item("action.play").isEnabled());

        Robot robot = new Robot();
        Point board = table.getLocationOnScreen();
        // Clicking inside the board, 5 pixels from its corner, gives it the focus the arrow keys
        // need.
        robot.mouseMove(board.x + 5, board.y + 5);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.keyPress(KeyEvent.VK_LEFT);
        robot.keyRelease(KeyEvent.VK_LEFT);

        // a cobra desce do meio do mapa e, virada para a esquerda, bate na parede da esquerda
        JDialog dialog = waitForDialog();
        assertEquals("Limite do mapa excedido.", message(dialog));
        // Scans column 0 for a snake cell, which must exist since the head stopped at the left
        // wall.
        int row = 0;
        while (row < 20 && table.getValueAt(row, 0) != Cell.SNAKE) {
            row++;
        }
        assertTrue(row < 20);
        assertEquals(Cell.SNAKE.color, table.prepareRenderer(table.getCellRenderer(row, 0), row, 0).getBackground());

        // Closing the dialog lets the end-of-game code go on and turn the mode off, which
        // re-enables play for the next test.
        SwingUtilities.invokeAndWait(dialog::dispose);
        waitUntil(() -> item("action.play").isEnabled());
    }

    @Test
    void greedyAlgorithmTakesTheSnakeToTheFood() throws Exception {
        click("action.hard");
        click("action.greedy");
        // The snake starts with three cells, so more than three means it has eaten at least once.
        waitUntil(() -> snakeLength() > 3);
    }

    @Test
    void manhattanAlgorithmTakesTheSnakeToTheFood() throws Exception {
        click("action.hard");
        click("action.manhattan");
        waitUntil(() -> snakeLength() > 3);
    }

    @Test
    void exitClosesTheWindow() throws Exception {
        click("action.exit");
        waitUntil(() -> !frame.isDisplayable());
    }

    @Test
    void mapSizesResizeTheBoard() throws Exception {
        // a janela é refeita depois do model
        click("action.large");
        // Large gives an 800-pixel window and 40 rows; small brings back 400 pixels and 20 rows.
        waitUntil(() -> frame.getWidth() == 800);
        assertEquals(40, table.getRowCount());
        click("action.small");
        waitUntil(() -> frame.getWidth() == 400);
        assertEquals(20, table.getRowCount());
    }

    @Test
    void eachLevelMovesAtItsOwnStep() throws Exception {
        // pelas setas, sem toque, a cobra bate na parede de baixo no décimo movimento
        assertTrue(gameMillis("action.hard") < 900);
        // With ten moves, hard takes about 10 × 50 = 500 ms, normal 10 × 100 = 1000 ms and easy 10
        // × 200 = 2000 ms, so each falls in its own range.
        long normal = gameMillis("action.normal");
        assertTrue(normal >= 900 && normal < 1800);
        assertTrue(gameMillis("action.easy") >= 1800);
    }

    @Test
    void aboutShowsTheGameAndHowToPlay() throws Exception {
        click("action.about");
        JDialog dialog = waitForDialog();
        assertTrue(message(dialog).startsWith("Snake Game"));
        SwingUtilities.invokeAndWait(dialog::dispose);
        assertFalse(dialog.isShowing());
    }

    /**
     * Measures from the queued play click to the end-of-game dialog, then closes it and waits for
     * play to be enabled again so the next call can start a new game.
     */
    private long gameMillis(String level) throws Exception {
        click(level);
        long start = System.currentTimeMillis();
        click("action.play");
        JDialog dialog = waitForDialog();
        long millis = System.currentTimeMillis() - start;
        SwingUtilities.invokeAndWait(dialog::dispose);
        waitUntil(() -> item("action.play").isEnabled());
        return millis;
    }

    /**
     * Matches items by label text against the same lookup the actions use; null entries are
     * skipped, and a missing key fails with its name.
     */
    private JMenuItem item(String key) {
        JMenuBar menuBar = frame.getJMenuBar();
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            for (int j = 0; j < menuBar.getMenu(i).getItemCount(); j++) {
                JMenuItem item = menuBar.getMenu(i).getItem(j);
                if (item != null && item.getText().equals(game.getString(key))) {
                    return item;
                }
            }
        }
        throw new AssertionError(key);
    }

    private void click(String key) {
        // Queued rather than waited for, so a click that opens a modal dialog does not block the
        // test thread.
        SwingUtilities.invokeLater(item(key)::doClick);
    }

    private int snakeLength() {
        int length = 0;
        for (int i = 0; i < table.getRowCount(); i++) {
            for (int j = 0; j < table.getColumnCount(); j++) {
                length += table.getValueAt(i, j) == Cell.SNAKE ? 1 : 0;
            }
        }
        return length;
    }

    private JDialog waitForDialog() throws InterruptedException {
        // A one-slot array holds the result because the polled lambda cannot assign a local
        // variable.
        JDialog[] found = new JDialog[1];
        waitUntil(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && window.getOwner() == frame) {
                    found[0] = (JDialog) window;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String message(JDialog dialog) {
        return String.valueOf(((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls every 5 ms and fails with tempo esgotado after 30 seconds.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "tempo esgotado");
            Thread.sleep(5);
        }
    }
}
