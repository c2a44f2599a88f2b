/*
 * A mutable point whose x and y can be read directly or through getters.
 */
package vector;

public class Vector2d {
	public double x;
	public double y;

	public Vector2d(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
