package alviTor.visuals;

import gameObjects.gameUI.SquareScreen;

import loaders.LoadResources;

import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;

import vector.Rectangle2d;

/**
 * The box where a name is typed
 */
public class NameEntryScreen implements Visual {
	private static Font FONT = LoadResources.FONT7;

	private SquareScreen screen = new SquareScreen(new Rectangle2d(262, 580, 500, 50),
			LoadResources.ENTER_COLOR);

	private String name = "";

	/**
	 * @return What was typed, maybe empty
	 */
	public String getName() {
		return name;
	}

	/**
	 * Printable characters are added, Backspace takes the last one off
	 */
	public void keyPressed(int key, char c) {
		if (key == Input.KEY_BACK) {
			if (name.length() > 0)
				name = name.substring(0, name.length() - 1);
		} else if (!Character.isISOControl(c)) {
			name += c;
		}
	}

	@Override
	public void draw(Graphics g) {
		screen.draw(g);
		g.setFont(FONT);
		g.setColor(new Color(0, 255, 0));
		g.drawString("Name: " + name + "_", 282, 594);
	}

	@Override
	public void move() {
	}

	@Override
	public void reset() {
	}
}
