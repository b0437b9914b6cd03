// Stand-in for com.facebook.ads.NativeAdView of the Facebook Audience Network SDK, which is not
// served here. It shows nothing: native ads never fill, so render is never reached.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Builds the view of a loaded native ad.
 */
public class NativeAdView {

    /** Template heights in dp. */
    public enum Type {
        HEIGHT_100,
        HEIGHT_300
    }

    /**
     * Returns an empty view.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }
}
