/*
 * Runs the screen that plays one chosen siren sound. It draws a title, a centred play/pause
 * sprite, an animated sprite in both bottom corners, and top and bottom banner adverts. Joke sets
 * the sound with setSoundToBePlayed, calls resetAllValues, then forwards paint, key and
 * pointer-release events here while its CURRENT_SCREEN is PLAY_SOUND. A selection index steps
 * through the top advert (0), the play button (1) and the bottom advert (2), and OK or a tap
 * toggles playback through the midlet's sound object. A timer started once advances the animation
 * every 500 ms under this object's lock, which drawAssets also takes.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.Joke;
import com.belvelio.essentials.MenuScreen;
import com.belvelio.resource_manager.Sound;

import common.Common;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import lib.LolBannerAd;

public class DisplayPlayingSound {

    /**
     * Created by the first startTimer call and kept afterwards, so later calls to resetAllValues
     * find it set and schedule no second task.
     */
    Timer Animate;
    /**
     * Screen size is copied when the object is built; nothing in this class reads Common again.
     */
    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    Joke joke;
    private Sprite spritePausePlay;
    Sprite spriteAnimation;
    /**
     * Plays the six cells of the 3x2 sheet from loadLolSprite in order.
     */
    int animateArray[] = {0, 1, 2, 3, 4, 5};
    /**
     * Static and shared: it picks the title in drawAssets and is the id passed to play and stop.
     */
    public static int SOUND_TO_BE_PLAYED = 0;
    /**
     * Index 0 is the top banner and 1 the bottom one; both are true, so the selection range runs
     * 0..2 and banner taps are accepted.
     */
    public boolean IsBannerAdPresent[] = {true, true};
    private int MinTravelingValue;
    private int MaxTravelingValue;
    private int MaxOnScreenItems = 1;
    /**
     * Static, so it outlives any one instance; resetAllValues puts it back on the play button.
     */
    private static int CurrentSelection = 1;
    public int TOP_ADVERT = 0;
    /**
     * Field initialisers run in declaration order, so this sees MaxOnScreenItems as 1 and becomes
     * 2.
     */
    public int BOTTOM_ADVERT = MaxOnScreenItems + 1;
    int shortSide;
    int longSide;
    /**
     * Static; set by the OK that starts playback and cleared by the next OK or by
     * gotoPreviosScreen.
     */
    public static boolean isPlaying = false;
    int startX, startY;

    public DisplayPlayingSound(Joke joke) {
        this.joke = joke;
        // The play/pause size comes from the shorter side, so it is the same in either
        // orientation.
        if (ScreenW < ScreenH) {
            shortSide = ScreenW;
            longSide = ScreenH;
        } else {
            shortSide = ScreenH;
            longSide = ScreenW;
        }
        getRequiredImages();
        GetMinMaxSelecteion();
    }

    /**
     * With both banners present the range is 0..2, so HandleUP and HandleDOWN cycle 0, 1, 2.
     * Without the top banner the minimum becomes 1; without the bottom one the maximum becomes 1.
     */
    private void GetMinMaxSelecteion() {

        if (IsBannerAdPresent[0]) {
            MinTravelingValue = TOP_ADVERT;
        } else {
            MinTravelingValue = 1;
        }

        if (IsBannerAdPresent[1]) {
            MaxTravelingValue = MaxOnScreenItems + 1;
        } else {
            MaxTravelingValue = MaxOnScreenItems;
        }
    }

    /**
     * Joke calls this before switching to PLAY_SOUND, so each visit starts with focus on the play
     * button, the idle frame and the animation running.
     */
    public void resetAllValues() {
        CurrentSelection = 1;
        isPlaying = false;
        startTimer();
    }

    private void getRequiredImages() {

        spriteAnimation = loadLolSprite();
        spritePausePlay = loadPausePlay();
        spriteAnimation.setFrameSequence(animateArray);
    }

    /**
     * The cell height is 20% of the screen width, trimmed down to an even number. The sheet is
     * three cells wide and two tall. For example, width 175 gives 35, trimmed to 34, so the sheet
     * is 102x68 and each frame is 34x34. Any exception returns null.
     */
    Sprite loadLolSprite() {

        int imageW = 0;
        int imageH = 0;
        int cols = 3;
        int rows = 2;
        Image Tempimage;
        int remainder;
        try {
            imageH = (int) (ScreenW * 0.2);

            if (imageH % rows != 0) {
                remainder = imageH % rows;
                imageH = imageH - remainder;
            }

            imageW = imageH * cols;

            imageH = imageH * rows;

            Tempimage = Common.Resizer(Image.createImage("/images/game/lol_sprite.png"), imageW, imageH);
            return new Sprite(Tempimage, imageW / cols, imageH / rows);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each frame side is the shorter screen side times the constant, and two frames sit side by
     * side. For example, a short side of 240 gives 50, so the sheet is 100x50. The width is
     * already a multiple of cols and rows is 1, so the two trim steps leave both values as they
     * are.
     */
    Sprite loadPausePlay() {

        int Tempx;
        int Tempy;
        int cols = 2;
        int rows = 1;
        Image Tempimage;
        int remainderX, remainderY;
        try {
            Tempx = (int) (0.20833333333333334 * shortSide);
            Tempy = (int) (0.20833333333333334 * shortSide);
            Tempx = cols * Tempx;
            Tempy = rows * Tempy;

            if (Tempx % cols != 0) {
                remainderX = Tempx % cols;
                Tempx = Tempx - remainderX;
            }

            if (Tempy % rows != 0) {
                remainderY = Tempy % rows;
                Tempy = Tempy - remainderY;
            }

            Tempimage = Common.Resizer(Image.createImage("/images/game/play_pause.png"), Tempx, Tempy);
            return new Sprite(Tempimage, Tempx / cols, Tempy);
        } catch (Exception e) {
            return null;
        }
    }

    public void setSoundToBePlayed(int sound) {
        SOUND_TO_BE_PLAYED = sound;
    }

    /**
     * Adverts are drawn first and the back button last, so the button sits over anything beneath
     * it in its corner.
     */
    public void draw(Graphics g) {
        drawAdvert(g);
        drawAssets(g);
        drawBackButton(g);
    }

    /**
     * The title sits one half font height below the top banner. A sound id other than the four
     * compared here draws no title.
     */
    synchronized void drawAssets(Graphics g) {

        g.setFont(joke.font);
        g.setColor(25, 25, 25);

        if (SOUND_TO_BE_PLAYED == Sound.SOUND_17_KZ) {
            g.drawString("Loud", ScreenW / 2, MenuScreen.BannerHeight + joke.font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        } else if (SOUND_TO_BE_PLAYED == Sound.SOUND_18_KZ) {
            g.drawString("Patrol", ScreenW / 2, MenuScreen.BannerHeight + joke.font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        } else if (SOUND_TO_BE_PLAYED == Sound.SOUND_20_KZ) {
            g.drawString("Whaling", ScreenW / 2, MenuScreen.BannerHeight + joke.font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        } else if (SOUND_TO_BE_PLAYED == Sound.SOUND_22_KZ) {
            g.drawString("Emergency", ScreenW / 2, MenuScreen.BannerHeight + joke.font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        }


        // Centres the play/pause sprite on the screen.
        int tempx = ScreenW / 2 - spritePausePlay.getWidth() / 2;
        int tempy = ScreenH / 2 - spritePausePlay.getHeight() / 2;

        // Only the play button's focus frame is drawn here; advert focus is drawn by drawAdvert.
        if (CurrentSelection == 1) {
            g.setColor(25, 25, 25);
            g.drawRect(tempx - 2, tempy - 2, spritePausePlay.getWidth() + 2, spritePausePlay.getWidth() + 2);
        }

        // Frame 0 is shown with the play hint and frame 1 with the playing label, so the sprite
        // follows isPlaying.
        if (!isPlaying) {
            spritePausePlay.setFrame(0);
            spritePausePlay.setPosition(tempx, tempy);
            spritePausePlay.paint(g);

            g.drawString("Ok/Tap to play", ScreenW / 2, tempy + spritePausePlay.getHeight() + joke.font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        } else if (isPlaying) {
            spritePausePlay.setFrame(1);
            spritePausePlay.setPosition(tempx, tempy);
            spritePausePlay.paint(g);

            g.drawString("playing...", ScreenW / 2, tempy + spritePausePlay.getHeight() + joke.font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        }

        // The same sprite is positioned and painted twice, bottom-left and then bottom-right, 2 px
        // above the bottom banner.
        spriteAnimation.setPosition(0, ScreenH - MenuScreen.BannerHeight - spriteAnimation.getHeight() - 2);
        spriteAnimation.paint(g);

        spriteAnimation.setPosition(ScreenW - spriteAnimation.getWidth(), ScreenH - MenuScreen.BannerHeight - spriteAnimation.getHeight() - 2);
        spriteAnimation.paint(g);

    }

    /**
     * The top banner is anchored by its bottom edge at BannerHeight, so it fills y
     * 0..BannerHeight. The bottom banner hangs from ScreenH - BannerHeight. MenuScreen.lolz stands
     * in when no ad image is loaded, and lolzselect overlays the selected banner.
     */
    public void drawAdvert(Graphics g) {
        if (LolBannerAd.adImg != null) {
            g.drawImage(LolBannerAd.adImg, 0, MenuScreen.BannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        } else {
            g.drawImage(MenuScreen.lolz, 0, MenuScreen.BannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        }

        if (LolBannerAd.adImg != null) {
            g.drawImage(LolBannerAd.adImg, 0, ScreenH - MenuScreen.BannerHeight, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(MenuScreen.lolz, 0, ScreenH - MenuScreen.BannerHeight, Graphics.TOP | Graphics.LEFT);
        }

        if (CurrentSelection == TOP_ADVERT) {
            g.drawImage(MenuScreen.lolzselect, 0, MenuScreen.BannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        } else if (CurrentSelection == BOTTOM_ADVERT) {
            g.drawImage(MenuScreen.lolzselect, 0, ScreenH - MenuScreen.BannerHeight, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void drawBackButton(Graphics g) {
        g.drawImage(MenuScreen.imageBackButton, ScreenW, ScreenH - MenuScreen.imageBackButton.getHeight(), Graphics.TOP | Graphics.RIGHT);
    }

    /**
     * Joke forwards keys here only while CURRENT_SCREEN is PLAY_SOUND.
     */
    public void keyPressed(int keyCode) {
        key(keyCode);
    }

    public void keyReleased(int keyCode) {
    }

    // raw device codes for the arrows, the select key and the right soft key
    private void key(int keyCode) {
        // The left and right arrows reach empty handlers, and any other code is ignored.
        switch (keyCode) {
            case -1:
                HandleUP();
                break;
            case -4:
                rightArrow();
                break;
            case -3:
                leftArrow();
                break;
            case -2:
                HandleDOWN();
                break;
            case -5:
                HandleOk();
                break;
            case -7:
                gotoPreviosScreen();
                break;
            default:
        }
    }

    /**
     * Stepping up from the top advert (0) wraps to MaxTravelingValue, 2.
     */
    void HandleUP() {
        CurrentSelection--;
        if (CurrentSelection < MinTravelingValue) {
            CurrentSelection = MaxTravelingValue;
        }
    }

    void HandleDOWN() {
        CurrentSelection++;
        if (CurrentSelection > MaxTravelingValue) {
            CurrentSelection = MinTravelingValue;
        }
    }

    /**
     * Vibrates on every press. On the play button, the first press plays SOUND_TO_BE_PLAYED and
     * the second stops the same id.
     */
    void HandleOk() {
        joke.AppMidlet.objsound.vibrate(20);
        if (CurrentSelection == TOP_ADVERT) {
            Click_V_B_L_Advert();
            return;
        } else if (CurrentSelection == 1) {
            isPlaying = !isPlaying;
            if (isPlaying) {
                joke.AppMidlet.objsound.play(SOUND_TO_BE_PLAYED);
            } else if (!isPlaying) {
                joke.AppMidlet.objsound.stop(SOUND_TO_BE_PLAYED);
            }
            return;
        } else if (CurrentSelection == BOTTOM_ADVERT) {
            Click_B_V_L_Advert();
            return;
        }
    }

    /**
     * Both advert handlers issue the same clickAd call on the midlet's banner.
     */
    public void Click_V_B_L_Advert() {
        joke.AppMidlet.lolBanner.clickAd();
    }

    public void Click_B_V_L_Advert() {
        joke.AppMidlet.lolBanner.clickAd();
    }

    void rightArrow() {
    }

    void leftArrow() {
    }

    public void pointerPressed(int x, int y) {
    }

    /**
     * Regions are tested in order, so the back-button corner wins over the bottom banner where
     * they overlap. Any tap outside the corner and the banners selects the play button and toggles
     * it as OK does.
     */
    public void pointerReleased(int x, int y) {
        if (x > ScreenW - MenuScreen.imageBackButton.getWidth() && y > ScreenH - MenuScreen.imageBackButton.getHeight()) {
            gotoPreviosScreen();
            return;
        } else if (y < MenuScreen.BannerHeight && IsBannerAdPresent[0]) {
            Click_V_B_L_Advert();
            CurrentSelection = TOP_ADVERT;
            return;
        } else if (y >= ScreenH - MenuScreen.BannerHeight && IsBannerAdPresent[1]) {
            Click_B_V_L_Advert();
            CurrentSelection = BOTTOM_ADVERT;
            return;
        } else {
            CurrentSelection = 1;
            HandleOk();
            return;
        }
    }
    protected void pointerDragged(int x, int y) {
    }

    private void doXY(int x, int y) {
    }

    /**
     * Stops the current sound and hands control back to Joke's list by changing its screen.
     * Clearing isPlaying makes the next visit start idle.
     */
    private void gotoPreviosScreen() {
        joke.AppMidlet.objsound.stop(SOUND_TO_BE_PLAYED);
        Joke.CURRENT_SCREEN = Joke.GAME_SCREEN;
        isPlaying = false;
    }

    /**
     * The first tick comes after 10 ms and then every 500 ms on the Timer's own thread; calls
     * after the first schedule nothing.
     */
    public void startTimer() {
        if (Animate == null) {
            Animate = new Timer();
            Animate.schedule(new AnimationJokeScreen(this), 10, 500);
        }
    }

}
