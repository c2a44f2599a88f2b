/*
 * Defines the difficulty levels, each with a display name, a short name and a credit limit, which
 * getNext cycles through in declaration order.
 */
package game;

public enum Difficulty {
	KIDSMODE("Rascal", "Kids", 2500), EASY("Apprentice", "Normal", 2500), NORMAL("Journeyman", "Hard", 7500), HARD("Master", "NotSane", 10000);

	private final String name;
	private final int limit;
	private final String shortName;

	Difficulty(String name, String shortName, int limit) {
		this.name = name;
		this.limit = limit;
		this.shortName = shortName;
	}

	@Override
	public String toString() {
		return name;
	}

	public String getShortName() {
		return shortName;
	}

	/**
	 * @return Credit limit of this difficulty
	 */
	public int creditLimit() {
		return limit;
	}

	public Difficulty getNext() {
		// The modulo wraps past the last constant, so HARD (ordinal 3) gives (3 + 1) % 4 = 0 and
		// returns KIDSMODE.
		int i = (this.ordinal() + 1) % Difficulty.values().length;
		return Difficulty.values()[i];
	}
};
