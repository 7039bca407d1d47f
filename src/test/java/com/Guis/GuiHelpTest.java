/*
 * For every game from AllAboutGame, builds the help for the game's default setup and pages through
 * it. boardColours renders the screen, samples every third pixel of a band from 34% to 87% of its
 * height, and counts the distinct colours. More than five colours counts as a drawn board. Next,
 * Previous and Back are tapped at the bottom of the screen, and Back must return to the GUI that
 * was current before.
 */
package com.Guis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import GameEngine.Games.Game;
import GameEngine.Player;
import GameEngine.PlayerType;

import android.graphics.Bitmap;
import android.os.Looper;

import com.GarlaLix.AllAboutGame;
import com.General.AndroidGui;
import com.Printer.GraphicPartGetter;
import com.miridex.android.MotB.MotBRun;
import com.miridex.android.MotB.MotBStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;

/** The help of every game: each page draws its text and board; Previous, Next and Back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuiHelpTest {

    /** The number of colours in the board part of the screen. */
    private static int boardColours(GuiHelp gui) {
        Bitmap b = MotBRun.render(gui);
        HashSet<Integer> colours = new HashSet<>();
        for (int x = 0; x < b.getWidth(); x += 3)
            for (int y = b.getHeight() * 340 / 1000; y < b.getHeight() * 870 / 1000; y += 3)
                colours.add(b.getPixel(x, y));
        return colours.size();
    }

    @Test
    public void everyGameShowsItsHelpPageByPage() {
        MotBStart a = Robolectric.setupActivity(MotBStart.class);
        // The screen that each help's Back must return to.
        AndroidGui first = a.getCurrentGui();
        for (AllAboutGame g : AllAboutGame.getAllAboutGame(a)) {
            Game<AndroidGui> game = g.getGame();
            GraphicPartGetter getter = g.getGraphicPartGetter();
            int countIndex = game.getDefultCountPlayersIndex();
            int[] features = game.getDefulteFeatures(countIndex);
            // All players are human with default colours, so the game string depends only on the
            // defaults.
            Player[] players = new Player[game.getCountPlayers()[countIndex]];
            for (int i = 0; i < players.length; i++)
                players[i] = new Player(getter.getDefultPlayerColor(i), PlayerType.HUMAN);
            String gameStr = game.typeToStr(players, features, game.getDefultBoardIndex(players.length, features));
            GuiHelp gui = new GuiHelp(a, getter.getHelpFactory().getHelp(a, gameStr, null), first);
            a.changeAndroidGui(gui);
            // Runs the posted layout and drawing work so that the help is on screen before it is
            // rendered.
            shadowOf(Looper.getMainLooper()).idle();
            int pages = 0;
            do {
                assertTrue(game.getName() + " page " + pages, boardColours(gui) > 5);
                pages++;
                // Next; on the last page the page number stops advancing, which ends the loop.
                MotBRun.tap(gui, 830, 935);
            } while (gui.getPage() == pages);
            assertTrue(pages >= 2);
            // Leaving the loop means Next did nothing, so the help is still on its last page.
            assertEquals(pages - 1, gui.getPage());
            // Previous steps back one page.
            MotBRun.tap(gui, 170, 935);
            assertEquals(pages - 2, gui.getPage());
            // Back, which must leave the help.
            MotBRun.tap(gui, 500, 935);
            assertSame(first, a.getCurrentGui());
        }
    }
}
