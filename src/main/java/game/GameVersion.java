package game;

import net.minidev.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * Holds version data and the message received for it
 */
public class GameVersion {

	public static final String ARTIFACT_VERSION = "1.0.4";

	/**
	 * Message to be displayed to user
	 */
	private static volatile String versionMessage = null;

	/**
	 * Whether to display the message
	 */
	private static volatile boolean displayMessage = false;

	/**
	 * Whether the current Version exists in the received data
	 */
	private static volatile boolean exists = false;

	/**
	 * The latest version in the received data
	 */
	public static volatile String LATEST_ONLINE_VERSION = ARTIFACT_VERSION;

	private static final Logger log = Logger.getLogger(GameVersion.class);

	/**
	 * Should the GUI display a message?
	 * 
	 * @return
	 */
	public static boolean shouldDisplayMessage() {
		return displayMessage;
	}

	/**
	 * Contains a message to be displayed
	 * 
	 * @return Whether a message exists or not
	 */
	public static boolean hasMessage() {
		return versionMessage != null;
	}

	/**
	 * Method to interpret received JSONObject to extract game data from json
	 * 
	 * @param payload
	 */
	public static void setMessage(JSONObject payload) {
		if (payload != null) {
			// Missing fields keep their previous values, except "latest", which falls back to
			// ARTIFACT_VERSION.
			versionMessage = (payload.get("message") != null) ? (String) payload.get("message") : versionMessage;
			// A present field of the wrong type throws ClassCastException from these casts.
			displayMessage = (payload.get("display") != null) ? (boolean) payload.get("display") : displayMessage;
			exists = (payload.get("exists") != null) ? (boolean) payload.get("exists") : exists;
			LATEST_ONLINE_VERSION = (payload.get("latest") != null) ? (String) payload.get("latest") : ARTIFACT_VERSION;
			log.debug("Existing version: " + exists);
			log.debug("Display message: " + displayMessage);
			log.debug("Message: " + versionMessage);
			log.debug("Latest: " + LATEST_ONLINE_VERSION);
		} else {
			// Only the message is cleared; displayMessage, exists and LATEST_ONLINE_VERSION keep
			// their previous values.
			versionMessage = null;
			log.debug("No message data");
		}
	}

	public static String getMessage() {
		return versionMessage;
	}
}
