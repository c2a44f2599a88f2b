package game;

import levels.FirstLevel;

/**
 * Hands out the levels of a game
 */
public class LevelAccess {

	public static int levelNumber = 1;

	/**
	 * Starts a new game: a new player with 0 points, on level 1
	 */
	public static GameFlow.Screen getFirstLevel(GameFlow flow) throws NoLevelException {
		PlayerAccess.newPlayer();
		levelNumber = 1;
		return new FirstLevel(flow);
	}
}
