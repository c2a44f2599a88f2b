/*
 * Stand-in for the game's levels (orbs, blasters, shop), which are not in this code. It shows the
 * level number and the player's points; each left click adds 100 points, and Q ends the game.
 */
package levels;

import game.GameFlow;
import game.LevelAccess;
import game.PlayerAccess;

import loaders.LoadResources;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;

import alviTor.RegisterAfterPlayedMenu;

public class FirstLevel implements GameFlow.Screen {
	private final GameFlow flow;

	public FirstLevel(GameFlow flow) {
		this.flow = flow;
	}

	@Override
	public void update(GameContainer container) {
	}

	@Override
	public void render(GameContainer container, Graphics g) {
		g.setFont(LoadResources.FONT8);
		g.setColor(new Color(0, 255, 0));
		g.drawString("Level " + LevelAccess.levelNumber + "   Points: "
				+ PlayerAccess.getCurrentPlayer().getPoints(), 100, 100);
		g.drawString("Click for points, Q ends the game", 100, 140);
	}

	@Override
	public void mousePressed(int button, int x, int y) {
		if (button == Input.MOUSE_LEFT_BUTTON)
			PlayerAccess.getCurrentPlayer().addPoints(100);
	}

	@Override
	public void keyPressed(int key, char c) {
		if (key == Input.KEY_Q)
			flow.setScreen(new RegisterAfterPlayedMenu(flow, "mainMenuBack", 500000000), 750000000,
					750000000);
	}
}
