/*
 * Shows a menu screen whose two image buttons open either the video category screen (position 0)
 * or the pods type screen (position 1), passing first through an interstitial-ad gate. On create
 * it runs the permission check and, only when checkConnection reports a connection, loads a banner
 * and native ads. checkAds decides between showing an interstitial, waiting for one, or going
 * through load_data. It reads shared static state: SplashActivity.res_ads, the adsModel counter,
 * increment and addtype, plus the loaded flags in CustomInterstitialAds. load_data also opens
 * SplashActivity.url in a Chrome custom tab. Pressing back starts PlayActivity.
 */
package com.evdelix.tiktik_fenil06.PodsControl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.Utils.CustomInterstitialAds;
import com.evdelix.tiktik_fenil06.Utils.CustomNativeAds;
import com.evdelix.tiktik_fenil06.Utils.NoInternetDialog;
import com.evdelix.tiktik_fenil06.Utils.Widget.LoadingDialog;
import com.evdelix.tiktik_fenil06.india.activity.PlayActivity;
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;
import com.evdelix.tiktik_fenil06.india.utils.PermissionUtils;
import com.evdelix.tiktik_fenil06.videoDownloader.MainCategory;

public class Activity_pods_category extends AppCompatActivity {
    /**
     * playgame_1, wingame_1, tutorial_1 and winmoney_1 are looked up in onCreate but get no click
     * listeners in this class.
     */
    ImageView video_maker, pods_control,playgame_1,wingame_1,tutorial_1,winmoney_1;
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pods_category);
        pods_control = findViewById(R.id.pods_control);
        video_maker = findViewById(R.id.video_maker);
        playgame_1=findViewById(R.id.playgame_1);
        wingame_1=findViewById(R.id.wingame_1);
        tutorial_1=findViewById(R.id.tutorial_1);
        winmoney_1=findViewById(R.id.winmoney_1);
        customNativeAds=new CustomNativeAds(this);
        noInternetDialog=new NoInternetDialog(this);
        loadingDialog=new LoadingDialog(this);
        // The constructed PermissionUtils instance is not kept; it is created before the static
        // checkPermissionsGranted call that follows.
        new PermissionUtils(this);
        PermissionUtils.checkPermissionsGranted();
        // Without a connection no ad is requested, and banner_container stays empty.
        if (noInternetDialog.checkConnection()){
            banner_ads();
            customNativeAds.loadNativeAds();
        }
        video_maker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(0);
            }
        });
        pods_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(1);
            }
        });
    }
    /**
     * pos 0 leads to MainCategory and pos 1 to Podstype; any other value starts no screen here.
     * The gate counts clicks in SplashActivity.increment. With getCounter() 3 and increment 1, the
     * first click bumps increment to 2 and calls load_data, and the second bumps it to 3. The
     * third click matches the counter and takes the interstitial path, where showing the ad resets
     * increment to 1, so an ad comes on every third click.
     */
    private void checkAds(final int pos) {
        // Every branch that navigates dismisses this dialog. The retry branch leaves it showing
        // until a later pass settles.
        loadingDialog.show();
        if(SplashActivity.res_ads){
            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                if(SplashActivity.addtype.equals("facebook")){
                    if(CustomInterstitialAds.interstitialAd.isAdLoaded()){
                        loadingDialog.dismiss();
                        // Resetting to 1 before showing restarts the click count, so the next ad
                        // needs another getCounter() - 1 plain clicks first.
                        SplashActivity.increment=1;
                        if (pos==0){
                            startActivity(new Intent(this, MainCategory.class));
                        }else if (pos==1){
                            startActivity(new Intent(this, Podstype.class));
                        }
                        CustomInterstitialAds.interstitialAd.show();
                    }else{
                        // While CustomInterstitialAds.ads is true, this re-runs itself every 1000
                        // ms until the ad reports loaded or this screen is destroyed. There is no
                        // limit on the number of attempts here.
                        if(CustomInterstitialAds.ads){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        checkAds(pos);
                                    }
                                }
                            }, 1000);
                        }else{
                            // Unlike the admob fallback, this Facebook fallback starts the target
                            // screen directly and opens no custom tab.
                            loadingDialog.dismiss();
                            if (pos==0){
                                startActivity(new Intent(this, MainCategory.class));
                            }else if (pos==1){
                                startActivity(new Intent(this, Podstype.class));
                            }
                        }
                    }
                }else if(SplashActivity.addtype.equals("admob")){
                    if(CustomInterstitialAds.ginterstitialAd.isLoaded()){
                        loadingDialog.dismiss();
                        SplashActivity.increment=1;
                        if (pos==0){
                            startActivity(new Intent(this, MainCategory.class));
                        }else if (pos==1){
                            startActivity(new Intent(this, Podstype.class));
                        }
                        CustomInterstitialAds.ginterstitialAd.show();
                    }else{
                        if(CustomInterstitialAds.ads){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        checkAds(pos);
                                    }
                                }
                            }, 1000);
                        }else{
                            loadingDialog.dismiss();
                            // The admob fallback goes through load_data, so the custom tab opens
                            // as well as the target screen.
                            load_data(pos);
                        }
                    }
                }else{
                    // No network's ad to wait for.
                    loadingDialog.dismiss();
                    load_data(pos);
                }
            } else {
                // Below the counter, this click is only counted and no ad is tried.
                SplashActivity.increment++;
                loadingDialog.dismiss();
                load_data(pos);
            }
        }else{
            // With ads switched off, load_data still runs, so the custom tab opens on every click.
            loadingDialog.dismiss();
            load_data(pos);
        }
    }
    /**
     * Picks the banner network from adsModel.getAdtype(), which is read separately from the
     * SplashActivity.addtype string used by checkAds. "facebook" or an empty type adds a 50 dp
     * Facebook banner with getFbBanner(). "admob" adds a standard AdMob banner with
     * getBannerKey(). Any other type adds nothing.
     */
    private void banner_ads() {
        if(SplashActivity.res_ads){
            if(SplashActivity.adsModel != null) {
                if (SplashActivity.adsModel.getAdtype().equals("facebook") || SplashActivity.adsModel.getAdtype().equals("")) {
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    RelativeLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(adView);
                    adView.loadAd();
                } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {
                    AdView adView = new AdView(this);
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(SplashActivity.adsModel.getBannerKey());
                    RelativeLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }
            }
        }
    }

    /**
     * super is not called, so this screen is not finished; PlayActivity is started on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, PlayActivity.class));
    }

    /**
     * Starts the screen for pos, then opens SplashActivity.url in a custom tab with a red toolbar
     * and the default share menu item.
     */
    private void load_data(int pos) {
        if (pos==0){
            startActivity(new Intent(this, MainCategory.class));
        }else if (pos==1){
            startActivity(new Intent(this, Podstype.class));
        }
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.red));
        CustomTabsIntent customTabsIntent = builder.build();
        // Setting the package limits the tab intent to Chrome rather than letting the system
        // choose a browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(SplashActivity.url));
    }
}
