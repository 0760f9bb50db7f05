/*
 * Moves one obstacle left on each update, and once it has fully left the screen, places it again
 * at a random point beyond the right edge, inside a vertical band clear of the HUD margins. The
 * position is kept in the public x and y fields. The sprite comes from a static field in
 * GameWorld, so it is shared.
 */
package unnamed;

import com.belvelio.essentials.HudAssets;

import common.Common;

import java.util.Random;

import javax.microedition.lcdui.game.Sprite;

public final class Obstacle {
	private int screenHeight = Common.SCREEN_HEIGHT;
	private int screenWidth = Common.SCREEN_WIDTH;
	public int x;
	public int y;
	Sprite sprite;
	public boolean hit;
	private int[] frameSequence = { 0, 1, 2, 3 };
	int tick = 0;

	public Obstacle(GameWorld world) {
		this.sprite = GameWorld.obstacleSprite;
		// Every Obstacle sets this same frame sequence on the shared sprite.
		this.sprite.setFrameSequence(this.frameSequence);
	}

	final void reset(int x, int y) {
		this.hit = false;
		this.x = x;
		this.y = y;

		this.tick = 0;
	}

	public final void update() {
		// The step is scroll plus boost plus one, so with scroll 3 and boost 0 the obstacle moves
		// 4 pixels on each call.
		this.x -= GameWorld.scrollSpeed + GameWorld.boostSpeed + 1;
		// It is placed again only once its right edge is left of x = 0.
		if (this.x < -this.sprite.getWidth()) {
			int[] obstacleXset = new int[GameWorld.obstacleCount];
			int[] obstacleYset = new int[GameWorld.obstacleCount];
			int i = 0;
			boolean match = false;
			boolean finish = true;
			int randomRes;

			// distinct random x positions beyond the right screen edge
			while (finish) {
				randomRes = randomBetween(screenWidth, 2 * screenWidth);
				for (int j = 0; j < obstacleXset.length; j++) {
					if (obstacleXset[j] == randomRes) {
						match = true;
						break;
					}
				}
				if (match)
					match = false;
				else {
					obstacleXset[i] = randomRes;
					i++;
				}
				if (i > obstacleXset.length - 1) {
					finish = false;
				}
			}

			i = 0;

			match = false;

			finish = true;

			// distinct random y positions clear of the HUD margins
			while (finish) {
				randomRes = randomBetween(HudAssets.hudHeight + this.sprite.getHeight(),
						screenHeight - HudAssets.hudHeight - this.sprite.getHeight());
				for (int j = 0; j < obstacleYset.length; j++) {
					if (obstacleYset[j] == randomRes) {
						match = true;
						break;
					}
				}
				if (match)
					match = false;
				else {
					obstacleYset[i] = randomRes;
					i++;
				}
				if (i > obstacleYset.length - 1) {
					finish = false;
				}
			}

			// The new position is the first drawn pair: x lies in [screenWidth, 2*screenWidth),
			// and y keeps at least hudHeight plus the sprite height from both the top and bottom
			// edges.
			reset(obstacleXset[0], obstacleYset[0]);
		}
	}

	private static final Random random = new Random();

	private static int randomBetween(int min, int max) {
		// Gives a value in [min, max). max must be greater than min, because their difference is
		// the modulus.
		return min + Math.abs(random.nextInt()) % (max - min);
	}
}
