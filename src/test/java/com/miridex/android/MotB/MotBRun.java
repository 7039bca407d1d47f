/*
 * Replays a step script against MotBStart and prints which screen is current after each step.
 * Every action ends by idling the paused main looper, so work posted by a tap, a back press or the
 * game thread runs before the screen name is read. The loop ends when the activity finishes.
 * content, tap and render are static and public, and MotBStartTest reuses them.
 */
package com.miridex.android.MotB;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Runs the app (MotBStart) with the steps of the file given by -Dsteps=: "tap X Y" (thousandths of
 * the content view), "wait MS", "shot NAME" (target/shots/NAME.png) and "back". Prints one line
 * per step with the screen shown after it. Not a test: started with -Dtest=MotBRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MotBRun {

    @Test
    public void run() throws Exception {
        MotBStart activity = Robolectric.setupActivity(MotBStart.class);
        // Runs work posted during setup so the first line reports the settled screen.
        idle();
        System.out.println("start -> " + shown(activity));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")))) {
            // A blank line splits to a single empty word, which the next check skips.
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#"))
                continue;
            switch (w[0]) {
                case "tap": tap(content(activity), Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
                case "wait": waitMs(Long.parseLong(w[1])); break;
                case "shot": shot(activity, w[1]); break;
                case "back": activity.onBackPressed(); idle(); break;
                // Missing or non-numeric arguments fail inside parseInt or parseLong or on the
                // array index.
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            System.out.println(line.trim() + " -> " + shown(activity));
            // Stops after a back press finishes the activity; later steps would act on a dead
            // screen.
            if (activity.isFinishing())
                break;
        }
    }

    static String shown(MotBStart activity) {
        return activity.isFinishing() ? "finished" : activity.getCurrentGui().getClass().getSimpleName();
    }

    public static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** A tap at (x, y) thousandths of the view. */
    public static void tap(View view, int x, int y) {
        // x is multiplied by the width before the float divide: x = 500 on an 800-pixel view gives
        // 400000 / 1000f = 400.0.
        float px = x * view.getWidth() / 1000f;
        float py = y * view.getHeight() / 1000f;
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t; the up event is stamped 50 ms later, with no modifier
        // keys.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // The events are recycled only after dispatch has returned.
        down.recycle();
        up.recycle();
        // Lets handlers posted by the touch run before the caller checks the screen.
        idle();
    }

    public static Bitmap render(View view) {
        // The view must already be laid out, because createBitmap throws for a zero width or
        // height.
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp;
    }

    static void shot(Activity activity, String name) throws Exception {
        // The path is relative to the working directory.
        File file = new File("target/shots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Draws the decor view, so the whole window is captured and not just the content; PNG
            // is lossless, so the quality argument of 100 has no effect.
            render(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lets the game thread run for ms, running what it posts to the main thread. */
    static void waitMs(long ms) throws InterruptedException {
        // Works in 10 ms slices, so ms = 25 runs three slices, 30 ms in all. The sleep gives the
        // game thread real time, and idleFor moves the main looper's clock forward by the same 10
        // ms and runs any tasks now due.
        for (long left = ms; left > 0; left -= 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Runs anything posted during the last slice.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
