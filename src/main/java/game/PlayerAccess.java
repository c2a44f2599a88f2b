/*
 * Keeps one static Player whose points are summed by addPoints; the package-private newPlayer
 * replaces it with one at zero, which LevelAccess does when a new game starts.
 */
package game;

/**
 * Holds the player of the current game
 */
public class PlayerAccess {

	private static Player currentPlayer = new Player();

	public static Player getCurrentPlayer() {
		return currentPlayer;
	}

	static void newPlayer() {
		currentPlayer = new Player();
	}

	public static class Player {
		private int points;

		public int getPoints() {
			return points;
		}

		public void addPoints(int added) {
			points += added;
		}
	}
}
