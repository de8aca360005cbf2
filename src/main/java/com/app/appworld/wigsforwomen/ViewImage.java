/*
 * Reads the path and name lists and a position sent as a string. It titles the toolbar with the
 * name at that position and uses Glide to load the path at the same position, so the two lists
 * must line up.
 */
package com.app.appworld.wigsforwomen;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows one saved image, picked by position from the lists that MyImagesActivity hands on.
 */
public class ViewImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        ArrayList<String> filePathStrings = getIntent().getStringArrayListExtra("filePathStrings");
        ArrayList<String> fileNameStrings = getIntent().getStringArrayListExtra("fileNameStrings");
        // The position arrives as text under the key "filPos"; parseInt throws if it is missing or
        // not a number.
        int pos = Integer.parseInt(getIntent().getStringExtra("filPos"));

        Toolbar toolbar_view = (Toolbar) findViewById(R.id.toolbar_view);
        toolbar_view.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        setSupportActionBar(toolbar_view);
        getSupportActionBar().setTitle(fileNameStrings.get(pos));
        // The back arrow acts as the system back press and closes this screen.
        toolbar_view.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Glide.with(this).load(filePathStrings.get(pos)).into((ImageView) findViewById(R.id.image_view));
    }
}
