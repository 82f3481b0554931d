package csdk.v2.helper;

import csdk.v2.api.application.ApplicationException;
import csdk.v2.api.core.ICSDKEnvironment;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JFrame;

/**
 * Substituto da base CSDK de uma aplicação com janela: o host chama
 * {@link #startApplication()} e {@link #finishApplication()}; os textos vêm de
 * um arquivo de propriedades com o nome da classe da aplicação.
 */
public abstract class AbstractCSDKWindowApplication {

    private JFrame frame;

    /**
     * @param environment ambiente CSDK da aplicação
     */
    protected AbstractCSDKWindowApplication(ICSDKEnvironment environment) {
    }

    protected abstract void applicationStarted(JFrame frame) throws ApplicationException;

    protected abstract void applicationEnded() throws ApplicationException;

    /**
     * Cria a janela da aplicação, entrega-a a {@link #applicationStarted} e a mostra.
     */
    public void startApplication() {
        frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                finishApplication();
            }
        });
        try {
            applicationStarted(frame);
        } catch (ApplicationException e) {
            throw new IllegalStateException(e);
        }
        frame.setVisible(true);
    }

    /**
     * Termina a aplicação e fecha a sua janela.
     */
    public void finishApplication() {
        try {
            applicationEnded();
        } catch (ApplicationException e) {
            throw new IllegalStateException(e);
        } finally {
            frame.dispose();
        }
    }

    public JFrame getApplicationFrame() {
        return frame;
    }

    /**
     * @param key chave do texto
     * @return texto da aplicação para a chave
     */
    public String getString(String key) {
        return ResourceBundle.getBundle(getClass().getName()).getString(key);
    }
}
