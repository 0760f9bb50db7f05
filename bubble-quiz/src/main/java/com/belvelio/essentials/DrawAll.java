package com.belvelio.essentials;

import com.belvelio.drawables.Bubble;
import com.belvelio.drawables.DrawableObjects;
import com.belvelio.resource_manager.Sound;

import common.Common;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game canvas. DrawableObjects draws and moves the question and its bubbles; this canvas adds
 * the selection mark, the banners, the back button and the game-over box, and turns keys and taps
 * into answers.
 */
public class DrawAll extends Canvas {

    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    public Midlet AppMidlet;
    public static final int PAUSE_STATE = 0;
    public static final int PLAYING_STATE = 1;
    public static final int GAME_OVER_STATE = 3;
    public static final int ANSWERED_STATE = 4;
    /**
     * 0 paused, 1 playing, 3 game over, 4 answered (the pause before the next question).
     */
    public static int STATE = PAUSE_STATE;
    public static final int GAME_SCREEN = 1;
    public static int CURRENT_SCREEN = GAME_SCREEN;
    /**
     * Set with STATE 3 when the timer runs out: the game-over box shows until a key or tap.
     */
    public boolean Game_Over_Congo;
    DrawableObjects objDrawable;
    /**
     * Index of the selected bubble.
     */
    int CurrentSelection;
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);

    DrawAll(Midlet m) {
        setFullScreenMode(true);
        AppMidlet = m;
        objDrawable = new DrawableObjects(this);
    }

    /**
     * A fresh game: score 0, full timer, a new question, and the stored high score.
     */
    public void resetsAllValues() {
        objDrawable.resetAllValues();
        objDrawable.Fetch_highScore();
        Game_Over_Congo = false;
        CurrentSelection = 0;
        STATE = PLAYING_STATE;
    }

    public void RESUME_GAME() {
        STATE = PLAYING_STATE;
    }

    protected void paint(Graphics g) {
        objDrawable.draw(g);
        Bubble selected = objDrawable.ques.bubbles[CurrentSelection];
        DrawableObjects.checkSprite.setPosition(selected.posX, selected.posY);
        DrawableObjects.checkSprite.paint(g);
        MenuScreen.drawAdvert(g);
        g.drawImage(MenuScreen.imageBackButton, ScreenW, ScreenH, Graphics.BOTTOM | Graphics.RIGHT);
        if (Game_Over_Congo) {
            drawGameOver(g);
        }
    }

    private void drawGameOver(Graphics g) {
        int h = font.getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, ScreenH / 2 - 2 * h, ScreenW, 4 * h);
        g.setColor(255, 255, 255);
        g.setFont(font);
        g.drawString("GAME OVER", ScreenW / 2, ScreenH / 2 - 3 * h / 2, Graphics.TOP | Graphics.HCENTER);
        g.drawString("SCORE: " + DrawableObjects.score, ScreenW / 2, ScreenH / 2 + h / 2, Graphics.TOP | Graphics.HCENTER);
    }

    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    public void keyPressed(int keyCode) {
        if (Game_Over_Congo || keyCode == -7) {
            gotoMenuScreen();
            return;
        }
        int count = DrawableObjects.maxBubbles;
        switch (keyCode) {
            case -1:
            case -3:
                CurrentSelection = (CurrentSelection + count - 1) % count;
                break;
            case -2:
            case -4:
                CurrentSelection = (CurrentSelection + 1) % count;
                break;
            case -5:
                answer(CurrentSelection);
                break;
            default:
        }
    }

    public void pointerPressed(int x, int y) {
        if (Game_Over_Congo || (x > ScreenW - MenuScreen.imageBackButton.getWidth() && y > ScreenH - MenuScreen.imageBackButton.getHeight())) {
            gotoMenuScreen();
            return;
        }
        for (int i = 0; i < DrawableObjects.maxBubbles; i++) {
            Bubble bubble = objDrawable.ques.bubbles[i];
            if (x >= bubble.posX && x < bubble.posX + DrawableObjects.bubbleSprite.getWidth()
                    && y >= bubble.posY && y < bubble.posY + DrawableObjects.bubbleSprite.getHeight()) {
                answer(i);
                return;
            }
        }
    }

    /**
     * Only a playing game takes an answer: the right bubble scores 1, another takes 1 away.
     */
    void answer(int bubble) {
        if (STATE != PLAYING_STATE) {
            return;
        }
        CurrentSelection = bubble;
        objDrawable.Score_Keeper(objDrawable.ques.bubbles[bubble].rightAnswer ? 1 : -1);
    }

    private void gotoMenuScreen() {
        STATE = PAUSE_STATE;
        AppMidlet.objsound.stop(Sound.SOUND_17_KZ);
        AppMidlet.showMenu();
    }
}
