/*
 * Drives MainActivity under Robolectric. It checks that both home controls show and that the pick
 * control starts an image GET_CONTENT for a result. It checks that a returned Uri opens
 * ResultActivity on a file Uri holding the same bytes. It checks that the other control opens
 * MyImagesActivity.
 */
package com.app.appworld.wigsforwomen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A fresh folder for each test, deleted afterwards, holds the file returned as the pick.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void startsWithBothControls() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pick_photo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_images).getVisibility());
    }

    @Test
    public void pickedImageOpensEditorOnLocalCopy() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.pick_photo).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Takes the pick intent that startActivityForResult recorded, without launching anything.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        byte[] bytes = TestImages.jpeg(40, 30, 0xFF3366CC);
        File picked = temp.newFile("picked.jpg");
        Files.write(picked.toPath(), bytes);
        // Delivers the result to onActivityResult with a file Uri, which the content resolver can
        // open directly.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent editor = shadow.getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("file", editor.getData().getScheme());
        // Byte-for-byte equality shows that the editor gets an exact copy rather than a re-encoded
        // image.
        assertArrayEquals(bytes, Files.readAllBytes(new File(editor.getData().getPath()).toPath()));
    }

    @Test
    public void myImagesOpensTheList() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.my_images).performClick();
        // The list screen opens straight from the click, with no result expected.
        assertEquals(MyImagesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
