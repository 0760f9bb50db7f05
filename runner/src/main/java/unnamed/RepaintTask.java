/*
 * Timer task that drives each frame. On each run it repaints the splash canvas and waits for it,
 * refreshes the HUD assets and redraws the game screen synchronously. Every tickInterval runs it
 * also asks the midlet for a new ad.
 */
package unnamed;

import com.belvelio.essentials.GameScreen;
import com.belvelio.essentials.HudAssets;
import com.belvelio.essentials.Midlet;
import com.belvelio.essentials.SplashCanvas;

import java.util.TimerTask;

public final class RepaintTask extends TimerTask 
{
	 
	private SplashCanvas canvas;
    private HudAssets assets;
    private GameScreen gameScreen;
    private int tickInterval;
    /**
     * Starts at 5, so the first ad request comes after tickInterval - 5 runs and each later one
     * after tickInterval runs.
     */
    private int tickCount = 5;
    private Midlet midlet;

 
    /**
     * Task constructor.
     */
    public RepaintTask(Midlet midlet, SplashCanvas canvas, HudAssets assets, 
    		GameScreen gameScreen)
    {
        this.canvas = canvas;
        this.assets = assets;
        this.gameScreen = gameScreen;
        this.midlet = midlet;
        
        // number of ticks between ad requests
        int time = 12000;
        // Runs per ad period by integer division; e.g. if AppTimerSpeed is 100 this gives 12000 /
        // 100 = 120 runs.
        tickInterval = time/Midlet.AppTimerSpeed;
    }
 
 
    /**
     * This method contains update logic which is executed automatically.
     */
    public final void run()
    {
        canvas.repaint();
        canvas.serviceRepaints();

        assets.refresh();
        gameScreen.requestRedraw();
        
        tickCount++;
        // Exact equality: the counter returns to 0 only when it reaches tickInterval.
        if(tickInterval == tickCount)
        {
        	tickCount = 0;
        	midlet.VadRequest();
        }
    }
}
