/*
 * Draws a line of text at a fixed position and reports whether a point lies in the box the text
 * covers. The constructor adds the button to its menu, so creating one is enough for the menu to
 * draw it and route clicks to clickAction.
 */
package alviTor.buttons;

import game.GameFlow;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.Graphics;

import vector.Vector2d;
import alviTor.Menu;

/**
 * A text button of a menu, drawn in the hover colour while the mouse is over it
 */
public abstract class ColorMenuButton {
	private final Vector2d pos;
	private final String text;
	private final Font font;
	private final Color color;
	private final Color hoverColor;

	public ColorMenuButton(GameFlow flow, Menu menu, Vector2d pos, String text, Font font,
			Color color, Color hoverColor) {
		this.pos = pos;
		this.text = text;
		this.font = font;
		this.color = color;
		this.hoverColor = hoverColor;
		menu.addButton(this);
	}

	public abstract void clickAction(AppGameContainer game, GameFlow flow, int x, int y);

	public boolean contains(int x, int y) {
		// The box spans the text width and one line height, edges included: with ten pixels a
		// character and twenty a line, "Play" at (460, 580) covers x 460 to 500 and y 580 to 600.
		return x >= pos.x && y >= pos.y && x <= pos.x + font.getWidth(text)
				&& y <= pos.y + font.getLineHeight();
	}

	public void draw(Graphics g, int mouseX, int mouseY) {
		font.drawString((float) pos.x, (float) pos.y, text, contains(mouseX, mouseY) ? hoverColor
				: color);
	}
}
