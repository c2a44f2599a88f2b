/*
 * Provides the shared menu screen. Drawing goes in this order: the animated background as the
 * first visual, the visuals that subclasses add, then the buttons, and last an optional green
 * message near the bottom. Buttons register themselves through addButton when they are
 * constructed. update moves every visual, and mousePressed hands a left click to the first button
 * whose box contains it.
 */
package alviTor;

import game.GameFlow;

import java.util.ArrayList;
import java.util.List;

import loaders.LoadResources;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;

import alviTor.buttons.ColorMenuButton;
import alviTor.visuals.Visual;
import animation.BigPicSeqLoop;

/**
 * A screen with an animated background, visuals, buttons and a message line at the bottom. A left
 * click on a button runs its click action.
 */
public class Menu implements GameFlow.Screen {
	protected final GameFlow flow;
	protected final List<Visual> visuals = new ArrayList<Visual>();
	private final List<ColorMenuButton> buttons = new ArrayList<ColorMenuButton>();
	protected String message;

	public Menu(GameFlow flow, String background, long time) {
		this.flow = flow;
		visuals.add(new BigPicSeqLoop(background, time));
	}

	public void addButton(ColorMenuButton button) {
		buttons.add(button);
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public void update(GameContainer container) {
		for (Visual visual : visuals)
			visual.move();
	}

	@Override
	public void render(GameContainer container, Graphics g) {
		for (Visual visual : visuals)
			visual.draw(g);
		Input input = container.getInput();
		for (ColorMenuButton button : buttons)
			button.draw(g, input.getMouseX(), input.getMouseY());
		if (message != null) {
			g.setFont(LoadResources.FONT7);
			g.setColor(new Color(0, 255, 0));
			// Centred on x 512, half of the 1024-wide layout: a 200-pixel message starts at 412.
			g.drawString(message, 512 - LoadResources.FONT7.getWidth(message) / 2, 720);
		}
	}

	@Override
	public void mousePressed(int button, int x, int y) {
		if (button != Input.MOUSE_LEFT_BUTTON)
			return;
		// Buttons are tried in creation order, and the loop returns after the first hit, so one
		// click runs at most one action even if boxes overlap.
		for (ColorMenuButton menuButton : buttons) {
			if (menuButton.contains(x, y)) {
				menuButton.clickAction(flow.getContainer(), flow, x, y);
				return;
			}
		}
	}

	@Override
	public void keyPressed(int key, char c) {
	}
}
