/*
 * Shows an advert in the middle of the screen, with a click button and a skip button under it, and
 * turns key and touch input into either opening the advert or leaving it. Call loadImages before
 * paint, and paint before handlePointer, because handlePointer reads the button images and the
 * advert image that paint picks. Every exit path sets GameScreen.phase to 1.
 */
package unnamed;

import com.belvelio.essentials.GameScreen;
import com.belvelio.essentials.HudAssets;
import com.belvelio.essentials.Midlet;

import common.Common;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AdOverlay {
	private Image clickImage;
	private Image skipImage;
	private int screenHeight = Common.SCREEN_HEIGHT;
	private int screenWidth = Common.SCREEN_WIDTH;
	private Midlet midlet;
	private GameScreen adCallback;
	private Image adImage;

	public AdOverlay(Midlet midlet, GameScreen adCallback) {
		this.midlet = midlet;
		this.adCallback = adCallback;
	}

	/**
	 * Scales each button to a quarter of the screen width and an eighth of its height, for example
	 * 60 by 40 on a 240 by 320 screen. A load error is swallowed and leaves the images null.
	 */
	public final void loadImages() {
		try {
			this.clickImage = Common.Resizer(Image
					.createImage("/images/InAppAd/click.png"),
					(int) (0.25 * this.screenWidth), (int) (0.125 * this.screenHeight));
			this.skipImage = Common.Resizer(Image
					.createImage("/images/InAppAd/skip.png"),
					(int) (0.25 * this.screenWidth), (int) (0.125 * this.screenHeight));
		} catch (Exception e) {
		}
	}

	public final void paint(Graphics graphics) {
		this.screenHeight = Common.SCREEN_HEIGHT;
		this.screenWidth = Common.SCREEN_WIDTH;
		// The chosen image's height also sets where the buttons go and where the skip hit area is.
		if (this.midlet.vservAdBanner.adReady) {
			this.adImage = Midlet.adImgV;
			graphics.drawImage(this.adImage, this.screenWidth / 2, this.screenHeight / 2,
					Graphics.HCENTER | Graphics.VCENTER);
		} else {
			this.adImage = HudAssets.defaultAdImage;
			graphics.drawImage(this.adImage, this.screenWidth / 2, this.screenHeight / 2,
					Graphics.HCENTER | Graphics.VCENTER);
		}

		// Both buttons sit directly under the ad, at opposite screen edges.
		graphics.drawImage(this.clickImage, 0,
				this.screenHeight / 2 + this.adImage.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
		graphics.drawImage(this.skipImage, this.screenWidth, this.screenHeight / 2
				+ this.adImage.getHeight() / 2, Graphics.TOP | Graphics.RIGHT);
	}

	/**
	 * Code -6 opens the advert, -7 only changes the phase, and other codes are ignored.
	 */
	public final void handleKey(int keyCode) {
		switch (keyCode) {
		case -6:
			openAdLink();
			break;
		case -7:
			GameScreen.phase = 1;
		}
	}

	public final void handlePointer(int pointerX, int pointerY) {
		// The skip area is a band at the right edge, as wide as skipImage, from the advert's
		// bottom edge down one button height. The bounds are strict, so a tap on their borders
		// opens the advert.
		if ((pointerX > this.screenWidth - this.skipImage.getWidth())
				&& (pointerY > this.screenHeight / 2 + this.adImage.getHeight() / 2)
				&& (pointerY < this.screenHeight / 2 + this.adImage.getHeight() / 2
						+ this.skipImage.getHeight()))
			GameScreen.phase = 1;
		else
			openAdLink();
	}

	/**
	 * With no banner ready, it opens a fixed web page through platformRequest. A failed request is
	 * only printed, and the phase changes either way.
	 */
	private void openAdLink() {
		if (this.midlet.vservAdBanner.adReady)
			this.midlet.vservAdBanner.clickAd();
		else
			try {
				this.midlet.platformRequest("http://www.developer.example");
			} catch (ConnectionNotFoundException e) {
				e.printStackTrace();
			}
		GameScreen.phase = 1;
	}
}
