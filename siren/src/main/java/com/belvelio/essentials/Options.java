/*
 * Draws an information screen whose three wrapped blocks of text scroll slowly upward, and routes
 * keys and taps on it to the back button or the banner adverts. Each paint rewraps the texts to
 * the current width and draws them stacked inside the band between the banners. It then advances
 * the scroll offset ReduceHieghtBy while the MenuScreen owner reports this screen as current. That
 * owner also holds the banner flags, the advert actions and the screen state changed on the way
 * back.
 */
package com.belvelio.essentials;

import common.Common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Options {

    MenuScreen MS;

    //OWN
    private int ScreenH = Common.SCREEN_HEIGHT, ScreenW = Common.SCREEN_WIDTH;

    int Aboutj, Abouty;
    int Helpj, Helpy;
    int Disclaimerj, Disclaimery;

    /**
     * Pixels the whole text block has been lifted; subtracted from every row's y, raised by one
     * per paint and set back to zero once the text has scrolled out.
     */
    int ReduceHieghtBy = 0;
    //ENGINEERING
    String AboutText = "[ABOUT U S] ! ! Police Sire n ! Version 1.0. 0 ! B y ! Example Apps";
    String HelpText = "[ HELP  ] ! ! 1. Launch application by clicking the app ico n. ! 2. Select sound to playe d. ! 3. Click or touch screen to play sounds.";
    String Disclaimer = "[ DISCLAIMER  ] ! This is app is just for fun and ententainmen t. !We take no responsibility of the data within.";

    String[] AboutArry, Helparray,DisclaimerArray;
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN ,Font.SIZE_SMALL);

    public Options(MenuScreen MS) {
        this.MS = MS;
    }

    public void reset()
    {
        ReduceHieghtBy=MenuScreen.BannerHeight;
    }

    //PAINTING ACTIVITY
    public void paint(Graphics g) {
        //ENGINE
        ScreenH = Common.SCREEN_HEIGHT;
        ScreenW = Common.SCREEN_WIDTH;
        AboutArry = Common.Text_Row_Conversion(AboutText, font, ScreenW);
        Helparray = Common.Text_Row_Conversion(HelpText, font, ScreenW);
        DisclaimerArray= Common.Text_Row_Conversion(Disclaimer, font, ScreenW);
        //EXECUTION
        Abouty=ScreenH - 50;
        g.setColor(25, 25, 25);
        // Clipping to the band between the top and bottom banners keeps scrolling rows from being
        // drawn over either banner.
        g.setClip(0, MenuScreen.BannerHeight, ScreenW, ScreenH - 2 * MenuScreen.BannerHeight);
        // The loop index advances in the body while y advances in the update clause, so on exit
        // Abouty is one row below the last About row.
        for (Aboutj = 0; Aboutj < AboutArry.length; Abouty += font.getHeight()) {
            g.drawString(AboutArry[Aboutj], ScreenW / 2, Abouty - ReduceHieghtBy, Graphics.HCENTER | Graphics.TOP);
            Aboutj += 1;
        }
        // Help and Disclaimer each start where the previous block's loop left y, so the three
        // blocks stack without gaps.
        Helpy=Abouty;
        for (Helpj = 0; Helpj < Helparray.length; Helpy += font.getHeight()) {
            // Only the first row of Help and Disclaimer is centred; later rows are drawn from x =
            // 2 with a zero anchor, which MIDP treats as top-left.
            if(Helpj==0)
                g.drawString(Helparray[Helpj], ScreenW / 2, Helpy - ReduceHieghtBy, Graphics.HCENTER | Graphics.TOP);
            else
                g.drawString(Helparray[Helpj],2, Helpy - ReduceHieghtBy,0);
            Helpj += 1;
        }
        Disclaimery=Helpy;
         for (Disclaimerj = 0; Disclaimerj < DisclaimerArray.length; Disclaimery += font.getHeight()) {
            if(Disclaimerj==0)
                    g.drawString(DisclaimerArray[Disclaimerj], ScreenW/2,Disclaimery -ReduceHieghtBy,Graphics.HCENTER | Graphics.TOP);
            else
                      g.drawString(DisclaimerArray[Disclaimerj], 2,Disclaimery -ReduceHieghtBy,0);
            Disclaimerj++;
        }

              // Scrolling only advances while this is the visible screen, so the position holds
              // when another screen is shown.
              if(MS.CURRENT_SCREEN==MS.OPTION_SCREEN)
                     ReduceHieghtBy ++;
           // Disclaimery is the y just below the last row. With ScreenH 320 and a start of 270,
           // once the block's bottom minus the offset passes above y = 50, the offset returns to
           // zero and the text restarts at the bottom.
           if(Disclaimery-ReduceHieghtBy < 50)
            {
               ReduceHieghtBy=0; Abouty = ScreenH - 50;
            }
          // Restores the full-screen clip so later drawing, such as the back button, is not cut to
          // the banner band.
          g.setClip(0, 0, ScreenW, ScreenH);
    }


    //ASSISTANT METHODA
    public void drawBackButton(Graphics g) {
        // Anchoring TOP | RIGHT at x = ScreenW puts the image in the bottom-right corner, the same
        // region pointerReleased tests for a back tap.
        g.drawImage(MenuScreen.imageBackButton, ScreenW, ScreenH - MenuScreen.imageBackButton.getHeight(), Graphics.TOP | Graphics.RIGHT);
    }

    public void OptionkeyPressed(int keyCode) {
        switch (keyCode) {
            case -7: // right soft key
                goto_Home();
                break;
            case -5: // select key
                HandleOK();
                break;
            default:
                break;
        }
    }
    void HandleOK()
    {
                   MS.Click_V_B_L_Advert();
                   MS.Click_B_V_L_Advert();
    }
    public void keyReleased(int keyCode) {
    }

    //TOUCH
    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
        // Uses the screen size stored by the last paint; the back-button corner is checked before
        // the banner strips, so a tap there never reaches an advert.
        if (x > ScreenW - MenuScreen.imageBackButton.getWidth() && y > ScreenH - MenuScreen.imageBackButton.getHeight()) {
            goto_Home();
        } else {
            if (y < MenuScreen.BannerHeight && MenuScreen.IsBannerAdPresent[0]) {
                MS.Click_V_B_L_Advert();
            } else if (y >= (ScreenH - MenuScreen.BannerHeight) && MenuScreen.IsBannerAdPresent[1]) {
                MS.Click_B_V_L_Advert();
            }
        }
    }

    /**
     * Returns to the menu with PLAY selected; the scroll offset is left as it is.
     */
    private void goto_Home() {
        MS.CURRENT_SCREEN = MS.MENU_SCREEN;
        MS.CurrentSelection = MS.PLAY;
    }
}
