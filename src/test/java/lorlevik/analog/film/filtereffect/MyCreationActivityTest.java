/*
 * Robolectric tests for the my-creations screen. Each test writes files of chosen sizes into the
 * app folder on external storage, opens the activity, and clicks the share, delete and back
 * buttons in the grid. The checks cover the files on disk, the activity's static imagePaths list,
 * the adapter's item count, toasts and the started chooser intent. Dialog answers go through the
 * latest AlertDialog, so each delete is one click on the cell's button plus one on a dialog
 * button.
 */
package lorlevik.analog.film.filtereffect;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import lorlevik.analog.film.filtereffect.host.TestHost;
import unnamed.AppStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My creations: the grid of saved pictures, share, delete with its confirmation, back.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    private File folder;

    @Before
    public void setUp() {
        // imagePaths is static and outlives each activity, so it is emptied here or paths from an
        // earlier test would still be listed.
        MyCreationActivity.imagePaths.clear();
        folder = new File(Environment.getExternalStorageDirectory(), AppStorage.FOLDER_NAME);
        folder.mkdirs();
    }

    /**
     * Writes a file of the given number of zero bytes; only its size and name matter to the
     * screen's filter.
     */
    private File save(String name, int bytes) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static MyCreationActivity open() {
        // setup() takes the activity through create, start and resume before the grid is read.
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        TestHost.idleMain();
        return activity;
    }

    private static RecyclerView grid(MyCreationActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.rv_mycreation);
    }

    /** Taps the button in a grid cell and answers the delete dialog with the given button. */
    private static void delete(MyCreationActivity activity, int cell, int answer) {
        // cell is a child index among the grid's laid-out views, which here are the first cells in
        // adapter order.
        grid(activity).getChildAt(cell).findViewById(R.id.my_creation_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(answer).performClick();
        TestHost.idleMain();
    }

    @Test
    public void gridListsLargeEnoughPicturesNewestNameFirst() throws Exception {
        // The expected list is ordered by name, highest first: ...300, ...200, ...100, whatever
        // the write order. The 1024-byte .jpg and the .txt are left out, so a picture must be over
        // 1024 bytes and have a picture extension.
        File oldest = save("1700000000100.jpg", 1025);
        File newest = save("1700000000300.png", 1025);
        File middle = save("1700000000200.jpeg", 1025);
        save("1700000000400.jpg", 1024);
        save("1700000000500.txt", 2048);

        MyCreationActivity activity = open();

        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), oldest.getPath()),
                MyCreationActivity.imagePaths);
        assertEquals(3, grid(activity).getAdapter().getItemCount());
        // Two columns are expected.
        assertEquals(2, ((GridLayoutManager) grid(activity).getLayoutManager()).getSpanCount());
    }

    @Test
    public void shareOpensAChooserWithThePicture() throws Exception {
        save("1700000000100.jpg", 2000);
        // second has the smaller name, so it is listed after the first file, in cell 1, the cell
        // that is shared.
        File second = save("1700000000050.jpg", 2000);
        MyCreationActivity activity = open();

        grid(activity).getChildAt(1).findViewById(R.id.my_creation_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The picture travels as a file Uri in the stream extra of the SEND intent wrapped in the
        // chooser.
        assertEquals(Uri.fromFile(second), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteYesRemovesFileAndCellAndSaysWhenNoneIsLeft() throws Exception {
        File first = save("1700000000200.jpg", 2000);
        File second = save("1700000000100.jpg", 2000);
        MyCreationActivity activity = open();

        // Cell 0 holds first, the higher name, so it is the file removed while second remains.
        delete(activity, 0, AlertDialog.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(Arrays.asList(second.getPath()), MyCreationActivity.imagePaths);
        assertEquals(1, grid(activity).getAdapter().getItemCount());
        // No toast is shown while at least one picture is left.
        assertNull(ShadowToast.getLatestToast());

        delete(activity, 0, AlertDialog.BUTTON_POSITIVE);
        assertFalse(second.exists());
        assertEquals(0, grid(activity).getAdapter().getItemCount());
        // Only once the last picture is gone does the empty-list toast appear, with exactly this
        // text.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteNoKeepsFileAndCell() throws Exception {
        File only = save("1700000000100.jpg", 2000);
        MyCreationActivity activity = open();

        // Answering no must leave the file, the list and the grid as they were.
        delete(activity, 0, AlertDialog.BUTTON_NEGATIVE);

        assertTrue(only.exists());
        assertEquals(Arrays.asList(only.getPath()), MyCreationActivity.imagePaths);
        assertEquals(1, grid(activity).getAdapter().getItemCount());
    }

    @Test
    public void backFinishes() {
        MyCreationActivity activity = open();
        activity.findViewById(R.id.llBackBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
