/*
 * Lets the user place movable sticker images (hair, cap, make-up, accessories, frames, text) over
 * a photo, then saves the combined view as a JPEG and opens the next screen with it. The photo
 * comes in as the intent's data Uri. setupUI must run before anything else, because it finds the
 * views, creates one StickerImageView per slot and wires every tap. Tapping a category row builds
 * a dialog with a grid of drawable ids; the adapter's click callback puts the chosen drawable on
 * that slot's sticker and adds the sticker to flMain. The fields for the open dialog, its list,
 * pos_hair and the seven alternation flags carry state between a dialog and its callback. Saving
 * hides the sticker controls, draws flMain into a file, starts ThiredScreen and, on success,
 * closes this screen.
 */
package com.app.appworld.wigsforwomen;

import adapter.BandStyleDataAdapter;
import adapter.CapStyleDataAdapter;
import adapter.ColorSelectionAdapter;
import adapter.CrownStyleDataAdapter;
import adapter.EaringStyleDataAdapter;
import adapter.EyeLansStyleDataAdapter;
import adapter.EyeShadowStyleDataAdapter;
import adapter.EyebrowColorStyleDataAdapter;
import adapter.EyebrowLinerStyleDataAdapter;
import adapter.EyebrowStyleDataAdapter;
import adapter.FlowerCrownStyleDataAdapter;
import adapter.FrameStyleDataAdapter;
import adapter.GlassStyleDataAdapter;
import adapter.GlitterStyleDataAdapter;
import adapter.HairStyleDataAdapter;
import adapter.LipsStyleDataAdapter;
import adapter.NecklaceStyleDataAdapter;
import adapter.StickerStyleDataAdapter;
import adapter.TextStickerStyleDataAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import model.StickerImageView;

/**
 * Implements one click interface per picker adapter plus one for the color row. Each dialog passes
 * this activity to its adapter as the listener, so a tap on a grid cell comes back here as the
 * matching on...Click(pos) with the adapter position.
 */
public class ResultActivity extends BaseActivity implements ColorSelectionAdapter.OnColorItemClick, HairStyleDataAdapter.OnHairStyleItemClick, CapStyleDataAdapter.OnCapStyleItemClick, EyeLansStyleDataAdapter.OnEyeLansStyleItemClick, EyeShadowStyleDataAdapter.OnEyeShadowStyleItemClick, EyebrowStyleDataAdapter.OnEyebrowStyleItemClick, EyebrowColorStyleDataAdapter.OnEyebrowColorStyleItemClick, EyebrowLinerStyleDataAdapter.OnEyebrowLinerStyleItemClick, FlowerCrownStyleDataAdapter.OnFlowerCrownStyleItemClick, FrameStyleDataAdapter.OnFrameStyleItemClick, GlitterStyleDataAdapter.OnGlitterStyleItemClick, LipsStyleDataAdapter.OnLipsStyleItemClick, StickerStyleDataAdapter.OnStickerStyleItemClick, TextStickerStyleDataAdapter.OnTextStickerStyleItemClick, EaringStyleDataAdapter.OnEaringStyleItemClick, GlassStyleDataAdapter.OnGlassStyleItemClick, BandStyleDataAdapter.OnBandStyleItemClick, CrownStyleDataAdapter.OnCrownStyleItemClick, NecklaceStyleDataAdapter.OnNecklaceStyleItemClick {

    private static final String TAG = "ResultActivity";

    private Toolbar toolbar;

    /**
     * Category rows in the layout; each tap opens that category's dialog. linear_opacity and
     * linear_color toggle the hair opacity bar and the hair color row.
     */
    private LinearLayout linear_hair_sticker, linear_cap_sticker, linear_eye_lans_sticker, linear_eye_shadow_sticker, linear_eyebrow_sticker, linear_eyebrow_color_sticker, linear_eyebrow_liner_sticker, linear_flower_crown_sticker, linear_frame_sticker, linear_glitter_sticker, linear_lips_sticker, linear_sticker_sticker, linear_text_sticker, linear_earring_sticker, linear_glass_sticker, linear_band_sticker, linear_crown_sticker, linear_necklace_sticker, linear_opacity, linear_color;

    /**
     * Parent that the stickers are added to when picked; takeScreenshot saves exactly what this
     * layout draws, so anything outside it is not in the saved image.
     */
    private FrameLayout flMain;

    /**
     * Created once in setupUI and kept for the life of the activity; a sticker is only added to
     * flMain on its first pick. The "1" views are a second slot for categories that alternate
     * between two copies, chosen by the is... flags below.
     */
    private StickerImageView iv_sticker_hair, iv_sticker_cap, iv_sticker_eye_lans, iv_sticker_eye_lans1, iv_sticker_eye_shadow, iv_sticker_eye_shadow1,
            iv_sticker_eyebrow, iv_sticker_eyebrow1, iv_sticker_eyebrow_color, iv_sticker_eyebrow_color1, iv_sticker_eyebrow_liner, iv_sticker_eyebrow_liner1,
            iv_sticker_flower_crown, iv_sticker_frame, iv_sticker_glitter, iv_sticker_glitter1, iv_sticker_lips, iv_sticker_sticker, iv_sticker_text_quotes, iv_sticker_earing, iv_sticker_earing1, iv_sticker_glass, iv_sticker_band, iv_sticker_crown, iv_sticker_necklace;

    /**
     * Shows the incoming photo; a tap on it hides every sticker's controls.
     */
    private ImageView back_Image;

    /**
     * Rebuilt by each dialog method; alertDialog2 holds the last dialog created, so the item click
     * callbacks can dismiss whichever picker is open.
     */
    private AlertDialog.Builder builder;
    AlertDialog alertDialog2;

    /**
     * Each list holds Integer drawable ids and is rebuilt each time its dialog opens. A callback
     * reads the same list with the adapter position, so a list stays null until its dialog has
     * been opened once.
     */
    private ArrayList hair_category, cap_category, eye_lans_category, eye_shadow_category, eyebrow_category, eyebrow_color_category, eyebrow_liner_category, flower_crown_category, frame_category, glitter_category, lips_category, sticker_category, text_quotes_category, earing_category, glass_category, band_category, crown_category, necklace_category;

    /**
     * Replaced by a fresh ad object on every openAd call; showInterstitial only ever sees the
     * latest one.
     */
    InterstitialAd mInterstitialAd;

    /**
     * recyclerView is the grid inside the most recent dialog; recycler_view_color is the
     * horizontal hair color row, set up once in setupUI.
     */
    private RecyclerView recycler_view_color, recyclerView;

    /**
     * Hair opacity control; its progress is mapped to the hair sticker's alpha in setupUI.
     */
    private SeekBar opacityBar;

    /**
     * Grid layout manager of the most recent dialog: 3 columns for hair, 2 for every other
     * category.
     */
    private GridLayoutManager lLayout;

