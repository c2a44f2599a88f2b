/*
 * Describes a box by its top-left position, width and height. A Vector2d passed in is kept, not
 * copied, so changing its public fields moves the box.
 */
package vector;

public class Rectangle2d {
	private final Vector2d pos;
	private final double width;
	private final double height;

	public Rectangle2d(Vector2d pos, double width, double height) {
		this.pos = pos;
		this.width = width;
		this.height = height;
	}

	public Rectangle2d(double x, double y, double width, double height) {
		this(new Vector2d(x, y), width, height);
	}

	public Vector2d getPos() {
		return pos;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}
