/*
 * Drives the first screen under Robolectric with native graphics. Taps and pixel reads are given
 * in thousandths of the view's width and height through MotBRun. One test toggles the two config
 * buttons, checks that their look changes, and checks that a new activity reads the stored
 * settings and draws them the same way. The other taps Rank me and checks that a view intent for
 * the store page is started.
 */
package com.Guis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.miridex.android.MotB.MotBRun;
import com.miridex.android.MotB.MotBStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The config buttons and Rank me of the first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstScreenButtonsTest {

    private static int pixel(View v, int x, int y) {
        // Scales thousandths to pixels; for example, 212 on a 480-pixel-wide view is column 101.
        return MotBRun.render(v).getPixel(x * v.getWidth() / 1000, y * v.getHeight() / 1000);
    }

    @Test
    public void configButtonsToggleAndPersist() {
        MotBStart activity = Robolectric.setupActivity(MotBStart.class);
        View v = MotBRun.content(activity);
        // Samples the sound button just above the point where it is tapped.
        int soundOn = pixel(v, 212, 845);
        MotBRun.tap(v, 212, 870);
        // The button at 788 controls animation, as the checks on the new activity show.
        MotBRun.tap(v, 788, 870);
        int soundOff = pixel(v, 212, 845);
        assertNotEquals(soundOn, soundOff);
        // Once both are off, the two buttons look the same.
        assertEquals(soundOff, pixel(v, 788, 845));

        // The second activity only sees the tapped state through what GameConfig stored.
        MotBStart again = Robolectric.setupActivity(MotBStart.class);
        assertFalse(GameConfig.get(again).isSoundOn());
        assertFalse(GameConfig.get(again).isAnimationOn());
        assertEquals(soundOff, pixel(MotBRun.content(again), 212, 845));
        MotBRun.tap(MotBRun.content(again), 212, 870);
        // A further tap turns sound back on and restores the original look.
        assertEquals(soundOn, pixel(MotBRun.content(again), 212, 845));
    }

    @Test
    public void rankMeOpensTheStorePage() {
        MotBStart activity = Robolectric.setupActivity(MotBStart.class);
        MotBRun.tap(MotBRun.content(activity), 500, 870);
        // Robolectric records started activities instead of running them, so the intent can be
        // inspected.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.miridex.android.MotB", intent.getDataString());
    }
}
