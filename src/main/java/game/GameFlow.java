/*
 * Runs the game as a Slick BasicGame that holds one current Screen and forwards updates, drawing,
 * clicks and key presses to it. setScreen only queues the next screen with new fade timers. update
 * swaps that screen in once the fade-out timer has run out and restarts the fade-in timer, and
 * render darkens the picture from both timers. init loads configuration, resources, hints and high
 * scores before the first MainMenu is built, since menus use the loaded fonts, pictures and music.
 */
package game;

import highscores.HighScores;

import java.io.File;

import loaders.LoadResources;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.BasicGame;
import org.newdawn.slick.Color;
import org.newdawn.slick.Game;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.ScalableGame;
import org.newdawn.slick.SlickException;

import timer.Timer;
import alviTor.MainMenu;

/**
 * The game: shows one screen at a time and hands it the updates, the drawing, mouse clicks and key
 * presses.
 */
public class GameFlow extends BasicGame {

	/**
	 * A screen of the game
	 */
	public interface Screen {
		void update(GameContainer container);

		void render(GameContainer container, Graphics g);

		void mousePressed(int button, int x, int y);

		void keyPressed(int key, char c);
	}

	private AppGameContainer container;
	private Screen screen;
	private Screen next;
	/**
	 * Zero-length timers are over at once, so the first queued screen is swapped in on the first
	 * update.
	 */
	private Timer fadeOut = new Timer(0);
	private Timer fadeIn = new Timer(0);

	public GameFlow() {
		super("Orb Game");
	}

	/**
	 * Shows another screen, fading the old one out and the new one in over the given nanoseconds
	 */
	public void setScreen(Screen screen, long fadeOut, long fadeIn) {
		next = screen;
		this.fadeOut = new Timer(fadeOut);
		this.fadeIn = new Timer(fadeIn);
	}

	public AppGameContainer getContainer() {
		return container;
	}

	@Override
	public void init(GameContainer c) throws SlickException {
		container = (AppGameContainer) c;
		Configuration.init(c);
		Configuration.setMusicVolume(Configuration.MUSIC_VOLUME);
		Configuration.setSoundEffectVolume(Configuration.SOUND_VOLUME);
		LoadResources.load();
		StartStrings.init();
		HighScores.load();
		setScreen(new MainMenu(this, "mainMenuBack", 500000000), 0, 750000000);
	}

	@Override
	public void update(GameContainer c, int delta) {
		if (next != null && fadeOut.isOver()) {
			screen = next;
			next = null;
			fadeIn.reset();
		}
		if (screen != null)
			screen.update(c);
	}

	@Override
	public void render(GameContainer c, Graphics g) {
		if (screen != null)
			screen.render(c, g);
		// While a screen is queued, the overlay darkens from 0 to 1 over the fade-out; after the
		// swap it clears from 1 to 0 over the fade-in. With a 750000000 ns fade-in, 375000000 ns
		// after the swap the alpha is 1 - 0.5 = 0.5.
		float dark = next != null ? done(fadeOut) : 1 - done(fadeIn);
		g.setColor(new Color(0, 0, 0, dark));
		g.fillRect(0, 0, c.getWidth(), c.getHeight());
	}

	private static float done(Timer timer) {
		// Checking isOver first returns 1 for a zero interval, so the division never divides by
		// zero.
		return timer.isOver() ? 1 : (float) timer.timeElapsedInInterval() / timer.timeInterval();
	}

	@Override
	public void mousePressed(int button, int x, int y) {
		// Input is dropped while a screen is queued, so a second click during the fade-out cannot
		// trigger another action on the old screen.
		if (screen != null && next == null)
			screen.mousePressed(button, x, y);
	}

	@Override
	public void keyPressed(int key, char c) {
		if (screen != null && next == null)
			screen.keyPressed(key, c);
	}

	public static void main(String[] args) throws SlickException {
		new File(Artifact.CONFIG_DIR).mkdirs();
		Configuration.loadKeysFromJSONFile();
		Game game = new GameFlow();
		// ScalableGame scales the 1024 by 768 layout that the screens use to the window size,
		// without keeping the aspect ratio.
		if (Configuration.FILL_SCREEN)
			game = new ScalableGame(game, 1024, 768, false);
		new AppGameContainer(game, Configuration.RESOLUTION_X, Configuration.RESOLUTION_Y,
				!Configuration.WINDOW_MODE).start();
	}
}
