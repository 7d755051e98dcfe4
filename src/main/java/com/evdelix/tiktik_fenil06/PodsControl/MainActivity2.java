/*
 * Form screen that takes a pods name and model, then opens MainActivity3 after the shared
 * interstitial gate. The button checks that both fields are non-empty and calls checkAds. checkAds
 * uses SplashActivity's static res_ads, counter, increment and addtype, plus the
 * CustomInterstitialAds loaded flags. From these it either shows an interstitial, retries every
 * second, or goes through load_data. load_data starts MainActivity3 and also opens
 * SplashActivity.url in a Chrome custom tab. The entered text is only validated; it is not passed
 * to MainActivity3. Banner and native ads load only when checkConnection reports a connection.
 */
package com.evdelix.tiktik_fenil06.PodsControl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;

public class MainActivity2 extends AppCompatActivity {
    TextView btn;
    EditText p_name,p_model;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    CustomNativeAds customNativeAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        btn=findViewById(R.id.btn);
        p_name=findViewById(R.id.pname);
        p_model=findViewById(R.id.pmodel);
        customNativeAds=new CustomNativeAds(this);
        noInternetDialog=new NoInternetDialog(this);
        loadingDialog=new LoadingDialog(this);
        if (noInternetDialog.checkConnection()){
            banner_ads();
            customNativeAds.loadNativeAds();
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pods_name=p_name.getText().toString();
                String pods_model=p_model.getText().toString();
                // Only some text is required; whitespace-only input passes.
                if (!pods_name.isEmpty()){
                    if (!pods_model.isEmpty()){
                        checkAds();
                    }else {
                        Toast.makeText(MainActivity2.this,"Please enter Pods Model name", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(MainActivity2.this,"Please enter Pods name",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The gate counts taps in SplashActivity.increment. With getCounter() 2 and increment 1, the
     * first tap bumps increment to 2 and calls load_data. The second tap matches the counter and
     * tries the interstitial; showing it resets increment to 1.
     */
    private void checkAds() {
        loadingDialog.show();
        if(SplashActivity.res_ads){
            if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                if(SplashActivity.addtype.equals("facebook")){
                    if(CustomInterstitialAds.interstitialAd.isAdLoaded()){
                        loadingDialog.dismiss();
                        // The reset happens before MainActivity3 starts and the ad is shown, so
                        // the next ad again needs getCounter() - 1 plain taps first.
                        SplashActivity.increment=1;
                        startActivity(new Intent(MainActivity2.this, MainActivity3.class));
                        CustomInterstitialAds.interstitialAd.show();
                    }else{
                        // Re-checks every 1000 ms while ads is true and this screen lives, with no
                        // limit on attempts, and the loading dialog stays shown.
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
                            // When ads is false, the Facebook fallback starts MainActivity3 only,
                            // without the custom tab that the admob fallback opens through
                            // load_data.
                            loadingDialog.dismiss();
                            startActivity(new Intent(MainActivity2.this, MainActivity3.class));
                        }
                    }
                }else if(SplashActivity.addtype.equals("admob")){
                    if(CustomInterstitialAds.ginterstitialAd.isLoaded()){
                        loadingDialog.dismiss();
                        SplashActivity.increment=1;
                        startActivity(new Intent(MainActivity2.this, MainActivity3.class));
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
                // Taps below the counter are only counted; no ad is tried and the custom tab still
                // opens.
                SplashActivity.increment++;
                loadingDialog.dismiss();
                load_data();
            }
        }else{
            // With ads switched off, every valid tap goes through load_data and opens the custom
            // tab.
            loadingDialog.dismiss();
            load_data();
        }
    }
    /**
     * "facebook" or an empty adtype adds a 50 dp Facebook banner; "admob" adds a standard AdMob
     * banner keyed by getBannerKey(). Any other value, or a null adsModel, adds nothing.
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
     * Starts MainActivity3 first, then launches the red-toolbar custom tab on SplashActivity.url.
     * Setting the package restricts it to Chrome.
     */
    private void load_data() {
        startActivity(new Intent(MainActivity2.this, MainActivity3.class));
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.red));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(SplashActivity.url));
    }

    /**
     * super is not called, so this screen stays on the stack under the Podstype it starts.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Podstype.class));
    }
}
