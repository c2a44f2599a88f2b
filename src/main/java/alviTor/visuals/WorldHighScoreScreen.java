/*
 * Shows the result panel on the game-over menu: the finished level and points, then a line on the
 * rank reached and where saving the name will store it. The constructor looks up the local rank
 * for the current player's points, turns input on in the owning menu and picks the local display
 * case. draw picks messages from that case and from worldRank, which setRank stores, and move
 * animates the dots after the connecting text.
 */
package alviTor.visuals;

import game.LevelAccess;
import game.PlayerAccess;

import gameObjects.gameUI.SquareScreen;

import alviTor.GameOverMenu;

import highscores.HighScores;

import loaders.LoadResources;

import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.Graphics;

import timer.SystemTimer;

import vector.Rectangle2d;

public class WorldHighScoreScreen implements Visual {

    private static Font FONT = LoadResources.FONT8;
    private static Font FONT2 = LoadResources.FONT7;
    private SquareScreen screen;
    private String dots;
    private int height;
    private int width;
    private int x;
    private int y;

    private SystemTimer interval;

    private SystemTimer dotInterval;

    private int worldRank = 0;// 0 = has not connected, -1 = connection failed,
                              // -2 Not world ranked, -3 old version,
                              // a positive number = world rank achieved at.
    private int localRank = 0;
    private GameOverMenu menu;
    /**
     * Selects which message set draw uses; the constructor sets LOCAL_SCORE.
     */
    private HighScoreCase scoretype = HighScoreCase.NOT_SET;

    enum HighScoreCase {
        NOT_SET, WORLD_SCORE, LOCAL_SCORE
    }

    public WorldHighScoreScreen(GameOverMenu menu) {

        this.menu = menu;
        screen = new SquareScreen(new Rectangle2d(262, 459, 500, 100),
                LoadResources.ENTER_COLOR);

        dots = "";
        // Geometry is copied from the panel once, so draw can center text without querying the
        // rectangle each frame.
        height = (int) screen.getRect().getHeight();
        width = (int) screen.getRect().getWidth();
        x = (int) screen.getPos().getX();
        y = (int) screen.getPos().getY();

        interval = new SystemTimer(125000000);
        dotInterval = new SystemTimer(500000000);

        localRank = HighScores.getLocalRank(PlayerAccess.getCurrentPlayer().getPoints());
        menu.setInputAllowed(true);
        scoretype = HighScoreCase.LOCAL_SCORE;

    }

    public void allowInput() {
        menu.setInputAllowed(true);
    }

    /**
     * Stores the rank for draw; it only shows while scoretype is WORLD_SCORE.
     */
    public void setRank(int rank) {
        this.worldRank = rank;
    }

    @Override
    public void draw(Graphics g) {
        screen.draw(g);

        g.setFont(FONT);
        g.setColor(new Color(0, 255, 0));

        String levelmsg = "Level: " + LevelAccess.levelNumber + "   Points: "
                + PlayerAccess.getCurrentPlayer().getPoints();

        String connectingmsg = "Connecting";
        String connectfailed = "Connecting Failed.";
        String notworldranked = "Sadly not world ranked.";
        String oldversion = "Old version, update the game.";
        String achieved = "World rank " + worldRank + " achieved.";
        String enternamemsg1 = "Enter name and save to store on server.";
        String achievedLocal = "Rank " + localRank + " achieved.";
        String enternamemsg2 = "Enter name and save to store in highscore";

        int levelText = y + 10;
        // Each message is centered here by subtracting half its own width. For a 500-wide panel at
        // x 262 the center is 512, so a 200-pixel string starts at 412. Lines stack one font line
        // height apart below levelText.
        int xCentered = x + width / 2;

        g.setFont(FONT2);
        g.drawString(levelmsg,
                xCentered - FONT2.getWidth(levelmsg) / 2, levelText);

        if (scoretype == HighScoreCase.LOCAL_SCORE) {

            g.drawString(achievedLocal,
                    xCentered - FONT2.getWidth(achievedLocal) / 2, levelText
                            + FONT2.getLineHeight());
            g.drawString(enternamemsg2,
                    xCentered - FONT2.getWidth(enternamemsg2) / 2, levelText
                            + FONT2.getLineHeight() * 2);

        } else if (scoretype == HighScoreCase.WORLD_SCORE) {

            // Width is measured on the text plus six spaces, the longest the dots get, so the text
            // does not shift as dots are added.
            if (worldRank == 0) {
                g.drawString(connectingmsg + dots,
                        xCentered
                                - FONT2.getWidth(connectingmsg + "      ") / 2,
                        levelText + FONT2.getLineHeight());

            } else if (worldRank == -1) {

                // When the connection failed, a positive local rank is shown instead, with the
                // prompt to save locally. Only without one does the failure text appear; the -2
                // case below does the same.
                if (localRank > 0) {

                    g.drawString(achievedLocal, xCentered
                            - FONT2.getWidth(achievedLocal) / 2, levelText
                            + FONT2.getLineHeight());
                    g.drawString(enternamemsg2, xCentered
                            - FONT2.getWidth(enternamemsg2) / 2, levelText
                            + FONT2.getLineHeight() * 2);

                } else {

                    g.drawString(connectfailed, xCentered
                            - FONT2.getWidth(connectfailed) / 2, levelText
                            + FONT2.getLineHeight());
                }

            } else if (worldRank == -2) {

                if (localRank > 0) {

                    g.drawString(achievedLocal, xCentered
                            - FONT2.getWidth(achievedLocal) / 2, levelText
                            + FONT2.getLineHeight());
                    g.drawString(enternamemsg2, xCentered
                            - FONT2.getWidth(enternamemsg2) / 2, levelText
                            + FONT2.getLineHeight() * 2);

                } else {

                    g.drawString(notworldranked, xCentered
                            - FONT2.getWidth(notworldranked) / 2, levelText
                            + FONT2.getLineHeight());
                }
            } else if (worldRank == -3) {

                g.drawString(oldversion, xCentered - FONT2.getWidth(oldversion)
                        / 2, levelText + FONT2.getLineHeight());

            } else if (worldRank > 0) {

                g.drawString(achieved, xCentered - FONT2.getWidth(achieved) / 2,
                        levelText + FONT2.getLineHeight());
                g.drawString(enternamemsg1,
                        xCentered - FONT2.getWidth(enternamemsg1) / 2,
                        levelText + FONT2.getLineHeight() * 2);
            }
        }
    }

    @Override
    public void move() {
        if (dotInterval.isOver()) {
            // Each interval adds " .", giving "", " .", " . .", " . . ."; the next step reaches 8
            // characters, which is over 6 and empties it, so at most three dots show.
            dots = dots + " .";

            if (dots.length() > 6) {
                dots = "";
            }
            dotInterval.reset();
        }
    }

    @Override
    public void reset() {

    }

}
