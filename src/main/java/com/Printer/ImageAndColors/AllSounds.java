package com.Printer.ImageAndColors;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.view.SoundEffectConstants;
import android.view.View;

import java.util.HashMap;

/**
 * A game's named sounds, played through a SoundPool. The id -1 plays the view's system click. A
 * name ending in ',' holds several sounds: "name,N" plays element N (from 1, wrapping). The
 * length (ms) that addSound takes is not needed by SoundPool.
 */
public class AllSounds {
	private static class Sound {
		int[] rawIds;
		int[] poolIds;
		boolean loop;
	}

	private final HashMap<String, Sound> sounds = new HashMap<>();
	private SoundPool soundPool;

	public void addSound(String name, int rawId, int length, boolean loop) {
		addSound(name, new int[] { rawId }, length, loop);
	}

	public void addSound(String name, int[] rawIds, int length, boolean loop) {
		Sound s = new Sound();
		s.rawIds = rawIds;
		s.loop = loop;
		sounds.put(name, s);
	}

	/** Loads every sound into a new SoundPool (SoundPool loads in the background). */
	public void load(Context context) {
		soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
				.build();
		for (Sound s : sounds.values()) {
			s.poolIds = new int[s.rawIds.length];
			for (int i = 0; i < s.rawIds.length; i++)
				s.poolIds[i] = s.rawIds[i] == -1 ? -1 : soundPool.load(context, s.rawIds[i], 1);
		}
	}

	/** Plays the named sound; the click goes through view. Unknown names play nothing. */
	public void play(String name, View view) {
		int n = 1;
		int comma = name.lastIndexOf(',');
		if (comma >= 0 && comma < name.length() - 1) {
			n = Integer.parseInt(name.substring(comma + 1));
			name = name.substring(0, comma + 1);
		}
		Sound s = sounds.get(name);
		if (s == null || s.poolIds == null)
			return;
		int id = s.poolIds[(n - 1) % s.poolIds.length];
		if (id == -1)
			view.playSoundEffect(SoundEffectConstants.CLICK);
		else
			soundPool.play(id, 1f, 1f, 1, s.loop ? -1 : 0, 1f);
	}

	public void release() {
		if (soundPool != null)
			soundPool.release();
		soundPool = null;
		for (Sound s : sounds.values())
			s.poolIds = null;
	}
}
