/*
 * Drives the game loop as a TimerTask that DrawableObjects schedules every `time` ms, with the
 * constructor turning millisecond delays into tick counts. Each tick reads the shared
 * DrawAll.STATE. While playing, it moves objects every tick, animates them every animateDelay
 * ticks and counts the on-screen clock down about once per second. In the answered state it waits,
 * then loads the next question and resumes. When the clock reaches zero, it waits congoDelay ticks
 * before switching to the game-over state.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;
import com.belvelio.resource_manager.Sound;

import java.util.TimerTask;

class AnimationTimer extends TimerTask {

    DrawableObjects context;
    int count_delay = 0, count_game_over = 0, count_animate = 0;
    int delay;
    int gameOverDelay;
    int animateDelay;
    int nosDelay;
    int k;
    int popUp = 0;
    int popUpDelay;
    int timerOn = 0;
    int timerDelay;
    int congo = 0;
    int congoDelay;

    AnimationTimer(DrawableObjects context) {

        this.context = context;
        // Tick counts are milliseconds divided by the tick period. With time 10 this gives delay
        // 50, gameOverDelay 100, animateDelay 30, nosDelay 200, popUpDelay 30, timerDelay 100 and
        // congoDelay 50.
        delay = 500 / context.time;
        gameOverDelay = 1000 / context.time;
        animateDelay = 300 / context.time;
        nosDelay = 2000 / context.time;
        k = 0;
        popUpDelay = 300 / context.time;
        timerDelay = 1000 / context.time;
        congoDelay = 500 / context.time;

    }

    public void run() {
        // STATE is read again before each block, so a state set by an earlier block in this same
        // run is seen by the later blocks.
        if (DrawAll.STATE == DrawAll.PLAYING_STATE) {
            count_delay++;
            if (count_delay == delay) {
                count_delay = 0;
            }
            context.move();
            count_animate++;
            if (count_animate >= animateDelay) {
                count_animate = 0;

                context.animate();
            }
            context.joke.AppMidlet.objsound.play(Sound.SOUND_17_KZ);
        }

        if (DrawAll.STATE == DrawAll.GAME_OVER_STATE) {

        }

        // <editor-fold defaultstate="collapsed" desc=" popup Scene ">
        if (DrawAll.STATE == DrawAll.ANSWERED_STATE) {
            // Score_Keeper sets this state. After popUpDelay ticks (300 ms) the question is reset
            // and play resumes.
            popUp++;
            if (popUp >= popUpDelay) {
                popUp = 0;
                context.joke.AppMidlet.objsound.play(Sound.SOUND_22_KZ);
                context.popUp();
                context.joke.RESUME_GAME();
            }
        }
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc=" Timer ( RUNNING )">
        if (DrawAll.CURRENT_SCREEN == DrawAll.GAME_SCREEN) {
            if (DrawAll.STATE == DrawAll.PLAYING_STATE) {
                timerOn++;
                // timerOn goes back to 0 each time it reaches timerDelay, so with 100 ticks of 10
                // ms countTimer drops by one about every second.
                if (timerOn == timerDelay) {
                    context.countTimer = context.countTimer - 1;
                    timerOn = 0;
                }

                context.joke.AppMidlet.objsound.play(Sound.SOUND_17_KZ);
            } else if (DrawAll.STATE == DrawAll.GAME_OVER_STATE) {
                // Refilling the clock at game over stops the game-over block below from firing
                // again on later ticks.
                context.countTimer = 100;
            }
            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc=" Timer ( GAME_OVER ) ">
            if (context.countTimer <= 0) {
                // congo counts the ticks spent with the clock at or below zero; with congoDelay 50
                // the game ends about half a second after the clock runs out.
                congo++;
                if (congo >= congoDelay) {
                    congo = 0;
                    DrawAll.STATE = DrawAll.GAME_OVER_STATE;
                    context.joke.Game_Over_Congo = true;
                    context.joke.AppMidlet.objsound.play(Sound.SOUND_18_KZ);
                }
            }
            // </editor-fold>
        }
    }
}
