/*
 * Runs one game's screen in three modes, held in mode: setup, play and replay. getComponents
 * builds a different set of components for each mode, and refresh reruns it after every mode
 * change or setup choice. Starting a game, each tap on a square and each replay step run as tasks
 * on a single-thread executor, while the UI thread only queues them and redraws through
 * postInvalidate. endGame comes back on that thread, is ignored unless it is the current
 * gameThread, and posts refresh to the UI thread. A running game is stored in the shared
 * preferences under a key per game name, as its game string and save string joined by a newline,
 * which Continue splits again.
 */
package com.Guis;

import GameEngine.BasicGameFlow;
import GameEngine.EndGame;
import GameEngine.Features.Feature;
import GameEngine.Games.Game;
import GameEngine.Games.GameDetails;
import GameEngine.Moves.Move1On2;
import GameEngine.Player;
import GameEngine.PlayerType;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.GarlaLix.MotBFirstGui;
import com.General.AndroidGui;
import com.General.Command;
import com.General.MainActivity;
import com.Guis.Components.GuiComponent;
import com.Guis.Components.GuiText;
import com.Guis.Components.GuiWithComponents;
import com.Printer.AndroidPrinter;
import com.Printer.AndroidPrinterFactoryWithBitmaps;
import com.Printer.GraphicPartGetter;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The screen of one game: the setup (players, game and look features, Start, Continue, Help and
 * the scores), then the game played on this screen's game thread, its result and its replay.
 */
public class GuiMainNormal extends GuiWithComponents implements EndGame {
    private static final int SETUP = 0, PLAY = 1, REPLAY = 2;
    private final Game<AndroidGui> game;
    private final AndroidPrinterFactoryWithBitmaps factory;
    private final GraphicPartGetter getter;
    private final HighScoreDetails highScore;
    private final GameConfig config;
    private ExecutorService executor;
    /** The thread of executor; an old game's thread still ending its task is ignored. */
    private Thread gameThread;
    /**
     * An index into game.getCountPlayers(), not the count itself.
     */
    private int countPlayersIndex;
    /** The setup's choices (package-private for the tests). */
    PlayerType[] types;
    /**
     * Each value indexes the options of the feature at the same place in game.getFeatures();
     * guiFeatures does the same for the getter's gui features.
     */
    int[] features;
    int[] guiFeatures;
    private int mode = SETUP;
    /** A tap that began in the board's zone in play or replay. */
    private boolean boardDown;
    private BasicGameFlow<?, AndroidGui> flow;
    /** The game (or replay) shown; package-private for the tests. */
    BasicGameFlow<?, AndroidGui>.BasicGameState state;
    private Player[] players;
    private String gameStr;
    private int replayIndex;

    public GuiMainNormal(MainActivity mainActivity, Game<AndroidGui> game, AndroidPrinterFactoryWithBitmaps factory,
                         HighScoreDetails highScore, ImagesAndColorsGeneral imagesAndColorsGeneral, MotBFirstGui ancestor) {
        super(mainActivity, null, ancestor);
        this.game = game;
        this.factory = factory;
        this.getter = factory.getGraphicPartGetter();
        this.highScore = highScore;
        this.imagesAndColorsGeneral = imagesAndColorsGeneral;
        config = getGameConfig(mainActivity);
        // The executor is created before any choice is made, so play and onBack find it ready.
        newGameThread();
        setCountPlayers(game.getDefultCountPlayersIndex());
    }

    private void newGameThread() {
        gameThread = null;
        // The thread factory stores each thread it makes in gameThread; the executor makes its
        // thread at the first task, so gameThread stays null until a game starts.
        executor = Executors.newSingleThreadExecutor(r -> gameThread = new Thread(r));
    }

    /** Player 1 is a human and the others the first AI level; features and look take defaults. */
    private void setCountPlayers(int index) {
        countPlayersIndex = index;
        // For counts {2, 3} and index 1 this makes three types: HUMAN, then the first AI type
        // twice.
        types = new PlayerType[game.getCountPlayers()[index]];
        for (int i = 0; i < types.length; i++)
            types[i] = i == 0 ? PlayerType.HUMAN : game.getPlayerTypes()[0];
        features = game.getDefulteFeatures(index);
        guiFeatures = Feature.getDefults(getter.getGuiFeatures(), index);
    }

