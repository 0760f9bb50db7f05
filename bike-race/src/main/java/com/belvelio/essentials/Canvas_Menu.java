/*
 * Draws the menu and sends it input. The static CURRENT_SCREEN, which Canvas_Game and Options also
 * set, decides whether paint, keys and taps go to the menu or to Options. Midlet's timer calls
 * startRefreshScreen to repaint. The constructor fixes the item layout from Common.DeviceH, so
 * Canvas_PreMenu must already have recorded the screen size when a Canvas_Menu is built.
 */
package com.belvelio.essentials;

import Main.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Menu with Play, Options and Exit between the two ad bands. The same canvas shows the Options
 * page while CURRENT_SCREEN is OPTION_SCREEN.
 */
public class Canvas_Menu extends Canvas 
{
	public static final int MENU_SCREEN = 1;
	public static final int OPTION_SCREEN = 2;
	/**
	 * Static, so Options.gotoMenuScreen and Canvas_Game.gotoMenuScreen set it back to MENU_SCREEN
	 * without holding this canvas.
	 */
	public static int CURRENT_SCREEN = MENU_SCREEN;
	public Midlet midlet;
	/**
	 * Whether the top and the bottom ad band take taps.
	 */
	public boolean AdOnChecker[] = { true, true };
	/**
	 * 1 Play, 2 Options, 3 Exit.
	 */
	public int CurrentItem = 1;
	static final String ITEMS[] = { "Play", "Options", "Exit" };
	/**
	 * The placeholder drawn in both ad bands, as no ad is served.
	 */
	static Image adImage;
	Image background;
	Options options;
	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
	int startY, pitch;

	public Canvas_Menu(Midlet midlet) 
	{
		this.midlet = midlet;
		setFullScreenMode(true);
		options = new Options(this);
		try 
		{
			background = Common.Resizer(Image.createImage("/images/menu/m_bg.png"), Common.DeviceW, Common.DeviceH);
			// adImage is static because Canvas_Game calls the static drawAds, so a Canvas_Menu
			// must be built first; Midlet.AdHeight must also be set before this line.
			adImage = Common.Resizer(Image.createImage("/images/menu/ad.png"), Common.DeviceW, Midlet.AdHeight);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		pitch = 2 * font.getHeight();
		// Centres the rows of pitch height; for example, font height 20 gives pitch 40, and
		// DeviceH 320 gives startY 160 - 60 = 100.
		startY = Common.DeviceH / 2 - ITEMS.length * pitch / 2;
	}

	protected void paint(Graphics g) 
	{
		g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
		// Only the Options page draws the back button; the menu has no back target.
		if (CURRENT_SCREEN == OPTION_SCREEN) 
		{
			options.paint(g);
			drawAds(g);
			g.drawImage(midlet.backButton, Common.DeviceW, Common.DeviceH, Graphics.BOTTOM | Graphics.RIGHT);
			return;
		}
		g.setFont(font);
		for (int i = 0; i < ITEMS.length; i++) 
		{
			if (CurrentItem == i + 1) 
			{
				g.setColor(255, 255, 255);
			} 
			else 
			{
				g.setColor(150, 150, 150);
			}
			// Half a font height below each row's top places the text in the middle of its
			// pitch-high band.
			g.drawString(ITEMS[i], Common.DeviceW / 2, startY + i * pitch + font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
		}
		drawAds(g);
	}

	static void drawAds(Graphics g) 
	{
		g.drawImage(adImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(adImage, 0, Common.DeviceH - Midlet.AdHeight, Graphics.TOP | Graphics.LEFT);
	}

	public void startRefreshScreen() 
	{
		repaint();
		serviceRepaints();
	}

	public void endRefreshScreen() 
	{
	}

	protected void keyPressed(int keyCode) 
	{
		if (CURRENT_SCREEN == OPTION_SCREEN) 
		{
			options.OptionkeyPressed(keyCode);
			return;
		}
		// Up and down wrap through the three items.
		switch (keyCode) 
		{
		case -1:
			CurrentItem = CurrentItem == 1 ? ITEMS.length : CurrentItem - 1;
			break;
		case -2:
			CurrentItem = CurrentItem == ITEMS.length ? 1 : CurrentItem + 1;
			break;
		case -5:
			HandleOK();
			break;
		default:
			break;
		}
	}

	void HandleOK() 
	{
		if (CurrentItem == 1) 
		{
			midlet.showScreen(3);
		} 
		else if (CurrentItem == 2) 
		{
			// Resets before switching so the Options text starts scrolling again from AdHeight.
			options.reset();
			CURRENT_SCREEN = OPTION_SCREEN;
		} 
		else 
		{
			midlet.exit();
		}
	}

	/**
	 * The menu acts on press, the Options page on release.
	 */
	protected void pointerPressed(int x, int y) 
	{
		// Options taps are handled in pointerReleased.
		if (CURRENT_SCREEN != MENU_SCREEN) 
		{
			return;
		}
		// The ad bands are tested before the items, so a tap in an enabled band never selects an
		// item.
		if ((y < Midlet.AdHeight && AdOnChecker[0]) || (y >= Common.DeviceH - Midlet.AdHeight && AdOnChecker[1])) 
		{
			midlet.ClickAd();
		} 
		else if (y >= startY && y < startY + ITEMS.length * pitch) 
		{
			// Maps the tap to a row; with startY 100 and pitch 40, y 150 gives 50 / 40 + 1 = 2,
			// Options.
			CurrentItem = (y - startY) / pitch + 1;
			HandleOK();
		}
	}

	protected void pointerReleased(int x, int y) 
	{
		if (CURRENT_SCREEN == OPTION_SCREEN) 
		{
			options.pointerReleased(x, y);
		}
	}
}
