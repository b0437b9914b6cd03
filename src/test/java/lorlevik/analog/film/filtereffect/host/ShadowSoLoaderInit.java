package lorlevik.analog.film.filtereffect.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Robolectric host's part for Fresco: the JVM has no native library folder for SoLoader.init
 * to read, so it is put in test mode instead, as SoLoader offers for hosts without one.
 */
@Implements(SoLoader.class)
public class ShadowSoLoaderInit {
    @Implementation
    public static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
