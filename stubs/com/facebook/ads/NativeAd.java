// Stand-in for com.facebook.ads.NativeAd of the Facebook Audience Network SDK, which is not served
// here. It never fills and shows nothing.
package com.facebook.ads;

import android.content.Context;

/**
 * A native ad that never fills: loadAd reports a no-fill error at once.
 */
public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports a no-fill error to the listener immediately; onAdLoaded is never called.
     */
    public void loadAd() {
        listener.onError(this, new AdError(1001, "No fill"));
    }
}
