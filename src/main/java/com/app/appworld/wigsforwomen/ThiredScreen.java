/*
 * Shows one image, named by the "url" extra, and offers ways to act on it: a general share
 * chooser, sends aimed at two specific app packages, setting it as wallpaper, and a download.
 * Every share and the wallpaper action derive their file from that same path, while the download
 * copies the file named by the launching intent's data Uri instead. The download checks storage
 * and camera permissions and, once write storage is granted, copies the file into a folder named
 * after the app, refreshes the gallery and posts a notification that opens the copy. Leaving by
 * the back key loads an interstitial ad and returns to MainActivity.
 */
package com.app.appworld.wigsforwomen;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.appworld.wigsforwomen.util.FileUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.Calendar;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class ThiredScreen extends BaseActivity {
    /**
     * A fixed id, so each new download notification replaces the one before it.
     */
    private static final int DOWNLOAD_NOTIFICATION_ID_DONE = 911;
    private static final String TAG = "ThirdActivity";
    /**
     * Set by each download to the file the copy is written to.
     */
    File saveFile;
    boolean downloadimage = false;
    private ImageView imageViewThird, iv_whatsapp, iv_facebook;
    private LinearLayout linear_download, linear_setwallaper;
    private TextView tv_share;
    private String path;
    private Toolbar toolbar_screen;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thired_screen);
        // path drives the preview, every share action and the wallpaper action.
        path = getIntent().getStringExtra("url");
        Log.e("Tag===", "path--->" + path);
        setupUI();

    }

    public void setupUI() {
        toolbar_screen = (Toolbar) findViewById(R.id.toolbar_screen);
        toolbar_screen.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        setSupportActionBar(toolbar_screen);
        toolbar_screen.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home = new Intent(ThiredScreen.this, MainActivity.class);
                // CLEAR_TOP removes any activities above an existing MainActivity in the task;
                // unlike the back key, this route loads no ad.
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ThiredScreen.this.startActivity(home);
            }
        });
        imageViewThird = (ImageView) findViewById(R.id.imageViewThird);
        linear_download = (LinearLayout) findViewById(R.id.linear_download);
        linear_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCroppedImage();

            }
        });
        tv_share = (TextView) findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    // The FileProvider hands the file on as a content Uri that the target app can read.
                    Uri screenshotUri = FileProvider.getUriForFile(ThiredScreen.this, getPackageName() + ".provider", new File(Uri.parse(path).getPath()));
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    Log.d("Tag===uriShare", String.valueOf(screenshotUri));
                    // The opened stream is only logged and closed; an IOException is printed and
                    // sharing continues anyway.
                    try {
                        InputStream stream = getContentResolver().openInputStream(screenshotUri);
                        Log.d("Tag===stream", String.valueOf(stream));
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The text is the app name, a blank line, then the app_url string with the
                    // package name appended directly to it.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n\n" + (getString(R.string.app_url) + (getApplication().getPackageName())));
                    sharingIntent.setType("image/jpeg");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    startActivity(Intent.createChooser(sharingIntent, "Share image using"));
                } else {

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    Uri screenshotUri = Uri.parse(path);
                    Log.d("Tag===uriShare", String.valueOf(screenshotUri));
                    try {
                        InputStream stream = getContentResolver().openInputStream(screenshotUri);
                        Log.d("Tag===stream", String.valueOf(stream));
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n\n" + (getString(R.string.app_url) + (getApplication().getPackageName())));
                    sharingIntent.setType("image/jpeg");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    startActivity(Intent.createChooser(sharingIntent, "Share image using"));
                }

            }
        });

        iv_whatsapp = (ImageView) findViewById(R.id.iv_whatsapp);
        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri screenshotUri = FileProvider.getUriForFile(ThiredScreen.this, getPackageName() + ".provider", new File(Uri.parse(path).getPath()));
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    // This text type is overwritten by the image/jpeg set a few lines down, so the
                    // intent goes out as an image with the text carried as an extra.
                    waIntent.setType("text/plain");
                    // setPackage limits the send to the com.whatsapp package, so the chooser
                    // offers only its targets.
                    waIntent.setPackage("com.whatsapp");
                    waIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n\n" + (getString(R.string.app_url) + (getApplication().getPackageName())));
                    waIntent.setType("image/jpeg");
                    waIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);


                    startActivity(Intent.createChooser(waIntent, "Share with"));
                } else {
                    // Before API 21 the send is wrapped in a catch that prints any exception, so a
                    // failure leaves the screen as it was.
                    try {
                        Uri screenshotUri = Uri.parse(path);
                        Intent waIntent = new Intent(Intent.ACTION_SEND);
                        waIntent.setType("text/plain");
                        waIntent.setPackage("com.whatsapp");
                        waIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n\n" + (getString(R.string.app_url) + (getApplication().getPackageName())));
                        waIntent.setType("image/jpeg");
                        waIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);

                        startActivity(Intent.createChooser(waIntent, "Share with"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        iv_facebook = (ImageView) findViewById(R.id.iv_facebook);
        iv_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri screenshotUri = FileProvider.getUriForFile(ThiredScreen.this, getPackageName() + ".provider", new File(Uri.parse(path).getPath()));
                    Intent fbIntent = new Intent(Intent.ACTION_SEND);
                    fbIntent.setType("text/plain");
                    // Same shape as the previous send, limited to the com.facebook.katana package
                    // instead; the later image/jpeg type again replaces text/plain.
                    fbIntent.setPackage("com.facebook.katana");
                    fbIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n\n" + (getString(R.string.app_url) + (getApplication().getPackageName())));
                    fbIntent.setType("image/jpeg");
                    fbIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);


                    startActivity(Intent.createChooser(fbIntent, "Share with"));

                } else {
                    try {
                        Uri screenshotUri = Uri.parse(path);
                        Intent fbIntent = new Intent(Intent.ACTION_SEND);
                        fbIntent.setType("text/plain");
                        fbIntent.setPackage("com.facebook.katana");
                        fbIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n\n" + (getString(R.string.app_url) + (getApplication().getPackageName())));
                        fbIntent.setType("image/jpeg");
                        fbIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                        startActivity(Intent.createChooser(fbIntent, "Share with"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        linear_setwallaper = (LinearLayout) findViewById(R.id.linear_setwallaper);
        linear_setwallaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WallpaperManager myWallpaperManager = WallpaperManager.getInstance(ThiredScreen.this);
                try {
                    String[] arr = path.split("/");
                    String extraPath = "";
                    if (arr.length > 1) {
                        for (int i = 0; i < arr.length; i++) {
                            extraPath = extraPath + arr[i] + "/";


                        }
                        extraPath = extraPath.substring(5, extraPath.length() - 1);
                    }
                    Log.d("Tag==", "extraPath--->" + extraPath);
                    // decodeFile returns null if the file cannot be read or decoded, and the
                    // wallpaper is then left as it was.
                    Bitmap myBitmap = BitmapFactory.decodeFile(extraPath);
                    if (myBitmap == null) {
                        Toast.makeText(ThiredScreen.this, "wallpaper not changed", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // setBitmap throws IOException on failure; the catch only prints it, so
                    // neither toast appears.
                    myWallpaperManager.setBitmap(myBitmap);
                    Toast.makeText(ThiredScreen.this, "wallpaper changed", Toast.LENGTH_SHORT).show();


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // The preview is loaded last, after all listeners are set, and uses the raw path string
        // rather than the rewritten one the wallpaper action decodes.
        Glide.with(this).load(path).into(imageViewThird);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // 102 is the code used for the write storage request; a grant reruns the download,
            // which now passes the write check. Results for 101 and 1888 fall to the default case.
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                    saveCroppedImage();
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Requests each missing permission in turn; the copy runs only once write storage is granted,
     * whatever the answer on camera.
     */
    private void saveCroppedImage() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), 102);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), 101);

        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.CAMERA, getString(R.string.permission_write_storage_rationale), 1888);

        }
        // The write permission is checked again here; if it is still missing, the copy is left to
        // onRequestPermissionsResult, which reruns this method on a grant for code 102.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
            Uri imageUri = getIntent().getData();
            Log.d("Tag==", "imageUri---" + imageUri);
            // Only a file-scheme data Uri is copied; no data, or any other scheme, ends the
            // download silently. The copy source is the intent data, not the path shown on screen.
            if (imageUri != null && imageUri.getScheme().equals("file")) {
                try {
                    copyFileToDownloads(getIntent().getData());

                } catch (Exception e) {
                    Log.e(TAG, imageUri.toString(), e);
                }
            }
        }


    }

    private void copyFileToDownloads(Uri croppedFileUri) throws Exception {
        String downloadFolder = getString(R.string.app_name);
        // The target is a folder named by the app_name string at the external storage root.
        String mPath = Environment.getExternalStorageDirectory() + "/" + downloadFolder + "/";

        File dir = new File(mPath);
        try {
            // mkdir creates only the last folder and returns false when it already exists; either
            // way the copy continues, so a missing parent makes the output stream below fail.
            if (dir.mkdir()) {
                System.out.println("Directory created");
            } else {
                System.out.println("Directory is not created");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The name is the current time in milliseconds, an underscore and the source's last path
        // segment; time 12345 and "w.jpg" give "12345_w.jpg", so downloads of one image at
        // different times get distinct names.
        String filename = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), croppedFileUri.getLastPathSegment());

        saveFile = new File(dir, filename);

        // If the copy throws, both streams are still closed; the exception goes up to
        // saveCroppedImage, which only logs it.
        FileInputStream in = new FileInputStream(new File(croppedFileUri.getPath()));
        try {
            FileOutputStream out = new FileOutputStream(saveFile);
            try {
                FileChannel inChannel = in.getChannel();
                FileChannel outChannel = out.getChannel();

                // transferTo is asked for the whole source, from position zero to its current
                // size, in a single call.
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        // The gallery refresh and notification come only after both streams are closed, so the
        // notification's icon is decoded from the finished copy.
        FileUtils.refreshGallery(this, saveFile);
        showNotification(saveFile);

    }

    /*
     *  Shows notification with cropped image
     * */
    private void showNotification(@NonNull File file) {
        Toast.makeText(this, "File is Downloaded", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // insertImage adds the saved file to MediaStore as another entry titled "Title" and
            // returns its Uri as a string, or null on failure, which goes in as EXTRA_STREAM. A
            // FileNotFoundException shows a toast, but the notification is still posted.
            intent.putExtra(Intent.EXTRA_STREAM, MediaStore.Images.Media.insertImage(getContentResolver(), file + "", "Title", null));
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "Media Store : " + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // The notification opens the saved copy through a FileProvider content Uri; the read and
        // write grant flags set above apply to this data Uri.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", file), "image/*");

        NotificationCompat.Builder mNotification = new NotificationCompat.Builder(this);
        // Auto-cancel removes the notification once it is tapped; the large icon is the saved
        // image decoded at full size, or none if decoding fails.
        mNotification.setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_image_saved_click_to_preview))
                .setTicker(getString(R.string.notification_image_saved))
                .setSmallIcon(R.drawable.ic_done)
                .setLargeIcon(BitmapFactory.decodeFile(file + ""))
                .setOngoing(false)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(DOWNLOAD_NOTIFICATION_ID_DONE, mNotification.build());
    }

    /**
     * Each call makes a new ad object and loads a fresh request; the listener shows the ad as soon
     * as it loads, so there is no separate show step.
     */
    private void openAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    private void showInterstitial() {
        // Called only from onAdLoaded; the isLoaded check keeps show from running on an ad that
        // has not finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The ad load starts first, then MainActivity is brought forward with CLEAR_TOP and super
        // finishes this screen, so the ad is shown later, when its load completes.
        openAd();
        Intent home = new Intent(ThiredScreen.this, MainActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ThiredScreen.this.startActivity(home);
        super.onBackPressed();
    }
}
