package com.Guis;

import GameEngine.PlayerType;

import android.content.SharedPreferences;

/**
 * The scores of one game: for games of one human against AIs, how many were played and won per AI
 * level, kept in the app's SharedPreferences (GameConfig.getPreferences()) under the game's name.
 */
public class HighScoreDetails {
    private final String name;

    public HighScoreDetails(String name) {
        this.name = name;
    }

    private String key(PlayerType level, boolean won) {
        return "score#" + name + "#" + level.name() + (won ? "#won" : "#played");
    }

    public int getPlayed(GameConfig config, PlayerType level) {
        return config.getPreferences().getInt(key(level, false), 0);
    }

    public int getWon(GameConfig config, PlayerType level) {
        return config.getPreferences().getInt(key(level, true), 0);
    }

    /** Counts one finished game of the human against AIs of this level. */
    public void addGame(GameConfig config, PlayerType level, boolean won) {
        SharedPreferences.Editor e = config.getPreferences().edit();
        e.putInt(key(level, false), getPlayed(config, level) + 1);
        if (won)
            e.putInt(key(level, true), getWon(config, level) + 1);
        e.apply();
    }
}
