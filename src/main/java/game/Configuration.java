package game;

import animation.BigPicSeqLoop;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONStyle;
import net.minidev.json.JSONValue;
import net.minidev.json.parser.ParseException;

import org.apache.log4j.Logger;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Input;

/**
 * This class is responsible for managing different configuration options
 */
public class Configuration {

	/**
	 * Log4j logger; load and save failures are only logged at debug level.
	 */
	private static final Logger log = Logger.getLogger(Configuration.class);

	private static final String filePath = "config";

	/**
	 * Activate window mode
	 */
	public static boolean WINDOW_MODE = true;
	/**
	 * Relarge image
	 */
	public static boolean FILL_SCREEN = false;
	/**
	 * Resolutions X
	 */
	public static int RESOLUTION_X = 1024;
	/**
	 * Resolutions Y
	 */
	public static int RESOLUTION_Y = 768;

	/**
	 * Key changing state
	 */
	public static KEYS changingKey = null;

	/**
	 * Whether to show help messages or not
	 */
	public static boolean SHOW_HELP_MESSAGES = true;

	/**
	 * Key bindings hold Slick Input key codes. They are compared with plain int equality and saved
	 * under JSON keys in toJSONObject.
	 */
	public static int ALTERNATE_FIRE_KEY = Input.KEY_ENTER;

	public static int DIRECTION_KEY = Input.KEY_SPACE;

	public static int TIMESLOW_KEY = Input.KEY_A;

	public static int SUPERLASER_KEY = Input.KEY_S;

	public static int BALLKILLER_KEY = Input.KEY_W;

	public static int PAUSE_KEY = Input.KEY_P;

	public static int INFO_KEY = Input.KEY_I;

	public static int MUSIC_VOLUME = 10;

	public static int SOUND_VOLUME = 10;

	/**
	 * Keys that are not changeable in the configuration screen
	 */
	private static final int[] SPECIALKEYS = new int[] { Input.KEY_LCONTROL, PAUSE_KEY, INFO_KEY, Input.KEY_Q, 0 };

	/**
	 * Whether the configuration screen has been initialized or not
	 */
	private static boolean readyForConfig = false;

	/**
	 * Difficulty setting
	 */
	public static Difficulty DIFFICULTY = Difficulty.EASY;

	/**
	 * Cached reference to the GameContainer
	 */
	public static GameContainer container;

	/**
	 * Reset all Keys to default value
	 */
	public static void resetToDefault() {
		// Only the five rebindable keys are reset. Pause, info, volumes and display options keep
		// their current values.
		DIRECTION_KEY = Input.KEY_SPACE;
		TIMESLOW_KEY = Input.KEY_A;
		SUPERLASER_KEY = Input.KEY_S;
		BALLKILLER_KEY = Input.KEY_W;
		ALTERNATE_FIRE_KEY = Input.KEY_ENTER;
	}

	/**
	 * 
	 * @return True if not in Kidsmode
	 */
	public static boolean isNotKidsMode() {
		return DIFFICULTY != Difficulty.KIDSMODE;
	}

	/**
	 * 
	 * @return True if in Kidsmode
	 */
	public static boolean isKidsMode() {
		return DIFFICULTY == Difficulty.KIDSMODE;
	}

	/**
	 * Cache the gameContainer reference at initialization
	 * 
	 * @param c
	 */
	public static void init(GameContainer c) {
		container = c;
	}

	/**
	 * Keys should be configurable
	 * 
	 * @param ready
	 */
	public static void setReadyForConfig(boolean ready) {
		readyForConfig = ready;
	}

	/**
	 * Getter
	 * 
	 * @return Ready state
	 */
	public static boolean isReadyForConfig() {
		return readyForConfig;
	}

	/**
	 * Set the next Key to be changed
	 * 
	 * @param key Enum of next Key
	 */
	public static void setKeyToChange(KEYS key) {
		changingKey = key;
	}

	/**
	 * Check if keyCode is not special nor already used
	 * 
	 * @param keyCode Right Key
	 * @return Whether the target is unused or not
	 */
	private static boolean isUsed(int keyCode) {
		// Returns true if the key is reserved or already bound to any action. Pressing the key an
		// action already uses therefore leaves it unchanged. Two bindings cannot be swapped
		// directly.
		for (int i = 0; i < SPECIALKEYS.length; ++i) {
			if (keyCode == SPECIALKEYS[i])
				return true;
		}
		if (keyCode == DIRECTION_KEY)
			return true;
		if (keyCode == TIMESLOW_KEY)
			return true;
		if (keyCode == BALLKILLER_KEY)
			return true;
		if (keyCode == SUPERLASER_KEY)
			return true;
		if (keyCode == PAUSE_KEY)
			return true;
		if (keyCode == ALTERNATE_FIRE_KEY)
			return true;
		return false;
	}