    /**
     * One flag per two-slot category, all starting true. A pick fills the first view when the flag
     * is true and the "1" view when it is false, then flips the flag. So picks one, two and three
     * go to the first view, the second view and the first view again.
     */
    boolean isEyeLans = true, isEyeShadow = true, isEyebrow = true, isEyebrowColor = true, isEyebrowLiner = true, isGlitter = true, isEarring = true;

    /**
     * Index into hair_category of the last hair pick; -1 until the first pick. The opacity and
     * color rows check it, and onColorListClick reads the hair list with it.
     */
    private int pos_hair = -1;

    private static final int DOWNLOAD_NOTIFICATION_ID_DONE = 911;

    /**
     * Start at 1 and are overwritten by getIMGSize with the photo's decoded pixel size.
     */
    private int imageHeight = 1;
    private int imageWidth = 1;

    /**
     * Entry point for other screens. The Uri travels as the intent's data, and setupUI turns its
     * path into a local file path for BitmapFactory, so it must point at a file on the device.
     */
    public static void startWithUri(@NonNull Context context, @NonNull Uri uri) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // Runs after setContentView because setupUI looks up views from R.layout.activity_result;
        // calling it earlier would return null views.
        setupUI();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menu_right is the save action: it requests an ad, then captures and saves the edited
        // image.
        if (item.getItemId() == R.id.menu_right) {
            // The ad loads asynchronously and appears only when its onAdLoaded fires. The save
            // below goes ahead at once and does not wait for it.
            openAd();
            // setupUI always assigns iv_sticker_hair before any menu can be shown, so in practice
            // this branch is the one taken.
            if (iv_sticker_hair != null) {
                // Hides the controls on every sticker and hides the opacity bar before the
                // capture, so only the sticker images end up in flMain's drawing.
                hideSticker();
                // takeScreenshot returns true only after the file is written and ThiredScreen has
                // been started.
                if (takeScreenshot()) {
                    Log.d("activity==", "screenshot");
                    // Closes this screen after starting the result screen, so pressing back from
                    // there skips the editor; a failed save keeps it open.
                    finish();
                }
            } else
            {
                takeScreenshot();
                Log.d("activity==", "screenshot");
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call builds a new InterstitialAd with the unit id from the string resource and starts
     * loading it. It is called on save and before the eyebrow, flower crown, lips, earring, glass
     * and necklace dialogs.
     */
    private void openAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd. Because loading finishes on a later callback,
        // onAdLoaded still arrives here, and showing right away makes the ad pop up as soon as it
        // is ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    /**
     * show() is only called once the ad reports it has loaded; otherwise nothing happens.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void setupUI() {

        // Every view lookup here depends on activity_result already being set as the content view.
        opacityBar = findViewById(R.id.opacity);

        back_Image = findViewById(R.id.image_crop);
        flMain = findViewById(R.id.flMain);
        toolbar = findViewById(R.id.toolbar);
        recycler_view_color = findViewById(R.id.recycler_view_color);

        //===========================Sticker========================
        iv_sticker_hair = new StickerImageView(this);
        // Along with the hair view above, 25 sticker views are created here, all with this
        // activity as context. None is attached to flMain yet; each is attached on the first pick
        // in its category.
        iv_sticker_cap = new StickerImageView(this);
        iv_sticker_eye_lans = new StickerImageView(this);
        iv_sticker_eye_lans1 = new StickerImageView(this);
        iv_sticker_eye_shadow = new StickerImageView(this);
        iv_sticker_eye_shadow1 = new StickerImageView(this);
        iv_sticker_eyebrow = new StickerImageView(this);
        iv_sticker_eyebrow1 = new StickerImageView(this);
        iv_sticker_eyebrow_color = new StickerImageView(this);
        iv_sticker_eyebrow_color1 = new StickerImageView(this);
        iv_sticker_eyebrow_liner = new StickerImageView(this);
        iv_sticker_eyebrow_liner1 = new StickerImageView(this);
        iv_sticker_flower_crown = new StickerImageView(this);
        iv_sticker_frame = new StickerImageView(this);
        iv_sticker_glitter = new StickerImageView(this);
        iv_sticker_glitter1 = new StickerImageView(this);
        iv_sticker_lips = new StickerImageView(this);
        iv_sticker_sticker = new StickerImageView(this);
        iv_sticker_text_quotes = new StickerImageView(this);
        iv_sticker_earing = new StickerImageView(this);
        iv_sticker_earing1 = new StickerImageView(this);
        iv_sticker_glass = new StickerImageView(this);
        iv_sticker_band = new StickerImageView(this);
        iv_sticker_crown = new StickerImageView(this);
        iv_sticker_necklace = new StickerImageView(this);

        // The rows are looked up here, but their click listeners are attached further down, after
        // the sticker listeners and toolbar setup.
        linear_hair_sticker = findViewById(R.id.linear_hair_sticker);
        linear_cap_sticker = findViewById(R.id.linear_cap_sticker);
        linear_eye_lans_sticker = findViewById(R.id.linear_eye_lans_sticker);
        linear_eye_shadow_sticker = findViewById(R.id.linear_eye_shadow_sticker);
        linear_eyebrow_sticker = findViewById(R.id.linear_eyebrow_sticker);
        linear_eyebrow_color_sticker = findViewById(R.id.linear_eyebrow_color_sticker);
        linear_eyebrow_liner_sticker = findViewById(R.id.linear_eyebrow_liner_sticker);
        linear_flower_crown_sticker = findViewById(R.id.linear_flower_crown_sticker);
        linear_frame_sticker = findViewById(R.id.linear_frame_sticker);
        linear_glitter_sticker = findViewById(R.id.linear_glitter_sticker);
        linear_lips_sticker = findViewById(R.id.linear_lips_sticker);
        linear_sticker_sticker = findViewById(R.id.linear_sticker_sticker);
        linear_text_sticker = findViewById(R.id.linear_text_sticker);
        linear_earring_sticker = findViewById(R.id.linear_earring_sticker);
        linear_glass_sticker = findViewById(R.id.linear_glass_sticker);
        linear_band_sticker = findViewById(R.id.linear_band_sticker);
        linear_crown_sticker = findViewById(R.id.linear_crown_sticker);
        linear_necklace_sticker = findViewById(R.id.linear_necklace_sticker);
        linear_color = findViewById(R.id.linear_color);

        // Tapping the background photo clears the selection handles from all stickers at once;
        // tapping one sticker brings back only that sticker's controls.
        back_Image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (iv_sticker_hair != null) {
                    hideSticker();
                }
            }
        });

