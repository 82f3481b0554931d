package snakegame;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import snakegame.exception.GameOverException;
import snakegame.exception.VictoryException;
import snakegame.map.SnakeTableModel;
import snakegame.session.Mode;
import snakegame.session.Session;

/**
 * Tarefa que movimenta a cobra a cada passo do nível do jogo
 */
public class MoveTask extends TimerTask {

    private final Session session;
    private final Timer timer;
    private final SnakeTableModel model;
    private final JFrame frame;

    /**
     * Construtor
     *
     * @param session sessão do jogo
     * @param timer timer que executa a tarefa
     * @param model model do jogo
     * @param frame janela do jogo
     */
    public MoveTask(Session session, Timer timer, SnakeTableModel model, JFrame frame) {
        this.session = session;
        this.timer = timer;
        this.model = model;
        this.frame = frame;
    }

    /**
     * Runs on the Timer's thread, not on the Swing event thread.
     */
    @Override
    public void run() {
        try {
            model.move();
            frame.repaint();
        } catch (GameOverException | VictoryException e) {
            // fim de jogo: para o timer, mostra a mensagem e devolve o menu
            timer.cancel();
            // Swing work goes to the event thread; the modal dialog blocks, so the mode turns OFF
            // only after the player closes the message.
            SwingUtilities.invokeLater(() -> {
                JOptionPane.showMessageDialog(frame, e.getMessage());
                session.setMode(Mode.OFF);
            });
        }
    }
}
