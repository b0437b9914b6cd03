// Stand-in for com.google.android.gms.ads.AdRequest of Google Mobile Ads (play-services-ads), which
// is not served here. Ads never fill, so a request carries nothing.
package unnamed;

/**
 * An ad request, made with {@link AdRequestBuilder}.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an AdRequest; test device ids are accepted and ignored.
     */
    public static class AdRequestBuilder {

        public AdRequestBuilder() {
        }

        public AdRequestBuilder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
