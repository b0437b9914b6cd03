/*
 * Robolectric tests, with native graphics, for the share screen that previews the saved picture
 * and sends it on. setUp writes a 40×30 red JPEG into the app cache and puts its file Uri in
 * ImageActivity.sharedImageUri, the Uri the tests expect to see previewed and sent. install
 * registers a package whose one activity accepts an image/png SEND, so a test decides whether a
 * target app counts as installed. Each test builds a fresh ShareActivity through share(), clicks
 * one view, then reads the next started intent or the latest toast.
 */
package lorlevik.analog.film.filtereffect.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import lorlevik.analog.film.filtereffect.R;
import lorlevik.analog.film.filtereffect.ads.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing the saved picture: preview, the four apps' install/network/send branches,
 * More, Home and Back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    private Context app;
    private Uri picture;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The file sits in the cache directory and is rewritten before every test, so each test
        // starts from the same picture.
        File file = new File(app.getCacheDir(), "saved.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG is lossy, so the preview check further down accepts a near-red pixel instead of
            // exactly Color.RED.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        picture = Uri.fromFile(file);
        // Set before any test builds the activity; the sent intents are compared against this same
        // picture Uri.
        ImageActivity.sharedImageUri = picture;
    }

    private static ShareActivity share() {
        // setup() drives create, start and resume, so the views exist and accept performClick.
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    /** Installs the app's package with one activity that takes an image/png SEND. */
    private static ComponentName install(String packageName, String activityName) throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Installing the package alone is not enough: the activity and its SEND image/png filter
        // are added too, and the first test expects that exact component on the sent intent.
        packages.installPackage(info);
        ComponentName component = new ComponentName(packageName, activityName);
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/png");
        packages.addIntentFilterForActivity(component, filter);
        return component;
    }

    @Test
    public void showsSavedPictureAndSendsItToAnInstalledAppWhenOnline() throws Exception {
        // Connectivity is left at Robolectric's default, which this test relies on being online.
        ComponentName facebook = install("com.facebook.katana", "com.facebook.composer.shareintent.ShareActivity");
        ShareActivity share = share();
        // The preview is the saved JPEG itself: its size and its red.
        Bitmap preview = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.ivBackImage)).getDrawable()).getBitmap();
        assertEquals(40, preview.getWidth());
        assertEquals(30, preview.getHeight());
        int pixel = preview.getPixel(20, 15);
        // Red above 240 and green and blue below 16 leave room for JPEG rounding; the hex string
        // is the failure message, showing the actual pixel.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);

        share.findViewById(R.id.rlFacebook).performClick();

        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(facebook, sent.getComponent());
        assertEquals("image/png", sent.getType());
        // The extra must be the very Uri written in setUp, not a copy of the picture elsewhere.
        assertEquals(picture, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void appNotInstalledGivesItsToast() {
        // Nothing is installed here, so the WhatsApp button takes the not-installed branch.
        ShareActivity share = share();
        share.findViewById(R.id.rlWhatsapp).performClick();
        assertEquals("Whatsapp application is not installed.", ShadowToast.getTextOfLatestToast());
        // No intent may start when the app is missing.
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void installedAppOfflineGivesTheNetworkToast() throws Exception {
        // Installing Instagram gets past the not-installed branch so the network check is what
        // fails.
        install("com.instagram.android", "com.instagram.share.handleractivity.ShareHandlerActivity");
        // A null active network means offline; it is set before the activity is built and before
        // the click.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ShareActivity share = share();
        share.findViewById(R.id.rlInstagram).performClick();
        assertEquals("No Internet Connection...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void moreOpensAChooserWithThePicture() {
        ShareActivity share = share();
        share.findViewById(R.id.rlMore).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real SEND intent in EXTRA_INTENT, so the picture is checked
        // there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void homeOpensStartOnTopAndBackFinishes() {
        ShareActivity share = share();
        share.findViewById(R.id.llHomeBtn).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(Start.class.getName(), home.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP passes whatever other flags are set along with it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());

        // A second activity is built because the first is already finishing after Home.
        ShareActivity other = share();
        other.findViewById(R.id.llBackBtn).performClick();
        assertTrue(other.isFinishing());
        // Back only finishes; it starts nothing.
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
