package com.belvelio.essentials;

import Main.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The splash. It records the screen size in Common for every other screen, then after
 * MaxCountLimit seconds of refreshes hands over to the menu.
 */
public class Canvas_PreMenu extends Canvas 
{
	Midlet midlet;
	Image splashImage;
	int MaxCountLimit = 3;
	int Count = 0;

	public Canvas_PreMenu(Midlet midlet) 
	{
		this.midlet = midlet;
		setFullScreenMode(true);
		sizeChanged(getWidth(), getHeight());
	}

	protected void sizeChanged(int w, int h) 
	{
		Common.DeviceW = w;
		Common.DeviceH = h;
		Common.ScreenSize = true;
		try 
		{
			splashImage = Common.Resizer(Image.createImage("/images/loading/splash_page.png"), w, h);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}

	protected void paint(Graphics g) 
	{
		g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public void startRefreshScreen() 
	{
		repaint();
		serviceRepaints();
		if (++Count >= (1000 / Midlet.AppTimerSpeed) * MaxCountLimit) 
		{
			midlet.showScreen(2);
		}
	}

	public void endRefreshScreen() 
	{
	}
}
