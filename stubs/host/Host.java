package host;

import csdk.v2.api.core.ICSDKEnvironment;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import snakegame.SnakeGame;

/**
 * Substituto do host CSDK (o desktop que carrega as aplicações): inicia o
 * {@link SnakeGame} e termina o processo quando a aplicação termina.
 */
public class Host {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            SnakeGame game = new SnakeGame(new ICSDKEnvironment() {
            });
            game.startApplication();
            game.getApplicationFrame().addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    System.exit(0);
                }
            });
        });
    }
}
