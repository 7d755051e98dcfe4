/*
 * Single-button screen leading to MainActivity from the india package, started with the extra
 * type="funny_video", after the shared interstitial gate. Each click sets
 * MainCategory.gotoTikVideo to 0 and runs checkAds. When an interstitial is shown, checkAds sets
 * gotoTikVideo to 1 and starts no activity itself. The other paths call load_data, which starts
 * MainActivity and opens SplashActivity.url in a Chrome custom tab. The gate reads the static
 * click counter and ad flags in SplashActivity and CustomInterstitialAds. Banner and native ads
 * load only when checkConnection reports a connection.
 */
package com.evdelix.tiktik_fenil06.PodsControl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.evdelix.tiktik_fenil06.india.activity.MainActivity;
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;
import com.evdelix.tiktik_fenil06.videoDownloader.MainCategory;

public class MainActivity3 extends AppCompatActivity {
    ImageView btn_tok;
    CustomNativeAds customNativeAds;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        customNativeAds=new CustomNativeAds(this);
        noInternetDialog=new NoInternetDialog(this);
        loadingDialog=new LoadingDialog(this);
        btn_tok=findViewById(R.id.btn_tok);
        if (noInternetDialog.checkConnection()){
            banner_ads();
            customNativeAds.loadNativeAds();
        }
        btn_tok.setOnClickListener(view -> {
            // Clearing the flag before each gate run keeps a 1 left by an earlier ad from carrying
            // over into this click.
            MainCategory.gotoTikVideo=0;
            checkAds();
        });
    }

    /**
     * Chooses the banner from adsModel.getAdtype(): "facebook" or empty gives a Facebook 50 dp
     * banner, and "admob" gives an AdMob banner. Other values, or a null adsModel, add nothing.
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
     * As in the other screens, with getCounter() 3 and increment 1, two clicks bump increment to 2
     * and then 3 via load_data, and the third click tries the interstitial. Showing it resets
     * increment to 1.
     */
    private void checkAds() {
        loadingDialog.show();
        if(SplashActivity.res_ads){
            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                if(SplashActivity.addtype.equals("facebook")){
                    if(CustomInterstitialAds.interstitialAd.isAdLoaded()){
                        loadingDialog.dismiss();
                        SplashActivity.increment=1;
                        // On the ad paths this flag is the only thing set; unlike the fallbacks,
                        // no screen is started from this class here.
                        MainCategory.gotoTikVideo=1;
                        CustomInterstitialAds.interstitialAd.show();

                    }else{
                        if(CustomInterstitialAds.ads){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        checkAds();
                                    }
                                }
                            }, 1000);
                        }else{
                            // This Facebook fallback starts MainActivity with the extra but opens
                            // no custom tab. The admob fallback calls load_data, which opens one.
                            loadingDialog.dismiss();
                            Intent i=new Intent(MainActivity3.this, MainActivity.class);
                            i.putExtra("type","funny_video");
                            startActivity(i);
                        }
                    }
                }else if(SplashActivity.addtype.equals("admob")){
                    if(CustomInterstitialAds.ginterstitialAd.isLoaded()){
                        loadingDialog.dismiss();
                        SplashActivity.increment=1;
                        MainCategory.gotoTikVideo=1;
                        CustomInterstitialAds.ginterstitialAd.show();
                    }else{
                        if(CustomInterstitialAds.ads){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        checkAds();
                                    }
                                }
                            }, 1000);
                        }else{
                            loadingDialog.dismiss();
                            load_data();
                        }
                    }
                }else{
                    // No network's ad to wait for.
                    loadingDialog.dismiss();
                    load_data();
                }
            } else {
                // Below the counter the click is only counted, and load_data both navigates and
                // opens the tab.
                SplashActivity.increment++;
                loadingDialog.dismiss();
                load_data();
            }
        }else{
            loadingDialog.dismiss();
            load_data();
        }
    }

    /**
     * The "type" extra is set before starting; the custom tab then opens SplashActivity.url,
     * limited to Chrome by setPackage.
     */
    private void load_data() {
        Intent i=new Intent(MainActivity3.this, MainActivity.class);
        i.putExtra("type","funny_video");
        startActivity(i);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.red));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(SplashActivity.url));
    }
}
