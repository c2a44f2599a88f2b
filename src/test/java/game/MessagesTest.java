/*
 * Tests how GameVersion handles a version payload and that StartStrings picks its hint from its
 * list.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minidev.json.JSONObject;

import org.junit.Test;

public class MessagesTest {

	@Test
	public void versionMessageIsTakenAndClearedAlone() {
		JSONObject payload = new JSONObject();
		payload.put("message", "Update ready");
		payload.put("display", true);
		payload.put("latest", "2.0.0");
		GameVersion.setMessage(payload);
		assertEquals("Update ready", GameVersion.getMessage());
		assertTrue(GameVersion.shouldDisplayMessage());
		assertEquals("2.0.0", GameVersion.LATEST_ONLINE_VERSION);

		// A payload without keys leaves the message in place but resets the latest version to the
		// installed one.
		GameVersion.setMessage(new JSONObject());
		assertEquals("Update ready", GameVersion.getMessage());
		assertEquals(GameVersion.ARTIFACT_VERSION, GameVersion.LATEST_ONLINE_VERSION);

		GameVersion.setMessage(null);
		assertFalse(GameVersion.hasMessage());
		// Clearing the message with null leaves the display flag as it was.
		assertTrue(GameVersion.shouldDisplayMessage());
	}

	@Test
	public void startHintIsOneOfTheHints() {
		StartStrings.init();
		// The selected start string is "Hint: " followed by one entry of the list.
		assertTrue(StartStrings.stringlist.contains(StartStrings.selectedstring.substring("Hint: ".length())));
	}
}
