package com.belvelio.essentials;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu, with Play and Exit. It also loads the images and sizes that the game screen, the ad
 * overlay, the enemies and the obstacles share.
 */
public final class HudAssets extends Canvas
{
    /**
     * Height of the top and bottom banner strips, and of the strips kept clear of obstacles.
     */
    public static int margin;
    public static int hudHeight;
    /**
     * Drawn in a banner strip while no ad image is served; marker marks the selected banner.
     */
    public static Image placeholderAd;
    public static Image marker;
    /**
     * The pause button at the bottom left and the menu button at the bottom right of the game.
     */
    public static Image footerImage;
    public static Image cornerImage;
    /**
     * Shown by the ad overlay while no ad is ready.
     */
    public static Image defaultAdImage;

    private static final String ITEMS[] = { "Play", "Exit" };
    private Midlet midlet;
    private Image background;
    private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    int selectedItem = 0;
    int startY;
    int pitch;

    HudAssets(Midlet midlet)
    {
        setFullScreenMode(true);
        this.midlet = midlet;
        int w = Common.SCREEN_WIDTH;
        int h = Common.SCREEN_HEIGHT;
        margin = hudHeight = h / 8;
        background = load("/images/menu/m_bg.png", w, h);
        placeholderAd = load("/images/hud/ad_placeholder.png", w, margin);
        marker = load("/images/hud/marker.png", w, 3);
        footerImage = load("/images/hud/footer.png", w / 4, margin);
        cornerImage = load("/images/hud/corner.png", w / 4, margin);
        defaultAdImage = load("/images/InAppAd/default_ad.png", 3 * w / 4, h / 2);
        pitch = 2 * font.getHeight();
        startY = h / 2 - pitch;
    }

    private static Image load(String path, int w, int h)
    {
        try
        {
            return Common.Resizer(Image.createImage(path), w, h);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    protected void paint(Graphics g)
    {
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setFont(font);
        for (int i = 0; i < ITEMS.length; i++)
        {
            g.setColor(selectedItem == i ? 0xFFFFFF : 0x969696);
            g.drawString(ITEMS[i], getWidth() / 2, startY + i * pitch, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * Repaints the menu and waits until painting is done.
     */
    public void refresh()
    {
        repaint();
        serviceRepaints();
    }

    protected void keyPressed(int keyCode)
    {
        if (keyCode == -1 || keyCode == -2)
        {
            selectedItem = 1 - selectedItem;
        }
        else if (keyCode == -5)
        {
            choose();
        }
    }

    protected void pointerPressed(int x, int y)
    {
        if (y >= startY && y < startY + ITEMS.length * pitch)
        {
            selectedItem = (y - startY) / pitch;
            choose();
        }
    }

    private void choose()
    {
        if (selectedItem == 0)
        {
            midlet.showGame();
        }
        else
        {
            midlet.exit();
        }
    }
}
