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
           context.spriteAnimation.nextFrame();
    }
}
