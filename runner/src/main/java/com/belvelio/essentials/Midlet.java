package com.belvelio.essentials;

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import lib.VservAdBanner;

import unnamed.RepaintTask;
import unnamed.SoundManager;

/**
 * Builds the screens, the splash first so that the others read the screen size it records, then
 * runs one RepaintTask on a Timer.
 */
public class Midlet extends MIDlet
{
    /**
     * Timer period in ms: 10 ticks a second.
     */
    public static int AppTimerSpeed = 100;
    /**
     * The served ad image; null while no ad is served.
     */
    public static Image adImgV;
    public SoundManager objsound;
    public VservAdBanner vservAdBanner;
    SplashCanvas splash;
    HudAssets menu;
    GameScreen game;
    Timer timer;

    protected void startApp()
    {
        // A resume after pauseApp keeps the screens and the timer as they are.
        if (timer != null)
        {
            return;
        }
        splash = new SplashCanvas(this);
        objsound = new SoundManager(this);
        vservAdBanner = new VservAdBanner();
        menu = new HudAssets(this);
        game = new GameScreen(this);
        Display.getDisplay(this).setCurrent(splash);

        timer = new Timer();
        timer.schedule(new RepaintTask(this, splash, menu, game), 0, AppTimerSpeed);
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
        timer.cancel();
        objsound.stop();
    }

    public void showMenu()
    {
        Display.getDisplay(this).setCurrent(menu);
    }

    void showGame()
    {
        Display.getDisplay(this).setCurrent(game);
    }

    /**
     * Turns on the ad overlay of the game screen.
     */
    public void showMidBillboard()
    {
        GameScreen.phase = 3;
    }

    public void VadRequest()
    {
        vservAdBanner.request();
    }

    void exit()
    {
        destroyApp(true);
        notifyDestroyed();
    }
}
