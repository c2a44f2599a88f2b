package loaders;

import java.util.HashMap;
import java.util.Map;

import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.Image;
import org.newdawn.slick.Music;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.TrueTypeFont;

/**
 * Fonts, colours, pictures and music of the game. The fonts, pictures and music are loaded once by
 * the start, before any screen is made. The art and music are blank placeholders.
 */
public class LoadResources {

	/**
	 * High-score tables
	 */
	public static Font FONT6;
	/**
	 * Settings and game-over text
	 */
	public static Font FONT7;
	public static Font FONT8;
	/**
	 * The menu buttons' own font
	 */
	public static Font MENU_FONT;

	public static final Color SCREEN_COLOR = new Color(0, 0, 0, 190);
	public static final Color ENTER_COLOR = new Color(0, 50, 0, 220);

	/**
	 * Picture sequences by name
	 */
	public static final Map<String, Image[]> PICTURES = new HashMap<String, Image[]>();
	/**
	 * Music by name
	 */
	public static final Map<String, Music> MUSIC = new HashMap<String, Music>();

	public static void load() throws SlickException {
		FONT6 = font(java.awt.Font.PLAIN, 13);
		FONT7 = font(java.awt.Font.PLAIN, 18);
		FONT8 = font(java.awt.Font.BOLD, 22);
		MENU_FONT = font(java.awt.Font.BOLD, 36);
		PICTURES.put("mainMenuBack",
				new Image[] { new Image("res/mainMenuBack0.png"), new Image("res/mainMenuBack1.png") });
		MUSIC.put("menu", new Music("res/menu.wav"));
	}

	private static Font font(int style, int size) {
		return new TrueTypeFont(new java.awt.Font(java.awt.Font.MONOSPACED, style, size), true);
	}
}
