package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Ad placement ids and the "more apps" feed addresses. The ids are placeholders (the ads are
 * stand-ins that never fill). The feed addresses were stored encrypted, and their key is withheld,
 * so they cannot be recovered: {@link #decrypt} decodes nothing.
 */
public class AdIds {
    /** Facebook interstitial of the filter strip. */
    public static String placementId = "YOUR_PLACEMENT_ID";
    /** Facebook interstitial of the adjust view. */
    public static String interstitialAdId = "YOUR_INTERSTITIAL_AD_ID";
    /** Facebook interstitial of the editor's save button. */
    public static String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    /** Facebook native ad of My Creations and the exit dialog. */
    public static String nativeAdId = "YOUR_NATIVE_AD_ID";

    /** Placeholders: the original encrypted addresses are not part of this source. */
    public static String encryptedApiUrl = "ENCRYPTED_API_URL";
    public static String encryptedImageBaseUrl = "ENCRYPTED_IMAGE_BASE_URL";

    /** Set from decrypt; stay null, because decrypt always throws. */
    public static String apiUrl;
    public static String imageBaseUrl;

    /**
     * Always throws: the key is withheld and no decoder is provided.
     */
    public static String decrypt(String cipherText, String key) throws GeneralSecurityException, IOException {
        throw new GeneralSecurityException("The key is withheld; nothing can be decrypted.");
    }
}
