/*
 * Builds the game window: a table whose model holds the board, a menu whose items are bound to the
 * shared Actions, and arrow-key bindings that set the model's direction. Session is the shared
 * state. The menu actions change it, and the listeners registered at the end react to those
 * changes. A new map size swaps in a fresh SnakeTableModel and resizes the frame. Starting a mode
 * swaps in a model driven by an algorithm, disables the menu actions and runs a MoveTask from a
 * java.util.Timer at the level's period.
 */
package snakegame;

import csdk.v2.api.application.ApplicationException;
import csdk.v2.api.core.ICSDKEnvironment;
import csdk.v2.helper.AbstractCSDKWindowApplication;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import snakegame.algorithm.IMoveAlgorithm;
import snakegame.map.Direction;
import snakegame.map.SnakeTableModel;
import snakegame.map.renderer.MapRenderer;
import snakegame.session.Level;
import snakegame.session.MapSize;
import snakegame.session.Session;
import snakegame.session.listener.ModeChangedListener;

import tecgraf.javautils.gui.GBC;

/**
 * Janela da {@link csdk.v2.helper.AbstractCSDKWindowApplication}
 */
public class SnakeGame extends AbstractCSDKWindowApplication {

    /**
     * Construtor
     *
     * @param csdkInterface ambiente CSDK da aplicação
     */
    public SnakeGame(ICSDKEnvironment csdkInterface) {
        super(csdkInterface);
    }

    /**
     * The Session is created first because the Actions, the menus and the first table model all
     * take their size and level from it.
     */
    @Override
    protected void applicationStarted(JFrame frame) throws ApplicationException {
        // define o layout da janela
        frame.setLayout(new GridBagLayout());

        // inicializa a sessão para o jogo com tamanho pequeno e modo normal
        Session session = new Session(MapSize.SMALL, Level.NORMAL);

        // inicializa a classe com as ações dos comandos do menu
        Actions actions = new Actions(this, session);

        // inicializa o menu
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(createFileMenu(actions));
        menuBar.add(createOptionsMenu(session, actions));
        menuBar.add(createHelpMenu(actions));

        frame.setJMenuBar(menuBar);

        // obtém o tamanho 
        MapSize mapSize = session.getMapSize();

        // inicializa a tabela que representará o jogo
        final JTable table = new JTable(new SnakeTableModel(mapSize)) {
            // Always reporting no selection means MapRenderer is always asked to draw cells as
            // unselected, so clicks never highlight a cell.
            @Override
            public boolean isCellSelected(int row, int column) {
                return false;
            }
        };

        // define como vamos imprimir os objetos da tabela
        table.setDefaultRenderer(Object.class, new MapRenderer());

        // adiciona a tabela na janela
        frame.add(table, new GBC(0, 0));

        // define o tamanho da janela
        frame.setPreferredSize(session.getMapSize().dimension);
        // The frame stays at the map's dimension. Only the map-size listener changes it, by
        // setting a new preferred size and packing again.
        frame.setResizable(false);
        frame.pack();

        // listeners para movimentar a cobra
        addKeyListeners(table);
        
        // ouvintes de eventos de session (por exemplo mudança de tamnho do mapa)
        addSessionListeners(session, actions, table);
    }

    @Override
    protected void applicationEnded() throws ApplicationException {
        // nada
    }

    /**
     * Adding an Action to a JMenu creates a menu item bound to it, so the setEnabled calls in the
     * mode listener also grey these items out. exitAction is never disabled there, so it stays
     * usable during a game.
     */
    private JMenu createFileMenu(final Actions actions) {
        final JMenu file = new JMenu(getString("menu.file"));
        file.add(actions.playAction);
        file.addSeparator();
        file.add(actions.greedyAction);
        file.add(actions.manhattanAction);
        file.addSeparator();
        file.add(actions.exitAction);
        return file;
    }

    /**
     * Two separate ButtonGroups make size and level independent radio choices. The local variable
     * is reused for the second group, and the first group keeps working because its buttons stay
     * linked to it.
     */
    private JMenu createOptionsMenu(Session session, Actions actions) {
        JRadioButtonMenuItem smallSize = new JRadioButtonMenuItem(actions.smallAction);

        JRadioButtonMenuItem largeSize = new JRadioButtonMenuItem(actions.largeAction);

        ButtonGroup group = new ButtonGroup();
        group.add(smallSize);
        group.add(largeSize);

        JRadioButtonMenuItem easy = new JRadioButtonMenuItem(actions.easyAction);
        JRadioButtonMenuItem normal = new JRadioButtonMenuItem(actions.normalAction);
        JRadioButtonMenuItem hard = new JRadioButtonMenuItem(actions.hardAction);

        group = new ButtonGroup();
        group.add(easy);
        group.add(normal);
        group.add(hard);

        JMenu options = new JMenu(getString("menu.options"));
        options.add(smallSize);
        options.add(largeSize);
        options.addSeparator();
        options.add(easy);
        options.add(normal);
        options.add(hard);

        // The check marks mirror the session, so they match the SMALL/NORMAL defaults set in
        // applicationStarted, one item per group.
        smallSize.setSelected(session.getMapSize() == MapSize.SMALL);
        largeSize.setSelected(session.getMapSize() == MapSize.LARGE);
        easy.setSelected(session.getLevel() == Level.EASY);
        normal.setSelected(session.getLevel() == Level.NORMAL);
        hard.setSelected(session.getLevel() == Level.HARD);

        return options;
    }

