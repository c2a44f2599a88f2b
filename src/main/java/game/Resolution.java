package game;

/**
 * The display mode that the game runs in
 */
public class Resolution {

	public static int getWidth() {
		return Configuration.store.getWidth();
	}

	public static int getHeight() {
		return Configuration.store.getHeight();
	}

	public static boolean isFullscreen() {
		return Configuration.store.isFullscreen();
	}
}
