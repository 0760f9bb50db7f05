/*
 * Paints the menu background, three centred buttons stacked with the sound list's spacing, and the
 * two banners. While the Options page is shown, it hands painting and input to Options instead.
 * Selections run from 0 (top banner) to 4 (bottom banner), and button i is drawn as selection i +
 * 1. Keys move the selection and wrap, while a tap sets it and replays the select key, so both
 * paths end in HandleOk.
 */
package com.belvelio.essentials;

import com.belvelio.resource_manager.Sound;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import lib.LolBannerAd;

/**
 * Menu with Play, Options and Exit between the two banners. The same canvas shows the Options page
 * while CURRENT_SCREEN is OPTION_SCREEN. The banner and back button images are static, as the
 * other screens draw them too.
 */
public class MenuScreen extends Canvas {

    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    Midlet AppMidlet;
    Image imageMenuBackGround;
    Sprite spriteButton;
    Options objOptions;
    /**
     * Set in the constructor to an eighth of the screen height. Options sizes and clips its page
     * by it too.
     */
    public static int BannerHeight;
    /**
     * lolz is the placeholder banner drawn while no ad image is served; lolzselect marks the
     * selected banner.
     */
    public static Image lolz, lolzselect, imageBackButton;
    /**
     * Index 0 is the top banner slot and 1 the bottom one. While both are true, the selection
     * wraps past both banners.
     */
    public static boolean IsBannerAdPresent[] = {true, true};
    public final int MENU_SCREEN = 1;
    public final int OPTION_SCREEN = 2;
    public int CURRENT_SCREEN = MENU_SCREEN;
    public final int TOP_ADVERT = 0, PLAY = 1, OPTIONS = 2, EXIT = 3, BOTTOM_ADVERT = 4;
    public static final String ITEMS[] = {"Play", "Options", "Exit"};
    public int CurrentSelection = PLAY;
    /**
     * Top-left corner of the first button; each following button sits lower by the button height
     * plus the spacing.
     */
    int startX, startY;

