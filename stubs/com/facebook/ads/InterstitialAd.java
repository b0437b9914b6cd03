// Stand-in for com.facebook.ads.InterstitialAd of the Facebook Audience Network SDK, which is not
// served here. It never fills and shows nothing.
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad that never fills: loadAd reports a no-fill error at once.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Reports a no-fill error to the listener immediately; onAdLoaded is never called.
     */
    public void loadAd() {
        listener.onError(this, new AdError(1001, "No fill"));
    }

    /**
     * Nothing is ever loaded, so there is nothing to show.
     */
    public void show() {
    }
}
