package com.belvelio.essentials;

import Main.Common;

import com.belvelio.game.Player;
import com.belvelor.resource_manager.Sound;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The race: the road, the car and the ad bands. Keys and taps steer the car; each refresh moves
 * it.
 */
public class Canvas_Game extends Canvas 
{
	Midlet midlet;
	public Player player;
	Image road;
	/**
	 * Whether the theme was started for this stay in the game.
	 */
	boolean themeOn;

	public Canvas_Game(Midlet midlet) 
	{
		this.midlet = midlet;
		setFullScreenMode(true);
		try 
		{
			road = Common.Resizer(Image.createImage("/images/game/road.png"), Common.DeviceW, Common.DeviceH);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		player = new Player();
		player.Before_GetImages();
		player.GetImages();
		player.After_GetImages();
	}

	protected void paint(Graphics g) 
	{
		g.drawImage(road, 0, 0, Graphics.TOP | Graphics.LEFT);
		player.Paint(g);
		Canvas_Menu.drawAds(g);
		g.drawImage(midlet.backButton, Common.DeviceW, Common.DeviceH, Graphics.BOTTOM | Graphics.RIGHT);
	}

	/**
	 * A tick in the game: the first starts the theme, each moves the car.
	 */
	public void startRefreshScreen() 
	{
		if (!themeOn) 
		{
			themeOn = true;
			midlet.objsound.play(Sound.THEME_SOUND);
		}
		player.refreshScreen();
		repaint();
		serviceRepaints();
	}

	/**
	 * A tick elsewhere: the first stops the theme.
	 */
	public void endRefreshScreen() 
	{
		if (themeOn) 
		{
			themeOn = false;
			midlet.objsound.stop();
		}
	}

	protected void keyPressed(int keyCode) 
	{
		switch (keyCode) 
		{
		case -3:
			player.handleLeftPressed();
			break;
		case -4:
			player.handleRightPressed();
			break;
		case -5:
			player.handleOkPressed();
			break;
		case -7:
			gotoMenuScreen();
			break;
		default:
			break;
		}
	}

	protected void keyReleased(int keyCode) 
	{
		switch (keyCode) 
		{
		case -3:
			player.handleLeftReleased();
			break;
		case -4:
			player.handleRightReleased();
			break;
		case -5:
			player.handleOkReleased();
			break;
		default:
			break;
		}
	}

	protected void pointerPressed(int x, int y) 
	{
		if (x > Common.DeviceW - midlet.backButton.getWidth() && y > Common.DeviceH - midlet.backButton.getHeight()) 
		{
			gotoMenuScreen();
		} 
		else 
		{
			player.pointerPressed(x, y);
		}
	}

	protected void pointerReleased(int x, int y) 
	{
		player.pointerReleased(x, y);
	}

	private void gotoMenuScreen() 
	{
		Canvas_Menu.CURRENT_SCREEN = Canvas_Menu.MENU_SCREEN;
		midlet.showScreen(2);
	}
}
