/*
 * Scrolls the About, Help and Disclaimer texts upward on the option screen, and handles the keys
 * and taps that leave that screen or open an ad. paint wraps each text into rows with
 * Common.Text_Row_Conversion and stacks the three blocks one after another. Each block is shifted
 * up by ReduceHieghtBy, which grows on every paint while the option screen is current and returns
 * to zero once all the text has scrolled past. reset starts that offset at the ad height.
 */
package com.belvelio.essentials;

import Main.Common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Options 
{
	Canvas_Menu MS;
	int Aboutj, Abouty;
	int Helpj, Helpy;

	int Disclaimerj, Disclaimery;

	/**
	 * Upward scroll offset in pixels, subtracted from every row's y; paint advances it and wraps
	 * it.
	 */
	int ReduceHieghtBy = 0;

	String AboutText = "[ABOUT U S] ! ! Moto Bik e ! Race ! Version 1.0. 0 ! B y ! Lolz Studio";
	String HelpText = "[ HELP  ] ! ! 1. Launch application by clicking the app ico n. ! 2. Click right or left to tur n. ! 4.Or touch left or right screen to take turn";
	String Disclaimer = "[ DISCLAIMER  ] ! This is app is just for fun and ententainmen t. !We take no responsibility of the data within.";
	String AboutArry[], Helparray[], DisclaimerArray[];

	Font font;
	
	public Options(Canvas_Menu MS) 
	{
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,Font.SIZE_SMALL);
		this.MS=MS;
	}

	public void reset() 
	{
		ReduceHieghtBy = Midlet.AdHeight;
	}

	public void paint(Graphics g)
	{
		
		// The rows are wrapped to the screen width less four margins of 8% each; for DeviceW 240
		// the margin is 19 and the wrap width is 164.
		int WidthSPACE = (int) (Common.DeviceW*0.08);
		AboutArry = Common.Text_Row_Conversion(AboutText, font, (Common.DeviceW - (4 * WidthSPACE)));
		Helparray = Common.Text_Row_Conversion(HelpText, font, (Common.DeviceW - (4 * WidthSPACE)));
		DisclaimerArray = Common.Text_Row_Conversion(Disclaimer, font, (Common.DeviceW - (4 * WidthSPACE)));

		// Recomputed on every paint, so the text always starts 50 pixels above the bottom and only
		// ReduceHieghtBy makes it move.
		Abouty = Common.DeviceH - 50;
		Aboutj = 0;

		g.setColor(255, 255, 255);
		// The clip leaves out the top and bottom ad bands of AdHeight each, so scrolling text
		// never draws over the ads. The end of paint restores the full clip.
		g.setClip(0, Midlet.AdHeight, Common.DeviceW, Common.DeviceH - (2 * Midlet.AdHeight));
		
		while (Aboutj < AboutArry.length) 
		{
			g.drawString(AboutArry[Aboutj], Common.DeviceW / 2, Abouty-ReduceHieghtBy, Graphics.TOP
					| Graphics.HCENTER);
			Abouty += font.getHeight();
			Aboutj++;
		}
		// Help starts on the row after the last About row.
		Helpy = Abouty;

	
		Helpj = 0;
		while (Helpj < Helparray.length) 
		{
			// The first row of Help and of Disclaimer is centred as a heading; the other rows are
			// drawn left-aligned at x 2, while every About row is centred.
			if (Helpj == 0)
				g.drawString(Helparray[Helpj], Common.DeviceW / 2, Helpy-ReduceHieghtBy, Graphics.TOP
						| Graphics.HCENTER);
			else
				g.drawString(Helparray[Helpj], 2, Helpy-ReduceHieghtBy, 0);
			Helpy += font.getHeight();
			Helpj++;
		}
		Disclaimery = Helpy;

		Disclaimerj = 0;
		while (Disclaimerj < DisclaimerArray.length) 
		{
			if (Disclaimerj == 0)
				g.drawString(DisclaimerArray[Disclaimerj], Common.DeviceW / 2, Disclaimery-ReduceHieghtBy, Graphics.TOP
						| Graphics.HCENTER);
			else
				g.drawString(DisclaimerArray[Disclaimerj], 2, Disclaimery-ReduceHieghtBy, 0);
			Disclaimery += font.getHeight();
			Disclaimerj++;
		}		

		// Scroll the text upwards while the option screen is shown
		if (Canvas_Menu.CURRENT_SCREEN == Canvas_Menu.OPTION_SCREEN)
			ReduceHieghtBy+=5;
		// Once the bottom of the Disclaimer block, after the offset, is above y 50, the offset
		// returns to 0 and the text starts again from the bottom.
		if ((Disclaimery-ReduceHieghtBy)<50)
		{
			ReduceHieghtBy=0;
			Abouty = Common.DeviceH - 50;
		}
		
		
		g.setClip(0, 0, Common.DeviceW, Common.DeviceH);
	}

	public void OptionkeyPressed(int keyCode) 
	{
		switch (keyCode) 
		{
		// Key code -7 returns to the menu and -5 opens an ad; other keys are ignored.
		case -7:
			gotoMenuScreen();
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
		MS.midlet.ClickAd();
	}
	public void keyReleased(int keyCode)
	{
		
	}

	public void pointerPressed(int x, int y)
	{
		
	}
	
	public void pointerReleased(int x, int y)
	{
		// A tap in the bottom-right area the size of the back button image returns to the menu.
		if (x > (Common.DeviceW - MS.midlet.backButton.getWidth())
				&& y > (Common.DeviceH - MS.midlet.backButton.getHeight()))
		{
			gotoMenuScreen();
		}
		else
		{
			// Taps in the top ad band open an ad only when AdOnChecker[0] is set, and taps in the
			// bottom band only when AdOnChecker[1] is set.
			if (y < Midlet.AdHeight && MS.AdOnChecker[0])
				MS.midlet.ClickAd();
			else if (y >= (Common.DeviceH - Midlet.AdHeight) && MS.AdOnChecker[1])
				MS.midlet.ClickAd();
		}
	}
	private void gotoMenuScreen() 
	{
		Canvas_Menu.CURRENT_SCREEN = Canvas_Menu.MENU_SCREEN;
		// Sets the menu's current item to 1 on the way back.
		MS.CurrentItem = 1;
	}
}
