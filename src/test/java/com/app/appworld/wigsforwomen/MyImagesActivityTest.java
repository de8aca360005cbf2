package com.app.appworld.wigsforwomen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyImagesActivityTest {
    /**
     * This is the folder MyImagesActivity lists, under the external storage root.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Wigs For Women");

    @Before
    public void mountStorage() {
        // Storage is mounted before every test; the unmounted test overrides this after setup.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void emptyFolderShowsNoImages() {
        MyImagesActivity activity = Robolectric.setupActivity(MyImagesActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flNoFounds).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.card_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void savedImagesFillTheGridAndOpenInTheViewer() throws Exception {
        TestImages.write(new File(folder, "1_a.jpg"), Color.RED);
        TestImages.write(new File(folder, "2_b.jpg"), Color.GREEN);
        List<String> names = new ArrayList<>();
        // The expected order is the reverse of listFiles, which is the order the screen shows, so
        // the test does not rely on how the file system sorts.
        for (File file : folder.listFiles()) {
            names.add(file.getName());
        }
        Collections.reverse(names);

        MyImagesActivity activity = Robolectric.setupActivity(MyImagesActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.flNoFounds).getVisibility());
        RecyclerView grid = activity.findViewById(R.id.card_recycler_view);
        // The main looper is idled so the RecyclerView lays out and holders exist for
        // findViewHolderForAdapterPosition.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(names.get(1), ((TextView) second.findViewById(R.id.name_saved)).getText().toString());

        second.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImage.class.getName(), open.getComponent().getClassName());
        assertEquals(names, open.getStringArrayListExtra("fileNameStrings"));
        // Paths must be full paths in the folder, in the same order as the names.
        assertEquals(Arrays.asList(new File(folder, names.get(0)).getPath(), new File(folder, names.get(1)).getPath()),
                open.getStringArrayListExtra("filePathStrings"));
        // The position goes as the string "1", matching what ViewImage parses.
        assertEquals("1", open.getStringExtra("filPos"));

        ViewImage viewer = Robolectric.buildActivity(ViewImage.class, open).setup().get();
        assertEquals(names.get(1), viewer.getSupportActionBar().getTitle());
        int shown = TestImages.shownColor((ImageView) viewer.findViewById(R.id.image_view));
        // The expected colour is that of whichever file ended up second.
        int expected = names.get(1).equals("1_a.jpg") ? Color.RED : Color.GREEN;
        // JPEG is lossy, so each channel may differ from the expected colour by up to 40.
        assertTrue(Math.abs(Color.red(shown) - Color.red(expected)) < 40 && Math.abs(Color.green(shown) - Color.green(expected)) < 40);
    }

    @Test
    public void folderThatCannotBeMadeShowsNoImages() throws Exception {
        // A plain file at the folder's path stops the directory from being made.
        assertTrue(folder.createNewFile());
        MyImagesActivity activity = Robolectric.setupActivity(MyImagesActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flNoFounds).getVisibility());
    }

    @Test
    public void unmountedStorageShowsItsToastWithoutCrashing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Robolectric.setupActivity(MyImagesActivity.class);
        // The toast text must match exactly.
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
    }
}
