/*
 * Scrolling backdrop made of two copies of one screen-sized image laid side by side.
 * drawBackground paints both copies at their current x offsets. scroll moves them left, but only
 * while GameScreen.state is 1. Once the first copy has moved a full screen width, both jump back
 * to their starting positions and the cycle repeats.
 */
package unnamed;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import com.belvelio.essentials.GameScreen;

public final class Background
{    
	private Sprite sprites[];
	private int count = 2;
	private int offsetsX[];
	private int offsetsY[];
	private int screenHeight = Common.SCREEN_HEIGHT;
	private int screenWidth = Common.SCREEN_WIDTH;

	private Image bgImage;
	
	public Background(GameWorld world) 
	{
		try 
        {
            // Resized to the full screen so that each copy spans one screen width.
            bgImage = Common.Resizer(Image.createImage("/images/game/g_bg.png"), screenWidth, screenHeight);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        
		createSprites();
		initOffsets();
	}

	private void createSprites() 
	{
        sprites = new Sprite[count];
        
        for (int i = 0; i < count; i++)
        {
            // The frame size equals the whole image, so each sprite has only frame 0.
            sprites[i] = new Sprite(bgImage, bgImage.getWidth(), bgImage.getHeight());
        }
    }

	private void initOffsets() 
	{
        // Each copy starts one image width to the right of the one before, at x = 0 and x = image
        // width.
        count = 2;
        offsetsX = new int[count];
        offsetsY = new int[count];
        int offset = 0;
        
        for (int i = 0; i < count; i++) 
        {
            offsetsX[i] = offset;
            offset += bgImage.getWidth();
            offsetsY[i] = 0;
        }
    }

	 public final void drawBackground(Graphics g) 
	 {
	        sprites[0].setFrame(0);
	        sprites[0].setPosition(offsetsX[0], offsetsY[0]);
	        sprites[0].paint(g);
	        
	        sprites[1].setFrame(0);
	        sprites[1].setPosition(offsetsX[1], offsetsY[1]);
	        sprites[1].paint(g);
	    }

	final void scroll()
	{
	        // scroll only while playing
	        if (GameScreen.state != 1) 
	        {
	            return;
	        }
	        
	        for (int i = 0; i < count; i++)
	        {
	            // Both scroll terms are subtracted on every call. With a sum of 6 on a 240-wide
	            // screen, the first copy reaches -240 after 40 calls.
	            offsetsX[i] -= GameWorld.scrollSpeed;
	            offsetsX[i] -= GameWorld.scrollStep;
	        }
	        
	        // The reset restores offsets 0 and image width, which matches the scrolled layout when
	        // the image is exactly one screen wide.
	        if (offsetsX[0] <= -screenWidth) 
	        {
	            int offset = 0;
	            
	            for (int i = 0; i < count; i++) 
	            {
	                offsetsX[i] = offset;
	                offset += bgImage.getWidth();
	                offsetsY[i] = 0;
	            }
	        }
	    }
	 
}
