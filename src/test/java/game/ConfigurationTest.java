/*
 * Checks Configuration's settings file and setters against a real file in the game folder. Each
 * test starts without the file, with default keys, easy difficulty and no container, so the volume
 * setters reach a container only where a test installs TestContainer. Saving and loading are
 * tested round trip, with a file that lacks some settings, and with a directory at the file's
 * path.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Cursor;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.opengl.ImageData;

import animation.BigPicSeqLoop;

public class ConfigurationTest {
	private final File file = new File(Artifact.CONFIG_DIR + "config");

	@Before
	public void setUp() {
		new File(Artifact.CONFIG_DIR).mkdirs();
		file.delete();
		Configuration.resetToDefault();
		Configuration.DIFFICULTY = Difficulty.EASY;
		// Cleared so that a container installed by one test does not carry into the next.
		Configuration.container = null;
	}

	@Test
	public void missingFileIsWrittenWithTheDefaults() throws Exception {
		// With no file present, loading writes one that holds the current defaults.
		Configuration.loadKeysFromJSONFile();

		JSONObject saved = (JSONObject) JSONValue.parse(Files.readString(file.toPath()));
		assertEquals(Input.KEY_SPACE, saved.get("direction"));
		assertEquals(Difficulty.EASY.ordinal(), saved.get("difficulty"));
		assertEquals(1024, saved.get("resX"));
	}

	@Test
	public void savedSettingsLoadBack() {
		Configuration.DIRECTION_KEY = Input.KEY_D;
		Configuration.DIFFICULTY = Difficulty.HARD;
		Configuration.SHOW_HELP_MESSAGES = false;
		BigPicSeqLoop.activeAnim = false;
		Configuration.saveConfigToJSONFile();

		Configuration.resetToDefault();
		Configuration.DIFFICULTY = Difficulty.EASY;
		Configuration.SHOW_HELP_MESSAGES = true;
		BigPicSeqLoop.activeAnim = true;
		// The defaults are restored before loading, so the assertions can only pass if the values
		// came from the file.
		Configuration.loadKeysFromJSONFile();

		assertEquals(Input.KEY_D, Configuration.DIRECTION_KEY);
		assertEquals(Difficulty.HARD, Configuration.DIFFICULTY);
		assertEquals(false, Configuration.SHOW_HELP_MESSAGES);
		assertEquals(false, BigPicSeqLoop.activeAnim);
		// activeAnim is static and shared with other tests, so it is set back here.
		BigPicSeqLoop.activeAnim = true;
	}

	@Test
	public void fileWithoutDifficultyKeepsTheCurrentOne() throws Exception {
		// Only the direction key is in the file; the assertions expect 32 to load as KEY_D, the
		// difficulty set just before to survive, and the other keys to keep their defaults.
		Files.writeString(file.toPath(), "{\"direction\": 32}");
		Configuration.DIFFICULTY = Difficulty.HARD;

		Configuration.loadKeysFromJSONFile();

		assertEquals(Difficulty.HARD, Configuration.DIFFICULTY);
		assertEquals(Input.KEY_D, Configuration.DIRECTION_KEY);
		assertEquals(Input.KEY_S, Configuration.SUPERLASER_KEY);
	}

	@Test
	public void savingReportsAFileThatCannotBeWritten() {
		// Writing to a directory path fails, and the save reports this by returning false rather
		// than throwing.
		file.mkdir();
		assertFalse(Configuration.saveConfigToJSONFile());
	}

	@Test
	public void keysAreReboundUnlessReservedOrUsed() {
		Configuration.setKeyToChange(Configuration.KEYS.DIR_KEY);
		Configuration.changeKey(Input.KEY_D);
		assertEquals(Input.KEY_D, Configuration.DIRECTION_KEY);
		assertNull(Configuration.changingKey);

		Configuration.setKeyToChange(Configuration.KEYS.DIR_KEY);
		// Q is refused as reserved and S because the super laser already has it; either way the
		// pending change is cleared and the direction stays D.
		Configuration.changeKey(Input.KEY_Q);
		Configuration.setKeyToChange(Configuration.KEYS.DIR_KEY);
		Configuration.changeKey(Input.KEY_S);
		assertEquals(Input.KEY_D, Configuration.DIRECTION_KEY);
		assertNull(Configuration.changingKey);

		Configuration.setKeyToChange(Configuration.KEYS.KILLER_KEY);
		// Code 1, the kind of value a non-left mouse click passes in, is accepted as a binding.
		Configuration.changeKey(1);
		assertEquals(1, Configuration.BALLKILLER_KEY);
	}

	@Test
	public void volumesStayFromZeroToTen() {
		Configuration.MUSIC_VOLUME = 10;
		Configuration.setMusicVolume(3);
		// Without a container, the setter leaves the stored value untouched.
		assertEquals(10, Configuration.getMusicVolume());

		GameContainer container = new TestContainer();
		Configuration.init(container);
		Configuration.setMusicVolume(7);
		// 11 and -1 lie outside 0 to 10 and are ignored; the container gets the value divided by
		// ten, so 7 gives 0.7.
		Configuration.setMusicVolume(11);
		Configuration.setSoundEffectVolume(0);
		Configuration.setSoundEffectVolume(-1);

		assertEquals(7, Configuration.getMusicVolume());
		assertEquals(0.7f, container.getMusicVolume(), 0.001f);
		assertEquals(0, Configuration.getSoundVolume());
	}

	/**
	 * A container with no window, which keeps the volumes
	 */
	private static class TestContainer extends GameContainer {
		TestContainer() {
			super(null);
		}

		@Override
		public long getTime() {
			return 0;
		}

		public int getScreenWidth() {
			return 0;
		}

		public int getScreenHeight() {
			return 0;
		}

		public void setIcon(String ref) {
		}

		public void setIcons(String[] refs) {
		}

		public void setMouseCursor(String ref, int x, int y) {
		}

		public void setMouseCursor(ImageData data, int x, int y) {
		}

		public void setMouseCursor(Image image, int x, int y) {
		}

		public void setMouseCursor(Cursor cursor, int x, int y) {
		}

		public void setDefaultMouseCursor() {
		}

		public void setMouseGrabbed(boolean grabbed) {
		}

		public boolean isMouseGrabbed() {
			return false;
		}

		public boolean hasFocus() {
			return false;
		}
	}
}
