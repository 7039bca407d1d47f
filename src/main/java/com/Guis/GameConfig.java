package com.Guis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's settings (sound and animations), kept in SharedPreferences so they last across
 * starts. Other screens keep their own keys (scores, saves) in the same preferences.
 */
public class GameConfig {
    private static final String soundKey = "soundOn";
    private static final String animationKey = "animationOn";
    private SharedPreferences preferences;

    public GameConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static GameConfig get(Context context) {
        return new GameConfig(context.getSharedPreferences("MotB", Context.MODE_PRIVATE));
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public boolean isSoundOn() {
        return preferences.getBoolean(soundKey, true);
    }

    public void setSoundOn(boolean on) {
        preferences.edit().putBoolean(soundKey, on).apply();
    }

    public boolean isAnimationOn() {
        return preferences.getBoolean(animationKey, true);
    }

    public void setAnimationOn(boolean on) {
        preferences.edit().putBoolean(animationKey, on).apply();
    }
}
