package alviTor.visuals;

import org.newdawn.slick.Graphics;

/**
 * A part of a screen that draws itself and moves on every update
 */
public interface Visual {
	void draw(Graphics g);

	void move();

	void reset();
}
