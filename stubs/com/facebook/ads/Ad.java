// Stand-in for com.facebook.ads.Ad of the Facebook Audience Network SDK, which is not served here.
// Ads never fill: nothing is ever loaded or shown.
package com.facebook.ads;

/**
 * Marker for an ad object; listeners receive the ad that reports.
 */
public interface Ad {
}
