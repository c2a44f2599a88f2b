/*
 * Builds the settings screen on Menu: KeyVisuals is drawn over the background, and each setting
 * gets a LabelButton whose left-click action calls into Configuration. A key label only marks
 * which key to change through setKeyToChange. The rebind happens when the next keyPressed, or any
 * mouse button other than left, hands its code to Configuration.changeKey. Back clears the config
 * flag set here, writes the settings file and fades to a new MainMenu, which carries a message if
 * the write failed.
 */
package alviTor;

import game.Configuration;
import game.Configuration.KEYS;
import game.GameFlow;

import org.newdawn.slick.Input;

import vector.Vector2d;
import alviTor.buttons.config.LabelButton;
import alviTor.buttons.config.PostHighscoresToggleButton;
import alviTor.visuals.KeyVisuals;

/**
 * The settings: a label beside each value that KeyVisuals draws. A key label waits for the next key
 * press, or right or middle click, to rebind that key.
 */
public class ConfigMenu extends Menu {

	public ConfigMenu(GameFlow flow, String background, long time) {
		super(flow, background, time);
		visuals.add(new KeyVisuals());
		Configuration.setReadyForConfig(true);
		label("Alternate fire", 180, 270, () -> Configuration.setKeyToChange(KEYS.ALT_KEY));
		label("Direction", 180, 300, () -> Configuration.setKeyToChange(KEYS.DIR_KEY));
		label("Super laser", 180, 330, () -> Configuration.setKeyToChange(KEYS.LASER_KEY));
		label("Time slow", 180, 360, () -> Configuration.setKeyToChange(KEYS.SLOW_KEY));
		label("Ball killer", 180, 390, () -> Configuration.setKeyToChange(KEYS.KILLER_KEY));
		label("Resolution", 180, 420, () -> {
		});
		label("Display", 180, 450, () -> {
		});
		label("Difficulty", 180, 480, Configuration::cycleDifficulty);
		label("Help messages", 180, 510,
				() -> Configuration.setShowHelpMessages(!Configuration.SHOW_HELP_MESSAGES));
		new PostHighscoresToggleButton(flow, this, new Vector2d(180, 540), "Post highscores");
		// Volume cycles through 0 to 10 and wraps: 9 becomes 10, and 10 becomes (10 + 1) % 11 = 0.
		label("Music", 180, 570, () -> Configuration.setMusicVolume((Configuration.getMusicVolume() + 1) % 11));
		label("Sound", 180, 600,
				() -> Configuration.setSoundEffectVolume((Configuration.getSoundVolume() + 1) % 11));
		label("Animations", 180, 680, Configuration::toggelAnimation);
		label("Default keys", 430, 680, Configuration::resetToDefault);
		label("Back", 780, 680, () -> {
			Configuration.setReadyForConfig(false);
			// Saving happens before the MainMenu is built so its result can be shown there; a
			// false return only adds the message, and the screen still changes.
			boolean saved = Configuration.saveConfigToJSONFile();
			MainMenu mainMenu = new MainMenu(flow, background, time);
			if (!saved)
				mainMenu.setMessage("The settings could not be saved.");
			flow.setScreen(mainMenu, 750000000, 750000000);
		});
	}

	private void label(String text, int x, int y, Runnable action) {
		new LabelButton(flow, this, new Vector2d(x, y), text, action);
	}

	@Override
	public void mousePressed(int button, int x, int y) {
		// Left clicks reach the buttons through Menu; right, middle and other buttons are handed
		// to changeKey as a code, so a mouse button can be bound like a key.
		if (button == Input.MOUSE_LEFT_BUTTON)
			super.mousePressed(button, x, y);
		else
			Configuration.changeKey(button);
	}

	@Override
	public void keyPressed(int key, char c) {
		Configuration.changeKey(key);
	}
}
