package game;

/**
 * The display mode that the game runs in
 */
public class Resolution {

	public static int getWidth() {
		return Configuration.container.getWidth();
	}

	public static int getHeight() {
		return Configuration.container.getHeight();
	}

	public static boolean isFullscreen() {
		return Configuration.container.isFullscreen();
	}
}
