/*
 * Full-screen canvas for the in-game screen. It paints the GameWorld, a top and a bottom ad band,
 * a footer and a corner button, and a centred banner for the current state, and it routes key and
 * pointer input. Play status lives in the static state field, which other classes such as
 * Background read. The phase field chooses between the plain game (1) and the game with the
 * AdOverlay drawn on top and given the input (3). A selection cycles through the top ad, the game
 * and the bottom ad: landing on an ad pauses play and landing on the game resumes it.
 */
package com.belvelio.essentials;

import common.Common;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdOverlay;
import unnamed.Analytics;
import unnamed.GameWorld;

public final class GameScreen extends Canvas 
{

    
    /**
     * These get Common's values before the constructor runs, and the constructor then replaces
     * them with the real canvas size.
     */
    private int screenHeight = Common.SCREEN_HEIGHT;
    private int screenWidth = Common.SCREEN_WIDTH;
    public Midlet midlet;
    private AdOverlay menu;
    
    // images;
    private static Image pauseImage;
    private static Image readyImage;
    public static Image gameOverImage;
    private static Image levelUpImage;

    /**
     * The constructor replaces this with a bold font whose size depends on screen height.
     */
    public Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    // 0 paused, 1 playing, 2 ready, 3 level up, 4 game over
    public static int state = 2;
    
    /**
     * startIndex is the game item, topItem the top ad band and bottomItem the bottom band, so by
     * default the items are 0, 1 and 2.
     */
    private int startIndex = 1;
    private int topItem = 0;
    private int bottomItem = startIndex + 1;
    /**
     * Bounds for cycling selectedItem, set at the end of the constructor from buttonEnabled; with
     * both entries true they are 0 and 2.
     */
    private int minItem;
    private int maxItem;
    /**
     * Index 0 enables the top ad item and index 1 the bottom one, for both key cycling and pointer
     * taps.
     */
    private boolean buttonEnabled[] =
        {
            true, true
        };
    /**
     * Static, so the selection is shared by all GameScreen instances; it starts on the game item.
     */
    private static int selectedItem = 1;
    
    // 1 game, 3 game with menu overlay
    public static int phase = 1;
    
    private int shortSide;
    private int longSide;

    private GameWorld world;
    
    /**
     * False while the canvas size differs from the size recorded in the constructor; paint then
     * shows the splash and the input handlers return at once.
     */
    private boolean sized;

