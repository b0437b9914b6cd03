// Stand-in for com.facebook.ads.InterstitialAdListener of the Facebook Audience Network SDK, which
// is not served here. Ads never fill: only onError is ever called.
package com.facebook.ads;

/**
 * AdListener plus the display and dismiss callbacks of a full-screen ad.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
