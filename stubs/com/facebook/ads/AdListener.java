// Stand-in for com.facebook.ads.AdListener of the Facebook Audience Network SDK, which is not
// served here. Ads never fill: only onError is ever called.
package com.facebook.ads;

/**
 * Load, click and impression callbacks of an ad.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
