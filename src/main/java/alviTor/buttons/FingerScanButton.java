package alviTor.buttons;

import game.GameFlow;

import loaders.LoadResources;

import org.newdawn.slick.Color;

import vector.Vector2d;
import alviTor.Menu;

/**
 * A menu button in the menu buttons' own font and colours
 */
public abstract class FingerScanButton extends ColorMenuButton {

	public FingerScanButton(GameFlow flow, Menu menu, Vector2d pos, String text) {
		super(flow, menu, pos, text, LoadResources.MENU_FONT, new Color(0, 255, 0),
				new Color(255, 255, 255));
	}
}
