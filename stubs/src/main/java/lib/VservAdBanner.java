/*
 * Stand-in for the "V" ad service (banner, billboard and click-through) of the runner, the bike
 * race and the bubble quiz. No ad is ever served: loaded and adReady stay false, so the apps fall
 * back to their placeholders, and each request, show or click is only logged.
 */
package lib;

public class VservAdBanner {

    public boolean loaded;
    public boolean adReady;

    public void request() {
        System.out.println("VservAdBanner: ad request, no ad served");
    }

    public void show() {
        System.out.println("VservAdBanner: show, no ad loaded");
    }

    public void clickAd() {
        System.out.println("VservAdBanner: click, no ad served");
    }
}
