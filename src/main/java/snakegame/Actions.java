/*
 * Builds the menu's Swing actions, each labelled with the game's text for its key and running one
 * command when fired. The three play actions put a move algorithm, or none, into the shared
 * session and then switch its mode on. The size and level actions only change session values, and
 * exit and about go through the game and its frame.
 */
package snakegame;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import snakegame.algorithm.IMoveAlgorithm;
import snakegame.algorithm.euclidean.EuclideanAlgorithm;
import snakegame.algorithm.manhattan.ManhattanDistanceAlgorithm;
import snakegame.session.Level;
import snakegame.session.MapSize;
import snakegame.session.Mode;
import snakegame.session.Session;

/**
 * Ações dos comandos do menu do {@link SnakeGame}
 */
public class Actions {

    public final Action playAction;
    public final Action greedyAction;
    public final Action manhattanAction;
    public final Action exitAction;
    public final Action smallAction;
    public final Action largeAction;
    public final Action easyAction;
    public final Action normalAction;
    public final Action hardAction;
    public final Action aboutAction;

    private final SnakeGame game;

    /**
     * Construtor
     *
     * @param game aplicação dona do menu
     * @param session sessão do jogo
     */
    public Actions(SnakeGame game, Session session) {
        // Must be set before any action is built, because action reads its label through game.
        this.game = game;

        // jogar pelas setas, sem algoritmo, ou com um dos algoritmos
        playAction = action("action.play", () -> play(session, null));
        greedyAction = action("action.greedy", () -> play(session, new EuclideanAlgorithm()));
        manhattanAction = action("action.manhattan", () -> play(session, new ManhattanDistanceAlgorithm()));
        exitAction = action("action.exit", game::finishApplication);

        smallAction = action("action.small", () -> session.setMapSize(MapSize.SMALL));
        largeAction = action("action.large", () -> session.setMapSize(MapSize.LARGE));
        easyAction = action("action.easy", () -> session.setLevel(Level.EASY));
        normalAction = action("action.normal", () -> session.setLevel(Level.NORMAL));
        hardAction = action("action.hard", () -> session.setLevel(Level.HARD));

        aboutAction = action("action.about", () -> JOptionPane.showMessageDialog(game.getApplicationFrame(),
                game.getString("about.message"), game.getString("action.about"), JOptionPane.INFORMATION_MESSAGE));
    }

    /**
     * The algorithm is stored before the mode changes, so whatever reacts to the mode going on
     * already finds it in the session.
     */
    private static void play(Session session, IMoveAlgorithm algorithm) {
        // o ModeChangedListener do SnakeGame inicia o jogo
        session.setAlgorithm(algorithm);
        session.setMode(Mode.ON);
    }

    /**
     * The label is looked up once, when the action is made; the command runs on every firing and
     * the event itself is ignored.
     */
    private Action action(String key, Runnable command) {
        return new AbstractAction(game.getString(key)) {
            @Override
            public void actionPerformed(ActionEvent e) {
                command.run();
            }
        };
    }
}
