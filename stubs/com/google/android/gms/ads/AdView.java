// Stand-in for com.google.android.gms.ads.AdView of Google Mobile Ads (play-services-ads), which is
// not served here. It never fills and shows nothing: a plain empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdClosedListener;
import unnamed.AdRequest;

/**
 * A banner slot that stays empty. It can be inflated from XML.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad ever loads, so the listener is never called.
     */
    public void setAdListener(AdClosedListener listener) {
    }

    /**
     * Never fills.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