        // Each sticker re-shows its own controls when tapped. The 25 listeners below follow the
        // same pattern, one per view, so a tap never affects another sticker.
        iv_sticker_hair.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_hair.setControlItemsHidden(false);
            }
        });
        iv_sticker_cap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_cap.setControlItemsHidden(false);
            }
        });
        iv_sticker_eye_lans.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_eye_lans.setControlItemsHidden(false);
            }
        });
        iv_sticker_eye_lans1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_eye_lans1.setControlItemsHidden(false);
            }
        });
        iv_sticker_eye_shadow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_eye_shadow.setControlItemsHidden(false);
            }
        });
        iv_sticker_eye_shadow1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_eye_shadow1.setControlItemsHidden(false);
            }
        });
        iv_sticker_eyebrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_eyebrow.setControlItemsHidden(false);
            }
        });
        iv_sticker_eyebrow1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_eyebrow1.setControlItemsHidden(false);
            }
        });
        iv_sticker_eyebrow_color.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_eyebrow_color.setControlItemsHidden(false);
            }
        });
        iv_sticker_eyebrow_color1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_eyebrow_color1.setControlItemsHidden(false);
            }
        });
        iv_sticker_eyebrow_liner.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_eyebrow_liner.setControlItemsHidden(false);
            }
        });
        iv_sticker_eyebrow_liner1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_eyebrow_liner1.setControlItemsHidden(false);
            }
        });
        iv_sticker_flower_crown.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_flower_crown.setControlItemsHidden(false);
            }
        });
        iv_sticker_frame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_frame.setControlItemsHidden(false);
            }
        });
        iv_sticker_glitter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_glitter.setControlItemsHidden(false);
            }
        });
        iv_sticker_glitter1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_glitter1.setControlItemsHidden(false);
            }
        });
        iv_sticker_lips.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_lips.setControlItemsHidden(false);
            }
        });
        iv_sticker_sticker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_sticker.setControlItemsHidden(false);
            }
        });
        iv_sticker_text_quotes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_text_quotes.setControlItemsHidden(false);
            }
        });
        iv_sticker_earing.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_earing.setControlItemsHidden(false);
            }
        });
        iv_sticker_earing1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_earing1.setControlItemsHidden(false);
            }
        });
        iv_sticker_glass.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_glass.setControlItemsHidden(false);
            }
        });
        iv_sticker_band.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_band.setControlItemsHidden(false);
            }
        });
        iv_sticker_crown.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_crown.setControlItemsHidden(false);
            }
        });
        iv_sticker_necklace.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                iv_sticker_necklace.setControlItemsHidden(false);
            }
        });

        // The toolbar becomes the action bar so that onCreateOptionsMenu inflates menu_result into
        // it; the back arrow routes through onBackPressed.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only onProgressChanged acts; the start and stop tracking callbacks are empty.
        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is scaled down by 100 and then offset by 0.2, so progress 0 gives alpha
                // 0.2 and progress 50 gives 0.5 + 0.2 = 0.7. The hair never fades out completely.
                float progVal = (progress / 100.0f);
                Log.d("Tag", "Progress=" + progVal);
                // Only the hair sticker's alpha changes; no other sticker is touched by this bar.
                iv_sticker_hair.setAlpha(0.2f + progVal);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        linear_opacity = findViewById(R.id.linear_opacity);
        // Until a hair style has been picked (pos_hair is -1), a tap shows a toast and keeps the
        // bar hidden. After a pick, each tap toggles the bar between visible and invisible.
        linear_opacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // iv_sticker_hair is already set by the time this listener can run, so only the
                // pos_hair check decides the outcome.
                if (iv_sticker_hair != null) {
                    if (pos_hair < 0) {
                        Toast.makeText(ResultActivity.this, "Select Hair Style", Toast.LENGTH_SHORT).show();
                        opacityBar.setVisibility(View.INVISIBLE);
                    }
                }
                // With pos_hair at -1 the first block has run and this one is skipped, so one tap
                // never both warns and toggles.
                if (pos_hair != -1) {
                    if (opacityBar.getVisibility() == View.VISIBLE) {
                        opacityBar.setVisibility(View.INVISIBLE);
                    } else {
                        opacityBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Rows without an ad call open their dialog directly; six rows below (eyebrow, flower
        // crown, lips, earring, glass, necklace) call openAd first.
        linear_hair_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hairStyleDialog();
            }
        });
        linear_cap_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                capStyleDialog();
            }
        });
        linear_eye_lans_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eyeLansStyleDialog();
            }
        });
        linear_eye_shadow_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eyeShadowStyleDialog();
            }
        });
        linear_eyebrow_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad request starts before the dialog is built; if the ad loads, it opens over
                // the dialog.
                openAd();
                eyebrowStyleDialog();
            }
        });
        linear_eyebrow_color_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eyebrowColorStyleDialog();
            }
        });
        linear_eyebrow_liner_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eyebrowLinerStyleDialog();
            }
        });
        linear_flower_crown_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAd();
                flowerCrownStyleDialog();
            }
        });
        linear_frame_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameStyleDialog();
            }
        });

        linear_lips_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAd();
                lipsStyleDialog();
            }
        });
        linear_sticker_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stickerStyleDialog();
            }
        });
        linear_text_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textQuoteStyleDialog();
            }
        });
        linear_glitter_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                glitterStyleDialog();
            }
        });
        linear_earring_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAd();
                earingStyleDialog();
            }
        });
        linear_glass_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAd();
                glassStyleDialog();
            }
        });
        linear_band_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bandStyleDialog();
            }
        });
        linear_crown_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               crownStyleDialog();
            }
        });
        linear_necklace_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAd();
                necklaceStyleDialog();
            }
        });

        // Same two-step rule as the opacity row: a toast while no hair is picked, then a
        // visibility toggle of the color row on each later tap.
        linear_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iv_sticker_hair != null) {
                    if (pos_hair < 0) {
                        Toast.makeText(ResultActivity.this, "Select Hair Style", Toast.LENGTH_SHORT).show();
                        recycler_view_color.setVisibility(View.INVISIBLE);
                    }
                }
                // Showing this row only after a hair pick is what makes a color tap safe, because
                // onColorListClick reads hair_category at pos_hair.
                if (pos_hair != -1) {
                    if (recycler_view_color.getVisibility() == View.VISIBLE) {
                        recycler_view_color.setVisibility(View.INVISIBLE);
                    } else {
                        recycler_view_color.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Any failure while reading the photo's size or loading it into back_Image is logged and
        // shown as a long toast with the exception's message, and setup continues.
        try {
            // The intent's data Uri set by startWithUri supplies the photo; its path is read as a
            // file path inside getIMGSize.
            getIMGSize(getIntent().getData());
        } catch (Exception e) {
            Log.e(TAG, "setImageUri", e);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(getIntent().getData().getPath()).getAbsolutePath(), options);
        // The color choices scroll horizontally in one row.
        recycler_view_color.setLayoutManager(new LinearLayoutManager(ResultActivity.this, LinearLayoutManager.HORIZONTAL, false));

        // The adapter gets this activity as its listener, so a tapped color arrives in
        // onColorListClick.
        ColorSelectionAdapter colorSelectionAdapter = new ColorSelectionAdapter(this, this);
        recycler_view_color.setAdapter(colorSelectionAdapter);
    }

    /**
     * Called before every new sticker is placed, when the background is tapped, and before saving.
     * It leaves every sticker with its handles hidden and also hides the opacity bar. It does not
     * hide the color row.
     */
    public void hideSticker() {
        // The opacity bar is hidden here too, so after any pick the user must tap the opacity row
        // again to get it back.
        opacityBar.setVisibility(View.INVISIBLE);
        iv_sticker_hair.setControlItemsHidden(true);
        iv_sticker_cap.setControlItemsHidden(true);
        iv_sticker_eye_lans.setControlItemsHidden(true);
        iv_sticker_eye_lans1.setControlItemsHidden(true);
        iv_sticker_eye_shadow.setControlItemsHidden(true);
        iv_sticker_eye_shadow1.setControlItemsHidden(true);
        iv_sticker_eyebrow.setControlItemsHidden(true);
        iv_sticker_eyebrow1.setControlItemsHidden(true);
        iv_sticker_eyebrow_color.setControlItemsHidden(true);
        iv_sticker_eyebrow_color1.setControlItemsHidden(true);
        iv_sticker_eyebrow_liner.setControlItemsHidden(true);
        iv_sticker_eyebrow_liner1.setControlItemsHidden(true);
        iv_sticker_flower_crown.setControlItemsHidden(true);
        iv_sticker_frame.setControlItemsHidden(true);
        iv_sticker_glitter.setControlItemsHidden(true);
        iv_sticker_glitter1.setControlItemsHidden(true);
        iv_sticker_lips.setControlItemsHidden(true);
        iv_sticker_sticker.setControlItemsHidden(true);
        iv_sticker_text_quotes.setControlItemsHidden(true);
        iv_sticker_earing.setControlItemsHidden(true);
        iv_sticker_earing1.setControlItemsHidden(true);
        iv_sticker_glass.setControlItemsHidden(true);
        iv_sticker_band.setControlItemsHidden(true);
        iv_sticker_crown.setControlItemsHidden(true);
        iv_sticker_necklace.setControlItemsHidden(true);
    }

    private void getIMGSize(Uri uri) {
        // With inJustDecodeBounds set, decodeFile reads only the image header and fills outWidth
        // and outHeight without allocating pixel memory. A 4000 by 3000 photo therefore costs no
        // bitmap, just its size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // The Uri's path is used directly as a file path, so a Uri whose path isn't a real file
        // cannot be sized this way.
        String picturePath = new File(uri.getPath()).getAbsolutePath();
        BitmapFactory.decodeFile(picturePath, options);
        // These two fields keep the decoded size; they replace the default of 1 in each field.
        imageHeight = options.outHeight;
        imageWidth = options.outWidth;

        Log.d("TAG=======", "HEIGHT=" + imageHeight);
        Log.d("TAG=======", "WIDTH=" + imageWidth);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        // The photo is loaded from the activity's intent data rather than from the uri parameter;
        // setupUI passes the same Uri, so both refer to one image.
        back_Image.setImageURI(getIntent().getData());
        params.gravity = Gravity.CENTER;
    }

    /**
     * The file name is the current time in milliseconds, so successive saves get distinct names.
     * The file is written in the root of external storage as a JPEG at quality 100. Returns
     * whether it was saved; a failure is told in a toast.
     */
    private boolean takeScreenshot() {

        // The timestamp string becomes the file name, so a save at millisecond 12345 writes
        // 12345.jpg.
        String now = "" + System.currentTimeMillis();
        try {
            // Built from the external storage root plus "/" and the name, e.g. <root>/12345.jpg.
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpg";
            // Turning on the drawing cache makes flMain render itself, stickers and photo
            // together, into a bitmap that getDrawingCache returns.
            flMain.setDrawingCacheEnabled(true);
            // createBitmap takes its own bitmap from the cache before the cache is turned off
            // below. If the cache comes back null, for example for a view with no size, this
            // throws and the catch reports the failure.
            Bitmap bitmap = Bitmap.createBitmap(flMain.getDrawingCache());
            Log.d("TAG=======", "SS HEIGHT=" + bitmap.getHeight());
            Log.d("TAG=======", "SS WIDTH=" + bitmap.getWidth());
            // Turning the cache off frees the cached bitmap; the copy taken above is what gets
            // compressed.
            flMain.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            // Opening the stream creates the file, or truncates one with the same name.
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                int quality = 100;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // The next screen is only started after the file is fully written and closed, so it
            // never reads a partial JPEG.
            openScreenshot(imageFile);
            return true;

        } catch (Throwable e) {
            Log.d("TAG", "ERROR " + e);
            e.printStackTrace();
            Toast.makeText(this, "Image not saved", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    private void openScreenshot(File imageFile) {
        final Uri img_uri = Uri.parse("file://" + imageFile);

        Intent intent = new Intent(this, ThiredScreen.class);
        intent.setDataAndType(img_uri, "image/*");
        intent.putExtra("url", String.valueOf(img_uri));

        Log.d("url",String.valueOf(img_uri));
        // Started before onOptionsItemSelected calls finish, so ThiredScreen comes to the front as
        // this screen closes.
        startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        // The toolbar's back arrow calls this, so both back routes close the editor the same way,
        // without saving.
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * All 18 dialog methods follow this pattern: a new builder and view, a fresh id list, an
     * adapter with this activity as listener, a grid, and a dialog with a transparent window. Each
     * stores its dialog in alertDialog2 so the matching callback can dismiss it.
     */
    private void hairStyleDialog() {
        builder = new AlertDialog.Builder(this);
        // Every category reuses the quotes_dailog layout; only the list, the adapter class and the
        // column count differ.
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        // The shared recyclerView field now points at this dialog's grid, replacing the grid of
        // any earlier dialog.
        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        // Hair is the only grid with 3 columns; its 30 styles fill 10 rows.
        lLayout = new GridLayoutManager(this, 3);

        // Tells RecyclerView that the adapter's content doesn't change its own size, so it can
        // skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);

        // The list is rebuilt on every open; its order must stay in step with the adapter, because
        // onHairStyleClick and onColorListClick both look up ids by position in it.
        hair_category = new ArrayList();
        hair_category.add(R.drawable.hr1);
        hair_category.add(R.drawable.hr2);
        hair_category.add(R.drawable.hr3);
        hair_category.add(R.drawable.hr4);
        hair_category.add(R.drawable.hr5);
        hair_category.add(R.drawable.hr6);
        hair_category.add(R.drawable.hr7);
        hair_category.add(R.drawable.hr8);
        hair_category.add(R.drawable.hr9);
        hair_category.add(R.drawable.hr10);
        hair_category.add(R.drawable.hr11);
        hair_category.add(R.drawable.hr12);
        hair_category.add(R.drawable.hr13);
        hair_category.add(R.drawable.hr14);
        hair_category.add(R.drawable.hr15);
        hair_category.add(R.drawable.hr16);
        hair_category.add(R.drawable.hr17);
        hair_category.add(R.drawable.hr18);
        hair_category.add(R.drawable.hr19);
        hair_category.add(R.drawable.hr20);
        hair_category.add(R.drawable.hr21);
        hair_category.add(R.drawable.hr22);
        hair_category.add(R.drawable.hr23);
        hair_category.add(R.drawable.hr24);
        hair_category.add(R.drawable.hr25);
        hair_category.add(R.drawable.hr26);
        hair_category.add(R.drawable.hr27);
        hair_category.add(R.drawable.hr28);
        hair_category.add(R.drawable.hr29);
        hair_category.add(R.drawable.hr30);


        // The adapter receives this activity twice, once as context and once as the
        // OnHairStyleItemClick listener, so a cell tap ends in onHairStyleClick.
        RecyclerView.Adapter adapter1 = new HairStyleDataAdapter(this, this, hair_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        // The dialog is built before its window is reached, since getWindow is only available on
        // the created dialog.
        alertDialog2 = builder.create();

        // A transparent window background leaves only the inflated layout's own background visible
        // around the grid.
        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Caps: 10 items in 2 columns, picked through onCapStyleItemClick.
     */
    private void capStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        cap_category = new ArrayList();
        cap_category.add(R.drawable.cap1);
        cap_category.add(R.drawable.cap2);
        cap_category.add(R.drawable.cap3);
        cap_category.add(R.drawable.cap4);
        cap_category.add(R.drawable.cap5);
        cap_category.add(R.drawable.cap6);
        cap_category.add(R.drawable.cap7);
        cap_category.add(R.drawable.cap8);
        cap_category.add(R.drawable.cap9);
        cap_category.add(R.drawable.cap10);


        RecyclerView.Adapter adapter1 = new CapStyleDataAdapter(this, this, cap_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Eye lenses: 10 items; picks alternate between two lens sticker views.
     */
    private void eyeLansStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        eye_lans_category = new ArrayList();
        eye_lans_category.add(R.drawable.eye_lans1);
        eye_lans_category.add(R.drawable.eye_lans2);
        eye_lans_category.add(R.drawable.eye_lans3);
        eye_lans_category.add(R.drawable.eye_lans4);
        eye_lans_category.add(R.drawable.eye_lans5);
        eye_lans_category.add(R.drawable.eye_lans6);
        eye_lans_category.add(R.drawable.eye_lans7);
        eye_lans_category.add(R.drawable.eye_lans8);
        eye_lans_category.add(R.drawable.eye_lans9);
        eye_lans_category.add(R.drawable.eye_lans10);


        RecyclerView.Adapter adapter1 = new EyeLansStyleDataAdapter(this, this, eye_lans_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Eye shadows: 20 items in 10 rows; picks alternate between two shadow views.
     */
    private void eyeShadowStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        eye_shadow_category = new ArrayList();
        eye_shadow_category.add(R.drawable.shadow01);
        eye_shadow_category.add(R.drawable.shadow02);
        eye_shadow_category.add(R.drawable.shadow03);
        eye_shadow_category.add(R.drawable.shadow04);
        eye_shadow_category.add(R.drawable.shadow05);
        eye_shadow_category.add(R.drawable.shadow06);
        eye_shadow_category.add(R.drawable.shadow07);
        eye_shadow_category.add(R.drawable.shadow08);
        eye_shadow_category.add(R.drawable.shadow09);
        eye_shadow_category.add(R.drawable.shadow010);
        eye_shadow_category.add(R.drawable.shadow011);
        eye_shadow_category.add(R.drawable.shadow012);
        eye_shadow_category.add(R.drawable.shadow013);
        eye_shadow_category.add(R.drawable.shadow014);
        eye_shadow_category.add(R.drawable.shadow015);
        eye_shadow_category.add(R.drawable.shadow016);
        eye_shadow_category.add(R.drawable.shadow017);
        eye_shadow_category.add(R.drawable.shadow018);
        eye_shadow_category.add(R.drawable.shadow019);
        eye_shadow_category.add(R.drawable.shadow020);


        RecyclerView.Adapter adapter1 = new EyeShadowStyleDataAdapter(this, this, eye_shadow_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Eyebrows: 14 items in 7 rows; its row requests an ad before this runs. Picks alternate
     * between two eyebrow views.
     */
    private void eyebrowStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        eyebrow_category = new ArrayList();
        eyebrow_category.add(R.drawable.eyebrow01);
        eyebrow_category.add(R.drawable.eyebrow02);
        eyebrow_category.add(R.drawable.eyebrow03);
        eyebrow_category.add(R.drawable.eyebrow04);
        eyebrow_category.add(R.drawable.eyebrow05);
        eyebrow_category.add(R.drawable.eyebrow06);
        eyebrow_category.add(R.drawable.eyebrow07);
        eyebrow_category.add(R.drawable.eyebrow08);
        eyebrow_category.add(R.drawable.eyebrow09);
        eyebrow_category.add(R.drawable.eyebrow010);
        eyebrow_category.add(R.drawable.eyebrow011);
        eyebrow_category.add(R.drawable.eyebrow012);
        eyebrow_category.add(R.drawable.eyebrow013);
        eyebrow_category.add(R.drawable.eyebrow014);


        RecyclerView.Adapter adapter1 = new EyebrowStyleDataAdapter(this, this, eyebrow_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Eyebrow colors: 10 items; picks alternate between two eyebrow color views.
     */
    private void eyebrowColorStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        eyebrow_color_category = new ArrayList();
        eyebrow_color_category.add(R.drawable.eyebrow_color1);
        eyebrow_color_category.add(R.drawable.eyebrow_color2);
        eyebrow_color_category.add(R.drawable.eyebrow_color3);
        eyebrow_color_category.add(R.drawable.eyebrow_color4);
        eyebrow_color_category.add(R.drawable.eyebrow_color5);
        eyebrow_color_category.add(R.drawable.eyebrow_color6);
        eyebrow_color_category.add(R.drawable.eyebrow_color7);
        eyebrow_color_category.add(R.drawable.eyebrow_color8);
        eyebrow_color_category.add(R.drawable.eyebrow_color9);
        eyebrow_color_category.add(R.drawable.eyebrow_color10);


        RecyclerView.Adapter adapter1 = new EyebrowColorStyleDataAdapter(this, this, eyebrow_color_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Eyebrow liners: 20 items; picks alternate between two liner views.
     */
    private void eyebrowLinerStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        eyebrow_liner_category = new ArrayList();
        eyebrow_liner_category.add(R.drawable.el1);
        eyebrow_liner_category.add(R.drawable.el2);
        eyebrow_liner_category.add(R.drawable.el3);
        eyebrow_liner_category.add(R.drawable.el4);
        eyebrow_liner_category.add(R.drawable.el5);
        eyebrow_liner_category.add(R.drawable.el6);
        eyebrow_liner_category.add(R.drawable.el7);
        eyebrow_liner_category.add(R.drawable.el8);
        eyebrow_liner_category.add(R.drawable.el9);
        eyebrow_liner_category.add(R.drawable.el10);
        eyebrow_liner_category.add(R.drawable.el11);
        eyebrow_liner_category.add(R.drawable.el12);
        eyebrow_liner_category.add(R.drawable.el13);
        eyebrow_liner_category.add(R.drawable.el14);
        eyebrow_liner_category.add(R.drawable.el15);
        eyebrow_liner_category.add(R.drawable.el16);
        eyebrow_liner_category.add(R.drawable.el17);
        eyebrow_liner_category.add(R.drawable.el18);
        eyebrow_liner_category.add(R.drawable.el20);
        eyebrow_liner_category.add(R.drawable.el21);


        RecyclerView.Adapter adapter1 = new EyebrowLinerStyleDataAdapter(this, this, eyebrow_liner_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Flower crowns: 10 items; its row requests an ad first.
     */
    private void flowerCrownStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        flower_crown_category = new ArrayList();
        flower_crown_category.add(R.drawable.fc1);
        flower_crown_category.add(R.drawable.fc2);
        flower_crown_category.add(R.drawable.fc3);
        flower_crown_category.add(R.drawable.fc4);
        flower_crown_category.add(R.drawable.fc5);
        flower_crown_category.add(R.drawable.fc6);
        flower_crown_category.add(R.drawable.fc7);
        flower_crown_category.add(R.drawable.fc8);
        flower_crown_category.add(R.drawable.fc9);
        flower_crown_category.add(R.drawable.fc10);


        RecyclerView.Adapter adapter1 = new FlowerCrownStyleDataAdapter(this, this, flower_crown_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Frames: 10 items, placed on a single frame view.
     */
    private void frameStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        frame_category = new ArrayList();
        frame_category.add(R.drawable.frame07);
        frame_category.add(R.drawable.frame08);
        frame_category.add(R.drawable.frame09);
        frame_category.add(R.drawable.frame010);
        frame_category.add(R.drawable.frame011);
        frame_category.add(R.drawable.frame012);
        frame_category.add(R.drawable.frame013);
        frame_category.add(R.drawable.frame014);
        frame_category.add(R.drawable.frame015);
        frame_category.add(R.drawable.frame016);


        RecyclerView.Adapter adapter1 = new FrameStyleDataAdapter(this, this, frame_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Glitter: 20 items; picks alternate between two glitter views.
     */
    private void glitterStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        glitter_category = new ArrayList();
        glitter_category.add(R.drawable.glitter01);
        glitter_category.add(R.drawable.glitter02);
        glitter_category.add(R.drawable.glitter03);
        glitter_category.add(R.drawable.glitter04);
        glitter_category.add(R.drawable.glitter05);
        glitter_category.add(R.drawable.glitter06);
        glitter_category.add(R.drawable.glitter07);
        glitter_category.add(R.drawable.glitter08);
        glitter_category.add(R.drawable.glitter09);
        glitter_category.add(R.drawable.glitter010);
        glitter_category.add(R.drawable.glitter011);
        glitter_category.add(R.drawable.glitter012);
        glitter_category.add(R.drawable.glitter013);
        glitter_category.add(R.drawable.glitter014);
        glitter_category.add(R.drawable.glitter015);
        glitter_category.add(R.drawable.glitter016);
        glitter_category.add(R.drawable.glitter017);
        glitter_category.add(R.drawable.glitter018);
        glitter_category.add(R.drawable.glitter019);
        glitter_category.add(R.drawable.glitter020);


        RecyclerView.Adapter adapter1 = new GlitterStyleDataAdapter(this, this, glitter_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Lips: 10 items; its row requests an ad first.
     */
    private void lipsStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        lips_category = new ArrayList();
        lips_category.add(R.drawable.lips01);
        lips_category.add(R.drawable.lips02);
        lips_category.add(R.drawable.lips03);
        lips_category.add(R.drawable.lips04);
        lips_category.add(R.drawable.lips05);
        lips_category.add(R.drawable.lips06);
        lips_category.add(R.drawable.lips07);
        lips_category.add(R.drawable.lips08);
        lips_category.add(R.drawable.lips09);
        lips_category.add(R.drawable.lips010);


        RecyclerView.Adapter adapter1 = new LipsStyleDataAdapter(this, this, lips_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Picture stickers: 10 items on a single view.
     */
    private void stickerStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        sticker_category = new ArrayList();
        sticker_category.add(R.drawable.s271);
        sticker_category.add(R.drawable.s272);
        sticker_category.add(R.drawable.s273);
        sticker_category.add(R.drawable.s274);
        sticker_category.add(R.drawable.s275);
        sticker_category.add(R.drawable.s276);
        sticker_category.add(R.drawable.s277);
        sticker_category.add(R.drawable.s278);
        sticker_category.add(R.drawable.s279);
        sticker_category.add(R.drawable.s280);


        RecyclerView.Adapter adapter1 = new StickerStyleDataAdapter(this, this, sticker_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Text quotes are image drawables too: 10 items on a single view.
     */
    private void textQuoteStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        text_quotes_category = new ArrayList();
        text_quotes_category.add(R.drawable.text1);
        text_quotes_category.add(R.drawable.text2);
        text_quotes_category.add(R.drawable.text3);
        text_quotes_category.add(R.drawable.text4);
        text_quotes_category.add(R.drawable.text5);
        text_quotes_category.add(R.drawable.text6);
        text_quotes_category.add(R.drawable.text7);
        text_quotes_category.add(R.drawable.text8);
        text_quotes_category.add(R.drawable.text9);
        text_quotes_category.add(R.drawable.text10);


        RecyclerView.Adapter adapter1 = new TextStickerStyleDataAdapter(this, this, text_quotes_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Earrings: 10 items; its row requests an ad first, and picks alternate between two earring
     * views.
     */
    private void earingStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        earing_category = new ArrayList();
        earing_category.add(R.drawable.earring1);
        earing_category.add(R.drawable.earring2);
        earing_category.add(R.drawable.earring3);
        earing_category.add(R.drawable.earring4);
        earing_category.add(R.drawable.earring5);
        earing_category.add(R.drawable.earring6);
        earing_category.add(R.drawable.earring7);
        earing_category.add(R.drawable.earring8);
        earing_category.add(R.drawable.earring9);
        earing_category.add(R.drawable.earring10);


        RecyclerView.Adapter adapter1 = new EaringStyleDataAdapter(this, this, earing_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Glasses: 10 items; its row requests an ad first.
     */
    private void glassStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        glass_category = new ArrayList();
        glass_category.add(R.drawable.goggle1);
        glass_category.add(R.drawable.goggle2);
        glass_category.add(R.drawable.goggle3);
        glass_category.add(R.drawable.goggle4);
        glass_category.add(R.drawable.goggle5);
        glass_category.add(R.drawable.goggle6);
        glass_category.add(R.drawable.goggle7);
        glass_category.add(R.drawable.goggle8);
        glass_category.add(R.drawable.goggle9);
        glass_category.add(R.drawable.goggle10);


        RecyclerView.Adapter adapter1 = new GlassStyleDataAdapter(this, this, glass_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();


    }

    /**
     * Bands: 10 items on a single view.
     */
    private void bandStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        band_category = new ArrayList();
        band_category.add(R.drawable.band1);
        band_category.add(R.drawable.band2);
        band_category.add(R.drawable.band3);
        band_category.add(R.drawable.band4);
        band_category.add(R.drawable.band5);
        band_category.add(R.drawable.band6);
        band_category.add(R.drawable.band7);
        band_category.add(R.drawable.band8);
        band_category.add(R.drawable.band9);
        band_category.add(R.drawable.band10);


        RecyclerView.Adapter adapter1 = new BandStyleDataAdapter(this, this, band_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();

    }

    /**
     * Crowns: 10 items on a single view; no ad is requested for this row.
     */
    private void crownStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        crown_category = new ArrayList();
        crown_category.add(R.drawable.crown1);
        crown_category.add(R.drawable.crown2);
        crown_category.add(R.drawable.crown3);
        crown_category.add(R.drawable.crown4);
        crown_category.add(R.drawable.crown5);
        crown_category.add(R.drawable.crown6);
        crown_category.add(R.drawable.crown7);
        crown_category.add(R.drawable.crown8);
        crown_category.add(R.drawable.crown9);
        crown_category.add(R.drawable.crown10);


        RecyclerView.Adapter adapter1 = new CrownStyleDataAdapter(this, this, crown_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();
    }

    /**
     * Necklaces: 10 items; its row requests an ad first.
     */
    private void necklaceStyleDialog() {
        builder = new AlertDialog.Builder(this);
        View subView = this.getLayoutInflater().inflate(R.layout.quotes_dailog, null);

        builder.setView(subView);

        recyclerView = (RecyclerView) subView.findViewById(R.id.card_recycler_category_list);
        lLayout = new GridLayoutManager(this, 2);

        recyclerView.setHasFixedSize(true);

        necklace_category = new ArrayList();
        necklace_category.add(R.drawable.necklace1);
        necklace_category.add(R.drawable.necklace2);
        necklace_category.add(R.drawable.necklace3);
        necklace_category.add(R.drawable.necklace4);
        necklace_category.add(R.drawable.necklace5);
        necklace_category.add(R.drawable.necklace6);
        necklace_category.add(R.drawable.necklace7);
        necklace_category.add(R.drawable.necklace8);
        necklace_category.add(R.drawable.necklace9);
        necklace_category.add(R.drawable.necklace10);


        RecyclerView.Adapter adapter1 = new NecklaceStyleDataAdapter(this, this, necklace_category);
        recyclerView.setAdapter(adapter1);
        recyclerView.setLayoutManager(lLayout);
        alertDialog2 = builder.create();

        alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog2.show();
    }

    @Override
    public void onColorListClick(String headColor) {
        // Reads the hair list with the index of the last hair pick, so it needs a hair dialog
        // opened and an item chosen first. With pos_hair still -1, get(-1) throws. The color row
        // is only made visible once pos_hair is set, which normally guards this.
        // mutate() gives this drawable its own state, so the tint stays off the picker's
        // thumbnails and any later load of the same resource.
        Drawable mDrawable = getResources().getDrawable((int) hair_category.get(pos_hair)).mutate();

        // parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException for
        // text it can't read. MULTIPLY scales each channel of the hair by the color's channel, so
        // with "#FF0000" a pixel with red 200 and green 150 keeps red 200 and loses its green.
        // White areas take the full color, and dark areas stay dark.
        mDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(headColor), PorterDuff.Mode.MULTIPLY));

        // The tinted drawable replaces the image on the view that is already in flMain, so the
        // sticker keeps its place; the next hair pick loads the plain resource again and drops the
        // tint.
        iv_sticker_hair.setImageDrawable(mDrawable);

    }

    @Override
    public void onHairStyleClick(int pos) {
        // Controls on every sticker are hidden first, so only the newly placed sticker can show
        // handles after the user taps it.
        hideSticker();
        // Saved before the image is set so that the color and opacity rows now treat a hair style
        // as picked.
        pos_hair = pos;
        // Removing first is needed because addView throws if the view already has a parent. On the
        // first pick the view isn't attached yet and the remove does nothing.
        flMain.removeView(iv_sticker_hair);
        iv_sticker_hair.setImageResource((int) hair_category.get(pos));
        // Adding last puts the hair above every sticker added earlier, because a FrameLayout draws
        // its children in order.
        flMain.addView(iv_sticker_hair);
        // Closes the picker through the shared field that hairStyleDialog set.
        alertDialog2.dismiss();
    }

    @Override
    public void onCapStyleItemClick(int pos) {
        // Single-slot categories such as caps replace the image on one view and move it to the
        // top; earlier position and scale live on the view itself.
        hideSticker();
        flMain.removeView(iv_sticker_cap);
        iv_sticker_cap.setImageResource((int) cap_category.get(pos));
        flMain.addView(iv_sticker_cap);
        alertDialog2.dismiss();
    }

    @Override
    public void onEyeLansStyleItemClick(int pos) {
        hideSticker();
        // With the flag true the first lens view takes the pick and the flag turns false; the next
        // pick goes to iv_sticker_eye_lans1. So two different lenses can be on screen at once, one
        // per view.
        if (isEyeLans) {
            isEyeLans=false;
            flMain.removeView(iv_sticker_eye_lans);
            iv_sticker_eye_lans.setImageResource((int) eye_lans_category.get(pos));
            flMain.addView(iv_sticker_eye_lans);
        }
        else
        {
            // Back to true, so the pick after this one replaces the first view's image.
            isEyeLans=true;
            flMain.removeView(iv_sticker_eye_lans1);
            iv_sticker_eye_lans1.setImageResource((int) eye_lans_category.get(pos));
            flMain.addView(iv_sticker_eye_lans1);
        }
        alertDialog2.dismiss();
    }

    @Override
    public void onEyeShadowStyleItemClick(int pos) {
        hideSticker();
        // Same alternation as the lenses: the first, third, fifth shadow picks go to
        // iv_sticker_eye_shadow, the rest to the "1" view.
        if (isEyeShadow) {
            isEyeShadow=false;
            flMain.removeView(iv_sticker_eye_shadow);
            iv_sticker_eye_shadow.setImageResource((int) eye_shadow_category.get(pos));
            flMain.addView(iv_sticker_eye_shadow);
        }
        else
        {
            isEyeShadow=true;
            flMain.removeView(iv_sticker_eye_shadow1);
            iv_sticker_eye_shadow1.setImageResource((int) eye_shadow_category.get(pos));
            flMain.addView(iv_sticker_eye_shadow1);
        }
        alertDialog2.dismiss();
    }

    @Override
    public void onEyebrowStyleItemClick(int pos) {
        hideSticker();
        // Eyebrows alternate between two views the same way, driven by isEyebrow.
        if (isEyebrow) {
            isEyebrow=false;
            flMain.removeView(iv_sticker_eyebrow);
            iv_sticker_eyebrow.setImageResource((int) eyebrow_category.get(pos));
            flMain.addView(iv_sticker_eyebrow);
        }
        else
        {
            isEyebrow=true;
            flMain.removeView(iv_sticker_eyebrow1);
            iv_sticker_eyebrow1.setImageResource((int) eyebrow_category.get(pos));
            flMain.addView(iv_sticker_eyebrow1);
        }
        alertDialog2.dismiss();
    }

    @Override
    public void onEyebrowColorStyleItemClick(int pos) {
        hideSticker();
        // Eyebrow colors alternate through isEyebrowColor in the same first-then-second order.
        if (isEyebrowColor) {
            isEyebrowColor=false;
            flMain.removeView(iv_sticker_eyebrow_color);
            iv_sticker_eyebrow_color.setImageResource((int) eyebrow_color_category.get(pos));
            flMain.addView(iv_sticker_eyebrow_color);
        }
        else
        {
            isEyebrowColor=true;
            flMain.removeView(iv_sticker_eyebrow_color1);
            iv_sticker_eyebrow_color1.setImageResource((int) eyebrow_color_category.get(pos));
            flMain.addView(iv_sticker_eyebrow_color1);
        }
        alertDialog2.dismiss();
    }

    @Override
    public void onEyebrowLinerStyleItemClick(int pos) {
        hideSticker();
        // Liners alternate through isEyebrowLiner; each view keeps the last id it was given until
        // its turn comes again.
        if (isEyebrowLiner) {
            isEyebrowLiner=false;
            flMain.removeView(iv_sticker_eyebrow_liner);
            iv_sticker_eyebrow_liner.setImageResource((int) eyebrow_liner_category.get(pos));
            flMain.addView(iv_sticker_eyebrow_liner);
        }
        else
        {
            isEyebrowLiner=true;
            flMain.removeView(iv_sticker_eyebrow_liner1);
            iv_sticker_eyebrow_liner1.setImageResource((int) eyebrow_liner_category.get(pos));
            flMain.addView(iv_sticker_eyebrow_liner1);
        }
        alertDialog2.dismiss();
    }

    @Override
    public void onFlowerCrownStyleItemClick(int pos) {
        hideSticker();
        // Flower crowns use one view, so each pick replaces the previous crown image.
        flMain.removeView(iv_sticker_flower_crown);
        iv_sticker_flower_crown.setImageResource((int) flower_crown_category.get(pos));
        flMain.addView(iv_sticker_flower_crown);
        alertDialog2.dismiss();
    }

    @Override
    public void onFrameStyleItemClick(int pos) {
        hideSticker();
        // One frame view; a new pick replaces the frame and brings it to the top of flMain.
        flMain.removeView(iv_sticker_frame);
        iv_sticker_frame.setImageResource((int) frame_category.get(pos));
        flMain.addView(iv_sticker_frame);
        alertDialog2.dismiss();
    }

    @Override
    public void onGlitterStyleItemClick(int pos) {
        hideSticker();
        // Glitter alternates between two views through isGlitter, starting with
        // iv_sticker_glitter.
        if (isGlitter) {
            isGlitter = false;
            flMain.removeView(iv_sticker_glitter);
            iv_sticker_glitter.setImageResource((int) glitter_category.get(pos));
            flMain.addView(iv_sticker_glitter);
        } else {
            isGlitter = true;
            flMain.removeView(iv_sticker_glitter1);
            iv_sticker_glitter1.setImageResource((int) glitter_category.get(pos));
            flMain.addView(iv_sticker_glitter1);
        }
        alertDialog2.dismiss();
    }

    @Override
    public void onLipsStyleItemClick(int pos) {
        hideSticker();
        // One lips view; each pick replaces its image and redraws it above the others.
        flMain.removeView(iv_sticker_lips);
        iv_sticker_lips.setImageResource((int) lips_category.get(pos));
        flMain.addView(iv_sticker_lips);
        alertDialog2.dismiss();
    }

    @Override
    public void onStickerStyleItemClick(int pos) {
        hideSticker();
        // One picture sticker view; each pick replaces the image it shows.
        flMain.removeView(iv_sticker_sticker);
        iv_sticker_sticker.setImageResource((int) sticker_category.get(pos));
        flMain.addView(iv_sticker_sticker);
        alertDialog2.dismiss();
    }

    @Override
    public void onTextStickerStyleItemClick(int pos) {
        hideSticker();
        // One text view; each pick replaces the quote image it shows.
        flMain.removeView(iv_sticker_text_quotes);
        iv_sticker_text_quotes.setImageResource((int) text_quotes_category.get(pos));
        flMain.addView(iv_sticker_text_quotes);
        alertDialog2.dismiss();
    }

    @Override
    public void onEaringStyleItemClick(int pos) {
        hideSticker();
        // Earrings alternate through isEarring, so two picks give two earring views that can be
        // moved to each ear on their own.
        if (isEarring) {
            isEarring=false;
            flMain.removeView(iv_sticker_earing);
            iv_sticker_earing.setImageResource((int) earing_category.get(pos));
            flMain.addView(iv_sticker_earing);
        }
        else
        {
            isEarring=true;
            flMain.removeView(iv_sticker_earing1);
            iv_sticker_earing1.setImageResource((int) earing_category.get(pos));
            flMain.addView(iv_sticker_earing1);
        }
        alertDialog2.dismiss();
    }

    @Override
    public void onGlassStyleClick(int pos) {
        hideSticker();
        // One glasses view; each pick replaces the image and moves the view to the top.
        flMain.removeView(iv_sticker_glass);
        iv_sticker_glass.setImageResource((int) glass_category.get(pos));
        flMain.addView(iv_sticker_glass);
        alertDialog2.dismiss();
    }

    @Override
    public void onBandStyleItemClick(int pos) {
        hideSticker();
        // One band view, replaced on each pick.
        flMain.removeView(iv_sticker_band);
        iv_sticker_band.setImageResource((int) band_category.get(pos));
        flMain.addView(iv_sticker_band);
        alertDialog2.dismiss();
    }

    @Override
    public void onCrownStyleItemClick(int pos) {
        hideSticker();
        // One crown view, separate from the flower crown view, so both can show at once.
        flMain.removeView(iv_sticker_crown);
        iv_sticker_crown.setImageResource((int) crown_category.get(pos));
        flMain.addView(iv_sticker_crown);
        alertDialog2.dismiss();
    }

    @Override
    public void onNecklaceStyleItemClick(int pos) {
        hideSticker();
        // One necklace view; as in every callback here, the open dialog is dismissed once the
        // sticker is placed.
        flMain.removeView(iv_sticker_necklace);
        iv_sticker_necklace.setImageResource((int) necklace_category.get(pos));
        flMain.addView(iv_sticker_necklace);
        alertDialog2.dismiss();
    }


}
