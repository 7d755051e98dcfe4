/*
 * Lists the files in the app's video folder by name and opens a tapped one with ACTION_VIEW
 * through a FileProvider content URI. onCreate only binds the list and its empty view. onResume
 * rereads the folder each time, so files saved while another screen was open appear on return.
 */
package com.evdelix.tiktik_fenil06.india.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.india.utils.MyUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * My creation: the files the app saved. A tap opens one in an app for its type.
 */
public class AlbumActivity extends AppCompatActivity {

    private ListView videoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        videoList = findViewById(R.id.video_list);
        videoList.setEmptyView(findViewById(R.id.no_video));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<File> videos = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        // listFiles returns null when the folder cannot be read; the list is then empty and
        // no_video shows.
        File[] files = MyUtils.getVideoFolder(this).listFiles();
        if (files != null) {
            // videos and names are filled in step, so a list position indexes the same file in
            // both.
            for (File file : files) {
                videos.add(file);
                names.add(file.getName());
            }
        }
        videoList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        videoList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider" and has to match the app's
            // declared FileProvider. The read-grant flag below lets the viewing app open the URI.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", videos.get(position));
            // The MIME type comes from the provider, which derives it from the file's extension.
            intent.setDataAndType(uri, getContentResolver().getType(uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        });
    }
}
