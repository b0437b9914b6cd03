// Stand-in for com.google.android.gms.ads.InterstitialAd of Google Mobile Ads (play-services-ads),
// which is not served here. It never fills and shows nothing.
package unnamed;

import android.content.Context;

/**
 * A full-screen ad that never loads: isLoaded is always false, so callers take the no-ad branch.
 */
public class AdmobInterstitial {

    public AdmobInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Never fills.
     */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * No ad is ever shown, so the listener is never called.
     */
    public void setAdClosedListener(AdClosedListener listener) {
    }

    /**
     * Nothing is ever loaded, so there is nothing to show.
     */
    public void show() {
    }
}
