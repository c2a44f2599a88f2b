/*
 * Keeps four separate high-score tables, one each for normal, hard, easy and kids difficulty, in
 * static lists and mirrors them to JSON files under the configuration directory. load reads each
 * file into its list, falling back to three built-in entries when a file is missing or unreadable,
 * then writes all four back. Each add method inserts into one list, sorts it, trims it to the size
 * cap and rewrites every file through save. The rank, lowest-entry, isFull, size and getEntry
 * methods read the lists in their stored order.
 */
package highscores;

import game.Artifact;
import game.Configuration;
import game.Difficulty;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONStyle;
import net.minidev.json.JSONValue;

import org.apache.log4j.Logger;

public class HighScores {
	private static final Logger log = Logger.getLogger(HighScores.class);
	/**
	 * Cap applied by getTruncatedList and checked by the isFull methods; loadJSON does not trim,
	 * so a loaded list can be longer until its next add.
	 */
	private static int maxEntries = 10;
	private static final String fileJSON = "HighscoresJSON";
	private static final String fileHardJSON = "HighscoresHARDJSON";
	private static final String fileEasyJSON = "HighscoresEASYJSON";
	private static final String fileKidsJSON = "HighscoresKIDSJSON";
	/**
	 * Each table starts with the defaults so the getters work before load runs; volatile makes a
	 * reassigned list visible to other threads.
	 */
	private static volatile List<Entry> highscores = defaultScores();
	private static volatile List<Entry> highscoresHard = defaultScores();
	private static volatile List<Entry> highscoresEasy = defaultScores();
	private static volatile List<Entry> highscoresKids = defaultScores();

	public static ArrayList<Entry> loadFile(String filename,
			Difficulty difficulty) {

		// The file name is appended to CONFIG_DIR with no separator added.
		File file = new File(Artifact.CONFIG_DIR + filename);
		log.info("Reading " + difficulty + " highscores from file: "
				+ file.getAbsolutePath());

		if (file.exists()) {
			try {
				return loadJSON(file, difficulty);
			} catch (IOException e) {
				log.info("File " + file.getAbsolutePath() + " error reading", e);
				return defaultScores();
			}

		} else {
			log.info("File " + file.getAbsolutePath() + " not found");
			return defaultScores();
		}
	}

	/**
	 * Builds a fresh list on each call, so the four tables never share one list object.
	 */
	private static ArrayList<Entry> defaultScores() {
		ArrayList<Entry> temp = new ArrayList<Entry>();
		temp.add(new Entry("Crowley", 666666, 6));
		temp.add(new Entry("Aziraphael", 333333, 3));
		temp.add(new Entry("Agnes Nutter", 111111, 1));
		Collections.sort(temp);
		return temp;
	}

	public static void load() {

		highscores = loadFile(fileJSON, Difficulty.NORMAL);
		highscoresHard = loadFile(fileHardJSON, Difficulty.HARD);
		highscoresEasy = loadFile(fileEasyJSON, Difficulty.EASY);
		highscoresKids = loadFile(fileKidsJSON, Difficulty.KIDSMODE);
		// Writing back straight after loading creates any missing file with the defaults.
		save();

	}

