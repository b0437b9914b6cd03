// Stand-in for com.facebook.ads.AdError of the Facebook Audience Network SDK, which is not served
// here. Ads never fill: every load ends with one of these.
package com.facebook.ads;

/**
 * Why an ad did not load.
 */
public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
