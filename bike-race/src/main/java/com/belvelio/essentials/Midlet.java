package com.belvelio.essentials;

import Main.Common;

import com.belvelor.resource_manager.FrameRate;
import com.belvelor.resource_manager.Sound;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import lib.VservAdBanner;

/**
 * Builds the canvases, Canvas_PreMenu first so that the others read the screen size it records,
 * then runs one FrameRate on a Timer that refreshes the canvas of CURRENT_SCREEN.
 */
public class Midlet extends MIDlet 
{
	/**
	 * Timer period in ms: 10 ticks a second.
	 */
	public static int AppTimerSpeed = 100;
	/**
	 * 1 pre-menu, 2 menu, 3 game.
	 */
	public static int CURRENT_SCREEN = 1;
	/**
	 * Height of the top and bottom ad bands, and the gap kept above the bottom one.
	 */
	public static int AdHeight, ExtraAdSpace;
	public Image backButton;
	public Sound objsound;
	public VservAdBanner vservAdBanner;
	Canvas_PreMenu preMenu;
	Canvas_Menu menu;
	Canvas_Game game;
	Timer timer;

	protected void startApp() 
	{
		// A resume after pauseApp keeps the canvases and the timer as they are.
		if (timer != null)
		{
			return;
		}
		preMenu = new Canvas_PreMenu(this);
		AdHeight = Common.DeviceH / 8;
		ExtraAdSpace = AdHeight / 4;
		try 
		{
			backButton = Common.Resizer(Image.createImage("/images/menu/back.png"), AdHeight, AdHeight);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		objsound = new Sound(this);
		vservAdBanner = new VservAdBanner();
		menu = new Canvas_Menu(this);
		game = new Canvas_Game(this);
		showScreen(1);

		timer = new Timer();
		timer.schedule(new FrameRate(this, preMenu, menu, game), 0, AppTimerSpeed);
	}

	protected void pauseApp() 
	{
	}

	protected void destroyApp(boolean unconditional) 
	{
		timer.cancel();
		objsound.stop();
	}

	/**
	 * Shows the canvas of screen 1, 2 or 3.
	 */
	void showScreen(int screen)
	{
		CURRENT_SCREEN = screen;
		Display.getDisplay(this).setCurrent(screen == 1 ? preMenu : screen == 2 ? menu : game);
	}

	public void ClickAd()
	{
		vservAdBanner.clickAd();
	}

	public void VadRequest()
	{
		vservAdBanner.request();
	}

	public void showMidBillboard()
	{
		vservAdBanner.show();
	}

	void exit()
	{
		destroyApp(true);
		notifyDestroyed();
	}
}
