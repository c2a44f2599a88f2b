/*
 * Saves the finished game to a high-score table when clicked. The typed name, the current player's
 * points and the level number go to the add method for the configured difficulty. That method's
 * result decides whether the main menu opened afterwards carries a warning message.
 */
package alviTor.buttons;

import game.Configuration;
import game.Difficulty;
import game.GameFlow;
import game.LevelAccess;
import game.PlayerAccess;

import alviTor.MainMenu;
import alviTor.Menu;
import alviTor.visuals.NameEntryScreen;

import highscores.HighScores;

import org.newdawn.slick.AppGameContainer;

import vector.Vector2d;

public class SaveNameButton extends FingerScanButton {

    /**
     * The entry screen is only read inside the click, so the name stored is whatever it holds at
     * that moment.
     */
    NameEntryScreen nameScreen;

    public SaveNameButton(GameFlow flow, Menu menu, Vector2d position,
            String text, NameEntryScreen nameScreen) {
        super(flow, menu, position, text);
        this.nameScreen = nameScreen;
    }

    @Override
    public void clickAction(AppGameContainer game, GameFlow flow, int x, int y) {

        // Starts as true, so a difficulty matching no branch counts as saved and shows no message;
        // otherwise it takes the add method's result.
        boolean saved = true;
        if (Configuration.DIFFICULTY == Difficulty.NORMAL) {
            // An empty name is replaced by a fixed default name, and every difficulty branch makes
            // the same test. Example: a blank entry with 1200 points in NORMAL becomes a
            // default-name entry with 1200 points and the current level number.
            if (nameScreen.getName().length() > 0) {
                saved = HighScores.add(nameScreen.getName(), PlayerAccess.getCurrentPlayer()
                        .getPoints(), LevelAccess.levelNumber);
            } else {
                saved = HighScores.add("Crowley", PlayerAccess.getCurrentPlayer()
                        .getPoints(), LevelAccess.levelNumber);
            }
        } else if (Configuration.DIFFICULTY == Difficulty.HARD) {
            if (nameScreen.getName().length() > 0) {
                saved = HighScores.addHard(nameScreen.getName(), PlayerAccess.getCurrentPlayer()
                        .getPoints(), LevelAccess.levelNumber);
            } else {
                saved = HighScores.addHard("Crowley", PlayerAccess.getCurrentPlayer()
                        .getPoints(), LevelAccess.levelNumber);
            }
        } else if (Configuration.DIFFICULTY == Difficulty.EASY) {
            if (nameScreen.getName().length() > 0) {
                saved = HighScores.addEasy(nameScreen.getName(), PlayerAccess.getCurrentPlayer()
                        .getPoints(), LevelAccess.levelNumber);
            } else {
                saved = HighScores.addEasy("Crowley", PlayerAccess.getCurrentPlayer()
                        .getPoints(), LevelAccess.levelNumber);
            }
        } else if (Configuration.DIFFICULTY == Difficulty.KIDSMODE) {
            if (nameScreen.getName().length() > 0) {
                saved = HighScores.addKids(nameScreen.getName(), PlayerAccess.getCurrentPlayer()
                        .getPoints(), LevelAccess.levelNumber);
            } else {
                saved = HighScores.addKids("Crowley", PlayerAccess.getCurrentPlayer()
                        .getPoints(), LevelAccess.levelNumber);
            }
        }
        // This runs after every branch, even when no difficulty matched, so a click always returns
        // to the main menu, which says so when a table could not be written to its file.
        MainMenu mainMenu = new MainMenu(flow, "mainMenuBack", 500000000);
        if (!saved)
            mainMenu.setMessage("Not all high-score tables could be saved.");
        flow.setScreen(mainMenu, 750000000, 750000000);

    }

}
