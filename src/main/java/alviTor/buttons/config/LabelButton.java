package alviTor.buttons.config;

import game.GameFlow;

import org.newdawn.slick.AppGameContainer;

import vector.Vector2d;
import alviTor.Menu;

/**
 * A settings label, styled as PostHighscoresToggleButton, that runs the action it is given
 */
public class LabelButton extends PostHighscoresToggleButton {
	private final Runnable action;

	public LabelButton(GameFlow flow, Menu menu, Vector2d pos, String text, Runnable action) {
		super(flow, menu, pos, text);
		this.action = action;
	}

	@Override
	public void clickAction(AppGameContainer game, GameFlow flow, int x, int y) {
		action.run();
	}
}
