/*
 * Walks one launch from start to exit: the splash is shown first, then the menu. Select there
 * shows the game in state 2, two right soft key presses bring the menu back, and down then select
 * ends the midlet.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.Phone;

import org.junit.Test;
public class StartTest {

    @Test
    public void theSplashLeadsToTheMenuWherePlayShowsTheGameReadyAndExitEndsTheMidlet() {
        Midlet midlet = (Midlet) Phone.start(Midlet.class.getName());
        assertTrue(Phone.current() instanceof SplashCanvas);
        HudAssets menu = (HudAssets) Phone.waitFor(HudAssets.class);

        menu.keyPressed(-5);
        GameScreen game = (GameScreen) Phone.waitFor(GameScreen.class);
        assertEquals(2, GameScreen.state);

        game.keyPressed(-7);
        game.keyPressed(-7);
        Phone.waitFor(HudAssets.class);
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        Phone.waitForEnd(midlet);
    }
}
