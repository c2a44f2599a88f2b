/*
 * Decides where a cancel click after a finished game leads: the current player's points are
 * checked against the high-score table of the configured difficulty. If the score could enter that
 * table, the game-over menu is shown; otherwise the main menu is shown. The screen change uses the
 * flow stored at construction, not the flow passed to the click.
 */
package alviTor.buttons;

import game.Configuration;
import game.Difficulty;
import game.GameFlow;
import game.PlayerAccess;

import alviTor.GameOverMenu;
import alviTor.MainMenu;
import alviTor.Menu;

import highscores.HighScores;

import org.newdawn.slick.AppGameContainer;

import vector.Vector2d;

public class CancelRegisterAfterPlayedButton extends FingerScanButton {
    private GameFlow flow;

    public CancelRegisterAfterPlayedButton(GameFlow flow, Menu menu,
            Vector2d pos, String text) {
        super(flow, menu, pos, text);
        this.flow = flow;
    }

    @Override
    public void clickAction(AppGameContainer game, GameFlow flow, int x, int y) {
        // The click position and container are ignored; every click goes straight to the screen
        // choice.
        findNextScreen();
    }

    private void findNextScreen() {
        // Points are read once and tested by the same rule in each branch: strictly above the
        // lowest stored entry, or the table still has a free slot. On a full table, a score equal
        // to the lowest entry leads to the main menu.
        int points = PlayerAccess.getCurrentPlayer().getPoints();

        // Kids mode is tested in its own if, ahead of the chain below. For KIDSMODE none of the
        // chain's tests match, so only one screen is set; a difficulty matching no test sets none.
        if (Configuration.DIFFICULTY == Difficulty.KIDSMODE) {
            if (points > HighScores.lowestEntryKids()
                    || !HighScores.isFullKids()) {
                flow.setScreen(new GameOverMenu(flow, "mainMenuBack", 500000000), 1500000000,
                        750000000);
            } else {
                flow.setScreen(new MainMenu(flow, "mainMenuBack", 500000000), 1500000000,
                        750000000);
            }
        }
        if (Configuration.DIFFICULTY == Difficulty.NORMAL) {
            if (points > HighScores.lowestEntry() || !HighScores.isFull()) {
                flow.setScreen(new GameOverMenu(flow, "mainMenuBack", 500000000), 1500000000,
                        750000000);
            } else {
                flow.setScreen(new MainMenu(flow, "mainMenuBack", 500000000), 1500000000,
                        750000000);
            }
        } else if (Configuration.DIFFICULTY == Difficulty.HARD) {
            if (points > HighScores.lowestEntryHard()
                    || !HighScores.isFullHard()) {
                flow.setScreen(new GameOverMenu(flow, "mainMenuBack", 500000000), 1500000000,
                        750000000);
            } else {
                flow.setScreen(new MainMenu(flow, "mainMenuBack", 500000000), 1500000000,
                        750000000);
            }
        } else if (Configuration.DIFFICULTY == Difficulty.EASY) {
            if (points > HighScores.lowestEntryEasy()
                    || !HighScores.isFullEasy()) {
                flow.setScreen(new GameOverMenu(flow, "mainMenuBack", 500000000), 1500000000,
                        750000000);
            } else {
                flow.setScreen(new MainMenu(flow, "mainMenuBack", 500000000), 1500000000,
                        750000000);
            }
        }
    }
}
