package alviTor;

import game.GameFlow;

import vector.Vector2d;
import alviTor.buttons.CancelRegisterAfterPlayedButton;

/**
 * Shown after a finished game. Registering to post scores online is not available, so it offers
 * Cancel alone.
 */
public class RegisterAfterPlayedMenu extends Menu {

	public RegisterAfterPlayedMenu(GameFlow flow, String background, long time) {
		super(flow, background, time);
		message = "Online registration is not available.";
		new CancelRegisterAfterPlayedButton(flow, this, new Vector2d(445, 400), "Cancel");
	}
}