    private JMenu createHelpMenu(Actions actions) {
        JMenu help = new JMenu(getString("menu.help"));
        help.add(actions.aboutAction);
        return help;
    }

    /**
     * Each action fetches the model from the table at key time instead of capturing it, because
     * the session listeners replace the model. A captured reference would keep steering the old
     * board.
     */
    private void addKeyListeners(final JTable table) {
        final JFrame frame = getApplicationFrame();

        JRootPane rootPane = frame.getRootPane();

        // Bound on the root pane's input map, which is read when the focused component is the root
        // pane itself; the table never takes the focus, so a click on the board can't hand the keys
        // to the table's own bindings.
        table.setFocusable(false);
        // The same string serves as the input-map key and the action-map key, which is how Swing
        // links the KeyStroke to its Action.
        rootPane.getInputMap().put(KeyStroke.getKeyStroke("UP"), "UP");
        rootPane.getActionMap().put("UP", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                SnakeTableModel model = (SnakeTableModel) table.getModel();

                model.setDirection(Direction.UP);
            }
        });

        rootPane.getInputMap().put(KeyStroke.getKeyStroke("DOWN"), "DOWN");
        rootPane.getActionMap().put("DOWN", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                SnakeTableModel model = (SnakeTableModel) table.getModel();

                model.setDirection(Direction.DOWN);
            }
        });

        rootPane.getInputMap().put(KeyStroke.getKeyStroke("LEFT"), "LEFT");
        rootPane.getActionMap().put("LEFT", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                SnakeTableModel model = (SnakeTableModel) table.getModel();

                model.setDirection(Direction.LEFT);
            }
        });

        rootPane.getInputMap().put(KeyStroke.getKeyStroke("RIGHT"), "RIGHT");
        rootPane.getActionMap().put("RIGHT", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                SnakeTableModel model = (SnakeTableModel) table.getModel();

                model.setDirection(Direction.RIGHT);
            }
        });
    }

    /**
     * Both listeners replace the table model, so any state held by the previous model is dropped
     * when the size changes or a mode starts.
     */
    private void addSessionListeners(final Session session, final Actions actions, final JTable table) {
        session.addMapSizeChangedListener(mapSize -> {
            // recria o model com o tamanho correto de mapa
            SnakeTableModel model = new SnakeTableModel(mapSize);
            table.setModel(model);

            // pack resizes the frame to the new preferred size even though setResizable(false)
            // blocks resizing by the user.
            JFrame frame = getApplicationFrame();
            frame.setPreferredSize(mapSize.dimension);
            frame.validate();
            frame.repaint();
            frame.pack();
        });

        session.addModeChangedListener(new ModeChangedListener() {
            @Override
            public void modeOn(IMoveAlgorithm algorithm) {
                // The size and level are read once, when the mode starts. The size and level
                // actions are disabled below, so they cannot change while the timer runs.
                MapSize mapSize = session.getMapSize();
                Level level = session.getLevel();

                // recria o model com o tamanho correto de mapa
                SnakeTableModel model = new SnakeTableModel(mapSize, true, algorithm);
                // The same model instance is handed to MoveTask below, so the timer updates
                // exactly the board that is displayed.
                table.setModel(model);

                // desabilita as ações
                actions.playAction.setEnabled(false);
                actions.greedyAction.setEnabled(false);
                actions.manhattanAction.setEnabled(false);
                actions.smallAction.setEnabled(false);
                actions.largeAction.setEnabled(false);
                actions.easyAction.setEnabled(false);
                actions.normalAction.setEnabled(false);
                actions.hardAction.setEnabled(false);

                // inicia a timertask que vai movimentar a cobra
                Timer timer = new Timer();
                JFrame frame = getApplicationFrame();
                // A new Timer is created on each modeOn. Its task runs on the timer's own
                // background thread, not the Swing event thread, starting at once and repeating
                // every level.step milliseconds. MoveTask also receives the timer itself.
                TimerTask task = new MoveTask(session, timer, model, frame);

                // agenda a task para executar constantemente
                timer.schedule(task, 0, level.step);
            }

            @Override
            public void modeOff() {
                // habilita as ações
                actions.playAction.setEnabled(true);
                // modeOff only re-enables the eight actions that modeOn disabled. It creates no
                // model and touches no timer.
                actions.greedyAction.setEnabled(true);
                actions.manhattanAction.setEnabled(true);
                actions.smallAction.setEnabled(true);
                actions.largeAction.setEnabled(true);
                actions.easyAction.setEnabled(true);
                actions.normalAction.setEnabled(true);
                actions.hardAction.setEnabled(true);
            }
        });
    }

}