	/**
	 * Change the Key according to the set changingKey
	 * 
	 * @param keyCode Right Key
	 */
	public static void changeKey(int keyCode) {
		// A rejected key, or a null changingKey, leaves every binding as it was.
		if (!isUsed(keyCode)) {
			if (changingKey == KEYS.DIR_KEY)
				DIRECTION_KEY = keyCode;
			else if (changingKey == KEYS.SLOW_KEY)
				TIMESLOW_KEY = keyCode;
			else if (changingKey == KEYS.KILLER_KEY)
				BALLKILLER_KEY = keyCode;
			else if (changingKey == KEYS.LASER_KEY)
				SUPERLASER_KEY = keyCode;
			else if (changingKey == KEYS.ALT_KEY)
				ALTERNATE_FIRE_KEY = keyCode;
		}
		// Cleared even when the key was rejected, so each key press ends the pending change.
		changingKey = null;
	}

	/**
	 * Change to next Difficulty
	 */
	public static void cycleDifficulty() {
		DIFFICULTY = DIFFICULTY.getNext();
	}

	/**
	 * Getter for sound effect volume control
	 * 
	 * @return
	 */
	public static int getSoundVolume() {
		return SOUND_VOLUME;
	}

	/**
	 * Change state of animation activity
	 */
	public static void toggelAnimation() {
		if (BigPicSeqLoop.activeAnim)
			BigPicSeqLoop.activeAnim = false;
		else
			BigPicSeqLoop.activeAnim = true;
	}

	/**
	 * Control the display of help messages
	 * 
	 * @param enabled Yes - No
	 */
	public static void setShowHelpMessages(boolean enabled) {
		SHOW_HELP_MESSAGES = enabled;
	}

	/**
	 * Change the general sound effect volume, range 0 to 10.
	 * Turns sound on or off accordingly 
	 * 
	 * @param vol
	 */
	public static void setSoundEffectVolume(int vol) {
		// Values outside 0..10, or a call before init, are ignored entirely. Example: 7 gives the
		// container 0.7f. Zero also switches sound off, and any other value switches it back on.
		if (vol <= 10 && vol >= 0 && container != null) {
			container.setSoundVolume(vol / (float) 10);
			SOUND_VOLUME = vol;
			if (vol == 0)
				container.setSoundOn(false);
			else if (!container.isSoundOn())
				container.setSoundOn(true);
		}
	}

	/**
	 * Convert own internal representation of the configuration into a JSONObject
	 * 
	 * @return
	 */
	private static JSONObject toJSONObject() {
		JSONObject obj = new JSONObject();
		obj.put("direction", DIRECTION_KEY);
		obj.put("timeslow", TIMESLOW_KEY);
		obj.put("superlaser", SUPERLASER_KEY);
		obj.put("ballkiller", BALLKILLER_KEY);
		// Difficulty is saved as its ordinal, so reordering the Difficulty constants changes what
		// saved files mean.
		obj.put("difficulty", DIFFICULTY.ordinal());
		obj.put("music", MUSIC_VOLUME);
		obj.put("sounds", SOUND_VOLUME);
		obj.put("animations", BigPicSeqLoop.activeAnim);
		obj.put("helpmessages", SHOW_HELP_MESSAGES);
		obj.put("windowmode", WINDOW_MODE);
		obj.put("fillscreen", FILL_SCREEN);
		obj.put("resX", RESOLUTION_X);
		obj.put("resY", RESOLUTION_Y);
		obj.put("altfire", ALTERNATE_FIRE_KEY);

		return obj;
	}

	/**
	 * 
	 * @param <T>
	 * @param obj
	 * @param key
	 * @param def
	 * @return key of obj if possible, else the default value
	 */
	private static <T> T getOrDef(JSONObject obj, String key, T def) {
		T res = null;
		try {
			// The cast is unchecked. The catch only turns a missing key, or a null obj, into the
			// default.
			res = (T) obj.get(key);
			if (res == null)
				throw new IllegalStateException();
		} catch (Exception e) {
			return def;
		}
		return res;
	}

