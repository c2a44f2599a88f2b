package timer;

/**
 * Measures one interval of nanoseconds from its last reset.
 */
public class Timer {
	private final long interval;
	private long start;

	public Timer(long interval) {
		this.interval = interval;
		reset();
	}

	public boolean isOver() {
		return timeElapsedInInterval() >= interval;
	}

	public void reset() {
		start = System.nanoTime();
	}

	/**
	 * @return Nanoseconds since the last reset
	 */
	public long timeElapsedInInterval() {
		return System.nanoTime() - start;
	}

	public long timeInterval() {
		return interval;
	}
}
