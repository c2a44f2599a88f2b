/*
 * Builds the start screen on Menu: a StoryScreenFade panel, the StartStrings hint as the bottom
 * message, Play, and an Options label that fades to ConfigMenu.
 */
package alviTor;

import game.GameFlow;
import game.MusicPlayer;
import game.StartStrings;

import vector.Vector2d;
import alviTor.buttons.config.LabelButton;
import alviTor.buttons.menu.PlayButton;
import alviTor.visuals.StoryScreenFade;

/**
 * The high-score tables, a hint, Play and Options, with the menu music
 */
public class MainMenu extends Menu {

	public MainMenu(GameFlow flow, String background, long time) {
		super(flow, background, time);
		visuals.add(new StoryScreenFade(312, 30, 400, 530));
		message = StartStrings.selectedstring;
		new PlayButton(flow, this, new Vector2d(460, 580), "Play");
		new LabelButton(flow, this, new Vector2d(472, 650), "Options",
				() -> flow.setScreen(new ConfigMenu(flow, background, time), 750000000, 750000000));
		// loop does nothing while the music already plays, so coming back from ConfigMenu does not
		// restart it.
		MusicPlayer.loop("menu");
	}
}
