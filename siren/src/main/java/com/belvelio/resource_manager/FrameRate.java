/*
 * Drives the app's frame loop as a timer task: every tick repaints the splash, menu and joke
 * screens, and while Midlet.logic is set it counts ticks toward a full-screen billboard. With a
 * 100 ms AppTimerSpeed the first billboard is due after 900 ticks. Showing one switches
 * Midlet.AD_STATE to 2 and widens the interval to 1800 ticks.
 */
package com.belvelio.resource_manager;

import com.belvelio.essentials.Joke;
import com.belvelio.essentials.MenuScreen;
import com.belvelio.essentials.Midlet;
import com.belvelio.essentials.SplashScreen;

import common.Common;

import java.util.TimerTask;

public class FrameRate extends TimerTask {

    SplashScreen refreshSpashScreen;
    MenuScreen refreshScreenMenuScreen;
    Joke jokeScreen;
    Midlet midletContext;

    //FrameCounter
    int frameCount = 0, adIntervalFrames;

    public FrameRate(Midlet midletContext, SplashScreen screenSpashScreen, MenuScreen screenMenuScreen,Joke jokeScreen) {
        refreshSpashScreen = screenSpashScreen;
        refreshScreenMenuScreen = screenMenuScreen;
        this.jokeScreen=jokeScreen;

        this.midletContext = midletContext;
        // frames until the first billboard (90 s of timer ticks)
        adIntervalFrames = 90000 / Midlet.AppTimerSpeed;
    }

    public void run() {
        refreshSpashScreen.mypaint();//Splash Screen refresh
        refreshScreenMenuScreen.mypaint();//Menu Screen Refresh
        jokeScreen.mypaint();
        // Ticks are only counted while Midlet.logic is true, so time spent with it false does not
        // bring the billboard closer.
        if (Midlet.logic) {
            frameCount++;

            if (frameCount >= adIntervalFrames && Midlet.AD_STATE == 1) {
                frameCount = 0;
                if (Common.toDo_OVI()) {
                    done();
                }
            }
            if (frameCount >= adIntervalFrames && Midlet.AD_STATE == 2) {
                frameCount = 0;
                if (Common.toDo_OVI()) {
                    done();
                }
            }
        }
    }

    /**
     * Intervals use integer division, so a timer speed that does not divide 180000 evenly is
     * rounded down to whole ticks.
     */
    public void change_AD_STATE() {
        System.out.println("STATE CHANGED");
        Midlet.AD_STATE = 2;
        // later billboards every 180 s of timer ticks
        adIntervalFrames = (180000 / Midlet.AppTimerSpeed);
    }

    public void done() {
        midletContext.showMidBillboard();
        change_AD_STATE();
    }
}
