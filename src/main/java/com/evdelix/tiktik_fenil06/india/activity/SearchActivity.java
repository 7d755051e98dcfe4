/*
 * Shows the videos the server returns for the term passed under MainActivity.TAG_SEARCH_TERM, in a
 * two-column staggered grid through VideoAdapter. onCreate sends one request for page 1. Its
 * callback adds the results to the list the adapter already holds and toggles the no_data view.
 * onResume clears MyApplication.Click, which VideoAdapter sets on a tap, so the grid takes taps
 * again after the video pages close.
 */
package com.evdelix.tiktik_fenil06.india.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evdelix.tiktik_fenil06.BuildConfig;
import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.india.MyApplication;
import com.evdelix.tiktik_fenil06.india.Retrofit.APIClientSwag;
import com.evdelix.tiktik_fenil06.india.adapter.VideoAdapter;
import com.evdelix.tiktik_fenil06.india.utils.MyUtils;
import com.evdelix.tiktik_fenil06.model.VideoModel;
import com.evdelix.tiktik_fenil06.model.VideoResponce;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The videos for a search term or a category (MainActivity.TAG_SEARCH_TERM), in the feed's grid.
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * Shared with VideoAdapter by reference; results are added into this list rather than swapped
     * in, so the adapter sees them after notifyDataSetChanged.
     */
    private final ArrayList<VideoModel> videoModel = new ArrayList<>();
    private VideoAdapter videoAdapter;
    private View noDataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The term serves as both the title and the "cat" value of the request; a missing extra
        // gives null for both.
        String term = getIntent().getStringExtra(MainActivity.TAG_SEARCH_TERM);
        setTitle(term);
        MyUtils.showBannerAds(this, findViewById(R.id.fb_container), findViewById(R.id.adView));
        noDataLayout = findViewById(R.id.no_data);
        RecyclerView videosRecycler = findViewById(R.id.all_videos);
        videosRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL));
        videoAdapter = new VideoAdapter(this, videoModel);
        videosRecycler.setAdapter(videoAdapter);

        JsonObject json = new JsonObject();
        json.addProperty("app", BuildConfig.APPLICATION_ID);
        json.addProperty("cat", term);
        // Only the first page is requested; nothing fetches further pages on scroll.
        json.addProperty("page", 1);
        APIClientSwag.getInterface().getCatVideo(json).enqueue(new Callback<VideoResponce>() {
            @Override
            public void onResponse(@NotNull Call<VideoResponce> call, @NotNull Response<VideoResponce> response) {
                // A reply with no body, as Retrofit gives for an HTTP error, or with a null msg
                // adds nothing.
                VideoResponce responce = response.body();
                if (responce != null && responce.getMsg() != null) {
                    videoModel.addAll(responce.getMsg());
                    videoAdapter.notifyDataSetChanged();
                }
                // Visibility follows the list, not the reply: a reply with 0 videos, or an empty
                // body, leaves the list empty and shows no_data.
                noDataLayout.setVisibility(videoModel.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(@NotNull Call<VideoResponce> call, @NotNull Throwable t) {
                // On a network failure only a toast shows; no_data keeps its layout visibility and
                // nothing retries.
                Toast.makeText(SearchActivity.this, "failed fetching data", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.Click = false;
    }
}
