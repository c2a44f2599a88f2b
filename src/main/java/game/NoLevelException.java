package game;

/**
 * Thrown when a level cannot be had
 */
public class NoLevelException extends Exception {
	private static final long serialVersionUID = 1L;
}
