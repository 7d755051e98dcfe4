/*
 * Lets the user pick a pods type and opens PodsList with the choice in the "podstype" extra,
 * either "ios" or "android". Ads are requested only when NoInternetDialog finds a connection.
 * Offline, that check shows its dialog instead, and both buttons still work.
 */
package com.evdelix.tiktik_fenil06.PodsControl;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.Utils.CustomNativeAds;
import com.evdelix.tiktik_fenil06.Utils.NoInternetDialog;
import com.evdelix.tiktik_fenil06.india.utils.MyUtils;

/**
 * Asks whether the pods are Apple's or another maker's, and lists those in PodsList.
 */
public class Podstype extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_podstype);
        if (new NoInternetDialog(this).checkConnection()) {
            MyUtils.showBannerAds(this, findViewById(R.id.fb_container), findViewById(R.id.adView));
            new CustomNativeAds(this).loadNativeAds();
        }
        findViewById(R.id.ios).setOnClickListener(v -> openList("ios"));
        findViewById(R.id.android).setOnClickListener(v -> openList("android"));
    }

    /**
     * The extra's value is all that PodsList receives from here; the two button handlers differ
     * only in this string.
     */
    private void openList(String podstype) {
        startActivity(new Intent(this, PodsList.class).putExtra("podstype", podstype));
    }
}
