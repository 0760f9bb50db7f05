package com.belvelio.essentials;

import common.Common;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the logo for the first half of the splash time and the splash image for the second half,
 * then hands over to the menu.
 */
public class SplashScreen  extends Canvas {


    private Midlet AppMidlet; //For controlling navigation in full program.

    //OWN VARIDABLES
    private int ScreenH = Common.SCREEN_HEIGHT,  ScreenW =  Common.SCREEN_WIDTH;
    private Image imageSplashPage, imageLogo;
    private int MaxCountLimit = 8; //Splash Display time.
    private int Count = 0;

    private String URL = "www.exampleapps.example";

    /**
     * Updates the shared Common screen size as well as its own, and rescales both images to match.
     */
    protected void sizeChanged(int CurrentScreenWidth, int CurrentScreenHeight) {
           Common.SCREEN_WIDTH = ScreenW = getWidth();
           Common.SCREEN_HEIGHT = ScreenH = getHeight();
           getRequiredImages();
    }

    public SplashScreen(Midlet appMidlet) //Constructor for representing the Super of the application.

    {
        AppMidlet = appMidlet; //Reference to super
        this.setFullScreenMode(true);
        // Called here so the images exist before the first paint.
        sizeChanged(getWidth(), getHeight());

    }

    private void getRequiredImages() // For loading and resizing image objects
    {
        try {
            imageSplashPage = Common.Resizer(Image.createImage("/images/loading/splash_page.png"),ScreenW,ScreenH);
            // Square logo 5/12 of the screen width, e.g. 100 px on a 240 px wide screen.
            imageLogo = Common.Resizer(Image.createImage("/images/loading/logo.png"),(int)(0.41666666666666666666*ScreenW),(int)(0.41666666666666666666*ScreenW));
        } catch (Exception ee) {
            System.out.println("SPLASH SCREEN RESOURCE ERROR");
        }
    }

    public void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, ScreenW, ScreenH);
         // Count rises once per paint, so the limit is in timer ticks. With AppTimerSpeed 50 that
         // is 1000/50 = 20 ticks a second, 8 s = 160 ticks, and the logo shows for the first 80.
         if(Count<((1000 /Midlet.AppTimerSpeed)*MaxCountLimit)/2)
         {
            g.setColor(25, 25, 25);
            g.drawString("Developed By", ScreenW/2, (ScreenH/2 - imageLogo.getHeight()/2) - imageLogo.getHeight()/3, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(imageLogo, ScreenW/2, (ScreenH/2), Graphics.HCENTER | Graphics.VCENTER);
         }
         else
         {
             g.drawImage(imageSplashPage, ScreenW/2, (ScreenH/2), Graphics.HCENTER | Graphics.VCENTER);
         }
         ChangeWithTimer();
    }

    public void ChangeWithTimer() //For changing the screen automatically after the time displayed.
    {
        // Once the limit is reached, Count stops rising and every later paint calls showMenu
        // again.
        if (Count < ((1000 /Midlet.AppTimerSpeed)*MaxCountLimit)) {
            Count++;
        } else {
            goToMenuScreen();
        }
    }


    public void mypaint() //For refreshing screen at regular intervals
    {
        repaint();
        // serviceRepaints makes the paint happen now, so Count advances once per timer tick.
        this.serviceRepaints();
    }

    private void goToMenuScreen() //To perform the action when timer completes( change screen)
    {
        AppMidlet.showMenu();//Call back to super for changing screen.
    }
}
