package com.evdelix.tiktik_fenil06.videoDownloader;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelix.tiktik_fenil06.PodsControl.Activity_pods_category;
import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.Utils.CustomNativeAds;
import com.evdelix.tiktik_fenil06.Utils.NoInternetDialog;
import com.evdelix.tiktik_fenil06.india.activity.StartActivity;
import com.evdelix.tiktik_fenil06.india.utils.MyUtils;

/**
 * Hub with two tiles: the video status maker (StartActivity) and the pods section.
 */
public class MainCategory extends AppCompatActivity {

    /**
     * Set to 1 when the funny feed waits for an interstitial to close; 2 once it was opened.
     */
    public static int gotoTikVideo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_category);
        if (new NoInternetDialog(this).checkConnection()) {
            MyUtils.showBannerAds(this, findViewById(R.id.fb_container), findViewById(R.id.adView));
            new CustomNativeAds(this).loadNativeAds();
        }
        findViewById(R.id.video_status).setOnClickListener(v -> startActivity(new Intent(this, StartActivity.class)));
        findViewById(R.id.pods_section).setOnClickListener(v -> startActivity(new Intent(this, Activity_pods_category.class)));
    }
}