    private String saveKey() {
        return "save#" + game.getName();
    }

    private static String typeName(PlayerType t) {
        // For example HUMAN becomes "Human".
        return t.name().charAt(0) + t.name().substring(1).toLowerCase();
    }

    /** Builds the components again for the present mode. */
    private void refresh() {
        // Calling onSizeChanged with the unchanged size makes GuiWithComponents rebuild the
        // components through getComponents.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    private Player[] setupPlayers() {
        Player[] p = new Player[types.length];
        for (int i = 0; i < p.length; i++)
            p[i] = new Player(getter.getDefultPlayerColor(i), types[i]);
        return p;
    }

    /** Next option of feature i; the later features whose option lists shrank take defaults. */
    private void cycle(Feature[] all, int[] values, int i) {
        // The option count comes from the current values; with three options a value of 2 becomes
        // 0. Later features, whose option lists can depend on earlier values, reset to their
        // default when their value is now out of range.
        values[i] = (values[i] + 1) % all[i].getOptions(i, values).length;
        for (int j = i + 1; j < all.length; j++)
            if (values[j] >= all[j].getOptions(j, values).length)
                values[j] = all[j].getDefult(j, countPlayersIndex, values);
    }

    /** A setup row per feature with its chosen option; a tap takes the next one. */
    private void addFeatures(Vector<String> labels, Vector<Command> commands, Feature[] all, int[] values) {
        for (int i = 0; i < all.length; i++) {
            final int f = i;
            labels.add(all[i].getName() + ": " + all[i].getOptions(i, values)[values[i]]);
            commands.add(() -> cycle(all, values, f));
        }
    }

    @Override
    protected Vector<GuiComponent> getComponents() {
        Vector<GuiComponent> ans = new Vector<>();
        int w = getWidth(), h = getHeight();
        RectF low = new RectF(w / 4f, h * 0.91f, w * 3 / 4f, h * 0.99f);
        // In play the only component is Replay, and only once the game is over; play sets state
        // before mode becomes PLAY.
        if (mode == PLAY && state.isGameOver())
            ans.add(button(low, "Replay", this::replay));
        if (mode == REPLAY)
            ans.add(button(low, "Next", this::next));
        if (mode != SETUP)
            return ans;
        Vector<String> labels = new Vector<>();
        Vector<Command> commands = new Vector<>();
        final int[] counts = game.getCountPlayers();
        // The Players row appears only when the game offers more than one count; each tap moves to
        // the next count and wraps.
        if (counts.length > 1) {
            labels.add("Players: " + counts[countPlayersIndex]);
            commands.add(() -> setCountPlayers((countPlayersIndex + 1) % counts.length));
        }
        final PlayerType[] ais = game.getPlayerTypes();
        for (int i = 0; i < types.length; i++) {
            final int p = i;
            labels.add("Player " + (i + 1) + ": " + typeName(types[i]));
            commands.add(() -> {
                int k = 0;
                while (k < ais.length && ais[k] != types[p])
                    k++;
                // With two AI levels L0 and L1 a tap goes L0 to L1 and L1 to HUMAN; a type not
                // found in ais leaves k at ais.length and goes to L0.
                types[p] = k + 1 < ais.length ? ais[k + 1] : k + 1 == ais.length ? PlayerType.HUMAN : ais[0];
            });
        }
        addFeatures(labels, commands, game.getFeatures(), features);
        addFeatures(labels, commands, getter.getGuiFeatures(), guiFeatures);
        // rows: the name, the options, Start/Continue/Help, the scores
        float row = h / (labels.size() + 3f);
        ans.add(new GuiText(new Rect(0, 0, w, (int) row), game.getName(), imagesAndColorsGeneral));
        for (int i = 0; i < labels.size(); i++) {
            final Command c = commands.get(i);
            // Row 0 holds the name, so label i sits in row i + 1; refresh after the command makes
            // the label show the new option.
            ans.add(button(new RectF(w * 0.1f, row * (i + 1.1f), w * 0.9f, row * (i + 1.9f)), labels.get(i), () -> {
                c.function();
                refresh();
            }));
        }
        float top = row * (labels.size() + 1);
        Vector<String> names = new Vector<>();
        Vector<Command> bottom = new Vector<>();
        names.add("Start");
        bottom.add(this::startNew);
        // Continue appears only while a save is stored for this game.
        if (config.getPreferences().contains(saveKey())) {
            names.add("Continue");
            bottom.add(this::continueGame);
        }
        names.add("Help");
        bottom.add(this::help);
        // Two or three buttons share the width, each inset by 2% of it on both sides.
        float bw = w / (float) names.size();
        for (int i = 0; i < names.size(); i++)
            ans.add(button(new RectF(bw * i + w * 0.02f, top + row * 0.1f, bw * (i + 1) - w * 0.02f, top + row * 0.9f),
                    names.get(i), bottom.get(i)));
        String scores = "Won/played:";
        for (PlayerType t : ais)
            scores += "  " + typeName(t) + " " + highScore.getWon(config, t) + "/" + highScore.getPlayed(config, t);
        ans.add(new GuiText(new Rect(0, (int) (top + row), w, (int) (top + row * 1.8f)), scores, imagesAndColorsGeneral));
        return ans;
    }

