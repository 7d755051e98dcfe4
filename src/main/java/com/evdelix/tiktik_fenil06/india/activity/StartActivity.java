/*
 * Acts as the app's start screen: it paints the window with the splash drawable behind transparent
 * system bars and, when online, fills the banner container and loads native ads. Taps arrive
 * through onClick. Share and rate open other apps at once, while start and my-creation go through
 * checkAds. checkAds reads and updates shared static state in SplashActivity (res_ads, adsModel,
 * addtype, increment) and CustomInterstitialAds to decide whether to show an interstitial, wait
 * for one, or hand over to load_data. Every path ends by opening MainActivity with type
 * create_video or AlbumActivity and finishing this screen.
 */
package com.evdelix.tiktik_fenil06.india.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.evdelix.tiktik_fenil06.videoDownloader.MainCategory;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These helpers are built once in onCreate, and onClick and checkAds use noInternetDialog and
     * loadingDialog, so no tap can be handled before onCreate has run.
     */
    CustomNativeAds customNativeAds;
    Dialog dialog;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        setStatusBarGradiant(StartActivity.this);
        customNativeAds = new CustomNativeAds(StartActivity.this);
        noInternetDialog = new NoInternetDialog(StartActivity.this);
        dialog = new Dialog(StartActivity.this);
        loadingDialog = new LoadingDialog(StartActivity.this);

        // Ads are requested only when the connection check passes at creation, and nothing here
        // asks again later, so an offline start leaves the banner container empty.
        if (noInternetDialog.checkConnection()) {
            banner_ads();
            customNativeAds.loadNativeAds();
        }
    }

    /**
     * Builds a banner only when ads are enabled and adsModel is set. An adtype of facebook or the
     * empty string gives a Facebook 50dp banner using fbBanner, admob gives an AdMob banner using
     * bannerKey, and any other value adds nothing. Either banner goes into banner_container.
     */
    private void banner_ads() {
        if (SplashActivity.res_ads && SplashActivity.adsModel != null) {
            if (SplashActivity.adsModel.getAdtype().equals("facebook") ||
                    (SplashActivity.adsModel.getAdtype().equals(""))) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(StartActivity.this, SplashActivity.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                // Find the Ad Container
                RelativeLayout adContainer = findViewById(R.id.banner_container);

                // Add the ad view to your activity layout
                adContainer.addView(adView);

                // Request an ad
                adView.loadAd();
            } else if (SplashActivity.adsModel.getAdtype().equals("admob")) {
                AdView adView = new AdView(StartActivity.this);
                // AdMob needs the size and the unit id set before loadAd is called below, so these
                // calls must stay ahead of it.
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(SplashActivity.adsModel.getBannerKey());
                RelativeLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }

    /**
     * Acts only on API 21 and up. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw behind
     * the status and navigation bars, so making them transparent lets the splash drawable, set as
     * the window background, show through them.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.splashscreen);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // My creation maps to intPos 1 (AlbumActivity) and start maps to intPos 0
            // (MainActivity). Both do nothing unless the connection check passes.
            case R.id.mycreation:
                if (noInternetDialog.checkConnection()) {
                    checkAds(1);
                }
                break;
            case R.id.btn_share:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the share string resource followed directly by the package
                // name, with no separator added here.
                intent.putExtra(Intent.EXTRA_TEXT,
                        getString(R.string.share) + getPackageName());
                startActivity(Intent.createChooser(intent, "Share App..."));
                break;
            case R.id.btn_rate:
                String appPackageName = getPackageName();
                // The market: link needs a store app to handle it. When there is none,
                // ActivityNotFoundException falls back to the web listing for the same package.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.btn_start:
                if (noInternetDialog.checkConnection()) {
                    checkAds(0);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Gates navigation behind an interstitial shown every counter-th tap. A tap whose increment
     * does not equal adsModel's counter bumps increment and goes to load_data, and a matching tap
     * tries the interstitial. Example with counter 3 and increment 1: taps one and two raise
     * increment to 2 and then 3 and go straight through. Tap three matches, and if the ad is
     * loaded increment resets to 1, so the cycle restarts.
     */
    private void checkAds(int intPos) {
        // The loading dialog stays up while a retry branch waits, and every other branch dismisses
        // it before leaving.
        loadingDialog.show();
        if (SplashActivity.res_ads) {
            if (SplashActivity.adsModel != null) {
                if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                    // The network is chosen from SplashActivity.addtype, a separate static from
                    // the adtype that banner_ads reads.
                    if (SplashActivity.addtype.equals("facebook")) {
                        if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                            loadingDialog.dismiss();
                            // increment resets only when an ad is shown. The fallback branches
                            // leave it equal to the counter, so the next tap tries the ad again.
                            SplashActivity.increment = 1;
                            if (intPos == 0) {
                                Intent i = new Intent(this, MainActivity.class);
                                i.putExtra("type", "create_video");
                                this.startActivity(i);
                                finish();
                            } else if (intPos == 1) {
                                this.startActivity(new Intent(this, AlbumActivity.class));
                                finish();
                            }
                            // show() runs after the next screen has been started and this activity
                            // has been finished.
                            CustomInterstitialAds.interstitialAd.show();
                        } else if (CustomInterstitialAds.ads) {
                            // Ad still loading: retry in a second
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The retry repeats every 1000 ms as long as the ad is
                                    // unloaded and CustomInterstitialAds.ads stays true. The
                                    // isDestroyed check ends the loop once the activity is gone.
                                    if (!isDestroyed()) {
                                        checkAds(intPos);
                                    }
                                }
                            }, 1000);
                        } else {
                            // With no ad pending, this path navigates directly and skips
                            // load_data, so no Custom Tab opens.
                            loadingDialog.dismiss();
                            if (intPos == 0) {
                                Intent i = new Intent(this, MainActivity.class);
                                i.putExtra("type", "create_video");
                                this.startActivity(i);
                                finish();
                            } else if (intPos == 1) {
                                this.startActivity(new Intent(this, AlbumActivity.class));
                                finish();
                            }
                        }
                    } else if (SplashActivity.addtype.equals("admob")) {
                        // Gives the same three outcomes as the Facebook branch, tested with the
                        // AdMob interstitial's isLoaded.
                        if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                            loadingDialog.dismiss();
                            SplashActivity.increment = 1;
                            if (intPos == 0) {
                                Intent i = new Intent(this, MainActivity.class);
                                i.putExtra("type", "create_video");
                                this.startActivity(i);
                                finish();
                            } else if (intPos == 1) {
                                this.startActivity(new Intent(this, AlbumActivity.class));
                                finish();
                            }
                            CustomInterstitialAds.ginterstitialAd.show();
                        } else if (CustomInterstitialAds.ads) {
                            // Ad still loading: retry in a second
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDestroyed()) {
                                        checkAds(intPos);
                                    }
                                }
                            }, 1000);
                        } else {
                            loadingDialog.dismiss();
                            if (intPos == 0) {
                                Intent i = new Intent(this, MainActivity.class);
                                i.putExtra("type", "create_video");
                                this.startActivity(i);
                                finish();
                            } else if (intPos == 1) {
                                this.startActivity(new Intent(this, AlbumActivity.class));
                                finish();
                            }

                        }
                    } else {
                        // No network's ad to wait for.
                        loadingDialog.dismiss();
                        load_data(intPos);
                    }
                } else {
                    SplashActivity.increment++;
                    loadingDialog.dismiss();
                    load_data(intPos);
                }
            } else {
                // When ads are enabled but there is no config, the tap goes straight through and
                // the counter is left untouched.
                loadingDialog.dismiss();
                load_data(intPos);
            }
        } else {
            loadingDialog.dismiss();
            load_data(intPos);
        }
    }

    /**
     * Opens the screen for intPos and finishes this one, then also launches SplashActivity.url in
     * a Custom Tab with a red toolbar and the default share item, pinned to the Chrome package. An
     * intPos other than 0 or 1 skips navigation but still opens the tab.
     */
    private void load_data(int intPos) {
        if (intPos == 0) {
            Intent i = new Intent(this, MainActivity.class);
            i.putExtra("type", "create_video");
            this.startActivity(i);
            finish();
        } else if (intPos == 1) {
            this.startActivity(new Intent(this, AlbumActivity.class));
            finish();
        }
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(ContextCompat.getColor(StartActivity.this, R.color.red));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(StartActivity.this, Uri.parse(SplashActivity.url));
    }

    @Override
    public void onBackPressed() {
        // With neither super nor finish called, back leaves this activity in the stack and opens
        // MainCategory on top of it.
        startActivity(new Intent(this, MainCategory.class));
    }
}
