/*
 * Provides the full-screen canvas that lists four siren buttons between top and bottom banner
 * adverts, and hosts the play screen. Paint, key and pointer events branch on the static
 * CURRENT_SCREEN: GAME_SCREEN is drawn and handled here, and PLAY_SOUND goes to the
 * DisplayPlayingSound built in the constructor. Choosing a button sets that object's sound, resets
 * it and switches CURRENT_SCREEN; the play screen switches back by itself. Button positions come
 * from resetsAllValues, or from OrientationChanges when paint sees the shared screen width change;
 * until then they stay 0.
 */
package com.belvelio.essentials;

import com.belvelio.drawables.DisplayPlayingSound;
import com.belvelio.resource_manager.Sound;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import lib.LolBannerAd;

public class Joke extends Canvas {

    /**
     * Cached size; paint compares the width with Common to notice a resize.
     */
    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    public Midlet AppMidlet;
    Image imageGameBackGround;
    Image imageButtonSelected;
    Sprite spriteButton;
    /**
     * Replaced in the constructor. DisplayPlayingSound reads this field when it draws, so both
     * screens use the same font.
     */
    public Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static int PAUSE_STATE = 0;
    public static int RESUME_STATE = 1;
    public static int INTRO_STATE = 2;
    /**
     * Static; starts in INTRO, and the first key or tap on the list moves it to RESUME.
     */
    public static int STATE = INTRO_STATE;
    private int MaxOnScreenItems = 4;
    public int TOP_ADVERT = 0;
    public static final int BUTTON_1 = 1;
    public static final int BUTTON_2 = 2;
    public static final int BUTTON_3 = 3;
    public static final int BUTTON_4 = 4;
    /**
     * With MaxOnScreenItems 4 this is 5: index 0 is the top advert, 1..4 are the buttons and 5 is
     * the bottom advert.
     */
    public int BOTTOM_ADVERT = MaxOnScreenItems + 1;
    private int MinTravelingValue;
    private int MaxTravelingValue;
    public boolean IsBannerAdPresent[] = {true, true};
    /**
     * The order matches BUTTON_1..BUTTON_4, the sound ids in HandleOk and the titles drawn by
     * DisplayPlayingSound.
     */
    public static final String SOUNDS[] = {"Loud", "Patrol", "Whaling", "Emergency"};
    private static int CurrentSelection = 1;
    public static final int GAME_SCREEN = 1;
    public static final int PLAY_SOUND = 2;
    public static final int IN_APP_ADD_SCREEN = 3;
    /**
     * Static and also written by DisplayPlayingSound when it leaves the play screen.
     */
    public static int CURRENT_SCREEN = GAME_SCREEN;
    private int In_App_AD_COUNTER = 0;
    int c = 0;
    int shortSide;
    int longSide;
    /**
     * spacing is the pixel gap between buttons, set to 1 or 3 by the constructor.
     */
    int startX, startY, spacing;
    DisplayPlayingSound objPlaySound;

    /**
     * Screens shorter than 220 px get a small bold font and 1 px gaps; others get a large bold
     * font and 3 px gaps.
     */
    Joke(Midlet m) {
        
        setFullScreenMode(true);

        if (ScreenW < ScreenH) {
            shortSide = ScreenW;
            longSide = ScreenH;
        } else {
            shortSide = ScreenH;
            longSide = ScreenW;
        }

        if (Common.SCREEN_HEIGHT < 220) {
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
            spacing = 1;
        } else {
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
            spacing = 3;
        }

        this.AppMidlet = m;
        objPlaySound = new DisplayPlayingSound(this);
        getRequiredImages();
        GetMinMaxSelecteion();
    }

    /**
     * With both banners present the selection runs 0..5; without one, the range stops at the
     * nearest button.
     */
    private void GetMinMaxSelecteion() {

        if (IsBannerAdPresent[0]) {
            MinTravelingValue = TOP_ADVERT;
        } else {
            MinTravelingValue = BUTTON_1;
        }

        if (IsBannerAdPresent[1]) {
            MaxTravelingValue = MaxOnScreenItems + 1;
        } else {
            MaxTravelingValue = MaxOnScreenItems;
        }
    }

    /**
     * Only records the new size; images and positions are rebuilt on the next paint through
     * OrientationChanges.
     */
    protected void sizeChanged(int CurrentScreenWidth, int CurrentScreenHeight) {
        setFullScreenMode(true);
        Common.SCREEN_WIDTH = CurrentScreenWidth;
        Common.SCREEN_HEIGHT = CurrentScreenHeight;
    }

