/*
 * Exercises ResultActivity through its views. Each test opens the editor on a written photo, then
 * picks stickers from dialogs, taps and drags stickers with synthetic touches, or saves.
 * Assertions read flMain's children, the resource each sticker's drawable came from, colour
 * filters, alpha, drawn pixels, toasts and started intents. flMain holds one child before any
 * pick, and stickers follow it from index 1 onwards.
 */
package com.app.appworld.wigsforwomen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import model.StickerImageView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private ResultActivity activity;
    private FrameLayout flMain;

    @Before
    public void openEditor() throws Exception {
        // The editor receives a file Uri, in the same form MainActivity passes it.
        File photo = TestImages.write(temp.newFile("photo.jpg"), Color.rgb(200, 180, 160));
        activity = Robolectric.buildActivity(ResultActivity.class, new Intent().setData(Uri.fromFile(photo))).setup().get();
        flMain = activity.findViewById(R.id.flMain);
    }

    /**
     * Idling the main looper lets the dialog show and its list lay out before a holder is looked
     * up. Idling again lets the pick take effect. The dialog is returned so callers can check that
     * it closed.
     */
    private Dialog pick(int rowId, int pos) {
        activity.findViewById(rowId).performClick();
        shadowOf(getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView list = picker.findViewById(R.id.card_recycler_category_list);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        return picker;
    }

    private StickerImageView sticker(int index) {
        return (StickerImageView) flMain.getChildAt(index);
    }

    private static int imageOf(StickerImageView view) {
        // Robolectric's shadow records the resource id each drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void hairPickPlacesStickerAndSecondPickReplacesIt() {
        // Position 0 maps to hr1 because the names count from 1, so position 4 below is hr5.
        Dialog picker = pick(R.id.linear_hair_sticker, 0);
        assertFalse(picker.isShowing());
        assertEquals(2, flMain.getChildCount());
        StickerImageView hair = sticker(1);
        assertEquals(R.drawable.hr1, imageOf(hair));

        pick(R.id.linear_hair_sticker, 4);
        assertEquals(2, flMain.getChildCount());
        // The second pick reuses the same view and only changes its image.
        assertSame(hair, sticker(1));
        assertEquals(R.drawable.hr5, imageOf(hair));
    }

    @Test
    public void singleSlotReplacesAndPairedSlotAlternates() {
        pick(R.id.linear_cap_sticker, 0);
        // Cap acts like hair: one slot, replaced in place.
        pick(R.id.linear_cap_sticker, 1);
        assertEquals(2, flMain.getChildCount());
        assertEquals(R.drawable.cap2, imageOf(sticker(1)));

        pick(R.id.linear_eye_lans_sticker, 0);
        pick(R.id.linear_eye_lans_sticker, 1);
        StickerImageView first = sticker(2);
        StickerImageView second = sticker(3);
        assertEquals(R.drawable.eye_lans1, imageOf(first));
        assertEquals(R.drawable.eye_lans2, imageOf(second));
        // A third lens pick reuses the older sticker, which then sits last at index 3, while the
        // newer one keeps its image.
        pick(R.id.linear_eye_lans_sticker, 2);
        assertEquals(4, flMain.getChildCount());
        assertSame(first, sticker(3));
        assertEquals(R.drawable.eye_lans3, imageOf(first));
        assertEquals(R.drawable.eye_lans2, imageOf(second));
    }

    /** The row asks for a hair style and keeps its control hidden until a hair pick; then it shows it. */
    private void assertRowNeedsHairFirst(int rowId, View control, int hair) {
        activity.findViewById(rowId).performClick();
        // With no hair sticker yet, the row only shows a toast and leaves its control hidden.
        assertEquals("Select Hair Style", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, control.getVisibility());

        pick(R.id.linear_hair_sticker, hair);
        activity.findViewById(rowId).performClick();
        assertEquals(View.VISIBLE, control.getVisibility());
    }

    @Test
    public void hairColorNeedsHairFirstThenTints() {
        RecyclerView colors = activity.findViewById(R.id.recycler_view_color);
        assertRowNeedsHairFirst(R.id.linear_color, colors, 2);
        // Lets the colour list lay out so that holder 3 exists.
        shadowOf(getMainLooper()).idle();
        colors.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Position 3 is "#A0522D" in ColorSelectionAdapter, and the tint multiplies that colour
        // into the hair image.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#A0522D"), PorterDuff.Mode.MULTIPLY),
                sticker(1).getDrawable().getColorFilter());
        assertEquals(R.drawable.hr3, imageOf(sticker(1)));
        // A freshly loaded hr3 has no filter, so the tint did not spread beyond the sticker's own
        // drawable.
        assertNull(activity.getResources().getDrawable(R.drawable.hr3).getColorFilter());
    }

    @Test
    public void opacityNeedsHairFirstThenFadesHair() {
        SeekBar opacity = activity.findViewById(R.id.opacity);
        assertRowNeedsHairFirst(R.id.linear_opacity, opacity, 0);
        // At progress 50, the hair's alpha is expected to be 0.7.
        opacity.setProgress(50);
        assertEquals(0.7f, sticker(1).getAlpha(), 0.001f);
    }

    /**
     * Renders the sticker and reads a point inside the delete circle, which has the delete colour
     * only while the controls show.
     */
    private static int deleteHandlePixel(StickerImageView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 12);
    }

    @Test
    public void tapsOnPhotoAndStickerToggleControls() {
        pick(R.id.linear_hair_sticker, 0);
        pick(R.id.linear_cap_sticker, 0);
        StickerImageView hair = sticker(1);
        StickerImageView cap = sticker(2);
        // The pixel as drawn with controls hidden, which is the state right after a pick.
        int hidden = deleteHandlePixel(hair);

        // A tap on each sticker shows its controls, and clicking image_crop then hides them on
        // both.
        tap(hair);
        tap(cap);
        assertEquals(0xFFD32F2F, deleteHandlePixel(hair));
        assertEquals(0xFFD32F2F, deleteHandlePixel(cap));
        activity.findViewById(R.id.image_crop).performClick();
        assertEquals(hidden, deleteHandlePixel(hair));
        assertEquals(hidden, deleteHandlePixel(cap));
    }

    @Test
    public void saveWritesJpegOfTheEditorAndOpensShareScreen() {
        pick(R.id.linear_hair_sticker, 0);
        // The right menu item saves the editor.
        shadowOf(activity).clickMenuItem(R.id.menu_right);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThiredScreen.class.getName(), share.getComponent().getClassName());
        assertEquals("file", share.getData().getScheme());
        // The share screen gets the saved file both as data and as the "url" extra.
        assertEquals(share.getData().toString(), share.getStringExtra("url"));
        File saved = new File(share.getData().getPath());
        // The file is saved straight into the external storage root.
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), saved.getParent());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // The JPEG has flMain's size, so the whole editor area is captured.
        assertEquals(flMain.getWidth(), options.outWidth);
        assertEquals(flMain.getHeight(), options.outHeight);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSaveKeepsTheEditorOpenAndSaysSo() {
        // Points external storage at a directory that does not exist, so writing the file fails.
        ShadowEnvironment.setExternalStorageDirectory(new File(temp.getRoot(), "missing").toPath());
        pick(R.id.linear_hair_sticker, 0);
        shadowOf(activity).clickMenuItem(R.id.menu_right);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Without an offset, obtain sets raw and local coordinates alike, so these x and y are
        // also what getRawX and getRawY return.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool once it has been dispatched.
        event.recycle();
    }

    private static void tap(View view) {
        // Down and up at the centre with no move in between, which counts as a click rather than a
        // drag.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    @Test
    public void stickerDragsScalesAndDeletes() {
        pick(R.id.linear_hair_sticker, 0);
        StickerImageView hair = sticker(1);
        int width = hair.getWidth();
        int height = hair.getHeight();
        // The sticker keeps its own size inside flMain rather than filling it.
        assertTrue(width > 0 && width < flMain.getWidth());

        // Controls are hidden after a pick, so this is a drag: (80, 80) to (130, 110) moves the
        // sticker by 50 and 30.
        touch(hair, MotionEvent.ACTION_DOWN, 80, 80);
        touch(hair, MotionEvent.ACTION_MOVE, 130, 110);
        touch(hair, MotionEvent.ACTION_UP, 130, 110);
        assertEquals(50f, hair.getTranslationX(), 0.01f);
        assertEquals(30f, hair.getTranslationY(), 0.01f);

        // Shows the controls, which the corner touch below needs in order to count as a scale.
        tap(hair);
        touch(hair, MotionEvent.ACTION_DOWN, width - 4, height - 4);
        // The finger moves 20 right and 10 down from the handle, and the size grows by twice that,
        // 40 and 20.
        touch(hair, MotionEvent.ACTION_MOVE, width + 16, height + 6);
        touch(hair, MotionEvent.ACTION_UP, width + 16, height + 6);
        assertEquals(width + 40, hair.getLayoutParams().width);
        assertEquals(height + 20, hair.getLayoutParams().height);

        // A tap at (4, 4), inside the delete corner, removes the sticker and leaves only flMain's
        // first child.
        touch(hair, MotionEvent.ACTION_DOWN, 4, 4);
        touch(hair, MotionEvent.ACTION_UP, 4, 4);
        assertNull(hair.getParent());
        assertEquals(1, flMain.getChildCount());
        assertNotNull(flMain.getChildAt(0));
    }
}