	/**
	 * Interpret a JSONObject into own internal representation
	 * 
	 * @param json
	 * @throws ParseException
	 */
	private static void fromJSONObject(String json) throws ParseException {
		JSONObject obj = (JSONObject) JSONValue.parse(json);
		try {
			DIRECTION_KEY = getOrDef(obj, "direction", DIRECTION_KEY);
			TIMESLOW_KEY = getOrDef(obj, "timeslow", TIMESLOW_KEY);
			SUPERLASER_KEY = getOrDef(obj, "superlaser", SUPERLASER_KEY);
			BALLKILLER_KEY = getOrDef(obj, "ballkiller", BALLKILLER_KEY);
			ALTERNATE_FIRE_KEY = getOrDef(obj, "altfire", ALTERNATE_FIRE_KEY);
			
			// A missing "difficulty" key keeps the current setting, as does an ordinal with no
			// match.
			Integer difficulty = getOrDef(obj, "difficulty", DIFFICULTY.ordinal());
			for (int i = 0; i < Difficulty.values().length; ++i) {
				if (difficulty == Difficulty.values()[i].ordinal()) {
					DIFFICULTY = Difficulty.values()[i];
					break;
				}
			}
			
			// Values read from the file are stored even when out of range. The setters below then
			// refuse to apply them to the container.
			MUSIC_VOLUME = getOrDef(obj, "music", MUSIC_VOLUME);
			SOUND_VOLUME = getOrDef(obj, "sounds", SOUND_VOLUME);
			BigPicSeqLoop.activeAnim = getOrDef(obj, "animations", BigPicSeqLoop.activeAnim);
			SHOW_HELP_MESSAGES = getOrDef(obj, "helpmessages", SHOW_HELP_MESSAGES);
			
			// Applies the loaded volumes to the container. This only has an effect if init has
			// already been called.
			setMusicVolume(MUSIC_VOLUME);
			setSoundEffectVolume(SOUND_VOLUME);
			
			WINDOW_MODE = getOrDef(obj, "windowmode", WINDOW_MODE);
			FILL_SCREEN = getOrDef(obj, "fillscreen", FILL_SCREEN);
			
			RESOLUTION_X = getOrDef(obj, "resX", RESOLUTION_X);
			RESOLUTION_Y = getOrDef(obj, "resY", RESOLUTION_Y);
			
			log.debug("Res X: " + RESOLUTION_X);
			log.debug("Res Y: " + RESOLUTION_Y);
		} catch (NullPointerException e) {
			log.debug("Init failed", e);
		}
	}

	/**
	 * Writes the keys/control-option to disk in JSON format
	 * 
	 * @return false when the file could not be written
	 */
	public static boolean saveConfigToJSONFile() {
		BufferedWriter bw = null;
		try {
			JSONObject obj = toJSONObject();
			String jsonString = obj.toJSONString(JSONStyle.NO_COMPRESS);
			// The path is a plain concatenation, so any separator must already be part of
			// CONFIG_DIR. An existing file is overwritten.
			bw = new BufferedWriter(new FileWriter(Artifact.CONFIG_DIR + filePath));
			bw.write(jsonString);
			bw.close();
			return true;
		} catch (Exception e) {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			log.debug("Init failed", e);
			return false;
		}
	}

	/**
	 * Read previously initialized JSON file and set control-related options
	 * accordingly
	 */
	public static void loadKeysFromJSONFile() {
		BufferedReader bufferedReader = null;
		try {
			File file = new File(Artifact.CONFIG_DIR + filePath);
			log.debug("Loading keys from: " + file.getAbsolutePath());
			if (file.exists()) {
				bufferedReader = new BufferedReader(new FileReader(file));
				String fileString = "";
				String text = null;
				// readLine drops line breaks. The JSON still parses because breaks are only
				// whitespace between tokens.
				while ((text = bufferedReader.readLine()) != null) {
					fileString += text;
				}
				bufferedReader.close();
				fromJSONObject(fileString);
				// Returning here skips the save below, so only a missing file is rewritten.
				return;
			} else
				log.debug("No file found");
			// With no file, the current values are written so a file exists on the next load.
			saveConfigToJSONFile();
		} catch (Exception e) {
			log.debug("Init failed", e);
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	/**
	 * Getter for music control
	 * 
	 * @return
	 */
	public static int getMusicVolume() {
		return MUSIC_VOLUME;
	}

	/**
	 * Music volume
	 * 
	 * @param val Range from 0 to 10.
	 */
	public static void setMusicVolume(int val) {
		// Values outside 0..10, or a call before init, are ignored. Unlike sound, music is never
		// switched off at 0.
		if (val <= 10 && val >= 0 && container != null) {
			MUSIC_VOLUME = val;
			container.setMusicVolume(val / (float) 10);
		}
	}

	/**
	 * Enum header for easier switch of Keys enabled
	 */
	public static enum KEYS {
		DIR_KEY, SLOW_KEY, KILLER_KEY, LASER_KEY, ALT_KEY;
	}
}
