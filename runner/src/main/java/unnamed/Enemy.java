package unnamed;

import common.Common;

import java.util.Random;

import javax.microedition.lcdui.game.Sprite;

import com.belvelio.essentials.HudAssets;

/**
 * One obstacle scrolling right to left. Once it is fully past the left edge, or needsRespawn is
 * set, it is placed at a random point off the right edge.
 */
public final class Enemy 
{
	private int screenHeight = Common.SCREEN_HEIGHT;
	private int screenWidth = Common.SCREEN_WIDTH;
	
	// x, y - coordinates of enemy
    public int x;
    public int y;

    Sprite sprite;
    public boolean needsRespawn;
       
    private int frames[] = 
    {
        0, 1, 2, 3, 4, 5, 6, 7
    };

    public Enemy(GameWorld world)
    {
        // All enemies share GameWorld.enemySprite, so each constructor resets the shared frame
        // sequence to frames 0 to 7.
        sprite = GameWorld.enemySprite;
        sprite.setFrameSequence(frames);
    }

    /**
     * Placing enemy in specified point
     * @param x - coordinate 
     * @param y - coordinate
     */
    final void setPosition(int x, int y) 
    {
        needsRespawn = false;
        this.x = x;
        this.y = y;
    }

    /**
     * Enemy update method. 
     * scrolls enemy and checks is it outside the screen.
     */
    public final void update()
    {
        // Each update moves the enemy scrollSpeed plus scrollStep pixels left.
        x -= GameWorld.scrollSpeed;

        // scroll checking...
        x -= GameWorld.scrollStep;
        if (x < -sprite.getWidth() || needsRespawn)
        {
            // repositioning this object
            int numberOfEnemies = GameWorld.enemyCount;
            
            // Both arrays are sized GameWorld.enemyCount and filled with distinct values by the
            // loops below.
            int arrayX[] = new int[numberOfEnemies];
            int arrayY[] = new int[numberOfEnemies];
            
            
 		   // set array
		   {
			   int i = 0;
			   boolean match = false;
			   boolean finish = true;
			   
			   // X values lie in [screenWidth, 2 * screenWidth), so the new position starts beyond
			   // the right edge.
			   while(finish == true)
			   {
				   // unique Random(),
				   int randomRes = (randomInRange(this.screenWidth,
		                   2 * this.screenWidth));
				   
				   // test, if there is a same number
				   for(int j = 0; j < arrayX.length; j++)
				   {
					   if(arrayX[j] == randomRes)
					   {
						   // if X is in collection already repeat cycle
						   match = true;
						   break;
					   }
				   }
				   
				   // set unique sequence of numbers X to collection
				   if(match == false)
				   {
					   arrayX[i] = randomRes;
					   i++;
				   }
				   else
				   {
					   // repeat if not
					   match = false;
				   }
				   
				   if(i > arrayX.length - 1)
				   {
					   finish = false;
				   }
			   }
		   }
		   
		   // set array
		   {
			   int i = 0;
			   boolean match = false;
			   boolean finish = true;
			   
			   // Y values keep at least one sprite height between the enemy and the banner strips
			   // at top and bottom.
			   while(finish == true)
			   {
				   // unique Random()
				   int randomRes = (randomInRange(HudAssets.margin + sprite.getHeight(),
		                   this.screenHeight - HudAssets.margin - sprite.getHeight()));
	
				   // test, if there is a same number
				   for(int j = 0; j < arrayY.length; j++)
				   {
					   if(arrayY[j] == randomRes)
					   {
						   // if Y is in collection already repeat cycle
						   match = true;
						   break;
					   }
				   }
				   
				   // set unique sequence of numbers Y to collection
				   if(match == false)
				   {
					   arrayY[i] = randomRes;
					   i++;
				   }
				   else
				   {
					   // repeat if not
					   match = false;
				   }
				   
				   if(i > arrayY.length - 1)
				   {
					   finish = false;
				   }
			   }
		   }

            setPosition(arrayX[0],
            		arrayY[0]);
        }
    }

    private static final Random r = new Random();

    /* 
     * Returns a random number in the range [min, max).
     * @param min - min range
     * @param max - max range
     * @return random number in range
     */
    private static int randomInRange(int min, int max) 
    {
        // max must exceed min, or the modulo divides by zero. For example, min 240 and max 480
        // give 240 plus a remainder below 240, so 240 to 479.
        return min + Math.abs(r.nextInt()) % (max - min);
    }
}
