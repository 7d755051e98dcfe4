/*
 * Pages through the videos passed in "mdata" one full screen at a time, starting at "position". It
 * handles the three buttons HomeAdapter reports through onItemClick. Share sends the video URL as
 * text. Download and useNow both go through saveVideo, which shows the LoadingDialog and copies
 * the URL's stream into the video folder on a new thread. It then returns to the UI thread to
 * dismiss the dialog, toast the result and, for useNow, open AlbumActivity.
 */
package com.evdelix.tiktik_fenil06.india.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.Utils.Widget.LoadingDialog;
import com.evdelix.tiktik_fenil06.india.adapter.HomeAdapter;
import com.evdelix.tiktik_fenil06.india.utils.MyUtils;
import com.evdelix.tiktik_fenil06.model.VideoModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * The videos it is given ("mdata") as full pages, starting at "position". Share sends the video's
 * link; download saves the video into the app's video folder; useNow saves it and opens My
 * creation.
 */
public class VideoListActivity extends AppCompatActivity implements HomeAdapter.OnItemClickListener {

    LoadingDialog loadingDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        loadingDialog = new LoadingDialog(this);
        // The extra is cast unchecked; VideoAdapter puts an ArrayList of VideoModel under this
        // key.
        ArrayList<VideoModel> videos = (ArrayList<VideoModel>) getIntent().getSerializableExtra("mdata");
        RecyclerView pages = findViewById(R.id.video_pages);
        pages.setLayoutManager(new LinearLayoutManager(this));
        // A vertical LinearLayoutManager with a PagerSnapHelper makes each fling settle on a
        // single video page.
        new PagerSnapHelper().attachToRecyclerView(pages);
        pages.setAdapter(new HomeAdapter(this, videos, this));
        // position is the tapped video's index in the list without ad slots, so it lines up with
        // mdata; when it is absent, the first page shows.
        pages.scrollToPosition(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onItemClick(int position, VideoModel model, View v) {
        // Buttons are told apart by view id; a click from any other id does nothing.
        if (v.getId() == R.id.share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, model.getVideoUrl());
            startActivity(Intent.createChooser(intent, "Share Video..."));
        } else if (v.getId() == R.id.download) {
            saveVideo(model, false);
        } else if (v.getId() == R.id.useNow) {
            saveVideo(model, true);
        }
    }

    /**
     * Downloads the video off the main thread, then reports on it and, for useNow, opens My
     * creation.
     */
    private void saveVideo(VideoModel model, boolean openAlbum) {
        loadingDialog.show();
        // The file is named after the URL's last path segment, so a URL ending in /clips/a1.mp4
        // saves as a1.mp4, and saving the same video again replaces the earlier copy.
        String name = Uri.parse(model.getVideoUrl()).getLastPathSegment();
        new Thread(() -> {
            File saved;
            // The network read and the file write block, so they run on this thread;
            // try-with-resources closes the stream even when the copy fails.
            try (InputStream in = new URL(model.getVideoUrl()).openStream()) {
                saved = MyUtils.saveToVideoFolder(this, in, name);
            } catch (IOException e) {
                // Any IOException counts as a failed save, so the user sees save_failed and the
                // album does not open.
                saved = null;
            }
            boolean ok = saved != null;
            // Views and toasts must be touched on the UI thread, so the result is posted back; the
            // dialog is dismissed in both outcomes.
            runOnUiThread(() -> {
                loadingDialog.dismiss();
                Toast.makeText(this, ok ? R.string.video_saved : R.string.save_failed, Toast.LENGTH_SHORT).show();
                if (ok && openAlbum) {
                    startActivity(new Intent(this, AlbumActivity.class));
                }
            });
        }).start();
    }
}
