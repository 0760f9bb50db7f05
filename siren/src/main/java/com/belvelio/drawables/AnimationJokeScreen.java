package com.belvelio.drawables;

import java.util.TimerTask;

/**
 * Runs on the Timer's own thread, not the paint thread; each tick moves the shared sprite on one
 * frame.
 */
class AnimationJokeScreen extends TimerTask {

    DisplayPlayingSound context;

    public AnimationJokeScreen(DisplayPlayingSound context) {
        this.context = context;
    }

    public void run() {
        // drawAssets paints the sprite twice under the same lock, so both copies show one frame.
        synchronized (context) {
           context.spriteAnimation.nextFrame();
        }
    }
}
