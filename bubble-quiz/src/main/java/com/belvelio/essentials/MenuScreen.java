/*
 * Draws a full-screen start menu of two button images stacked about the vertical centre, boxes the
 * selected one and paints the banner over the top and bottom strips. Keys move or confirm the
 * selection, a tap on a button confirms it, and confirming calls the Midlet's showGame or exit.
 * Common must hold the screen size before construction, which also sets the static banner fields
 * that drawAdvert reads.
 */
package com.belvelio.essentials;

import com.belvelio.resource_manager.Sound;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Menu with Play and Exit between the two banner strips. The banner and back button images are
 * static, as the game draws them too.
 */
public class MenuScreen extends Canvas {

    /**
     * Read once when the menu is built, so these keep that size.
     */
    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    Midlet AppMidlet;
    Image imageMenuBackGround, imageButton;
    public static int BannerHeight;
    /**
     * lolz is the placeholder banner, drawn as no ad image is served.
     */
    public static Image lolz, imageBackButton;
    public static final int PLAY = 0, EXIT = 1;
    public static final String ITEMS[] = {"Play", "Exit"};
    public int CurrentSelection = PLAY;
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    int startY, pitch;

    MenuScreen(Midlet m) {
        setFullScreenMode(true);
        AppMidlet = m;
        // One eighth of the height, e.g. 40 px on a 320 px screen.
        BannerHeight = ScreenH / 8;
        try {
            imageMenuBackGround = Common.Resizer(Image.createImage("/images/menu/m_bg.png"), ScreenW, ScreenH);
            imageButton = Common.Resizer(Image.createImage("/images/game/button.png"), ScreenW / 2, (int) (0.15625 * ScreenH));
            lolz = Common.Resizer(Image.createImage("/images/menu/lolz.png"), ScreenW, BannerHeight);
            imageBackButton = Common.Resizer(Image.createImage("/images/menu/back.png"), BannerHeight, BannerHeight);
        } catch (IOException ex) {
            // The loads share one try, so every image after a failing one stays null.
            ex.printStackTrace();
        }
        // Buttons sit 3 px apart; on a 320 px screen a 50 px button gives pitch 53 and startY 160
        // - 53 = 107.
        pitch = imageButton.getHeight() + 3;
        startY = ScreenH / 2 - (ITEMS.length * pitch) / 2;
    }

    protected void paint(Graphics g) {
        g.drawImage(imageMenuBackGround, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setFont(font);
        for (int i = 0; i < ITEMS.length; i++) {
            int y = startY + i * pitch;
            g.drawImage(imageButton, ScreenW / 2, y, Graphics.TOP | Graphics.HCENTER);
            g.setColor(25, 25, 25);
            if (CurrentSelection == i) {
                // The box starts 2 px left of and above the button, whose left edge lies near
                // ScreenW/4.
                g.drawRect(ScreenW / 4 - 2, y - 2, imageButton.getWidth() + 3, imageButton.getHeight() + 3);
            }
            g.drawString(ITEMS[i], ScreenW / 2, y + imageButton.getHeight() / 2 - font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        }
        // Painted last so the banners cover the background's strips.
        drawAdvert(g);
    }

    /**
     * The placeholder banners in the top and bottom strips.
     */
    public static void drawAdvert(Graphics g) {
        g.drawImage(lolz, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(lolz, 0, Common.SCREEN_HEIGHT - BannerHeight, Graphics.TOP | Graphics.LEFT);
    }

    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    public void keyPressed(int keyCode) {
        // The sound plays for every key, including ones that do nothing.
        AppMidlet.objsound.play(Sound.SOUND_SELECTION);
        if (keyCode == -1 || keyCode == -2) {
            // With two items both keys toggle, e.g. (1 + 1) % 2 = 0.
            CurrentSelection = (CurrentSelection + 1) % ITEMS.length;
        } else if (keyCode == -5) {
            HandleOk();
        }
    }

    void HandleOk() {
        AppMidlet.objsound.vibrate(20);
        if (CurrentSelection == PLAY) {
            AppMidlet.showGame();
        } else if (CurrentSelection == EXIT) {
            AppMidlet.exit();
        }
    }

    public void pointerPressed(int x, int y) {
        // Only y is tested, so a tap anywhere across a row's width counts; with startY 107 and
        // pitch 53, y = 170 gives (170 - 107) / 53 = 1, Exit.
        if (y >= startY && y < startY + ITEMS.length * pitch) {
            CurrentSelection = (y - startY) / pitch;
            // Going through keyPressed plays the selection sound as a key would.
            keyPressed(-5);
        }
    }
}
