package timer;

/**
 * The same interval timer, on the system clock.
 */
public class SystemTimer extends Timer {

	public SystemTimer(long interval) {
		super(interval);
	}
}
