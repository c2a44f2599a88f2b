/*
 * Drives real menu screens with synthetic clicks and key presses through a GameFlow subclass that
 * records each screen passed to setScreen instead of fading to it. The fixed-size test font makes
 * every button's box predictable, so the click coordinates land on the buttons at their set
 * positions. Each test starts from default high-score tables on easy, plays a short game through
 * playAndCancel, then checks the next screen shown and the tables reloaded from file.
 */
package alviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.Artifact;
import game.Configuration;
import game.Difficulty;
import game.GameFlow;
import game.LevelAccess;
import game.PlayerAccess;
import highscores.HighScores;
import highscores.HighScoresTest;

import java.io.File;

import levels.FirstLevel;
import loaders.LoadResources;

import org.junit.Before;
import org.junit.Test;
import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.Input;

/**
 * From the main menu through a game to the game-over menu, clicking the buttons where they stand
 */
public class FinishedGameTest {
	private final RecordingFlow flow = new RecordingFlow();

	@Before
	public void setUp() {
		// Set before any menu is built, because buttons take the font when constructed and their
		// boxes depend on its sizes.
		LoadResources.MENU_FONT = new TestFont();
		HighScoresTest.freshTables();
		Configuration.DIFFICULTY = Difficulty.EASY;
	}

	@Test
	public void playStartsANewGameOnTheFirstLevel() {
		PlayerAccess.getCurrentPlayer().addPoints(500);
		LevelAccess.levelNumber = 3;

		// (470, 590) lies inside the Play box at (460, 580), which is 40 by 20 with this font.
		new MainMenu(flow, "mainMenuBack", 500000000).mousePressed(Input.MOUSE_LEFT_BUTTON, 470, 590);

		assertTrue(flow.shown instanceof FirstLevel);
		assertEquals(0, PlayerAccess.getCurrentPlayer().getPoints());
		assertEquals(1, LevelAccess.levelNumber);
	}

	@Test
	public void cancelLeadsToGameOverWhileTheTableHasRoom() {
		playAndCancel();
		assertTrue(flow.shown instanceof GameOverMenu);
	}

	@Test
	public void cancelLeadsToMainMenuWhenTheFullTableBeatsThePoints() {
		// Seven 200000-point scores fill the three-row easy table to ten, and this game's points
		// beat none of them.
		for (int i = 0; i < 7; i++)
			HighScores.addEasy("Best", 200000, 5);
		playAndCancel();
		assertTrue(flow.shown instanceof MainMenu);
	}

	@Test
	public void saveStoresTheTypedNameInTheCurrentDifficultysTableAndFile() {
		Configuration.DIFFICULTY = Difficulty.HARD;
		playAndCancel();
		for (char c : "Zedd".toCharArray())
			flow.shown.keyPressed(0, c);
		// Backspace removes the last letter, so "Zedd" is saved as "Zed".
		flow.shown.keyPressed(Input.KEY_BACK, '\b');
		flow.shown.mousePressed(Input.MOUSE_LEFT_BUTTON, 470, 670);

		assertTrue(flow.shown instanceof MainMenu);
		HighScores.load();
		// Index 3 is the row after the three defaults, where the new score sorts.
		assertEquals("Zed", HighScores.getEntryHard(3).getName());
		assertEquals(300, HighScores.getEntryHard(3).getPoints());
		assertEquals(1, HighScores.getEntryHard(3).getLevel());
		// The easy table is unchanged, so only the current difficulty's table received the entry.
		assertEquals(3, HighScores.sizeEasy());
	}

	@Test
	public void saveWithoutNameStoresCrowley() {
		playAndCancel();
		flow.shown.mousePressed(Input.MOUSE_LEFT_BUTTON, 470, 670);

		HighScores.load();
		assertEquals("Crowley", HighScores.getEntryEasy(3).getName());
	}

	@Test
	public void saveWritesTheOtherFilesWhenOneFailsAndSaysSo() {
		File normal = new File(Artifact.CONFIG_DIR + "HighscoresJSON");
		// A directory at the normal table's file path makes writing that file fail, while the hard
		// table's file can still be written.
		normal.delete();
		normal.mkdir();
		Configuration.DIFFICULTY = Difficulty.HARD;
		playAndCancel();
		flow.shown.mousePressed(Input.MOUSE_LEFT_BUTTON, 470, 670);

		assertEquals("Not all high-score tables could be saved.", ((MainMenu) flow.shown).message);
		HighScores.load();
		assertEquals(300, HighScores.getEntryHard(3).getPoints());
	}

	/**
	 * Play, three clicks for 300 points, Q, Cancel
	 */
	private void playAndCancel() {
		new MainMenu(flow, "mainMenuBack", 500000000).mousePressed(Input.MOUSE_LEFT_BUTTON, 470, 590);
		for (int i = 0; i < 3; i++)
			flow.shown.mousePressed(Input.MOUSE_LEFT_BUTTON, 10, 10);
		flow.shown.keyPressed(Input.KEY_Q, 'q');
		// (450, 405) falls inside the Cancel box at (445, 400), which is 60 by 20 with this font.
		flow.shown.mousePressed(Input.MOUSE_LEFT_BUTTON, 450, 405);
	}

	private static class RecordingFlow extends GameFlow {
		GameFlow.Screen shown;

		@Override
		public void setScreen(Screen screen, long fadeOut, long fadeIn) {
			// No fade timers, so the recorded screen receives input at once.
			shown = screen;
		}
	}

	/**
	 * Ten pixels a character, twenty a line; draws nothing
	 */
	private static class TestFont implements Font {
		public int getWidth(String text) {
			return text.length() * 10;
		}

		public int getHeight(String text) {
			return 20;
		}

		public int getLineHeight() {
			return 20;
		}

		public void drawString(float x, float y, String text) {
		}

		public void drawString(float x, float y, String text, Color col) {
		}

		public void drawString(float x, float y, String text, Color col, int startIndex, int endIndex) {
		}
	}
}
