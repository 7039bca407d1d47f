/*
 * Renders the first screen and taps a game button, checking which gui is current and that back
 * presses return to the first screen and then finish the activity.
 */
package com.miridex.android.MotB;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.GarlaLix.MotBFirstGui;
import com.Guis.GuiMainNormal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MotBStartTest {

    @Test
    public void startShowsTheFirstScreenWithItsButtons() {
        MotBStart activity = Robolectric.setupActivity(MotBStart.class);
        assertTrue(activity.getCurrentGui() instanceof MotBFirstGui);
        Bitmap bmp = MotBRun.render(MotBRun.content(activity));
        // The corner pixel (2, 2) serves as the background colour.
        int background = bmp.getPixel(2, 2);
        // thousandths: the left edge of the five game buttons (beside the icon), Rank me and the
        // two config buttons
        int[][] points = {{77, 235}, {543, 235}, {77, 475}, {543, 475}, {327, 715}, {310, 870},
                {212, 845}, {788, 845}};
        // Points are scaled the same way tap scales them: 543 on a 1080-pixel width gives 586.
        for (int[] p : points)
            assertNotEquals(background, bmp.getPixel(p[0] * bmp.getWidth() / 1000, p[1] * bmp.getHeight() / 1000));
    }

    @Test
    public void aGameButtonOpensItsScreenAndBackReturns() {
        MotBStart activity = Robolectric.setupActivity(MotBStart.class);
        // (730, 220) in thousandths falls on a game button in the top row.
        MotBRun.tap(MotBRun.content(activity), 730, 220);
        assertTrue(activity.getCurrentGui() instanceof GuiMainNormal);
        activity.onBackPressed();
        assertTrue(activity.getCurrentGui() instanceof MotBFirstGui);
        // A second back press on the first screen finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
