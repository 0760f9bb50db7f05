/*
 * JUnit tests drive the app through the Phone harness. They start the midlet, wait for the menu
 * and cancel the app's timer, then call run on their own FrameRate so that every tick happens
 * exactly when a test asks for it. The tests share static state, and @Before takes the app back to
 * the menu with Play selected. The tests cover the recorded screen size, which canvas FrameRate
 * refreshes, menu keys, Options scrolling and ad clicks, steering the car, its stop at the edges,
 * and taps that must not move it.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Main.Common;

import com.belvelio.game.Player;
import com.belvelor.resource_manager.FrameRate;

import common.Phone;

import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class BikeTest {

    static Midlet midlet;
    static Canvas_Menu menu;
    static Canvas_Game game;
    static Player car;
    static FrameRate frameRate;
    static int w, h;
    static Displayable first;

    @BeforeClass
    public static void start() {
        midlet = (Midlet) Phone.start(Midlet.class.getName());
        first = Phone.current();
        menu = (Canvas_Menu) Phone.waitFor(Canvas_Menu.class);
        // The tests tick FrameRate themselves.
        midlet.timer.cancel();
        // Built from the same canvases that the cancelled timer used, so tick drives what the app
        // would.
        frameRate = new FrameRate(midlet, midlet.preMenu, menu, midlet.game);
        game = midlet.game;
        car = game.player;
        w = Common.DeviceW;
        h = Common.DeviceH;
    }

    @Before
    public void toMenu() {
        midlet.showScreen(2);
        Phone.waitFor(Canvas_Menu.class);
        // Clears an Options page that a test may have left open; CurrentItem 1 makes key -5 choose
        // Play.
        Canvas_Menu.CURRENT_SCREEN = Canvas_Menu.MENU_SCREEN;
        menu.CurrentItem = 1;
        Phone.clearLog();
    }

    @Test
    public void thePreMenuSetsTheScreenSizeThenTheMenuFollows() {
        assertTrue(first instanceof Canvas_PreMenu);
        assertEquals(first.getWidth(), Common.DeviceW);
        assertEquals(first.getHeight(), Common.DeviceH);
        assertTrue(Common.ScreenSize);
    }

    @Test
    public void frameRateRefreshesOnlyTheCanvasOfTheCurrentScreen() {
        // After toMenu, Midlet.CURRENT_SCREEN is 2, so these ticks must neither move the car nor
        // advance the splash count.
        int splashTicks = midlet.preMenu.Count;
        car.Moving = car.Moving_Left;
        int x = car.playerX;
        tick(3);
        assertEquals(x, car.playerX);
        assertEquals(splashTicks, midlet.preMenu.Count);

        // Setting the screen number without showing the game is enough for FrameRate to refresh
        // the game; one tick moves the car left by a third of its width.
        Midlet.CURRENT_SCREEN = 3;
        tick(1);
        assertEquals(x - car.player.getWidth() / 3, car.playerX);
        // Runs After_GetImages again, as the Canvas_Game constructor does, before later tests use
        // the car.
        car.After_GetImages();
    }

    @Test
    public void upAndDownMoveThroughPlayOptionsAndExit() {
        // From 1, up wraps to 3, then 2, then 1; three downs then go 2, 3, 1.
        int up[] = {3, 2, 1};
        for (int i = 0; i < up.length; i++) {
            menu.keyPressed(-1);
            assertEquals(up[i], menu.CurrentItem);
        }
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        assertEquals(1, menu.CurrentItem);
        menu.keyPressed(-5);
        assertEquals(3, Midlet.CURRENT_SCREEN);
        Phone.waitFor(Canvas_Game.class);
    }

    @Test
    public void optionsScrollsReturnsByKeyOrBackButtonAndHandsAdsToClickAd() throws Exception {
        openOptions();
        // reset set the offset to AdHeight; the paint forced by Phone.pixel adds 5 because
        // OPTION_SCREEN is current.
        int offset = menu.options.ReduceHieghtBy;
        Phone.pixel(menu, 0, 0);
        assertTrue(menu.options.ReduceHieghtBy > offset);
        // The OK key, a tap in the top band and a tap in the bottom band at x 1, which is clear of
        // the back button, each click the ad, giving three clicks.
        menu.keyPressed(-5);
        menu.pointerReleased(w / 2, 1);
        menu.pointerReleased(1, h - 1);
        assertEquals(3, Phone.count("VservAdBanner: click", 3));
        menu.keyPressed(-7);
        assertEquals(Canvas_Menu.MENU_SCREEN, Canvas_Menu.CURRENT_SCREEN);

        openOptions();
        // The bottom-right pixel lies inside the back button's area.
        menu.pointerReleased(w - 1, h - 1);
        assertEquals(Canvas_Menu.MENU_SCREEN, Canvas_Menu.CURRENT_SCREEN);
    }

    @Test
    public void theCarIsSteeredByKeysAndTapsWhileTheThemePlays() throws Exception {
        play();
        javax.microedition.media.Player theme = (javax.microedition.media.Player) Phone.field(midlet.objsound, "sound_theme");
        assertEquals(javax.microedition.media.Player.STARTED, theme.getState());
        // The car must sit fully above the bottom ad band.
        assertTrue(car.playerY + car.player.getHeight() <= h - Midlet.AdHeight);

        int x = car.playerX, step = car.player.getWidth() / 3;
        // With step a third of the car width: left for two ticks gives x - 2 step, right for one
        // tick gives x - step, a tap near the right edge for one tick gives x, and after release a
        // tick leaves x unchanged.
        game.keyPressed(-3);
        tick(2);
        assertEquals(x - 2 * step, car.playerX);
        game.keyReleased(-3);
        assertEquals(car.Moving_Center, car.Moving);
        game.keyPressed(-4);
        tick(1);
        assertEquals(x - step, car.playerX);
        game.keyReleased(-4);
        game.pointerPressed(w - 5, h / 2);
        tick(1);
        assertEquals(x, car.playerX);
        game.pointerReleased(w - 5, h / 2);
        tick(1);
        assertEquals(x, car.playerX);

        // The first tick off the game stops the theme, leaving its player PREFETCHED; play then
        // starts it again.
        game.keyPressed(-7);
        Phone.waitFor(Canvas_Menu.class);
        tick(1);
        assertEquals(javax.microedition.media.Player.PREFETCHED, theme.getState());
        play();
        game.pointerPressed(w - 1, h - 1);
        Phone.waitFor(Canvas_Menu.class);
    }

    @Test
    public void frameRateAsksForAnAdEveryIntervalTheFirstFiveTicksEarly() {
        // 12000 / 100 gives 120, the ad interval counted in ticks.
        Phone.assertAdRequests(new FrameRate(midlet, midlet.preMenu, menu, game), 12000 / Midlet.AppTimerSpeed);
    }

    @Test
    public void theCarStopsAtEitherEdge() {
        play();
        game.keyPressed(-3);
        // Fifty ticks reach the edge; the assertion allows an overshoot of less than one step.
        tick(50);
        assertTrue(car.playerX <= 0 && car.playerX > -car.player.getWidth() / 3);
        game.keyReleased(-3);
        game.keyPressed(-4);
        tick(50);
        int right = w - car.player.getWidth();
        assertTrue(car.playerX >= right && car.playerX < right + car.player.getWidth() / 3);
        game.keyReleased(-4);
        car.After_GetImages();
    }

    @Test
    public void aTapOnTheMidlineOrInAnAdBandLeavesTheCarAsItWas() {
        play();
        int x = car.playerX;
        // The midline and a point in each ad band.
        int taps[][] = {{w / 2, h / 2}, {5, 1}, {5, h - 1}};
        for (int i = 0; i < taps.length; i++) {
            game.pointerPressed(taps[i][0], taps[i][1]);
            tick(1);
            assertEquals(car.Moving_Center, car.Moving);
            assertEquals(x, car.playerX);
            game.pointerReleased(taps[i][0], taps[i][1]);
        }
    }

    /**
     * Enters the game from Play; the first tick starts the theme.
     */
    static void play() {
        menu.keyPressed(-5);
        Phone.waitFor(Canvas_Game.class);
        tick(1);
    }

    static void openOptions() {
        // Moves down from Play to Options; OK resets and opens the Options page.
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(Canvas_Menu.OPTION_SCREEN, Canvas_Menu.CURRENT_SCREEN);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            frameRate.run();
        }
    }
}
