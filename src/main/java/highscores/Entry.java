/*
 * Holds one row of name, points and level, converted to and from a JSON object with the keys name,
 * points and level.
 */
package highscores;

import net.minidev.json.JSONObject;

/**
 * One high-score table row. Entries sort with the highest points first.
 */
public class Entry implements Comparable<Entry> {
	private final String name;
	private final int points;
	private final int level;

	public Entry(String name, int points, int level) {
		this.name = name;
		this.points = points;
		this.level = level;
	}

	public Entry(JSONObject json) {
		// Numbers are read through Number, so any numeric type the parser yields is accepted; a
		// missing points or level key throws a NullPointerException at intValue.
		this((String) json.get("name"), ((Number) json.get("points")).intValue(),
				((Number) json.get("level")).intValue());
	}

	public JSONObject toJSON() {
		JSONObject obj = new JSONObject();
		obj.put("name", name);
		obj.put("points", points);
		obj.put("level", level);
		return obj;
	}

	public String getName() {
		return name;
	}

	public int getPoints() {
		return points;
	}

	public int getLevel() {
		return level;
	}

	@Override
	public int compareTo(Entry other) {
		// The arguments are swapped so that sorting puts higher points first: against 300, an
		// entry with 500 compares as negative and sorts ahead. Equal points compare as 0.
		return Integer.compare(other.points, points);
	}
}