    GameScreen(Midlet midlet)
    {
        // Full-screen mode is set before getWidth/getHeight are read, so the recorded size
        // reflects full-screen mode.
        setFullScreenMode(true);
        this.midlet = midlet;
        sized = true;
                
        // Publishes the real canvas size through Common, so objects built afterwards that read
        // Common.SCREEN_WIDTH/HEIGHT, as Background does in its field initialisers, get it.
        Common.SCREEN_WIDTH = screenWidth = getWidth();
        Common.SCREEN_HEIGHT = screenHeight = getHeight();
        
        // These are orientation-independent sides used to scale the banners; a square screen takes
        // the else branch and gets equal sides.
        if (Common.SCREEN_WIDTH < Common.SCREEN_HEIGHT) 
        {
            shortSide = Common.SCREEN_WIDTH;
            longSide = Common.SCREEN_HEIGHT;
        } 
        else 
        {
            shortSide = Common.SCREEN_HEIGHT;
            longSide = Common.SCREEN_WIDTH;
        }
        
        // Screens under 220 pixels tall keep SIZE_SMALL instead of SIZE_LARGE.
        if (Common.SCREEN_HEIGHT < 220) 
        {
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } 
        else 
        {
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
        
        this.midlet = midlet;
        
        
        menu = new AdOverlay(midlet, this);
                
        world = new GameWorld(this);
        
        // images
        try 
        {
            // The banner targets 5/6 of the short side by 5/16 of the long side, e.g. 200x100 on a
            // 240x320 screen. A load failure only prints the trace, and the static field keeps its
            // previous value.
            pauseImage = Common.Resizer(Image.createImage("/images/game/pause.png"), (int) (0.8333333333333334 * shortSide), (int) (0.3125 * longSide));
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        
        try 
        {
            // The ready banner is a square with the short side, e.g. 240x240 on a 240x320 screen.
            readyImage = Common.Resizer(Image.createImage("/images/game/ready.png"), shortSide, shortSide);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        
        try 
        {
            gameOverImage = Common.Resizer(Image.createImage("/images/game/game_over.png"), (int) (0.8333333333333334 * shortSide), (int) (0.3125 * longSide));
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        
        try 
        {
            levelUpImage = Common.Resizer(Image.createImage("/images/game/level_up.png"), (int) (0.8333333333333334 * shortSide), (int) (0.3125 * longSide));
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        
        menu.loadImages();
        
        // With both buttons enabled the cycle is 0..2; disabling one shrinks the range so that ad
        // item is skipped.
        if (buttonEnabled[0])
        {
            minItem = topItem;
        }
        else
        {
            minItem = startIndex;
        }
        
        if (buttonEnabled[1])
        {
            maxItem = startIndex + 1;
        }
        else
        {
            maxItem = startIndex;
        }
    }

    /**
     * This compares against the size recorded at construction, not the previous callback, so going
     * back to the original size re-enables drawing and input. Any other size pauses the game.
     */
    protected final void sizeChanged(int w, int h)
    {
        if (w != screenWidth || h != screenHeight)
        {
            sized = false;
            pauseGame();
        } 
        else 
        {
            sized = true;
        }
    }

    /**
     * Returns to the ready banner in the plain game phase, so the next key or tap starts play.
     */
    public final void reset() 
    {
        state = 2;
        phase = 1;
        world.reset();
    }

    /**
     * Losing visibility pauses the game unless it is over, and it always stops sound.
     */
    protected final void hideNotify() 
    {
        super.hideNotify();
        if (state != 4)
        {
            pauseGame();
        }
        
        midlet.objsound.stop();
    }

    /**
     * Both phases draw the same layers in the same order: world, ad bands, corner, footer, then
     * the state banner. Phase 3 draws the overlay last so it sits on top. State 1 draws no banner.
     */
    protected final void paint(Graphics g) 
    {
        if (!sized) 
        {
            g.drawImage(SplashCanvas.splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            return;
        }
        
        if (phase == 1) 
        {
            drawWorld(g);
            drawAds(g);
            
            drawCorner(g);
            drawFooter(g);
            
            if (state == 2) 
            {
                drawReady(g);
            } 
            else if (state == 0) 
            {
                drawPause(g);
            } 
            else if (state == 3) 
            {	
                drawLevelUp(g);
            }
            else if(state == 4)
            {
            	drawGameOver(g);
            }
        }
        
        if(phase == 3)
        {
        	drawWorld(g);
            drawAds(g);
            drawCorner(g);
            drawFooter(g);
            if (state == 2) 
            {
                drawReady(g);
            } 
            else if (state == 0) 
            {
                drawPause(g);
            } 
            else if (state == 3) 
            {	
                drawLevelUp(g);
            }
            else if(state == 4)
            {
            	drawGameOver(g);
            }
            
            menu.paint(g);
            
        }
    }
    
    private void drawWorld(Graphics g) 
    {
        world.draw(g);
    }
    
    /**
     * The top band is anchored by its bottom edge at y = margin, so it fills the strip above
     * margin; the bottom band is anchored by its top edge at screenHeight - margin. Without a
     * fetched ad, the placeholder is drawn left-aligned instead of centred.
     */
    private void drawAds(Graphics g)
    {
    	if(Midlet.adImgV != null)
    	{
    		//top ad
            g.drawImage(Midlet.adImgV,
            		screenWidth/2,
            		HudAssets.margin,
                    Graphics.BOTTOM | Graphics.HCENTER);
    	}
    	else
    	{
    		//top ad
            g.drawImage(HudAssets.placeholderAd,
            		0,
            		HudAssets.margin,
                    Graphics.BOTTOM | Graphics.LEFT);
    	}

    	if(Midlet.adImgV != null)
    	{
    		//bottom ad
            g.drawImage(Midlet.adImgV,
            		screenWidth/2,
            		screenHeight - HudAssets.margin,
                    Graphics.TOP | Graphics.HCENTER);
    	}
    	else
    	{
    		//bottom ad
            g.drawImage(HudAssets.placeholderAd,
            		0,
            		screenHeight - HudAssets.margin,
                    Graphics.TOP | Graphics.LEFT);
    	}
        
        // The marker sits just inside the edge of the selected band, below the top strip or above
        // the bottom one. Nothing is marked while the game item is selected.
        if(selectedItem == topItem)
        {
            g.drawImage(HudAssets.marker,
            		0,
            		HudAssets.margin,
	                Graphics.TOP | Graphics.LEFT);
        }
        else if(selectedItem == bottomItem)
        {
        	g.drawImage(HudAssets.marker,
            		0,
            		screenHeight - HudAssets.margin,
                    Graphics.BOTTOM | Graphics.LEFT);
        }
    }

    private void drawReady(Graphics g) 
    {
        g.drawImage(readyImage, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    private void drawPause(Graphics g) 
    {
        g.drawImage(pauseImage, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    private void drawLevelUp(Graphics g) 
    {
        g.drawImage(levelUpImage, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
    }
    
    /**
     * The y position uses the corner image's height, so the footer and the corner share a top edge
     * along the bottom of the screen.
     */
    private void drawFooter(Graphics g)
    {
        g.drawImage(HudAssets.footerImage,
                0, 
                screenHeight - HudAssets.cornerImage.getHeight(), 
                Graphics.LEFT | Graphics.TOP);
    }
    
    private void drawGameOver(Graphics g) 
    {
        g.setColor(255, 255, 255);
        g.drawImage(gameOverImage, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    /**
     * Repaints the screen and waits until painting is done.
     */
    public final void requestRedraw()
    {
        // serviceRepaints blocks until paint has run, so the timer thread calling this waits for
        // the frame to finish.
        repaint();
        serviceRepaints();
    }
    
    private void drawCorner(Graphics g) 
    {
        g.drawImage(HudAssets.cornerImage,
                screenWidth,
                screenHeight - HudAssets.cornerImage.getHeight(),
                Graphics.RIGHT | Graphics.TOP);
    }

    /**
     * Game over is never changed to paused, so the game-over banner and its reset path remain
     * after focus loss or pause taps.
     */
    private void pauseGame() 
    {
        if (state != 4)
        {
            state = 0;
            midlet.objsound.stop();
        }
    }

    /**
     * Play resumes only from paused or ready, and resuming also moves the selection back to the
     * game item.
     */
    private void startPlaying() 
    {
        if (state == 0 || state == 2) 
        {
            selectedItem = startIndex;
            state = 1;
            midlet.objsound.playClip(2);
        }
    }

    /**
     * Handling keyPressed.
     * @param keyCode
     */
    public final void keyPressed(int keyCode) 
    {
        if (!sized)
        {
            return;
        }
        
        if (phase == 1) 
        {
	        	
            // In the ready state the first key of any kind starts play and is consumed.
            if (state == 2) 
            {
                state = 1;
                midlet.objsound.playClip(2);
                return;
            }
            
            switch (keyCode) 
            {
                case -6:
                    toggleMenu();
                    break;
                case -7:
                    returnToMenu();
                    break;
                case -2:
                	// Forward step with wraparound. With range 0..2, from 2 it goes to 0, the top
                	// ad, which pauses; from 0 it goes to 1, the game, which resumes.
                	if(++selectedItem > maxItem)
                	{
            			selectedItem = minItem;
            		}
                	if(selectedItem == topItem || selectedItem == bottomItem)
                	{
                		pauseGame();
                	}
        			
                	if(selectedItem == startIndex)
                	{
                		startPlaying();
                	}
                	
                	break;
                case -1:
                	// Backward step: from 0 it wraps to 2, the bottom ad, and pauses.
                	if(--selectedItem < minItem)
                	{
            			selectedItem = maxItem;
            		}

                	if(selectedItem == topItem || selectedItem == bottomItem)
                	{
                		pauseGame();
                	}
        			
                	if(selectedItem == startIndex)
                	{
                		startPlaying();
                	}
                	break;
                case -4:
                    break;
                case -3:
                	
                	break;
                case -5:
                    // The select key acts on the current item. An ad item opens the ad or the site
                    // and pauses; the game item restarts after game over and resumes otherwise.
                    midlet.objsound.playEffect(20);
                    if(selectedItem == topItem)
                    {
                    	openWebsite();
                    	pauseGame();
                    }
                    else if(selectedItem == bottomItem)
                    {
                    	openWebsiteOnExit();
                    	pauseGame();
                    }
	            	else if(selectedItem == startIndex)
	            	{
	            		if(state == 4)
	            		{
	            			// After game over the world is reset to ready and the midlet shows its
	            			// billboard.
	            			reset();
	            			midlet.showMidBillboard();
	            		}
	            		else
	            		{
		            		Analytics.trackStart();
	            			startPlaying();
	            		}
	   	            }
                    break;
            }
        } 
        else if (phase == 3) 
        {
            // In the overlay phase every key goes to the overlay after a click sound.
            midlet.objsound.playClip(1);
            menu.handleKey(keyCode);
        }        
    }

    /**
     * Handling keyReleased.
     * @param keyCode
     */
    public final void keyReleased(int keyCode)
    {
        if (!sized)
        {
            return; 
        }
        
        if (phase == 1)
        {
            if (state == 1)
            {
                // Each key release while playing records an end event.
                Analytics.trackEnd();
            }
        }
    }

    /**
     * Pause toggle: from paused it resumes, and from any other state it pauses, which leaves game
     * over unchanged.
     */
    private void toggleMenu()
    {
        if (state == 0) 
        {
            startPlaying();
        } 
        else 
        {
            pauseGame();
        }
    }
    
    /**
     * Shows the ad banner if it has loaded; otherwise it asks the platform to open the site and
     * prints the trace if the request cannot be handled.
     */
    private void openWebsite()
    {
    	if(midlet.vservAdBanner.loaded)
    	{
    		midlet.vservAdBanner.show();
    	}
    	else
    	{
	    	try 
	        {
	            midlet.platformRequest("http://www.games.example");
	        } 
	        catch (ConnectionNotFoundException e) 
	        {
	            e.printStackTrace();
	        }
    	}
    }
    
    /**
     * Behaves the same as openWebsite and is used for the bottom ad item.
     */
    private void openWebsiteOnExit()
    {
    	if(midlet.vservAdBanner.loaded)
    	{
    		midlet.vservAdBanner.show();
    	}
    	else
    	{
	    	try 
	        {
	            midlet.platformRequest("http://www.games.example");
	        } 
	        catch (ConnectionNotFoundException e) 
	        {
	            e.printStackTrace();
	        }
    	}
    }

    /**
     * Handling pointerPressed.
     * @param x
     * @param y
     */
    public final void pointerPressed(int x, int y)
    {
    	if(!sized)
		{
    		return;
		}

    	// Every tap plays the effect, in both phases.
    	midlet.objsound.playEffect(20);
		
		if (phase == 1)
	    {
	    	if (state == 2)
	        {
	            state = 1;
	            midlet.objsound.playClip(2);
	            return;
	        }
	    	else
	        {
		        // Hit regions are checked in this order: the footer (bottom-left) toggles pause,
		        // the corner (bottom-right) is left to pointerReleased, then the top and bottom ad
		        // strips, and finally anywhere else restarts or resumes.
		        if (x < HudAssets.footerImage.getWidth()
		        		&& y > screenHeight - HudAssets.cornerImage.getHeight())
		        {
		        	toggleMenu();
		        }
		        else if(x > screenWidth - HudAssets.cornerImage.getWidth()
		        		&& y > screenHeight - HudAssets.cornerImage.getHeight())
		        {
		            // handled in pointerReleased
		        }
		        else if(y < HudAssets.margin && buttonEnabled[0])
		        {
		        	selectedItem = topItem;
		        	keyPressed(-5);
		        }
		        else if(y >= screenHeight - HudAssets.margin && buttonEnabled[1])
		        {
		        	// Uses maxItem, which equals bottomItem when both buttons are enabled, then
		        	// reuses the select path of keyPressed.
		        	selectedItem = maxItem;
		        	keyPressed(-5);
		        }
		        else if (state == 4)
		        {
		        		// A tap anywhere else after game over resets and shows the billboard, as
		        		// the select key does.
		        		reset();
		        		midlet.showMidBillboard();
		        }
		        else
		        {
		        	// startPlaying does nothing unless the game is paused or ready, but the start
		        	// event is tracked either way.
		        	startPlaying();
		            Analytics.trackStart();
		            
		            selectedItem = startIndex;
		        }
	        }
	     } 
	     else if (phase == 3) 
	     {
	         midlet.objsound.playClip(1);
	         menu.handlePointer(x, y);
	     }
	   }

    protected final void pointerDragged(int x, int y)
    {
        
    }

    /**
     * Handling pointerReleased.
     * @param x
     * @param y
     */
    public final void pointerReleased(int x, int y)
    {
    	if (!sized)
    	{
    		return;
    	}
    	
		if (phase == 1)
		{
			 // Releasing over the corner leaves for the menu; any other release in the game phase
			 // records an end event, whatever the state.
			 if(x > screenWidth - HudAssets.cornerImage.getWidth() 
					 && y > screenHeight - HudAssets.cornerImage.getHeight())
		        {
					returnToMenu();
		            return;
		        }
			 else
			 {
		            Analytics.trackEnd();
		        }
		   }
		else if (phase == 3) 
	    {
	    	// The overlay receives the coordinates of both press and release.
	    	menu.handlePointer(x, y);
	    	
	    }
    }

    /**
     * Unlike pauseGame, this sets paused even after game over, so returning shows the pause
     * banner.
     */
    private void returnToMenu() 
    {
        state = 0;
        midlet.showMenu();
        midlet.objsound.stop();
    }
}
