/*
 * Stand-in for the banner ad service of the siren app. No ad is ever served: adImg stays null, so
 * the screens draw their placeholder banners, and a click or a billboard is only logged.
 */
package lib;

import javax.microedition.lcdui.Image;

public class LolBannerAd {

    public static Image adImg;

    public void show() {
        System.out.println("LolBannerAd: billboard, no ad served");
    }

    public void clickAd() {
        System.out.println("LolBannerAd: click, no ad served");
    }
}
