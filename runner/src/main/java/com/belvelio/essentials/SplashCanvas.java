package com.belvelio.essentials;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The splash. It records the screen size in Common for every other screen, shows the splash image
 * for MaxCountLimit seconds of paints, then hands over to the menu. GameScreen also shows the
 * image while the screen has another size.
 */
public final class SplashCanvas extends Canvas
{
    public static Image splashImage;
    private Midlet midlet;
    private int MaxCountLimit = 3;
    private int Count = 0;

    SplashCanvas(Midlet midlet)
    {
        setFullScreenMode(true);
        this.midlet = midlet;
        Common.SCREEN_WIDTH = getWidth();
        Common.SCREEN_HEIGHT = getHeight();
        try
        {
            splashImage = Common.Resizer(Image.createImage("/images/loading/splash_page.png"), getWidth(), getHeight());
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    protected void paint(Graphics g)
    {
        g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        // RepaintTask paints once a tick.
        if (++Count == (1000 / Midlet.AppTimerSpeed) * MaxCountLimit)
        {
            midlet.showMenu();
        }
    }
}
