package com.evdelix.tiktik_fenil06.india.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MyUtils {

    /**
     * Fills the screen's banner slot with the network the server names: a facebook banner added to
     * fbContainer, or the admob adView of the layout. Nothing while ads are off.
     */
    public static void showBannerAds(Context context, LinearLayout fbContainer, AdView adView) {
        if (!SplashActivity.res_ads || SplashActivity.adsModel == null) {
            return;
        }
        String adtype = SplashActivity.adsModel.getAdtype();
        if (adtype.equals("facebook") || adtype.equals("")) {
            adView.setVisibility(View.GONE);
            com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(context, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            fbContainer.removeAllViews();
            fbContainer.addView(fbAdView);
            fbAdView.loadAd();
        } else if (adtype.equals("admob")) {
            fbContainer.setVisibility(View.GONE);
            // The ad unit of an AdView can be set only once.
            if (adView.getAdUnitId() == null) {
                adView.setAdUnitId(SplashActivity.adsModel.getBannerKey());
            }
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    public static void onlyInitializeAds(Context context) {
        MobileAds.initialize(context);
        AudienceNetworkAds.initialize(context);
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The folder where the app keeps the videos it saved; My creation lists it.
     */
    public static File getVideoFolder(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        folder.mkdirs();
        return folder;
    }

    /**
     * Copies in to a file of that name in the video folder, replacing an earlier copy.
     */
    public static File saveToVideoFolder(Context context, InputStream in, String name) throws IOException {
        File file = new File(getVideoFolder(context), name);
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }
}
