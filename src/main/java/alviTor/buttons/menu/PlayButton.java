/*
 * Starts a game from the menu: a click asks for the first level and switches to it. If none can be
 * loaded, it logs that and reloads the main menu instead.
 */
package alviTor.buttons.menu;

import game.GameFlow;
import game.LevelAccess;
import game.MusicPlayer;
import game.NoLevelException;

import alviTor.MainMenu;
import alviTor.Menu;
import alviTor.buttons.FingerScanButton;

import org.apache.log4j.Logger;
import org.newdawn.slick.AppGameContainer;

import vector.Vector2d;

public class PlayButton extends FingerScanButton {
    private static final Logger log = Logger.getLogger(PlayButton.class);

    public PlayButton(GameFlow flow, Menu menu, Vector2d pos, String text) {
        super(flow, menu, pos, text);
    }

    @Override
    public void clickAction(AppGameContainer game, GameFlow flow, int x, int y) {
        try {
            flow.setScreen(LevelAccess.getFirstLevel(flow), 750000000, 1500000000);
            // Runs only after the level was obtained and its screen set. When no first level
            // exists, the exception skips this line and the menu music keeps playing.
            MusicPlayer.stop("menu", 750);
        } catch (NoLevelException e) {
            log.debug("NO FIRST LEVEL");
            flow.setScreen(new MainMenu(flow, "mainMenuBack", 500000000), 750000000,
                    750000000);
        }
    }
}
