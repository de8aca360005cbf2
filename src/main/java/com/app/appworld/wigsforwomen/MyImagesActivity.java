/*
 * Scans the "Wigs For Women" folder at the root of external storage and shows each entry in a
 * two-column grid, in the reverse of the order the listing returned. getDetails builds two
 * parallel lists, one of absolute paths and one of names, and initViews hands both to a fresh
 * DataAdapter with this activity as its click listener. The scan runs in onCreate and again in
 * every onResume, so returning to this screen picks up files saved in the meantime. A tap sends
 * both lists and the tapped position to ViewImage.
 */
package com.app.appworld.wigsforwomen;

import adapter.DataAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyImagesActivity extends AppCompatActivity implements DataAdapter.OnItemClick {
    RecyclerView recyclerView;
    private FrameLayout flNoFounds;
    private ArrayList<String> FilePathStrings;
    private ArrayList<String> FileNameStrings;
    private ArrayList countries;
    private Toolbar toolbar_images;
    private File file, listFile[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_images);
        toolbar_images = (Toolbar) findViewById(R.id.toolbar_images);
        toolbar_images.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp));
        setSupportActionBar(toolbar_images);
        toolbar_images.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        flNoFounds = (FrameLayout) findViewById(R.id.flNoFounds);
        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        getDetails();
    }

    private void getDetails() {
        // When storage is not mounted, the method returns before touching the lists or the grid,
        // so whatever an earlier call showed stays in place.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(MyImagesActivity.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
            return;
        } else {
            file = new File(Environment.getExternalStorageDirectory() + File.separator + "Wigs For Women");
            Log.d("Tag===", "file--->" + file);
            // mkdirs creates the folder and any missing parents; its result is ignored because the
            // isDirectory check below covers a failed create.
            file.mkdirs();
        }
        // Both lists start empty, so a folder that is missing or cannot be read shows no images.
        FilePathStrings = new ArrayList<>();
        FileNameStrings = new ArrayList<>();
        if (file.isDirectory()) {
            listFile = file.listFiles();
            // listFiles returns null on an I/O error, and the loop condition then runs zero
            // iterations.
            for (int i = 0; listFile != null && i < listFile.length; i++) {
                FilePathStrings.add(listFile[i].getAbsolutePath());
                Log.d("Tag==", "FilePahtStrings--->" + FilePathStrings);
                FileNameStrings.add(listFile[i].getName());
            }
        }
        if (FileNameStrings.size() > 0) {
            flNoFounds.setVisibility(View.GONE);
        } else
            flNoFounds.setVisibility(View.VISIBLE);

        // Reversing both lists together keeps index i pointing at the same file in each; a listing
        // a, b, c becomes c, b, a.
        Collections.reverse(FilePathStrings);
        Collections.reverse(FileNameStrings);
        initViews();
    }

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        RecyclerView.Adapter adapter = new DataAdapter(this, FilePathStrings, FileNameStrings, this);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onListClick(int pos) {
        Intent i = new Intent(MyImagesActivity.this, ViewImage.class);
        i.putStringArrayListExtra("filePathStrings", FilePathStrings);
        i.putStringArrayListExtra("fileNameStrings", FileNameStrings);
        // The position goes as a string under the key "filPos", so 3 is sent as "3".
        i.putExtra("filPos", "" + pos);
        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        getDetails();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
