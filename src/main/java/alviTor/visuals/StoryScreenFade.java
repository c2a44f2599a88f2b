/*
 * Shows the four local high-score tables in turn, as text typed out letter by letter on a framed
 * panel. reset fills the line list for the current page and advances the page, and move types one
 * character each time the letter timer runs out. Once all visible text is typed, a short fade
 * timer starts, and when it ends reset loads the next table. The page, typing position, rows and
 * timers are static, so all instances share and overwrite the same progress.
 */
package alviTor.visuals;

import game.Difficulty;

import gameObjects.gameUI.SquareScreen;

import highscores.Entry;
import highscores.HighScores;

import java.util.ArrayList;

import loaders.LoadResources;

import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.Graphics;

import timer.Timer;

import vector.Rectangle2d;
import vector.Vector2d;

public class StoryScreenFade implements Visual {
    private Vector2d pos;
    private SquareScreen screen;

    /**
     * Pages cycle 1 to 4: easy, normal, hard, then kids.
     */
    private static final int PAGE_NUMBER = 4;

    private static Font FONT = LoadResources.FONT6;
    /**
     * Only these 32 rows are drawn, and typing stops at the 32nd. A table uses 7 fixed lines plus
     * 2 per entry, so up to 12 entries fit whole.
     */
    private static String[] lines = new String[32];

    private static int writingLine;
    private static int letter;

    private static int page;

    private static boolean full;

    private static ArrayList<String> completeList = new ArrayList<>();

    private static Timer newLetter;

    private static Timer fade;

    public StoryScreenFade(int x, int y, int width, int height) {
        pos = new Vector2d(x, y);

        screen = new SquareScreen(new Rectangle2d(pos, width, height),
                LoadResources.SCREEN_COLOR);

        newLetter = new Timer(500000);

        writingLine = 0;
        letter = 0;
        // With page at 1, the reset call below builds the easy table and leaves page at 2.
        page = 1;

        for (int i = 0; i < lines.length; i++) {
            lines[i] = "";
        }

        reset();
    }

    // Resets text.
    @Override
    public void reset() {
        newLetter = new Timer(5000000);
        writingLine = 0;
        letter = 0;
        full = false;
        for (int i = 0; i < lines.length; i++) {
            lines[i] = "";
        }
        completeList = new ArrayList<String>();
        // Builds the table for the current page, then moves page on so the next reset shows the
        // following table; after 4 it wraps back to 1.
        if (page == 1) {
            highScoreEasy();
        } else if (page == 2) {
            highScoreText();
        } else if (page == 3) {
            highScoreHard();
        } else if (page == 4) {
            highScoreKids();
        }
        page++;
        if (page > PAGE_NUMBER) {
            page = 1;
        }
    }

    @Override
    public void draw(Graphics g) {
        screen.draw(g);
        g.setFont(FONT);
        g.setColor(new Color(0, 255, 0));
        // Rows are spaced one pixel more than the font's line height, starting 5 pixels above the
        // panel's y.
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], (float) pos.x + 50, (float) pos.y - 5
                    + i * (FONT.getLineHeight() + 1));
        }
    }

    @Override
    public void move() {
        if (newLetter.isOver()) {
            writeLetter();
            newLetter.reset();
        }

        // The null check stops the fade timer being recreated every frame while the page stays
        // full. Clearing it after reset lets the next page start its own fade.
        if (full && fade == null) {
            fade = new Timer(5);
        }
        if (fade != null && fade.isOver()) {
            reset();
            fade = null;
            full = false;
        }
    }

    private void writeLetter() {
        // Typing stops once either the 32 drawn rows or the page's lines run out; the next call
        // then marks the page full.
        if (writingLine >= 0 && writingLine < lines.length
                && writingLine < completeList.size()) {
            // letter runs from 0 to one past the line length, so a line takes its length plus two
            // ticks. Example: "ab" shows "", "a", "ab"; on the fourth tick letter is 3, the row
            // stays "ab", and typing moves to the next line with letter at 0.
            if (letter > completeList.get(writingLine).length()) {
                letter = 0;
                writingLine++;
            } else if (letter != completeList.get(writingLine).length()) {

                lines[writingLine] = completeList.get(writingLine).substring(0,
                        letter);
                letter++;
            } else {
                lines[writingLine] = completeList.get(writingLine).substring(0,
                        letter);
                letter++;
            }
        } else if (!full) {
            full = true;
        }
    }

    /**
     * Lays out the normal table as two blank lines, a title, a rule, two lines per entry (rank and
     * name, then points and level), a closing rule and two blank lines. The other three builders
     * use the same layout with their own table.
     */
    private void highScoreText() {
        int size = HighScores.size();
        completeList.add("");
        completeList.add("");
        completeList.add("       Highscores(" + Difficulty.NORMAL.toString() + ")");
        completeList.add("---------------------------------");
        for (int i = 0; i < size; i++) {
            Entry entry = HighScores.getEntry(i);
            String line = (i + 1) + ". " + entry.getName() + ":";
            completeList.add(line);
            completeList.add("   Points: " + entry.getPoints() + "  Level: "
                    + entry.getLevel());
        }
        completeList.add("---------------------------------");
        completeList.add("");
        completeList.add("");
    }

    private void highScoreHard() {
        int sizeHard = HighScores.sizeHard();
        completeList.add("");
        completeList.add("");
        completeList.add("       Highscores(" + Difficulty.HARD.toString() + ")");
        completeList.add("---------------------------------");
        for (int i = 0; i < sizeHard; i++) {
            Entry entryHard = HighScores.getEntryHard(i);
            String line = (i + 1) + ". " + entryHard.getName() + ":";
            completeList.add(line);
            completeList.add("   Points: " + entryHard.getPoints() + "  Level: "
                    + entryHard.getLevel());
        }
        completeList.add("---------------------------------");
        completeList.add("");
        completeList.add("");
    }

    private void highScoreEasy() {
        int sizeEasy = HighScores.sizeEasy();
        completeList.add("");
        completeList.add("");
        completeList.add("       Highscores(" + Difficulty.EASY.toString() + ")");
        completeList.add("---------------------------------");
        for (int i = 0; i < sizeEasy; i++) {
            Entry entryEasy = HighScores.getEntryEasy(i);
            String line = (i + 1) + ". " + entryEasy.getName() + ":";
            completeList.add(line);
            completeList.add("   Points: " + entryEasy.getPoints() + "  Level: "
                    + entryEasy.getLevel());
        }
        completeList.add("---------------------------------");
        completeList.add("");
        completeList.add("");
    }

    private void highScoreKids() {
        int sizeKids = HighScores.sizeKids();
        completeList.add("");
        completeList.add("");
        completeList.add("       Highscores(" + Difficulty.KIDSMODE.toString() + ")");
        completeList.add("---------------------------------");
        for (int i = 0; i < sizeKids; i++) {
            Entry entryKids = HighScores.getEntryKids(i);
            String line = (i + 1) + ". " + entryKids.getName() + ":";
            completeList.add(line);
            completeList.add("   Points: " + entryKids.getPoints() + "  Level: "
                    + entryKids.getLevel());
        }
        completeList.add("---------------------------------");
        completeList.add("");
        completeList.add("");
    }

}