    private Rect boardZone() {
        // The middle 80% of the height; the same zone goes to the factory and decides which taps
        // reach the board.
        return new Rect(0, getHeight() / 10, getWidth(), getHeight() * 9 / 10);
    }

    private void startNew() {
        Player[] p = setupPlayers();
        int index = game.getDefultBoardIndex(p.length, features);
        // The flow gets a clone of features, so setup taps made later do not change the array
        // passed to it.
        play(game.getFlow(p, features.clone(), index, factory), game.typeToStr(p, features, index), null);
    }

    private void continueGame() {
        String save = config.getPreferences().getString(saveKey(), "");
        // The stored value is the game string, a newline, then the save string, as save() writes
        // it.
        int cut = save.indexOf('\n');
        String str = save.substring(0, cut);
        GameDetails d = game.strToGameDetails(str);
        int[] counts = game.getCountPlayers();
        // Switching the count index resets types and features, which the next lines overwrite from
        // the save; nothing resets when the index already matches.
        for (int i = 0; i < counts.length; i++)
            if (counts[i] == d.getPlayers().length && i != countPlayersIndex)
                setCountPlayers(i);
        for (int i = 0; i < types.length; i++)
            types[i] = d.getPlayers()[i].type;
        features = d.getFeatures();
        play(game.getFlow(d.getPlayers(), features.clone(), d.getIndex(), factory), str, save.substring(cut + 1));
    }

    /** Shows a new (save null) or saved game and begins it on the game thread. */
    private void play(BasicGameFlow<?, AndroidGui> flow, String gameStr, String save) {
        this.flow = flow;
        this.gameStr = gameStr;
        // The factory is set up before newGame or loadGame creates the state.
        factory.setGuiFeatures(guiFeatures);
        factory.setReplay(false);
        factory.setZone(boardZone());
        final BasicGameFlow<?, AndroidGui>.BasicGameState s = save == null ? flow.newGame(this, this)
                : flow.loadGame(save, this, this);
        state = s;
        players = s.getPlayers();
        // mode and state are set before refresh so getComponents builds the play components.
        mode = PLAY;
        refresh();
        // The task uses the local s, so a later change of state does not redirect it; start gets
        // true for a loaded game.
        executor.execute(() -> {
            s.start(save != null);
            postInvalidate();
        });
    }

    private void help() {
        // The help gets a game string for the present setup, with the default board index for its
        // players and features.
        mainActivity.changeAndroidGui(new GuiHelp(mainActivity, getter.getHelpFactory().getHelp(mainActivity,
                game.typeToStr(setupPlayers(), features, game.getDefultBoardIndex(types.length, features)),
                guiFeatures), this));
    }

    private void replay() {
        factory.setReplay(true);
        factory.setZone(boardZone());
        // The replay is made from the finished state's replay string and replaces state; the
        // factory is switched to replay first.
        state = flow.newReplay(state.replayToStr(), this, this);
        replayIndex = 0;
        mode = REPLAY;
        refresh();
    }

