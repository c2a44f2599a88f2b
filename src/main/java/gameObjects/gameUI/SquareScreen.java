/*
 * Fills a rectangle with one colour, taking the top-left position and size from the Rectangle2d
 * and converting them to float for Slick's fillRect. draw sets the colour on the shared Graphics
 * and leaves it set.
 */
package gameObjects.gameUI;

import org.newdawn.slick.Color;
import org.newdawn.slick.Graphics;

import vector.Rectangle2d;
import vector.Vector2d;

/**
 * A filled panel
 */
public class SquareScreen {
	private final Rectangle2d rect;
	private final Color color;

	public SquareScreen(Rectangle2d rect, Color color) {
		this.rect = rect;
		this.color = color;
	}

	public void draw(Graphics g) {
		g.setColor(color);
		g.fillRect((float) rect.getPos().x, (float) rect.getPos().y, (float) rect.getWidth(),
				(float) rect.getHeight());
	}

	public Rectangle2d getRect() {
		return rect;
	}

	public Vector2d getPos() {
		return rect.getPos();
	}
}
