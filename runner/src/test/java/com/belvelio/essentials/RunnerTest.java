/*
 * Drives the game screen of one midlet started once for the whole class. Each test begins from the
 * ready state that ready() sets, then sends key codes, taps and size changes. It checks
 * GameScreen.state and GameScreen.phase, painted pixels, how often the site and ad texts reach the
 * phone log, and, by reflection, the world's private scroll positions.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.Phone;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GameWorld;
import unnamed.RepaintTask;

public class RunnerTest {

    static final String SITE = "handle the following URL: http://www.games.example";
    static final String AD_LINK = "handle the following URL: http://www.developer.example";
    static Midlet midlet;
    static GameScreen game;
    static int w, h;

    @BeforeClass
    public static void start() throws Exception {
        midlet = (Midlet) Phone.start(Midlet.class.getName());
        // Each splash paint counts a tick: paint through the splash time.
        while (Phone.current() == midlet.splash) {
            Phone.pixel(midlet.splash, 0, 0);
        }
        // Waiting for the menu canvas makes sure the splash has handed over before the timer is
        // stopped.
        Phone.waitFor(HudAssets.class);
        // The tests repaint the game themselves.
        midlet.timer.cancel();
        // w and h are the canvas size that the tap points and the size-change cases are computed
        // from.
        game = midlet.game;
        w = game.getWidth();
        h = game.getHeight();
    }

    /**
     * The game shown, ready, with the game item selected.
     */
    @Before
    public void ready() throws Exception {
        // Through the menu: showing the game again would hide it first, and hiding pauses.
        midlet.showMenu();
        Phone.waitFor(HudAssets.class);
        midlet.showGame();
        Phone.waitFor(GameScreen.class);
        // State 2 is the value StartTest sees right after Play, and phase 1 is the one the ad
        // overlay returns to. Resetting these, the banner flag and the selection undoes whatever
        // the previous test left.
        GameScreen.state = 2;
        GameScreen.phase = 1;
        midlet.vservAdBanner.loaded = false;
        // selectedItem is a private static field, hence setAccessible and the null target.
        java.lang.reflect.Field selected = GameScreen.class.getDeclaredField("selectedItem");
        selected.setAccessible(true);
        selected.setInt(null, 1);
        // Clearing the log lets each test count its own site and ad requests from zero.
        Phone.clearLog();
    }

    @Test
    public void aKeyOrTapStartsTheWorldScrollingAndItComesBackOffTheRightEdge() throws Exception {
        // From ready, this key moves state to 1, the value in which GameWorld.draw scrolls, and it
        // must also start the music player.
        game.keyPressed(-6);
        assertEquals(1, GameScreen.state);
        Player music = (Player) Phone.field(midlet.objsound, "musicPlayer");
        assertEquals(Player.STARTED, music.getState());
        // Back to ready, so that a tap in the middle can be checked to start the game the same
        // way.
        GameScreen.state = 2;
        game.pointerPressed(w / 2, h / 2);
        assertEquals(1, GameScreen.state);

        Object world = Phone.field(game, "world");
        int background[] = (int[]) Phone.field(Phone.field(world, "background"), "offsetsX");
        Object enemy = ((Object[]) Phone.field(world, "enemies"))[0];
        Object obstacle = ((Object[]) Phone.field(world, "obstacles"))[0];
        int b = background[0], e = x(enemy), o = x(obstacle);
        // One redraw in state 1 scrolls once. With the defaults 2 and 1, the background and the
        // enemy move 2 + 1 = 3 px left, and the obstacle moves 2 + 0 + 1 = 3 px.
        game.requestRedraw();
        int step = GameWorld.scrollSpeed + GameWorld.scrollStep;
        assertEquals(b - step, background[0]);
        assertEquals(e - step, x(enemy));
        assertEquals(o - (GameWorld.scrollSpeed + GameWorld.boostSpeed + 1), x(obstacle));

        // One pixel past the left edge, so the next update moves each of them beyond the right
        // edge, to an x of at least w.
        enemy.getClass().getField("x").setInt(enemy, -GameWorld.enemySprite.getWidth() - 1);
        obstacle.getClass().getField("x").setInt(obstacle, -GameWorld.obstacleSprite.getWidth() - 1);
        game.requestRedraw();
        assertTrue(x(enemy) >= w && x(obstacle) >= w);
    }

    @Test
    public void theSoftKeyOrFooterPausesAndResumesAndTheOtherOrTheCornerReturnsToTheMenuPaused() {
        // After select, the soft key pauses to 0 and a second press resumes to 1.
        game.keyPressed(-5);
        game.keyPressed(-6);
        assertEquals(0, GameScreen.state);
        game.keyPressed(-6);
        assertEquals(1, GameScreen.state);
        // A tap at the bottom-left corner toggles pause the same way.
        game.pointerPressed(1, h - 1);
        assertEquals(0, GameScreen.state);
        game.pointerPressed(1, h - 1);
        assertEquals(1, GameScreen.state);

        // The right soft key returns to the menu and leaves the game paused.
        game.keyPressed(-7);
        Phone.waitFor(HudAssets.class);
        assertEquals(0, GameScreen.state);
        midlet.showGame();
        Phone.waitFor(GameScreen.class);
        // The press lands mid-screen; the release in the bottom-right corner is what goes back to
        // the menu, again paused.
        game.pointerPressed(w / 2, h / 2);
        game.pointerReleased(w - 1, h - 1);
        Phone.waitFor(HudAssets.class);
        assertEquals(0, GameScreen.state);
    }

    @Test
    public void theBannersPauseTheGameAndOpenTheSiteOrTheLoadedAd() throws Exception {
        // With no ad loaded, both banner strips, the top row and the bottom row, paint 0xA0A0A0.
        assertEquals(0xA0A0A0, Phone.pixel(game, 1, 1));
        assertEquals(0xA0A0A0, Phone.pixel(game, w / 2, h - 1));
        game.keyPressed(-5);
        // Selections wrap over items 0 to 2: from 1, up gives 0, 2, 1 and down gives 2, 0, 1.
        // State is 1 only while item 1 is selected, so moving off the game item pauses and moving
        // back resumes.
        int path[] = {0, 2, 1, 2, 0, 1};
        int keys[] = {-1, -1, -1, -2, -2, -2};
        for (int i = 0; i < path.length; i++) {
            game.keyPressed(keys[i]);
            assertEquals(path[i], ((Integer) Phone.field(game, "selectedItem")).intValue());
            assertEquals(path[i] == 1 ? 1 : 0, GameScreen.state);
        }

        // Item 0 and a tap on the bottom strip each open the site, so the count goes to 1 and then
        // 2.
        game.keyPressed(-1);
        game.keyPressed(-5);
        assertEquals(1, Phone.count(SITE, 1));
        game.pointerPressed(w / 2, h - 1);
        assertEquals(2, Phone.count(SITE, 2));
        // Once the banner reports a loaded ad, a tap on the top strip shows that ad instead, and
        // the game stays paused.
        midlet.vservAdBanner.loaded = true;
        game.pointerPressed(w / 2, 1);
        assertEquals(1, Phone.count("VservAdBanner: show", 1));
        assertEquals(0, GameScreen.state);
    }

    @Test
    public void theAdOverlayTakesKeysAndTapsToSkipOrClick() {
        game.keyPressed(-5);
        // Showing the billboard sets phase 3. The right soft key skips back to 1, and the left one
        // clicks through, logging the ad link once.
        midlet.showMidBillboard();
        assertEquals(3, GameScreen.phase);
        game.keyPressed(-7);
        assertEquals(1, GameScreen.phase);
        midlet.showMidBillboard();
        game.keyPressed(-6);
        assertEquals(1, GameScreen.phase);
        assertEquals(1, Phone.count(AD_LINK, 1));

        midlet.showMidBillboard();
        game.requestRedraw();
        // One pixel below an ad image centred on the screen: with h = 320 and an 80 px image, 160
        // + 40 + 1 = 201. A tap there skips without a click.
        int underAd = h / 2 + HudAssets.defaultAdImage.getHeight() / 2 + 1;
        game.pointerPressed(w - 1, underAd);
        assertEquals(1, GameScreen.phase);
        assertEquals(1, Phone.count(AD_LINK, 1));
        midlet.showMidBillboard();
        // A tap on the image itself clicks, which brings the link count to 2.
        game.pointerPressed(w / 2, h / 2);
        assertEquals(1, GameScreen.phase);
        assertEquals(2, Phone.count(AD_LINK, 2));
    }

    @Test
    public void repaintTaskAsksForAnAdEveryIntervalTheFirstFiveTicksEarly() {
        // The expected interval is 12000 ms expressed in timer ticks, for example 240 ticks at a
        // 50 ms period.
        Phone.assertAdRequests(new RepaintTask(midlet, midlet.splash, midlet.menu, game), 12000 / Midlet.AppTimerSpeed);
    }

    @Test
    public void anotherSizeShowsTheSplashAndPausesAndTheOldSizeComesBackPaused() throws Exception {
        // Playing first shows that a size change pauses. The centre then paints 0x2040C0, and the
        // left soft key no longer resumes.
        game.keyPressed(-5);
        game.sizeChanged(w + 20, h);
        assertEquals(0, GameScreen.state);
        assertEquals(0x2040C0, Phone.pixel(game, w / 2, h / 2));
        game.keyPressed(-6);
        assertEquals(0, GameScreen.state);

        // The original size brings back the game paint, with the grey banner at the top-left, but
        // not play.
        game.sizeChanged(w, h);
        assertEquals(0xA0A0A0, Phone.pixel(game, 1, 1));
        assertEquals(0, GameScreen.state);
    }

    @Test
    public void pausingNeverReplacesGameOver() {
        // Game over (4) must survive the pause key, up, and both size changes.
        GameScreen.state = 4;
        game.keyPressed(-6);
        game.keyPressed(-1);
        game.sizeChanged(w + 20, h);
        game.sizeChanged(w, h);
        assertEquals(4, GameScreen.state);
    }

    /**
     * The world's sprites are held only as Object here, so their public x field is read by
     * reflection.
     */
    static int x(Object sprite) throws Exception {
        return sprite.getClass().getField("x").getInt(sprite);
    }
}
