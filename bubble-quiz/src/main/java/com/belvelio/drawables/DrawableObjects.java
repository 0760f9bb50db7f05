/*
 * Builds and runs the game screen. It loads images scaled to the screen's short side, owns the
 * scrolling Background and the Question, and keeps the score, high score and countdown, which it
 * draws as a small overlay. resetAllValues starts a round: it sets the speed, resets the
 * background and question, zeroes the score, refills the clock and starts the AnimationTimer,
 * which then calls move, animate and popUp here. Score_Keeper updates the score and question level
 * and switches to the answered state. High scores are saved and read through rms_counter under the
 * "highScore" key.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;
import com.belvelio.essentials.rms_counter;

import common.Common;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DrawableObjects {

    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    int shortSide, longSide;

    // <editor-fold defaultstate="collapsed" desc=" GAME ANIMATION VARIABLES ( DELAY & VELOCITY ) ">
    int[] animateArray = {0, 1, 2, 3};
    /**
     * Tick period in ms for the AnimationTimer schedule, and the divisor that timer uses to turn
     * its millisecond delays into tick counts.
     */
    int time = 10;
    Timer Animate;
    /**
     * score, HIGH_SCORE and speed are static, so they are shared by every instance.
     */
    public static int score;
    public static int HIGH_SCORE;
    // </editor-fold>
    public static final int maxBubbles = 4;
    public static final int maxBakgrnd = 1;

    // <editor-fold defaultstate="collapsed" desc=" GAME ASSETS OBJECTS & VARIABLES ">
    DrawAll joke;
    int i;
    public Image bg_images;
    public Background bg_image1;
    public Question ques;
    public static int speed = 0;

    public static String RMS_HIGH_SCORE;

    public static boolean life[] = {true, true, true, true, true};
    public static int lifeAnimation[] = {0, 1, 2, 3, 4, 5, 6, 7};

    public Image bubble;
    public static Sprite bubbleSprite;

    public Image check;
    public static Sprite checkSprite;

    public Image button1;
    public Image button2;

    /**
     * Seconds left in the round; AnimationTimer lowers it and ends the game once it is at zero or
     * below.
     */
    public int countTimer = 100;

    public Image button3;

    // </editor-fold>
    Font font = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_PLAIN, Font.SIZE_SMALL);

    // <editor-fold defaultstate="collapsed" desc=" INITIALIZE CONSTRUCTOR FROM DrawAll | SCREEN_HEIGHT and SCREEN_WIDTH ">
    public DrawableObjects(DrawAll context) {
        joke = context;
        if (ScreenW < ScreenH) {
            shortSide = ScreenW;
            longSide = ScreenH;
        } else {
            shortSide = ScreenH;
            longSide = ScreenW;
        }
        // Images load first because the Background built next takes its sprite from bg_images.
        getRequiredImages();
        bg_image1 = new Background(this, loadRoadSprite(bg_images), speed);
        ques = new Question(this);
    }
    // </editor-fold>

    public void resetAllValues() {
        // Screens up to 320 px tall scroll 1 px per tick, and taller ones scroll 2 px.
        if (ScreenH <= 320) {
            speed = 1;
        } else {
            speed = 2;
        }
        // Background copied speed when it was built, so the new value must also be pushed into
        // bg_image1.
        bg_image1.speed = speed;
        bg_image1.resetAllVaues();
        ques.resetAllValues();
        score = 0;
        countTimer = 100;
        // startTimer schedules only once, so later rounds reuse the timer that is already running.
        startTimer();
    }

    public void Score_Keeper(int add) {
        score += add;
        if (score > HIGH_SCORE) {
            HIGH_SCORE = score;
            rms_counter.Set("highScore", "" + HIGH_SCORE);
        }
        // ANSWERED_STATE makes AnimationTimer show the next question after about 300 ms.
        DrawAll.STATE = DrawAll.ANSWERED_STATE;
        // The level steps every 10 points: a score of 15 gives level 2, any score of 30 or more
        // gives level 4, and a negative score leaves the level unchanged.
        if (score >= 0 && score < 10) {
            ques.level = 1;
        } else if (score >= 10 && score < 20) {
            ques.level = 2;
        } else if (score >= 20 && score < 30) {
            ques.level = 3;
        } else if (score >= 30) {
            ques.level = 4;
        }
    }


    public void Fetch_highScore() {
        String temp = rms_counter.Get("highScore");
        if (temp != null) {
            // trim drops stray whitespace before parsing; a stored value that is not a number
            // makes parseInt throw NumberFormatException.
            HIGH_SCORE = Integer.parseInt(temp.trim());
        } else {
            HIGH_SCORE = 0;
        }

    }
  
    // <editor-fold defaultstate="collapsed" desc=" GET REQUIRED IMAGES ">
    void getRequiredImages() {
        try {
            // If loading fails, the stack trace is printed and the image field is left unset.
            bg_images = Common.Resizer(Image.createImage("/images/game/bg1.png"), ScreenW, ScreenH);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            // Bubbles are about one sixth of the short side: 240 * 0.16665 = 39.996, which
            // truncates to 39 px.
            bubble = Common.Resizer(Image.createImage("/images/game/bubbles.png"),
                    (int) (shortSide * 0.16665),
                    (int) (shortSide * 0.16665));
        } catch (IOException ex) {

            ex.printStackTrace();
        }
        bubbleSprite = loadItemsSprite(bubble);

        try {

            check = Common.Resizer(Image.createImage("/images/game/bubble_selection.png"),
                    (int) (shortSide * 0.16665),
                    (int) (shortSide * 0.16665));
        } catch (IOException ex) {

            ex.printStackTrace();
        }
        checkSprite = loadCheckSprite(check);

        try {
            // Each button is as wide as its label plus trailing spaces in the small font, leaving
            // room for the value drawn over it, and as tall as twice the width of "A ".
            button1 = Common.Resizer(Image.createImage("/images/game/button.png")
                    , font.stringWidth("SCORE:    "), font.stringWidth("A ") * 2);
        } catch (IOException ex) {

            ex.printStackTrace();
        }
        try {
            button2 = Common.Resizer(Image.createImage("/images/game/button.png")
                    , font.stringWidth("HIGHSCORE:    "), font.stringWidth("A ") * 2);
        } catch (IOException ex) {

            ex.printStackTrace();
        }
        try {
            button3 = Common.Resizer(Image.createImage("/images/game/button.png")
                    , font.stringWidth("TIMER:       "), font.stringWidth("A ") * 2);
        } catch (IOException ex) {

            ex.printStackTrace();
        }

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" loadRoadSprite ">
    Sprite loadRoadSprite(Image img) {
        try {
            return new Sprite(img);
        } catch (Exception e) {
            return null;
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" loadItemsSprite | MAX_COLUMNS = 4, MAX_ROWS = 2 ">
    Sprite loadItemsSprite(Image img) {
        // The sheet is a grid of 4 columns by 2 rows of frames.
        int Tempx_ = 0, Tempy_ = 0, MaxCol_man1_ = 4, MaxRow_man1_ = 2;
        try {
            Tempx_ = (int) (shortSide * 0.16665);
            Tempy_ = (int) (shortSide * 0.16665);
            // The cell size is rounded down so the sheet divides evenly. With a 39 px base, width
            // becomes 36 and height 38, the sheet is scaled to 144 by 76, and frames are 36 by 38.
            // This method reloads bubbles.png instead of using img.
            if (Tempx_ % MaxCol_man1_ != 0) {
                Tempx_ -= Tempx_ % MaxCol_man1_;
            }
            if (Tempy_ % MaxRow_man1_ != 0) {
                Tempy_ -= Tempy_ % MaxRow_man1_;
            }
            Tempx_ *= MaxCol_man1_;
            Tempy_ *= MaxRow_man1_;
            Image Tempimage = Common.Resizer(Image.createImage("/images/game/bubbles.png"), Tempx_, Tempy_);
            return new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    // </editor-fold> 

    // <editor-fold defaultstate="collapsed" desc=" loadCheckSprite ">
    Sprite loadCheckSprite(Image img) {
        int Tempx_ = 0, Tempy_ = 0, MaxCol_man1_ = 4, MaxRow_man1_ = 2;
        try {
            Tempx_ = (int) (shortSide * 0.16665);
            Tempy_ = (int) (shortSide * 0.16665);
            if (Tempx_ % MaxCol_man1_ != 0) {
                Tempx_ -= Tempx_ % MaxCol_man1_;
            }
            if (Tempy_ % MaxRow_man1_ != 0) {
                Tempy_ -= Tempy_ % MaxRow_man1_;
            }
            Tempx_ *= MaxCol_man1_;
            Tempy_ *= MaxRow_man1_;
            // The selection image is scaled to a single cell, so with a 39 px base it is 36 by 38
            // and the sprite has one frame.
            Image Tempimage = Common.Resizer(Image.createImage("/images/game/bubble_selection.png"), Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
            return new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    // </editor-fold> 

    // <editor-fold defaultstate="collapsed" desc=" DRAW GAME SCREEN ">
    public void draw(Graphics g) {
        // The background and question are painted first so the score, high-score and timer labels
        // land on top.
        bg_image1.drawBackground(g);
        ques.drawQuestion(g);
        g.setColor(255, 255, 255);
        g.setFont(font);
        // The score label sits top-left and the high score top-right, both just below the banner;
        // the timer is centred near the bottom, 20 px above the lower banner height.
        g.drawImage(button1, 2, MenuScreen.BannerHeight + 1, Graphics.TOP | Graphics.LEFT);
        g.drawString("SCORE: " + score, 3, MenuScreen.BannerHeight + 1, Graphics.TOP | Graphics.LEFT);
        g.drawImage(button2, ScreenW - button2.getWidth(), MenuScreen.BannerHeight + 1, Graphics.TOP | Graphics.LEFT);
        g.drawString("HIGHSCORE: " + HIGH_SCORE, ScreenW - button2.getWidth() + 1, MenuScreen.BannerHeight + 3, Graphics.TOP | Graphics.LEFT);
        g.drawImage(button3, ScreenW / 2, ScreenH - MenuScreen.BannerHeight-20, Graphics.TOP | Graphics.HCENTER);
        g.drawString("TIMER:" + countTimer, ScreenW / 2 + 1, ScreenH - MenuScreen.BannerHeight  -18, Graphics.TOP | Graphics.HCENTER);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" DRAW LIFE ">
    private void drawLife(Graphics g) {
    }
    // </editor-fold> 

    // <editor-fold defaultstate="collapsed" desc=" ANIMATE ">
    void animate() {
    }

    // </editor-fold> 

    // <editor-fold defaultstate="collapsed" desc=" MOVE BACKGROUND & QUESTION | CONSTANT MOVEMENT ">
    void move() {
        // AnimationTimer calls this on every tick while playing.
        bg_image1.move();
        ques.move();
    }

    // </editor-fold> 

    // <editor-fold defaultstate="collapsed" desc=" START TIMER GAME  ">
    void startTimer() {
        // The null check stops repeated rounds from scheduling a second AnimationTimer; the first
        // run comes after 100 ms, then one every time ms.
        if (Animate == null) {
            Animate = new Timer();
            Animate.schedule(new AnimationTimer(this), 100, time);
        }

    }

    public void popUp() {
        // AnimationTimer calls this after the answered delay to lay out the next question.
        ques.resetAllValues();
    }
    // </editor-fold> 
}
