/*
 * Loads a full-screen interstitial from Facebook Audience Network or AdMob, chosen by
 * SplashActivity.adsModel's adtype, and keeps it in a static field that other screens, such as
 * podsListAdapter, check and show. The listeners drive navigation through static flags in
 * SplashActivity, MainCategory and VideoAdapter. The first ad to load while splashAds is 0 is
 * shown at once. When an ad closes, each pending flag starts its screen and is cleared, and the ad
 * is then reloaded unless an exit was requested. A Facebook load error falls back to AdMob, and an
 * AdMob failure during startup goes to load_data.
 */
package com.evdelix.tiktik_fenil06.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.Utils.Widget.LoadingDialog;
import com.evdelix.tiktik_fenil06.india.activity.ExitActivity;
import com.evdelix.tiktik_fenil06.india.activity.MainActivity;
import com.evdelix.tiktik_fenil06.india.activity.PlayActivity;
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;
import com.evdelix.tiktik_fenil06.india.activity.VideoListActivity;
import com.evdelix.tiktik_fenil06.india.adapter.VideoAdapter;
import com.evdelix.tiktik_fenil06.videoDownloader.MainCategory;

public class CustomInterstitialAds {

    Context context;
    /**
     * ads turns true when a load succeeds and false when one fails. podsListAdapter reads it to
     * decide whether to keep waiting for an ad. fb_inters_ads is set false here on a Facebook
     * error.
     */
    public static boolean ads = true, fb_inters_ads = true;
    InterstitialAdListener interstitialAdListener;
    LoadingDialog loadingDialog;

    public CustomInterstitialAds(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog(context);
    }

    /**
     * Does nothing when adsModel is null. When res_ads is false it only dismisses the dialog
     * created in the constructor.
     */
    public void loadInterstitialAds() {
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel != null) {
                if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {
                    load_interstitialAd();
                } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {
                    load_GinterstitialAd();
                } else {
                    // No network to load from: start up as when the ad fails.
                    load_data();
                }
            }
        } else {
            loadingDialog.dismiss();
        }
    }

    /**
     * Replaced by each load_interstitialAd call. podsListAdapter calls isAdLoaded and show on it,
     * so it must be set before a tap reaches the Facebook branch.
     */
    public static com.facebook.ads.InterstitialAd interstitialAd;

    private void load_interstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(context, SplashActivity.adsModel.getFbInterstitial());
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // splashAds moves from 0 to 1 when the startup ad shows, and from 1 to 2 when it
                // closes. An AdMob failure at startup moves it straight from 0 to 2.
                if (SplashActivity.splashAds == 1) {
                    SplashActivity.splashAds = 2;
                    context.startActivity(new Intent(context, PlayActivity.class));
                }

                if (MainCategory.gotoTikVideo == 1) {
                    MainCategory.gotoTikVideo = 2;
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "funny_video");
                    context.startActivity(intent);
                }

                if (VideoAdapter.video_ads == 1) {
                    VideoAdapter.video_ads = 0;
                    context.startActivity(new Intent(context, VideoListActivity.class).putExtra("mdata", VideoAdapter.videoArr).putExtra("position", VideoAdapter.video_poss));
                }

                if (SplashActivity.exit_int == 1) {
                    SplashActivity.exit_int = 0;
                    context.startActivity(new Intent(context, ExitActivity.class));
                } else {
                    // The same ad object is reloaded with the same listener so it is ready for the
                    // next show. When an exit was requested, the reload is skipped.
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // load_GinterstitialAd sets addtype to "admob", so podsListAdapter then checks
                // ginterstitialAd instead of this ad.
                ads = false;
                fb_inters_ads = false;
                load_GinterstitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                ads = true;
                // addtype becomes "facebook" only after a successful load, so the adapter waits on
                // this ad only once it exists.
                SplashActivity.addtype = "facebook";
                if (SplashActivity.splashAds == 0) {
                    SplashActivity.splashAds = 1;
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    public static InterstitialAd ginterstitialAd;

    private void load_GinterstitialAd() {
        // Set before the load starts, so podsListAdapter waits on this ad while it is still
        // loading.
        SplashActivity.addtype = "admob";
        ginterstitialAd = new InterstitialAd(context);
        ginterstitialAd.setAdUnitId(SplashActivity.adsModel.getInterstitialKey());
        ginterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                ads = true;
                if (SplashActivity.splashAds == 0) {
                    SplashActivity.splashAds = 1;
                    ginterstitialAd.show();
                }
            }

            // After startup, a failure only clears ads, which makes podsListAdapter stop retrying
            // and go on without an ad.
            public void onAdFailedToLoad(int errorCode) {
                ads = false;
                if (SplashActivity.splashAds == 0) {
                    SplashActivity.splashAds = 2;
                    load_data();
                }
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            // Handles the same flags as the Facebook dismissal, in a different order. Each flag
            // that is set starts its own screen.
            public void onAdClosed() {

                if (VideoAdapter.video_ads == 1) {
                    VideoAdapter.video_ads = 0;
                    context.startActivity(new Intent(context, VideoListActivity.class).putExtra("mdata", VideoAdapter.videoArr).putExtra("position", VideoAdapter.video_poss));
                }

                if (MainCategory.gotoTikVideo == 1) {
                    MainCategory.gotoTikVideo = 2;
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "funny_video");
                    context.startActivity(intent);
                }

                if (SplashActivity.splashAds == 1) {
                    SplashActivity.splashAds = 2;
                    context.startActivity(new Intent(context, PlayActivity.class));
                }

                if (SplashActivity.exit_int == 1) {
                    SplashActivity.exit_int = 0;
                    context.startActivity(new Intent(context, ExitActivity.class));
                } else {
                    ginterstitialAd.loadAd(new AdRequest.Builder().build());
                }

            }
        });
        ginterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts PlayActivity and then opens SplashActivity.url in a red-toolbar custom tab pinned to
     * Chrome, the same steps as podsListAdapter's load_data.
     */
    private void load_data() {
        context.startActivity(new Intent(context, PlayActivity.class));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.red));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(context, Uri.parse(SplashActivity.url));
    }
}
