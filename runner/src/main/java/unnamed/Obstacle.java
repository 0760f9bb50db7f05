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
		// The sprite is static and shared, so every Obstacle sets the frame sequence on the same
		// object.
		this.sprite = GameWorld.obstacleSprite;
		this.sprite.setFrameSequence(this.frameSequence);
	}

	final void reset(int x, int y) {
		this.hit = false;
		this.x = x;
		this.y = y;

		this.tick = 0;
	}

	public final void update() {
		this.x -= GameWorld.scrollSpeed + GameWorld.boostSpeed + 1;
		// Respawns only once x is below minus the sprite width.
		if (this.x < -this.sprite.getWidth()) {
			int[] obstacleXset = new int[GameWorld.obstacleCount];
			int[] obstacleYset = new int[GameWorld.obstacleCount];
			int i = 0;
			int j = 0;
			int k = 1;
			int u1;

			// distinct random x positions beyond the right screen edge
			while (k != 0) {
				// With a 240 px screen, x falls in 240..479, so a respawn starts off the right
				// edge. The loop needs obstacleCount of at least 1, or the first store overflows
				// the array.
				u1 = randomBetween(screenWidth, 2 * screenWidth);
				for (int i1 = 0; i1 < obstacleXset.length; i1++) {
					if (obstacleXset[i1] == u1) {
						j = 1;
						break;
					}
				}
				if (j != 0)
					j = 0;
				else {
					obstacleXset[i] = u1;
					i++;
				}
				if (i <= obstacleXset.length - 1)
					;
				else {
					k = 0;
				}
			}

			i = 0;

			j = 0;

			k = 1;

			// distinct random y positions clear of the HUD margins
			while (k != 0) {
				// The range must be positive: screenHeight must exceed twice hudHeight plus sprite
				// height.
				u1 = randomBetween(HudAssets.hudHeight + this.sprite.getHeight(),
						screenHeight - HudAssets.hudHeight - this.sprite.getHeight());
				for (int i1 = 0; i1 < obstacleYset.length; i1++) {
					if (obstacleYset[i1] == u1) {
						j = 1;
						break;
					}
				}
				if (j != 0)
					j = 0;
				else {
					obstacleYset[i] = u1;
					i++;
				}
				if (i <= obstacleYset.length - 1)
					;
				else {
					k = 0;
				}
			}

			reset(obstacleXset[0], obstacleYset[0]);
		}
	}

	private static final Random random = new Random();

	private static int randomBetween(int min, int max) {
		// max must be greater than min, or the modulo divides by zero.
		return min + Math.abs(random.nextInt()) % (max - min);
	}
}