	public static void saveJSON(List<Entry> list, File file,
			Difficulty difficulty) throws IOException {

		JSONArray jsonList = new JSONArray();
		JSONObject jsonFile = new JSONObject();

		for (Entry entry : list) {
			jsonList.add(entry.toJSON());
		}
		// The single top-level object with a "scores" array is the shape loadJSON reads back.
		jsonFile.put("scores", jsonList);
		String asString = jsonFile.toJSONString(JSONStyle.NO_COMPRESS);

		log.info("Writing highscoredata: " + asString + " to file: "
				+ file.getAbsolutePath());
		// FileWriter replaces any existing content, and try-with-resources closes the writer even
		// when the write fails.
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
			writer.write(asString);
		}
	}

	public static ArrayList<Entry> loadJSON(File file, Difficulty difficulty)
			throws IOException {

		ArrayList<Entry> entries = new ArrayList<Entry>();
		String wholefile = "";
		String line = null;

		try (BufferedReader buffer = new BufferedReader(new FileReader(file))) {

			while ((line = buffer.readLine()) != null) {
				// Line breaks are dropped while joining.
				wholefile += line;
			}
		}
		// The file must hold an object with a "scores" array, otherwise the cast or the get call
		// fails; entries keep the file's order and are not re-sorted.
		final JSONObject topLevel = (JSONObject) JSONValue.parse(wholefile);
		final JSONArray scores = (JSONArray) topLevel.get("scores");
		for (int i = 0; i < scores.size(); i++) {
			entries.add(new Entry((JSONObject) scores.get(i)));
		}

		return entries;

	}

	public static boolean save() {
		// Each file is written even when an earlier one fails. The result is false when any of
		// them could not be written.
		boolean saved = true;
		try {
			File file = new File(Artifact.CONFIG_DIR + fileJSON);
			saveJSON(highscores, file, Difficulty.NORMAL);
		} catch (IOException e) {
			e.printStackTrace();
			saved = false;
		}
		try {
			File fileHard = new File(Artifact.CONFIG_DIR + fileHardJSON);
			saveJSON(highscoresHard, fileHard, Difficulty.HARD);
		} catch (IOException e) {
			e.printStackTrace();
			saved = false;
		}
		try {
			File fileEasy = new File(Artifact.CONFIG_DIR + fileEasyJSON);
			saveJSON(highscoresEasy, fileEasy, Difficulty.EASY);
		} catch (IOException e) {
			e.printStackTrace();
			saved = false;
		}
		try {
			File fileKids = new File(Artifact.CONFIG_DIR + fileKidsJSON);
			saveJSON(highscoresKids, fileKids, Difficulty.KIDSMODE);
		} catch (IOException e) {
			e.printStackTrace();
			saved = false;
		}
		return saved;
	}

	public static List<Entry> getTruncatedList(List<Entry> list) {
		// subList gives a view backed by the list, not a copy. With 11 entries after an add it
		// covers indices 0 to 9; with fewer than maxEntries it covers the whole list.
		return list.subList(0, Math.min(list.size(), maxEntries));
	}

	public static boolean add(String name, int points, int levelReached) {
		Entry entry = new Entry(name, points, levelReached);
		highscores.add(entry);
		// Sorting before truncating means the entry dropped is the one that Entry's ordering
		// places last.
		Collections.sort(highscores);
		highscores = getTruncatedList(highscores);
		return save();
	}

	public static boolean addHard(String name, int points, int levelReached) {
		Entry entry = new Entry(name, points, levelReached);
		highscoresHard.add(entry);
		Collections.sort(highscoresHard);
		highscoresHard = getTruncatedList(highscoresHard);
		return save();
	}

	public static boolean addEasy(String name, int points, int levelReached) {
		Entry entry = new Entry(name, points, levelReached);
		highscoresEasy.add(entry);
		Collections.sort(highscoresEasy);
		highscoresEasy = getTruncatedList(highscoresEasy);
		return save();
	}

	public static boolean addKids(String name, int points, int levelReached) {
		Entry entry = new Entry(name, points, levelReached);
		highscoresKids.add(entry);
		Collections.sort(highscoresKids);
		highscoresKids = getTruncatedList(highscoresKids);
		return save();
	}

	public static int size() {
		return highscores.size();
	}

	public static int sizeHard() {
		return highscoresHard.size();
	}

	public static int sizeEasy() {
		return highscoresEasy.size();
	}

	public static int sizeKids() {
		return highscoresKids.size();
	}

	/**
	 * Ranks against the table for the current Configuration.DIFFICULTY; any other value yields -1,
	 * and the assert only stops execution when assertions are enabled.
	 */
	public static int getLocalRank(int points) {
		int rank = 0;
		if (Configuration.DIFFICULTY == Difficulty.NORMAL) {
			rank = rankFrom(points, highscores);
		}

		else if (Configuration.DIFFICULTY == Difficulty.HARD) {
			rank = rankFrom(points, highscoresHard);
		}

		else if (Configuration.DIFFICULTY == Difficulty.EASY) {
			rank = rankFrom(points, highscoresEasy);
		}

		else if (Configuration.DIFFICULTY == Difficulty.KIDSMODE) {
			rank = rankFrom(points, highscoresKids);
		}

		else {
			log.debug("Error processing local rank");
			assert (false);
			rank = -1;
		}
		return rank;

	}

	/**
	 * Returns the 1-based position of the first entry with fewer points. For stored points 666666,
	 * 333333, 111111 and points 400000, the first entry is not lower, so rank becomes 1, and the
	 * second is, giving 2. An equal score is not lower, so ties rank behind; with no lower entry,
	 * or an empty list, the result is size plus one.
	 */
	private static int rankFrom(int points, List<Entry> scores) {
		int rank = 0;
		for (Entry entry : scores) {
			if (entry.getPoints() < points) {
				return rank + 1;
			}
			rank++;
		}
		return scores.size() + 1;
	}

	public static int lowestEntryKids() {
		// Takes the points of the last stored entry; an empty list makes get(-1) throw
		// IndexOutOfBoundsException.
		return highscoresKids.get(highscoresKids.size() - 1).getPoints();
	}

	public static int lowestEntry() {
		return highscores.get(highscores.size() - 1).getPoints();
	}

	public static int lowestEntryHard() {
		return highscoresHard.get(highscoresHard.size() - 1).getPoints();
	}

	public static int lowestEntryEasy() {
		return highscoresEasy.get(highscoresEasy.size() - 1).getPoints();
	}

	public static boolean isFull() {
		// Uses >= so a loaded list longer than the cap also counts as full.
		return highscores.size() >= maxEntries;
	}

	public static boolean isFullHard() {
		return highscoresHard.size() >= maxEntries;
	}

	public static boolean isFullEasy() {
		return highscoresEasy.size() >= maxEntries;
	}

	public static boolean isFullKids() {
		return highscoresKids.size() >= maxEntries;
	}

	/**
	 * Index 0 is the first entry in stored order; an index outside the list throws
	 * IndexOutOfBoundsException.
	 */
	public static Entry getEntry(int index) throws IndexOutOfBoundsException {
		return highscores.get(index);
	}

	public static Entry getEntryHard(int index)
			throws IndexOutOfBoundsException {
		return highscoresHard.get(index);
	}

	public static Entry getEntryEasy(int index)
			throws IndexOutOfBoundsException {
		return highscoresEasy.get(index);
	}

	public static Entry getEntryKids(int index)
			throws IndexOutOfBoundsException {
		return highscoresKids.get(index);
	}

}
