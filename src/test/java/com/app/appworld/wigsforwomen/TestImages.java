/*
 * Builds solid-colour JPEGs, writes them to disk for the screen to load, and reads back the colour
 * an ImageView ends up showing.
 */
package com.app.appworld.wigsforwomen;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Solid-colour JPEGs for the tests. */
final class TestImages {
    /**
     * Quality 100 is still lossy JPEG, so decoded pixels can drift a little from the colour asked
     * for.
     */
    static byte[] jpeg(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    static File write(File file, int color) throws IOException {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // The 60 by 40 size is what the wallpaper test checks.
        out.write(jpeg(60, 40, color));
        out.close();
        return file;
    }

    /** The colour at the centre of what the view shows, once Glide has loaded it. */
    static int shownColor(ImageView image) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, idling the main looper so posted load callbacks run;
        // if nothing arrives, getBitmap on a null drawable throws.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }
}
