/*
 * Drives the siren MIDlet through the Phone helper. Each test sends key codes and pointer events
 * to the menu, list and play screens. It then checks their fields, screen pixels and counts of
 * logged ad lines. One midlet is started once and shared by every test, so toMenu puts the menu
 * back on PLAY and clears the log before each test.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvelio.drawables.DisplayPlayingSound;
import com.belvelio.resource_manager.FrameRate;

import common.Phone;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SirenTest {

    static Midlet midlet;
    static MenuScreen menu;
    static Joke joke;
    static int w, h;

    @BeforeClass
    public static void start() {
        // The menu can be awaited only once the splash is no longer current, so the loop below
        // must finish before waitFor returns it.
        midlet = (Midlet) Phone.start(Midlet.class.getName());
        // Each splash paint counts a tick: paint through the splash time.
        while (Phone.current() == midlet.splash) {
            midlet.splash.mypaint();
        }
        menu = (MenuScreen) Phone.waitFor(MenuScreen.class);
        joke = midlet.joke;
        w = menu.getWidth();
        h = menu.getHeight();
    }

    @Before
    public void toMenu() {
        // Screen state is static and shared, so each test starts from the menu with PLAY selected,
        // set directly in the fields rather than by key presses.
        midlet.showMenu();
        Phone.waitFor(MenuScreen.class);
        menu.CURRENT_SCREEN = menu.MENU_SCREEN;
        menu.CurrentSelection = menu.PLAY;
        // After this, every Phone.count in a test sees only that test's ad lines.
        Phone.clearLog();
    }

    @Test
    public void upAndDownWrapThroughTheTwoBanners() {
        // From PLAY, key -1 walks the selection to TOP_ADVERT, BOTTOM_ADVERT, then EXIT, and -2
        // walks it back the same way to PLAY.
        int up[] = {menu.TOP_ADVERT, menu.BOTTOM_ADVERT, menu.EXIT};
        for (int i = 0; i < up.length; i++) {
            menu.keyPressed(-1);
            assertEquals(up[i], menu.CurrentSelection);
        }
        int down[] = {menu.BOTTOM_ADVERT, menu.TOP_ADVERT, menu.PLAY};
        for (int i = 0; i < down.length; i++) {
            menu.keyPressed(-2);
            assertEquals(down[i], menu.CurrentSelection);
        }
    }

    @Test
    public void playOpensTheSoundList() {
        menu.keyPressed(-5);
        Phone.waitFor(Joke.class);
        assertEquals(Joke.GAME_SCREEN, Joke.CURRENT_SCREEN);
        assertEquals(Joke.RESUME_STATE, Joke.STATE);
        assertTrue(Midlet.logic);
    }

    @Test
    public void optionsScrollsTheAboutPageAndReturnsByKeyOrBackButton() throws Exception {
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(menu.OPTION_SCREEN, menu.CURRENT_SCREEN);
        // Each Phone.pixel call reads the screen, and the assertion needs that read to advance
        // ReduceHieghtBy, so two reads show the page scrolling.
        Phone.pixel(menu, 0, 0);
        int offset = menu.objOptions.ReduceHieghtBy;
        Phone.pixel(menu, 0, 0);
        assertTrue(menu.objOptions.ReduceHieghtBy > offset);

        menu.keyPressed(-7);
        assertEquals(menu.MENU_SCREEN, menu.CURRENT_SCREEN);
        assertEquals(menu.PLAY, menu.CurrentSelection);

        menu.keyPressed(-2);
        menu.keyPressed(-5);
        menu.pointerPressed(w - 1, h - 1);
        menu.pointerReleased(w - 1, h - 1);
        assertEquals(menu.MENU_SCREEN, menu.CURRENT_SCREEN);
    }

    @Test
    public void theSoundListOpensThePlayScreenOfTheChosenSoundAndReturnsToTheMenu() throws Exception {
        openList();
        choose(2);
        // Key -2 raises the list selection by one and -1 lowers it. The sound chosen for play is
        // the selection plus one, so selection 2 gives sound 3.
        joke.keyPressed(-2);
        assertEquals(3, selection());
        joke.keyPressed(-1);
        assertEquals(2, selection());
        joke.keyPressed(-5);
        assertEquals(Joke.PLAY_SOUND, Joke.CURRENT_SCREEN);
        assertEquals(3, DisplayPlayingSound.SOUND_TO_BE_PLAYED);

        // The first -7 goes back from the play screen to the list, and the second goes from the
        // list to the menu.
        joke.keyPressed(-7);
        assertEquals(Joke.GAME_SCREEN, Joke.CURRENT_SCREEN);
        joke.keyPressed(-7);
        Phone.waitFor(MenuScreen.class);

        openList();
        joke.pointerPressed(w - 1, h - 1);
        Phone.waitFor(MenuScreen.class);
    }

    @Test
    public void thePlayScreenStartsAndStopsTheSoundAndItsBackStopsIt() throws Exception {
        openList();
        choose(4);
        joke.keyPressed(-5);
        Player emergency = (Player) Phone.field(midlet.objsound, "sound22kz");

        // On the play screen, key -5 toggles the player between STARTED and PREFETCHED.
        joke.keyPressed(-5);
        assertEquals(Player.STARTED, emergency.getState());
        joke.keyPressed(-5);
        assertEquals(Player.PREFETCHED, emergency.getState());

        // A tap in the screen centre starts the player again, and -7 both stops it and returns to
        // the list.
        tapReleased(w / 2, h / 2);
        assertEquals(Player.STARTED, emergency.getState());
        joke.keyPressed(-7);
        assertEquals(Player.PREFETCHED, emergency.getState());
        assertEquals(Joke.GAME_SCREEN, Joke.CURRENT_SCREEN);

        joke.keyPressed(-5);
        tapReleased(w / 2, h / 2);
        tapReleased(w - 1, h - 1);
        assertEquals(Player.PREFETCHED, emergency.getState());
        assertEquals(Joke.GAME_SCREEN, Joke.CURRENT_SCREEN);
    }

    @Test
    public void bannersHandTheClickToTheAdStandInAndShowThePlaceholders() throws Exception {
        // Placeholder grey is expected in both the top and bottom banners.
        int lolz = 0xA0A0A0;
        assertEquals(lolz, Phone.pixel(menu, 1, 1));
        assertEquals(lolz, Phone.pixel(menu, 1, h - 1));
        menu.keyPressed(-1);
        menu.keyPressed(-5);
        assertEquals(1, Phone.count("LolBannerAd: click", 1));

        openList();
        assertEquals(lolz, Phone.pixel(joke, 1, 1));
        joke.pointerPressed(w / 2, 1);
        assertEquals(2, Phone.count("LolBannerAd: click", 2));

        choose(1);
        joke.keyPressed(-5);
        // On the play screen, a press and release at the bottom-left corner clicks the bottom
        // banner, the third logged click.
        tapReleased(1, h - 1);
        assertEquals(3, Phone.count("LolBannerAd: click", 3));
        // The chosen banner is marked over itself.
        int select = 0xFF8000;
        assertEquals(select, Phone.pixel(joke, 1, h - MenuScreen.BannerHeight));
        joke.keyPressed(-2);
        // After -2, the mark sits on the last pixel row of the top banner.
        assertEquals(select, Phone.pixel(joke, 1, MenuScreen.BannerHeight - 1));
    }

    @Test
    public void theBillboardFollowsTheCountedTicksThenWaitsTheLongerInterval() {
        openList();
        Midlet.AD_STATE = 1;
        FrameRate frameRate = new FrameRate(midlet, midlet.splash, menu, joke);
        // The intervals in ticks are the two constants divided by AppTimerSpeed, so a speed of 50
        // would give 1800 and 3600 ticks. The billboard must appear on the last tick of each
        // interval, not one tick before.
        int first = 90000 / Midlet.AppTimerSpeed, later = 180000 / Midlet.AppTimerSpeed;
        runTicks(frameRate, first - 1);
        assertEquals(0, Phone.count("LolBannerAd: billboard", 0));
        runTicks(frameRate, 1);
        assertEquals(1, Phone.count("LolBannerAd: billboard", 1));
        assertEquals(2, Midlet.AD_STATE);
        runTicks(frameRate, later - 1);
        assertEquals(1, Phone.count("LolBannerAd: billboard", 1));
        runTicks(frameRate, 1);
        assertEquals(2, Phone.count("LolBannerAd: billboard", 2));
    }

    @Test
    public void aTapInARowPicksThatRow() {
        openList();
        // Rows lie pitch pixels apart from startY, and each tap hits a row's middle. For example,
        // with startY 40 and pitch 30, row 2 is tapped at y 85 and must play sound 3.
        int pitch = joke.spriteButton.getHeight() + joke.spacing;
        for (int row = 1; row <= Joke.SOUNDS.length; row++) {
            joke.pointerPressed(w / 2, joke.startY + (row - 1) * pitch + pitch / 2);
            assertEquals(Joke.PLAY_SOUND, Joke.CURRENT_SCREEN);
            assertEquals(row + 1, DisplayPlayingSound.SOUND_TO_BE_PLAYED);
            joke.keyPressed(-7);
        }
        // Empty background below the last row is no row and no banner.
        joke.pointerPressed(w / 2, joke.startY + Joke.SOUNDS.length * pitch + 1);
        assertEquals(Joke.GAME_SCREEN, Joke.CURRENT_SCREEN);
        assertEquals(0, Phone.count("LolBannerAd: click", 0));
    }

    static void openList() {
        menu.CurrentSelection = menu.PLAY;
        menu.keyPressed(-5);
        Phone.waitFor(Joke.class);
    }

    static int selection() throws Exception {
        return ((Integer) Phone.field(joke, "CurrentSelection")).intValue();
    }

    static void choose(int button) throws Exception {
        // Presses -2 until the selection equals button, so button must be reachable that way or
        // the loop never ends.
        while (selection() != button) {
            joke.keyPressed(-2);
        }
    }

    static void tapReleased(int x, int y) {
        joke.pointerPressed(x, y);
        joke.pointerReleased(x, y);
    }

    static void runTicks(FrameRate frameRate, int ticks) {
        for (int i = 0; i < ticks; i++) {
            frameRate.run();
        }
    }


}
