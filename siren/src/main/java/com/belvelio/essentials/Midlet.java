package com.belvelio.essentials;

import com.belvelio.resource_manager.FrameRate;
import com.belvelio.resource_manager.Sound;

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import lib.LolBannerAd;

/**
 * Builds the screens, the splash first so that the others read the screen size it records, then
 * runs one FrameRate on a Timer that repaints whichever screen is shown.
 */
public class Midlet extends MIDlet {

    /**
     * Timer period in ms: 20 ticks a second.
     */
    public static int AppTimerSpeed = 50;
    /**
     * True while the sound list is shown. FrameRate counts billboard ticks only then.
     */
    public static boolean logic = false;
    /**
     * 1 before the first billboard, 2 after it.
     */
    public static int AD_STATE = 1;
    public Sound objsound;
    public LolBannerAd lolBanner;
    SplashScreen splash;
    MenuScreen menu;
    Joke joke;
    Timer timer;

    protected void startApp() {
        // A resume after pauseApp keeps the screens and the timer as they are.
        if (timer != null) {
            return;
        }
        splash = new SplashScreen(this);
        objsound = new Sound(this);
        lolBanner = new LolBannerAd();
        joke = new Joke(this);
        menu = new MenuScreen(this);
        Display.getDisplay(this).setCurrent(splash);

        timer = new Timer();
        timer.schedule(new FrameRate(this, splash, menu, joke), 0, AppTimerSpeed);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        timer.cancel();
        objsound.stop(Sound.SOUND_17_KZ);
    }

    public void showMenu() {
        logic = false;
        Display.getDisplay(this).setCurrent(menu);
    }

    void showJoke() {
        joke.resetsAllValues();
        logic = true;
        Display.getDisplay(this).setCurrent(joke);
    }

    public void showMidBillboard() {
        lolBanner.show();
    }

    void exit() {
        destroyApp(true);
        notifyDestroyed();
    }
}
