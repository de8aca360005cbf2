/*
 * Drives the image screen under Robolectric: each test opens it on a blue JPEG in external
 * storage, clicks its download, share, wallpaper or toolbar controls, and checks the effects
 * through shadows. Download tests vary storage permissions and inspect the app folder, broadcasts
 * and notifications; share tests unwrap the chooser and read the shared bytes back through the
 * FileProvider; some tests rebuild the activity with a different intent.
 */
package com.app.appworld.wigsforwomen;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.io.ByteStreams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThiredScreenTest {
    /**
     * Full permission set the plain download path expects; other tests grant only a subset.
     */
    private static final String[] STORAGE_AND_CAMERA = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private File saved;
    private ThiredScreen activity;

    /**
     * Runs before every test: resets the provider cache, writes the blue source image, then builds
     * the screen with its file URI as both intent data and the url extra.
     */
    @Before
    public void openShareScreen() throws Exception {
        // FileProvider keeps each authority's roots for the process; every test has its own storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it must be made accessible and read with a null
        // receiver.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // A 60 by 40 blue JPEG at the storage root; its name reappears in the download filename
        // check.
        saved = TestImages.write(new File(Environment.getExternalStorageDirectory(), "1700000000000.jpg"), Color.BLUE);
        Uri uri = Uri.parse("file://" + saved);
        Intent intent = new Intent().setDataAndType(uri, "image/*").putExtra("url", uri.toString());
        // setup() takes the activity through create, start and resume, so its views and image load
        // are live.
        activity = Robolectric.buildActivity(ThiredScreen.class, intent).setup().get();
    }

    private ShadowApplication application() {
        return shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    /**
     * listFiles gives null when the folder does not exist yet, so it is mapped to an empty array
     * and counts read zero.
     */
    private File[] downloads() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "Wigs For Women").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void showsTheSavedImage() throws Exception {
        int shown = TestImages.shownColor((ImageView) activity.findViewById(R.id.imageViewThird));
        // Loose thresholds allow for JPEG drift while still ruling out red, green or grey.
        assertTrue(Color.blue(shown) > 200 && Color.red(shown) < 50 && Color.green(shown) < 50);
    }

    @Test
    public void downloadCopiesScansAndNotifies() throws Exception {
        application().grantPermissions(STORAGE_AND_CAMERA);
        activity.findViewById(R.id.linear_download).performClick();

        File[] files = downloads();
        assertEquals(1, files.length);
        // Digits, an underscore, then the source name: the copy keeps the original filename behind
        // a numeric prefix.
        assertTrue(files[0].getName().matches("\\d+_1700000000000\\.jpg"));
        assertArrayEquals(Files.readAllBytes(saved.toPath()), Files.readAllBytes(files[0].toPath()));
        // The media scan must be the first broadcast and must point at the copied file.
        Intent scan = application().getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(files[0]), scan.getData());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download must post a notification under id 911.
        assertNotNull(shadowOf(notifications).getNotification(911));
    }

    @Test
    public void downloadWaitsForWriteAloneAndSavesOnceGranted() {
        application().grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        application().denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.linear_download).performClick();
        // Only write is missing, yet the click must ask under request code 102 and save nothing
        // yet.
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(0, downloads().length);

        application().grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera is denied before the result arrives, showing the save after the grant needs write
        // permission alone.
        application().denyPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PERMISSION_GRANTED});
        assertEquals(1, downloads().length);
    }

    @Test
    public void downloadShowsTheRationaleBeforeAsking() {
        application().grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        application().denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With a rationale due, the click must show a dialog first and request nothing.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        activity.findViewById(R.id.linear_download).performClick();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permission_write_storage_rationale),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handling run before the request is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    /**
     * Clicks a share control and checks that the chooser it starts wraps an image/jpeg send
     * carrying the app name and store link plus a provider URI for the saved file, then returns
     * the inner send intent for package checks.
     */
    private Intent sharedBy(int id) {
        activity.findViewById(id).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("Wigs For Women\n\nhttps://play.google.com/store/apps/details?id=com.app.appworld.wigsforwomen",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(FileProvider.getUriForFile(activity, "com.app.appworld.wigsforwomen.provider", saved), stream);
        // Reading through the content resolver proves the provider maps the URI back to the saved
        // bytes.
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), ByteStreams.toByteArray(in));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return send;
    }

    @Test
    public void shareWhatsAppAndFacebookSendTheImage() {
        // The generic share button leaves the package unset so any app can answer; the other two
        // target fixed packages.
        assertEquals(null, sharedBy(R.id.tv_share).getPackage());
        assertEquals("com.whatsapp", sharedBy(R.id.iv_whatsapp).getPackage());
        assertEquals("com.facebook.katana", sharedBy(R.id.iv_facebook).getPackage());

        // Rebuilt with only a plain path in the url extra and no intent data, sharing must still
        // resolve the same file.
        activity = Robolectric.buildActivity(ThiredScreen.class, new Intent().putExtra("url", saved.getPath())).setup().get();
        sharedBy(R.id.tv_share);
    }

    @Test
    public void setWallpaperUsesAReadableImageOnlyAndShareStillWorks() {
        activity.findViewById(R.id.linear_setwallaper).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // 60 by 40 matches the size TestImages.write uses, so the saved image itself became the
        // wallpaper.
        assertEquals(60, wallpaper.getWidth());
        assertEquals(40, wallpaper.getHeight());

        sharedBy(R.id.tv_share);

        // A url naming a file that does not exist must leave the wallpaper alone and toast
        // instead.
        activity = Robolectric.buildActivity(ThiredScreen.class, new Intent().putExtra("url", "file://" + saved + ".missing")).setup().get();
        activity.findViewById(R.id.linear_setwallaper).performClick();
        assertEquals("wallpaper not changed", ShadowToast.getTextOfLatestToast());
        // Still 60 wide, so the earlier wallpaper was not replaced.
        assertEquals(60, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    private void assertWentHome() {
        // getNextStartedActivity removes the intent it returns, so each call checks a fresh start.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void toolbarAndBackReturnHome() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar_screen);
        // Clicks every ImageButton child of the toolbar, which includes its navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertWentHome();
        // Back must start the main screen again and also finish this one.
        activity.onBackPressed();
        assertWentHome();
        assertTrue(activity.isFinishing());
    }
}
