/*
 * A configuration button that hands ColorMenuButton a fixed font and two colours: green while the
 * pointer is away, red while it hovers.
 */
package alviTor.buttons.config;

import game.GameFlow;

import alviTor.Menu;
import alviTor.buttons.ColorMenuButton;

import loaders.LoadResources;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.Color;
import org.newdawn.slick.Font;

import vector.Vector2d;

public class PostHighscoresToggleButton extends ColorMenuButton {

    /**
     * The font and colours are static, so every instance of this button shares them.
     */
    private static Font FONT = LoadResources.FONT7;

    private static Color HOVER = new Color(255, 0, 0);
    private static Color NOTHOVERED = new Color(0, 255, 0);

    public PostHighscoresToggleButton(GameFlow flow, Menu menu, Vector2d pos,
            String text) {
        super(flow, menu, pos, text, FONT, NOTHOVERED, HOVER);
    }

    @Override
    public void clickAction(AppGameContainer game, GameFlow flow, int x, int y) {
    }

}