    /**
     * The background is stretched to the whole screen. An IOException is printed and leaves the
     * fields as they were.
     */
    private void getRequiredImages() {
        try {
            imageGameBackGround = Common.Resizer(Image.createImage("/images/game/g_bg.png"), ScreenW, ScreenH);
            spriteButton = loadButton();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One column and two rows: frame 0 is the plain button and frame 1 the selected one. For
     * example, on 240x320 the width is 120 and each frame is 50 tall, so the sheet is 120x100.
     * cols is 1 and Tempy is already a multiple of rows, so the trim steps change nothing.
     */
    Sprite loadButton() {

        int Tempx;
        int Tempy;
        int cols = 1;
        int rows = 2;
        int remainderX, remainderY;
        Image Tempimage;
        try {
            Tempx = (int) (0.5 * ScreenW);
            Tempy = (int) (0.15625 * ScreenH);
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

            Tempimage = Common.Resizer(Image.createImage("/images/game/sound_button.png"), Tempx, Tempy);
            return new Sprite(Tempimage, Tempx, Tempy / rows);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Centres the block of four buttons and three gaps. For example, height 320, button 50 and
     * spacing 3 give a block of 209, so startY = 160 - 104 = 56.
     */
    public void resetsAllValues() {
        In_App_AD_COUNTER = 0;
        STATE = RESUME_STATE;
        CURRENT_SCREEN = GAME_SCREEN;
        c = 0;
        startX = ScreenW / 2 - spriteButton.getWidth() / 2;
        startY = ScreenH / 2 - ((MaxOnScreenItems * spriteButton.getHeight()) + (spacing * (MaxOnScreenItems - 1))) / 2;
    }

    /**
     * The size check runs before drawing, so a rotated screen is rebuilt before use. The intro and
     * in-app screens draw only the background.
     */
    protected void paint(Graphics g) {

        if (ScreenW != Common.SCREEN_WIDTH) {
            OrientationChanges();
        }
        drawBackGround(g);

        if (CURRENT_SCREEN == GAME_SCREEN) {
            if (STATE == INTRO_STATE) {
                drawIntroState(g);
            }
            if (STATE == RESUME_STATE) {
                drawGameScence(g);
                drawAdvert(g);
                drawBackButton(g);
            }
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
        } else if (CURRENT_SCREEN == PLAY_SOUND) {
            objPlaySound.draw(g);
        }
    }

    /**
     * Each row moves down by button height plus spacing, and the label is centred vertically in
     * its button.
     */
    void drawGameScence(Graphics g) {

        int Tempx = startX;
        int Tempy = startY;

        for (int i = 0; i < MaxOnScreenItems; i++) {
            if (CurrentSelection == (i + 1)) {
                spriteButton.setFrame(1);
                spriteButton.setPosition(Tempx, Tempy);
                spriteButton.paint(g);
            } else {
                spriteButton.setFrame(0);
                spriteButton.setPosition(Tempx, Tempy);
                spriteButton.paint(g);
            }
            g.setColor(25, 25, 25);
            g.setFont(font);
            g.drawString(SOUNDS[i], ScreenW / 2, Tempy + spriteButton.getHeight() / 2 - font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);

            Tempy = Tempy + spriteButton.getHeight() + spacing;
        }

    }

    /**
     * Same layout as the play screen: the top banner hangs above BannerHeight, the bottom one
     * starts at ScreenH - BannerHeight, and lolzselect overlays the selected banner.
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

    /**
     * Images are reloaded first because the new positions depend on the new button size.
     */
    void OrientationChanges() {
        ScreenW = Common.SCREEN_WIDTH;
        ScreenH = Common.SCREEN_HEIGHT;
        getRequiredImages();
        startX = ScreenW / 2 - spriteButton.getWidth() / 2;
        startY = ScreenH / 2 - ((MaxOnScreenItems * spriteButton.getHeight()) + (spacing * (MaxOnScreenItems - 1))) / 2;
    }

    private void drawIntroState(Graphics g) {
    }

    /**
     * serviceRepaints makes the queued paint finish before this returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    private void drawBackGround(Graphics g) {
        g.drawImage(imageGameBackGround, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    public void drawBackButton(Graphics g) {
        g.drawImage(MenuScreen.imageBackButton, ScreenW, ScreenH - MenuScreen.imageBackButton.getHeight(), Graphics.TOP | Graphics.RIGHT);
    }

    /**
     * On the list, every key plays the selection sound, and the first key in INTRO only leaves
     * INTRO. The play screen gets keys without that sound.
     */
    public void keyPressed(int keyCode) {
        if (CURRENT_SCREEN == GAME_SCREEN) {
            AppMidlet.objsound.play(Sound.SOUND_SELECTION);
            if (STATE == INTRO_STATE) {
                STATE = RESUME_STATE;
            } else if (STATE == RESUME_STATE) {
                key(keyCode);
            }
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
            AppMidlet.objsound.play(Sound.SOUND_SELECTION);
        } else if (CURRENT_SCREEN == PLAY_SOUND) {
            objPlaySound.keyPressed(keyCode);
        }
    }

    public void keyReleased(int keyCode) {
        if (CURRENT_SCREEN == GAME_SCREEN) {
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
        }
    }

    // raw device codes for the arrows, the select key and the right soft key
    private void key(int keyCode) {
        // The right soft key (-7) leaves through the midlet's menu, and the arrow handlers for -3
        // and -4 are empty.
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
                gotoMenuScreen();
                break;
            default:
        }
    }

    /**
     * Stepping up from 0 wraps to MaxTravelingValue, 5 with both banners.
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
     * Each button sets its sound before resetting the play screen and switching to it, so the
     * first paint there already shows the right title.
     */
    void HandleOk() {
        AppMidlet.objsound.vibrate(20);
        if (CurrentSelection == TOP_ADVERT) {
            Click_V_B_L_Advert();
            return;
        } else if (CurrentSelection == BUTTON_1) {
            objPlaySound.setSoundToBePlayed(Sound.SOUND_17_KZ);
            objPlaySound.resetAllValues();
            CURRENT_SCREEN = PLAY_SOUND;
            return;
        } else if (CurrentSelection == BUTTON_2) {
            objPlaySound.setSoundToBePlayed(Sound.SOUND_18_KZ);
            objPlaySound.resetAllValues();
            CURRENT_SCREEN = PLAY_SOUND;
            return;
        } else if (CurrentSelection == BUTTON_3) {
            objPlaySound.setSoundToBePlayed(Sound.SOUND_20_KZ);
            objPlaySound.resetAllValues();
            CURRENT_SCREEN = PLAY_SOUND;
            return;
        } else if (CurrentSelection == BUTTON_4) {
            objPlaySound.setSoundToBePlayed(Sound.SOUND_22_KZ);
            objPlaySound.resetAllValues();
            CURRENT_SCREEN = PLAY_SOUND;
            return;
        } else if (CurrentSelection == BOTTOM_ADVERT) {
            Click_B_V_L_Advert();
            return;
        }
    }

    public void Click_V_B_L_Advert() {
        AppMidlet.lolBanner.clickAd();
    }

    public void Click_B_V_L_Advert() {
        AppMidlet.lolBanner.clickAd();
    }

    /**
     * Nine calls raise the counter to 9; the tenth resets it to 0 and switches to
     * IN_APP_ADD_SCREEN.
     */
    void In_App_Update() {
        if (In_App_AD_COUNTER < 9) {
            In_App_AD_COUNTER++;
        } else {
            In_App_AD_COUNTER = 0;
            CURRENT_SCREEN = IN_APP_ADD_SCREEN;
        }
    }

    void rightArrow() {
    }

    void leftArrow() {
    }

    /**
     * The list acts on press, while the play screen acts on release through pointerReleased. Every
     * press vibrates first.
     */
    public void pointerPressed(int x, int y) {
        AppMidlet.objsound.vibrate(20);
        if (CURRENT_SCREEN == GAME_SCREEN) {
            AppMidlet.objsound.play(Sound.SOUND_SELECTION);
            if (STATE == INTRO_STATE) {
                STATE = RESUME_STATE;
            } else if (STATE == RESUME_STATE) {
                doXY(x, y);
            }
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
            AppMidlet.objsound.play(Sound.SOUND_SELECTION);
        } else if (CURRENT_SCREEN == PLAY_SOUND) {
        }
    }

    public void pointerReleased(int x, int y) {
        if (CURRENT_SCREEN == GAME_SCREEN) {
            if (STATE == RESUME_STATE) {
            }
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
        } else if (CURRENT_SCREEN == PLAY_SOUND) {
            objPlaySound.pointerReleased(x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
        if (CURRENT_SCREEN == GAME_SCREEN) {
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
        } else if (CURRENT_SCREEN == PLAY_SOUND) {
        }
    }

    /**
     * A tap becomes a selection followed by keyPressed(-5), so it takes the same path as the OK
     * key. A tap in the gap below a button counts as that button. The bottom banner uses
     * MaxTravelingValue, which equals BOTTOM_ADVERT when both banners are present.
     */
    private void doXY(int x, int y) {
        if (x > (ScreenW - MenuScreen.imageBackButton.getWidth()) && y > (ScreenH - MenuScreen.imageBackButton.getHeight())) {
            gotoMenuScreen();
        } else if (y < MenuScreen.BannerHeight && IsBannerAdPresent[0]) {
            CurrentSelection = TOP_ADVERT;
            keyPressed(-5);
            return;
        } else if (y >= (ScreenH - MenuScreen.BannerHeight) && IsBannerAdPresent[1]) {
            CurrentSelection = MaxTravelingValue;
            keyPressed(-5);
            return;
        } else if (y >= startY && y < startY + MaxOnScreenItems * (spriteButton.getHeight() + spacing)) {
            // Row from the tap's y. For example, startY 56 and pitch 53 give y = 120 → 64 / 53 + 1
            // = 2. A tap above the first row or below the last picks nothing.
            CurrentSelection = ((y - startY) / (spriteButton.getHeight() + spacing)) + 1;
            System.out.println("button = " + CurrentSelection);
            keyPressed(-5);
            return;
        }
    }

    /**
     * Hands control to the midlet's menu; CURRENT_SCREEN is left unchanged.
     */
    private void gotoMenuScreen() {
        AppMidlet.showMenu();
    }

    protected void hideNotify() {
        super.hideNotify();
    }
}
