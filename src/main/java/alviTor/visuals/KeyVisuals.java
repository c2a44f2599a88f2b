/*
 * Draws the settings panel from Configuration on every frame: the key bound to each action, the
 * resolution and window mode, the difficulty, the help-message switch and both volumes. While a
 * key waits to be rebound, its label is drawn red. Its alpha is pulsed between 0 and 255 by move,
 * so draw and move share that fade state.
 */
package alviTor.visuals;

import game.Configuration;
import game.Resolution;

import gameObjects.gameUI.SquareScreen;

import loaders.LoadResources;

import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;

import timer.Timer;

import vector.Rectangle2d;

public class KeyVisuals implements Visual {
    private static Font FONT = LoadResources.FONT7;

    private SquareScreen screen;

    private Timer incTimer;

    /**
     * Fade level for the rebind highlight, kept within 0 to 255 by move; up is the direction it is
     * moving.
     */
    private int alpha = 200;
    private boolean up = true;

    public KeyVisuals() {
        screen = new SquareScreen(new Rectangle2d(150, 250, 724, 400),
                LoadResources.SCREEN_COLOR);
        incTimer = new Timer(3000000);
    }

    @Override
    public void draw(Graphics g) {
        screen.draw(g);
        g.setFont(FONT);
        g.setColor(new Color(0, 255, 0));

        // Each key label is set green first and turned red only when Configuration names that
        // exact key as the one being changed and ready. Since changingKey holds one value, at most
        // one label pulses.
        if (Configuration.changingKey == Configuration.KEYS.ALT_KEY && Configuration.isReadyForConfig()) {
            g.setColor(new Color(255, 0, 0, alpha));
        }

        g.drawString(inputButtonName(Configuration.ALTERNATE_FIRE_KEY), 700, 270);
        g.setColor(new Color(0, 255, 0));

        if (Configuration.changingKey == Configuration.KEYS.DIR_KEY && Configuration.isReadyForConfig()) {
            g.setColor(new Color(255, 0, 0, alpha));
        }
        g.drawString(inputButtonName(Configuration.DIRECTION_KEY), 700, 300);
        g.setColor(new Color(0, 255, 0));

        if (Configuration.changingKey == Configuration.KEYS.LASER_KEY && Configuration.isReadyForConfig()) {
            g.setColor(new Color(255, 0, 0, alpha));
        }
        g.drawString(inputButtonName(Configuration.SUPERLASER_KEY), 700, 330);
        g.setColor(new Color(0, 255, 0));
        if (Configuration.changingKey == Configuration.KEYS.SLOW_KEY && Configuration.isReadyForConfig()) {
            g.setColor(new Color(255, 0, 0, alpha));
        }
        g.drawString(inputButtonName(Configuration.TIMESLOW_KEY), 700, 360);
        g.setColor(new Color(0, 255, 0));
        if (Configuration.changingKey == Configuration.KEYS.KILLER_KEY && Configuration.isReadyForConfig()) {
            g.setColor(new Color(255, 0, 0, alpha));
        }
        g.drawString(inputButtonName(Configuration.BALLKILLER_KEY), 700, 390);

        g.setColor(new Color(0, 255, 0));
        // Rows below the key list are always green; only the five key rows can take the highlight.
        g.drawString(Resolution.getWidth() + "x" + Resolution.getHeight(), 700, 420);

        g.drawString(Resolution.isFullscreen() ? "Fullscreen" : "Windowed", 700,
                450);

        g.setColor(new Color(0, 255, 0));

        g.drawString(Configuration.DIFFICULTY.toString(), 700, 480);

        g.setColor(new Color(0, 255, 0));
        String msg;
        if (Configuration.SHOW_HELP_MESSAGES) {
            msg = "On";
        } else {
            msg = "Off";
        }

        g.drawString(msg, 700, 510);

        g.setColor(new Color(0, 255, 0));

        g.drawString("Music: " + Integer.toString(Configuration.getMusicVolume()),
                700, 570);

        g.setColor(new Color(0, 255, 0));

        g.drawString("Sound: " + Integer.toString(Configuration.getSoundVolume()),
                700, 600);

    }

    @Override
    public void move() {
        // Alpha moves by 15 times the whole part of elapsed time over the interval, with the
        // fraction dropped by the int cast. Example: going up from 250, one interval gives 265,
        // which is clamped to 255 and turns the direction down.
        if (incTimer.isOver()) {
            if (up) {
                alpha += 15 * (int) (incTimer.timeElapsedInInterval() / incTimer
                        .timeInterval());
            } else {
                alpha -= 15 * (int) (incTimer.timeElapsedInInterval() / incTimer
                        .timeInterval());

            }

            if (alpha >= 255) {
                up = false;
                alpha = 255;
            }
            if (alpha <= 0) {
                up = true;
                alpha = 0;
            }
            incTimer.reset();
        }

    }

    /**
     * Turns a stored binding into display text. Only the middle and right mouse buttons get their
     * own labels; any other value is passed to Input.getKeyName as a key code.
     */
    public String inputButtonName(int button) {
        // Mouse buttons are stored by their button index.
        if (button == Input.MOUSE_MIDDLE_BUTTON) {
            return "Mouse middle";
        }
        if (button == Input.MOUSE_RIGHT_BUTTON) {
            return "Mouse right";
        }
        return Input.getKeyName(button);
    }

    @Override
    public void reset() {

    }

}
