package alviTor;

import game.GameFlow;

import vector.Vector2d;
import alviTor.buttons.SaveNameButton;
import alviTor.visuals.NameEntryScreen;
import alviTor.visuals.WorldHighScoreScreen;

/**
 * After a finished game whose points enter the table: the rank reached and a name to save
 */
public class GameOverMenu extends Menu {
	private final NameEntryScreen nameScreen = new NameEntryScreen();
	private boolean inputAllowed;

	public GameOverMenu(GameFlow flow, String background, long time) {
		super(flow, background, time);
		visuals.add(new WorldHighScoreScreen(this));
		visuals.add(nameScreen);
		new SaveNameButton(flow, this, new Vector2d(460, 660), "Save", nameScreen);
	}

	public void setInputAllowed(boolean allowed) {
		inputAllowed = allowed;
	}

	@Override
	public void keyPressed(int key, char c) {
		if (inputAllowed)
			nameScreen.keyPressed(key, c);
	}
}
