/*
 * Checks the launch order of the MIDlet. The splash centre first shows the LOGO colour and turns
 * to the SPLASH_PAGE colour within 200 paints. The menu then appears, where two -2 presses reach
 * EXIT and -5 ends the midlet.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.Phone;

import org.junit.Test;
public class StartTest {

    static final int LOGO = 0xC02020, SPLASH_PAGE = 0x2040C0;

    @Test
    public void splashShowsTheLogoThenTheSplashImageThenTheMenuWhoseExitEndsTheMidlet() throws Exception {
        Midlet midlet = (Midlet) Phone.start(Midlet.class.getName());
        SplashScreen splash = (SplashScreen) Phone.current();
        int x = splash.getWidth() / 2, y = splash.getHeight() / 2;
        assertEquals(LOGO, Phone.pixel(splash, x, y));

        // Every paint counts a tick.
        for (int i = 0; i < 200 && Phone.pixel(splash, x, y) == LOGO; i++) {
        }
        assertEquals(SPLASH_PAGE, Phone.pixel(splash, x, y));

        MenuScreen menu = (MenuScreen) Phone.waitFor(MenuScreen.class);
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        assertEquals(menu.EXIT, menu.CurrentSelection);
        menu.keyPressed(-5);
        Phone.waitForEnd(midlet);
    }
}