    MenuScreen(Midlet m) {
        setFullScreenMode(true);
        AppMidlet = m;
        objOptions = new Options(this);
        BannerHeight = ScreenH / 8;
        try {
            imageMenuBackGround = Common.Resizer(Image.createImage("/images/menu/m_bg.png"), ScreenW, ScreenH);
            lolz = Common.Resizer(Image.createImage("/images/menu/lolz.png"), ScreenW, BannerHeight);
            // Only 3 px tall: a thin bar drawn at the inner edge of the selected banner.
            lolzselect = Common.Resizer(Image.createImage("/images/menu/lolz_select.png"), ScreenW, 3);
            imageBackButton = Common.Resizer(Image.createImage("/images/menu/back.png"), BannerHeight, BannerHeight);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // The buttons look like the sound list's.
        spriteButton = m.joke.loadButton();
        startX = ScreenW / 2 - spriteButton.getWidth() / 2;
        // Centres the column: with ScreenH 320, button height 40 and spacing 10, the column is 3 *
        // 40 + 2 * 10 = 140 px, so startY = 160 - 70 = 90.
        startY = ScreenH / 2 - (ITEMS.length * spriteButton.getHeight() + m.joke.spacing * (ITEMS.length - 1)) / 2;
    }

    protected void paint(Graphics g) {
        g.drawImage(imageMenuBackGround, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        if (CURRENT_SCREEN == MENU_SCREEN) {
            drawMenu(g);
            drawAdvert(g);
        } else if (CURRENT_SCREEN == OPTION_SCREEN) {
            objOptions.paint(g);
            drawAdvert(g);
            objOptions.drawBackButton(g);
        }
    }

    void drawMenu(Graphics g) {
        int Tempy = startY;
        g.setFont(AppMidlet.joke.font);
        for (int i = 0; i < ITEMS.length; i++) {
            // Frame 1 marks the selected button, since button i stands for selection i + 1.
            spriteButton.setFrame(CurrentSelection == i + 1 ? 1 : 0);
            spriteButton.setPosition(startX, Tempy);
            spriteButton.paint(g);
            g.setColor(25, 25, 25);
            // Places the label's top half a font height above the button's middle, which centres
            // it vertically.
            g.drawString(ITEMS[i], ScreenW / 2, Tempy + spriteButton.getHeight() / 2 - AppMidlet.joke.font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
            Tempy = Tempy + spriteButton.getHeight() + AppMidlet.joke.spacing;
        }
    }

    public void drawAdvert(Graphics g) {
        // A served ad image fills both slots; otherwise the placeholder does.
        Image banner = LolBannerAd.adImg != null ? LolBannerAd.adImg : lolz;
        // Bottom-aligned at BannerHeight, so the top banner covers rows 0 to BannerHeight, while
        // the bottom one starts at ScreenH - BannerHeight.
        g.drawImage(banner, 0, BannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(banner, 0, ScreenH - BannerHeight, Graphics.TOP | Graphics.LEFT);
        if (CurrentSelection == TOP_ADVERT) {
            g.drawImage(lolzselect, 0, BannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        } else if (CurrentSelection == BOTTOM_ADVERT) {
            g.drawImage(lolzselect, 0, ScreenH - BannerHeight, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void mypaint() {
        // serviceRepaints blocks until the queued paint has run, so the screen is up to date when
        // this returns.
        repaint();
        serviceRepaints();
    }

    public void keyPressed(int keyCode) {
        if (CURRENT_SCREEN == OPTION_SCREEN) {
            objOptions.OptionkeyPressed(keyCode);
            return;
        }
        // Plays on every key, including keys that change nothing.
        AppMidlet.objsound.play(Sound.SOUND_SELECTION);
        // Up and down wrap through the banners that are present.
        int min = IsBannerAdPresent[0] ? TOP_ADVERT : PLAY;
        int max = IsBannerAdPresent[1] ? BOTTOM_ADVERT : EXIT;
        switch (keyCode) {
            case -1:
                // With both banners present, min is 0 and max is 4: up from 0 gives 4, and down
                // from 4 gives 0.
                CurrentSelection = CurrentSelection <= min ? max : CurrentSelection - 1;
                break;
            case -2:
                CurrentSelection = CurrentSelection >= max ? min : CurrentSelection + 1;
                break;
            case -5:
                HandleOk();
                break;
            default:
        }
    }

    void HandleOk() {
        // Every select buzzes for 20 ms, whatever the item.
        AppMidlet.objsound.vibrate(20);
        if (CurrentSelection == TOP_ADVERT) {
            Click_V_B_L_Advert();
        } else if (CurrentSelection == PLAY) {
            AppMidlet.showJoke();
        } else if (CurrentSelection == OPTIONS) {
            // Restarts the page's scroll before the page appears.
            objOptions.reset();
            CURRENT_SCREEN = OPTION_SCREEN;
        } else if (CurrentSelection == EXIT) {
            AppMidlet.exit();
        } else if (CurrentSelection == BOTTOM_ADVERT) {
            Click_B_V_L_Advert();
        }
    }

    /**
     * Both banner handlers send the click to the same banner ad.
     */
    public void Click_V_B_L_Advert() {
        AppMidlet.lolBanner.clickAd();
    }

    public void Click_B_V_L_Advert() {
        AppMidlet.lolBanner.clickAd();
    }

    /**
     * The menu acts on press, the Options page on release.
     */
    public void pointerPressed(int x, int y) {
        if (CURRENT_SCREEN != MENU_SCREEN) {
            return;
        }
        // Rows are the button height plus the spacing apart, so a tap in the gap below a button
        // counts as that button. With startY 90 and a step of 50, y = 145 gives 55 / 50 + 1 = 2,
        // which is Options. The y >= startY check is needed because division truncates toward
        // zero, which would put a tap just above startY in row 1.
        int row = (y - startY) / (spriteButton.getHeight() + AppMidlet.joke.spacing) + 1;
        if (y < BannerHeight && IsBannerAdPresent[0]) {
            CurrentSelection = TOP_ADVERT;
        } else if (y >= ScreenH - BannerHeight && IsBannerAdPresent[1]) {
            CurrentSelection = BOTTOM_ADVERT;
        } else if (y >= startY && row <= EXIT) {
            CurrentSelection = row;
        } else {
            return;
        }
        // Replaying the select key gives the tap the same sound, vibration and action as a key
        // press.
        keyPressed(-5);
    }

    /**
     * Only the Options page acts on release; the menu has already acted on press.
     */
    public void pointerReleased(int x, int y) {
        if (CURRENT_SCREEN == OPTION_SCREEN) {
            objOptions.pointerReleased(x, y);
        }
    }
}
