package game;

import java.io.File;

/**
 * Where the game keeps its files
 */
public class Artifact {

	/**
	 * Folder of the settings file and the high-score files, ending in a separator
	 */
	public static final String CONFIG_DIR = System.getProperty("user.home") + File.separator + ".orb-game"
			+ File.separator;
}
