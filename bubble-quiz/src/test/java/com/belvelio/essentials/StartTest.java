/*
 * Starts the Midlet and walks its screens: splash to menu, Play to the game, -7 back to the menu,
 * then -2 moves to Exit and select ends the MIDlet.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertTrue;

import common.Phone;

import org.junit.Test;
public class StartTest {

    @Test
    public void theSplashLeadsToTheMenuWherePlayOpensTheGameAndExitEndsTheMidlet() {
        Midlet midlet = (Midlet) Phone.start(Midlet.class.getName());
        assertTrue(Phone.current() instanceof SplashScreen);
        MenuScreen menu = (MenuScreen) Phone.waitFor(MenuScreen.class);

        menu.keyPressed(-5);
        ((DrawAll) Phone.waitFor(DrawAll.class)).keyPressed(-7);
        Phone.waitFor(MenuScreen.class);

        menu.keyPressed(-2);
        menu.keyPressed(-5);
        Phone.waitForEnd(midlet);
    }
}
