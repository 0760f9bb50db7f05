/*
 * Runs as a timer task. On each tick, when Common.ScreenSize is true, it starts refreshing the
 * canvas for the current screen (1 pre-menu, 2 menu, 3 game) and stops the other two. It then
 * counts ticks and asks the midlet for an ad each time the count reaches a limit.
 */
package com.belvelor.resource_manager;

import Main.Common;

import com.belvelio.essentials.Canvas_Game;
import com.belvelio.essentials.Canvas_Menu;
import com.belvelio.essentials.Canvas_PreMenu;
import com.belvelio.essentials.Midlet;

import java.util.TimerTask;

public class FrameRate extends TimerTask {

    Midlet midletContext;
    Canvas_PreMenu cpm;
    Canvas_Menu cm;
    Canvas_Game cg;
    int VcounterAdReq;
    /**
     * Starting at 5 makes the first request come five ticks sooner than later ones.
     */
    int Vcount = 5;

    //stateAd
    int adStateCounter = 0;
    int adStateTimeout;

    public FrameRate(Midlet MidCont, Canvas_PreMenu cpm, Canvas_Menu cm, Canvas_Game cg) {
        midletContext = MidCont;
        this.cpm = cpm;
        this.cm = cm;
        this.cg = cg;
        // For example, a speed of 100 gives a limit of 120 ticks, so the first request comes after
        // 115 ticks and each later one after 120.
        VcounterAdReq = 12000/Midlet.AppTimerSpeed;
    }

    public void run() {
        if (Common.ScreenSize == true) {

            if (Midlet.CURRENT_SCREEN == 1) {
                cpm.startRefreshScreen();
                cm.endRefreshScreen();
                cg.endRefreshScreen();
            } else if (Midlet.CURRENT_SCREEN == 2) {
                cm.startRefreshScreen();
                cg.endRefreshScreen();
                cpm.endRefreshScreen();
            }

            if (Midlet.CURRENT_SCREEN == 3) {
                cg.startRefreshScreen();
                cpm.endRefreshScreen();
                cm.endRefreshScreen();
            }
        }

        // Ad request timer
        Advert_Timer();
    }

    public void Advert_Timer() {
        Vcount++;
        if (VcounterAdReq == Vcount) {
            Vcount = 0;
            midletContext.VadRequest();
        }
    }

    public void change_AD_STATE() {
        Common.isOVI = false;
        // This timeout is ten times the ad request limit.
        adStateTimeout = 120000 / Midlet.AppTimerSpeed;
    }

    public void done() {
        midletContext.showMidBillboard();
        change_AD_STATE();
    }
}
