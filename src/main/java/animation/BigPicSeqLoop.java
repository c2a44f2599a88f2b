package animation;

import loaders.LoadResources;

import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;

import timer.Timer;
import alviTor.visuals.Visual;

/**
 * An animated background: the pictures loaded under one name, shown in turn, each for the given
 * time while animations are active.
 */
public class BigPicSeqLoop implements Visual {

	public static boolean activeAnim = true;

	private final Image[] pictures;
	private final Timer next;
	private int current;

	public BigPicSeqLoop(String name, long time) {
		pictures = LoadResources.PICTURES.getOrDefault(name, new Image[0]);
		next = new Timer(time);
	}

	@Override
	public void draw(Graphics g) {
		if (pictures.length > 0)
			g.drawImage(pictures[current], 0, 0);
	}

	@Override
	public void move() {
		if (activeAnim && next.isOver() && pictures.length > 0) {
			current = (current + 1) % pictures.length;
			next.reset();
		}
	}

	@Override
	public void reset() {
		current = 0;
	}
}
