/*
 * Tests the high-score tables against their files in the game folder. freshTables deletes all four
 * files and reloads, which writes the default tables again; FinishedGameTest uses it too.
 */
package highscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.Artifact;
import game.Configuration;
import game.Difficulty;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

public class HighScoresTest {
	/**
	 * One file per table: the normal one, then hard, easy and kids.
	 */
	private static final String[] FILES = { "HighscoresJSON", "HighscoresHARDJSON", "HighscoresEASYJSON",
			"HighscoresKIDSJSON" };

	@Before
	public void setUp() {
		freshTables();
	}

	/**
	 * Deletes the high-score files and loads the default tables
	 */
	public static void freshTables() {
		new File(Artifact.CONFIG_DIR).mkdirs();
		for (String name : FILES)
			new File(Artifact.CONFIG_DIR + name).delete();
		HighScores.load();
	}

	@Test
	public void loadWithoutFilesWritesTheDefaultsForEachDifficulty() {
		for (String name : FILES)
			assertTrue(name, new File(Artifact.CONFIG_DIR + name).exists());
		assertEquals(3, HighScores.sizeKids());
		assertEquals("Crowley", HighScores.getEntryKids(0).getName());
		assertEquals(111111, HighScores.lowestEntryKids());
	}

	@Test
	public void addedScoreRanksBehindEqualOnesAndIsSavedInItsTable() {
		Configuration.DIFFICULTY = Difficulty.HARD;
		// The rank is looked up in the hard table because the difficulty is set to HARD first.
		assertEquals(3, HighScores.getLocalRank(333333));

		HighScores.addHard("Zed", 333333, 2);
		// Reloading from the files shows the entry was written to disk, not only kept in memory.
		HighScores.load();

		assertEquals("Aziraphael", HighScores.getEntryHard(1).getName());
		Entry added = HighScores.getEntryHard(2);
		assertEquals("Zed", added.getName());
		assertEquals(333333, added.getPoints());
		assertEquals(2, added.getLevel());
		// The normal table still has its three defaults.
		assertEquals(3, HighScores.size());
	}

	@Test
	public void tableKeepsTheTenBest() {
		// Eight scores of 1000 to 8000 join three defaults, making eleven rows, so the lowest,
		// 1000, is dropped and 2000 becomes the lowest.
		for (int i = 1; i <= 8; i++)
			HighScores.add("Player" + i, i * 1000, 1);

		assertTrue(HighScores.isFull());
		assertEquals(10, HighScores.size());
		assertEquals(2000, HighScores.lowestEntry());
	}
}
