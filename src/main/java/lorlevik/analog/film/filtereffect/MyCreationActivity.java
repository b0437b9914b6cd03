/*
 * Shows the images saved under the app's folder on external storage in a two-column grid, and lets
 * the user share or delete them. onCreate clears the static path list, fills it from the folder
 * and gives it to ImageAdapter, which calls back into shareImage and confirmDelete with a list
 * position. A delete asks for confirmation and removes the list entry at once. The file is then
 * deleted either right away or after a loaded interstitial ad is closed. A native ad is added to
 * its container when it loads, and a new interstitial is requested at start and after each one is
 * closed.
 */
package lorlevik.analog.film.filtereffect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdClosedListener;
import unnamed.AdRequest;
import unnamed.AdmobInterstitial;
import unnamed.AppStorage;
import unnamed.ImageAdapter;
import unnamed.AdIds;

public class MyCreationActivity extends Activity implements ImageAdapter.ImageActionListener {

    LinearLayout backButton;
    /**
     * Static, so it outlives the activity. onCreate clears it before each load so that paths are
     * not listed twice, and confirmDelete removes from it by adapter position before notifying the
     * adapter.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    RecyclerView recyclerView;
    ImageAdapter adapter;
    AdmobInterstitial interstitialAd;

    /**
     * Requests a native ad. Only a successful load has any effect: it adds a rendered HEIGHT_100
     * view to native_ad_container. Errors, clicks and impressions are ignored.
     */
    private void loadNativeAd() {
        final NativeAd nativeAd = new NativeAd(this, AdIds.nativeAdId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View view = NativeAdView.render(MyCreationActivity.this, nativeAd, NativeAdView.Type.HEIGHT_100);
                LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                nativeAdContainer.addView(view);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    /**
     * Adds each file in dirPath that is larger than 1024 bytes and whose path contains .jpg, .png
     * or .jpeg, then puts the list in descending string order. listFiles returns null for a
     * missing or unreadable directory; that case only prints a message and leaves the list as it
     * was.
     */
    private void loadImages(File dirPath) {
        File[] listFile = dirPath.listFiles();
        if (listFile != null) {
            for (int i = listFile.length - 1; i >= 0; i--) {
                String path = listFile[i].toString();
                File file = new File(path);
                Log.d(file.length() + "", file.length() + "");

                // Files of 1024 bytes or less are only logged and skipped; they are not deleted.
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else {
                    // This is a substring test, so a name such as photo.jpg.tmp also matches.
                    if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                        imagePaths.add(path);
                    }
                }
                System.out.println(path);
            }
            // Sorting and then reversing gives descending order whatever the loop direction was.
            // For example, a.jpg, c.jpg, b.png becomes c.jpg, b.png, a.jpg.
            Collections.sort(imagePaths);
            Collections.reverse(imagePaths);
        } else {
            System.out.println("Empty Folder");
        }
    }


    /**
     * Creates a new interstitial, replacing the field, and starts loading it. It is called again
     * after each ad close so that an ad can be ready for the next delete.
     */
    private void loadInterstitialAd() {
        interstitialAd = new AdmobInterstitial(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full));
        AdRequest adRequest = new AdRequest.AdRequestBuilder()
                .addTestDevice("7C0C1D9981A4240BF48AEA6884AE763F").build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Sends the file at position through a chooser as an image stream, with the app name and a
     * store link for this package as the text.
     */
    @Override
    public void shareImage(int position) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Create By : https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePaths.get(position))));
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    /**
     * Used for the NO button; it dismisses the dialog and leaves the list and the files unchanged.
     */
    class CancelClickListener implements DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * Asks before deleting the image at position. On YES, the list entry is removed and the
     * adapter refreshed at once. The file is deleted right away when no interstitial is loaded, or
     * only after the shown ad is closed.
     */
    @Override
    public void confirmDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyCreationActivity.this);
        String title = "Are you sure you want delete this?";
        builder.setMessage(title);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final File file = new File(imagePaths.get(position));
                if (file.exists()) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.setAdClosedListener(new AdClosedListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                loadInterstitialAd();
                                file.delete();
                            }
                        });
                        interstitialAd.show();
                    } else {
                        file.delete();
                    }

                }
                // Runs even when the file no longer exists, so the grid stays in step with the
                // list.
                imagePaths.remove(position);
                adapter.notifyDataSetChanged();
                if (imagePaths.size() == 0) {
                    Toast.makeText(MyCreationActivity.this, "No Image Found..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.setNegativeButton("NO", new CancelClickListener());
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        loadInterstitialAd();
        loadNativeAd();

        backButton = (LinearLayout) findViewById(R.id.llBackBtn);
        backButton.setOnClickListener(new BackClickListener());

        imagePaths.clear();
        // The folder is the external storage root plus AppStorage.FOLDER_NAME.
        loadImages(new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppStorage.FOLDER_NAME + "/"));

        recyclerView = (RecyclerView) findViewById(R.id.rv_mycreation);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ImageAdapter(this, this, imagePaths);
        recyclerView.setAdapter(adapter);
    }

    class BackClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }

}
