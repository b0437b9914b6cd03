// Stand-in for com.google.android.gms.ads.AdListener of Google Mobile Ads (play-services-ads),
// which is not served here. Ads never fill and show nothing, so these are never called.
package unnamed;

/**
 * Ad callbacks with empty bodies; callers override the ones they need and call super.
 */
public abstract class AdClosedListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
