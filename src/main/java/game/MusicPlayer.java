package game;

import loaders.LoadResources;

import org.newdawn.slick.Music;

/**
 * Plays the loaded music by name
 */
public class MusicPlayer {

	/**
	 * Loops the music unless it already plays
	 */
	public static void loop(String name) {
		Music music = LoadResources.MUSIC.get(name);
		if (music != null && !music.playing())
			music.loop();
	}

	/**
	 * Fades the music out over fadeMillis, then stops it
	 */
	public static void stop(String name, int fadeMillis) {
		Music music = LoadResources.MUSIC.get(name);
		if (music != null)
			music.fade(fadeMillis, 0, true);
	}
}
