/*
 * Starts a content pick for any image type. When a result arrives, it copies the chosen content
 * into a cache file and opens ResultActivity on that file's Uri. The second control only opens
 * MyImagesActivity.
 */
package com.app.appworld.wigsforwomen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Home screen: picks a photo for the editor, or opens the saved images.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    /**
     * Request code matched in onActivityResult; results with any other code are ignored there.
     */
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.pick_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE);
            }
        });
        findViewById(R.id.my_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MyImagesActivity.class));
            }
        });
    }

    /**
     * ResultActivity reads the Uri's path as a local file, so the picked image is copied into one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, returns quietly and leaves the home screen
        // as it was.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // One fixed name in the cache directory, so each pick overwrites the copy from the one
        // before.
        File photo = new File(getCacheDir(), "picked_photo");
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(photo);
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream. Only the bytes actually read are written, because
            // the last chunk is usually shorter than 8192.
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
            // Opened only after both streams close, so the file is complete when the editor reads
            // it.
            ResultActivity.startWithUri(this, Uri.fromFile(photo));
        } catch (Exception e) {
            // Any failure, such as a Uri that cannot be opened, is logged and its message shown,
            // and the editor does not open.
            Log.e(TAG, "pick", e);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