    /** Shows the next recorded move. */
    private void next() {
        final BasicGameFlow<?, AndroidGui>.BasicGameState s = state;
        executor.execute(() -> {
            // replayIndex is read and moved on the game thread, and stays when replayStep returns
            // false.
            if (s.replayStep(replayIndex))
                replayIndex++;
            postInvalidate();
        });
    }

    /** Whose turn it is, the result, or the replay's progress. */
    String getStatus() {
        if (mode == REPLAY)
            return "Replay: move " + replayIndex + " of " + state.getReplaySize();
        if (!state.isGameOver())
            return playerName(state.getTurn()) + " to play";
        // A winner of -1 is shown as a draw.
        return state.getWinner() == -1 ? "Draw" : playerName(state.getWinner()) + " wins";
    }

    private String playerName(int i) {
        return "Player " + (i + 1) + " (" + typeName(players[i].type) + ")";
    }

    @Override
    protected void drawAfter(Canvas canvas) {
        if (mode == SETUP)
            return;
        ((AndroidPrinter) state.getPrinter()).draw(canvas);
        // The status fills the top twelfth of the height, above the board zone, which starts at a
        // tenth.
        new GuiText(new Rect(0, 0, getWidth(), getHeight() / 12), getStatus(), imagesAndColorsGeneral).draw(canvas);
    }

    @Override
    protected void moreOnTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            boardDown = mode != SETUP && boardZone().contains((int) event.getX(), (int) event.getY());
        if (mode == SETUP || !boardDown || event.getAction() != MotionEvent.ACTION_UP)
            return;
        // null means the tap hit no square, and nothing happens.
        final Move1On2 m = ((AndroidPrinter) state.getPrinter()).realXAndY((int) event.getX(), (int) event.getY());
        if (m == null)
            return;
        // In replay a tap on any square steps like the Next button.
        if (mode == REPLAY) {
            next();
            return;
        }
        final BasicGameFlow<?, AndroidGui>.BasicGameState s = state;
        executor.execute(() -> {
            s.onClick(m.getX(), m.getY());
            postInvalidate();
        });
    }

    /** Keeps a running game (players, features and position) for Continue. */
    private void save() {
        // Finished games are not saved; endGame has removed their save.
        if (mode == PLAY && !state.isGameOver())
            config.getPreferences().edit().putString(saveKey(), gameStr + "\n" + state.getSaveString()).apply();
    }

    @Override
    public void onLeave() {
        // MainActivity also calls onLeave on pause, so a game under way is saved when the activity
        // pauses.
        save();
    }

    /** Back from a game saves it and returns to the setup; from the setup it leaves the screen. */
    @Override
    public boolean onBack() {
        if (mode == SETUP) {
            executor.shutdown();
            // Returning false lets the activity go back to the ancestor screen.
            return false;
        }
        // the move under way ends first (its movies at once), so that a whole turn is saved
        executor.shutdownNow();
        try {
            // Waits at most two seconds for the interrupted task; an interruption of this wait is
            // ignored.
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
        save();
        // A new executor for the next game; gameThread is null until its first task, so a late
        // endGame from the old thread is ignored.
        newGameThread();
        mode = SETUP;
        refresh();
        return true;
    }

    /**
     * On the game thread: the game ended. Drops the save; a game of one human against AIs counts
     * for the level of the strongest AI.
     */
    @Override
    public void endGame(int winner) {
        // For example after Back, the old executor's thread may still end a game; it no longer
        // matches gameThread.
        if (Thread.currentThread() != gameThread)
            return;
        config.getPreferences().edit().remove(saveKey()).apply();
        int humans = 0, human = -1;
        PlayerType level = null;
        for (int i = 0; i < players.length; i++)
            if (players[i].type == PlayerType.HUMAN) {
                humans++;
                human = i;
            } else if (level == null || players[i].type.ordinal() > level.ordinal())
                level = players[i].type;
        // Only games with one human and at least one AI count; with AIs of two levels the higher
        // ordinal is recorded, as a win when the winner is the human.
        if (humans == 1 && level != null)
            highScore.addGame(config, level, winner == human);
        // endGame runs on the game thread, so refresh is posted to the UI thread; it adds the
        // Replay button.
        post(this::refresh);
    }
}
