/*
 * Builds a list of gameplay hints when init runs and stores one of them, chosen at random and
 * prefixed with "Hint: ", in selectedstring for display.
 */
package game;

import java.util.ArrayList;
import java.util.Random;

public class StartStrings {
	public static String selectedstring = null;
	public static ArrayList<String> stringlist = new ArrayList<String>();
	
	public static void init(){
		StartStrings.stringlist.add("Use the annihilator shield to destroy orbs when there are too many");
		StartStrings.stringlist.add("In between levels, resources can be bought for voltaic tokens");
		StartStrings.stringlist.add("Use a hyper beam or magnetic field to isolate orbs efficiently");
		StartStrings.stringlist.add("Using a hyper beam allows easy collection of the bonus multiplier");
		StartStrings.stringlist.add("The annihilator shield will deplete your blasters energy, be careful");
		StartStrings.stringlist.add("Inbetween levels, resources can be bought for credits");
		// Seeding with the current nanosecond time makes the chosen hint vary between runs.
		Random myrandom = new Random(System.nanoTime());
		// nextInt(size) returns an index from 0 to size - 1, which is 0 to 5 for the six hints
		// added above.
		int ranum = myrandom.nextInt(StartStrings.stringlist.size());
		StartStrings.selectedstring = "Hint: " + StartStrings.stringlist.get(ranum);
		
	}
}
