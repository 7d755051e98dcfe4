package com.evdelix.tiktik_fenil06.india.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelix.tiktik_fenil06.BuildConfig;
import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.Utils.AdsModel;
import com.evdelix.tiktik_fenil06.Utils.CustomInterstitialAds;
import com.evdelix.tiktik_fenil06.india.Retrofit.APIClientSwag;

import org.jetbrains.annotations.NotNull;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. Fetches the app's ad settings, which every other screen reads from the statics here,
 * then leaves the way on to PlayActivity to the start-up interstitial.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * True when the server answered with success 1.
     */
    public static boolean res_ads = false;
    public static AdsModel adsModel;
    /**
     * 0 until the start-up ad shows, 1 while it shows, 2 after.
     */
    public static int splashAds = 0;
    /**
     * Set to 1 by the exit flow, so the closing ad opens ExitActivity.
     */
    public static int exit_int = 0;
    /**
     * The network whose interstitial is loaded: "facebook" or "admob".
     */
    public static String addtype = "";
    /**
     * Counts taps toward adsModel.getCounter(); an ad is due when both are equal.
     */
    public static int increment = 1;
    public static String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("app_id", BuildConfig.APPLICATION_ID)
                .build();
        APIClientSwag.getInterface().getAds(body).enqueue(new Callback<AdsModel>() {
            @Override
            public void onResponse(@NotNull Call<AdsModel> call, @NotNull Response<AdsModel> response) {
                adsModel = response.body();
                res_ads = adsModel != null && adsModel.getSuccess() != null && adsModel.getSuccess() == 1;
                if (adsModel != null && adsModel.getRedirectUrl() != null) {
                    url = adsModel.getRedirectUrl();
                }
                if (res_ads) {
                    new CustomInterstitialAds(SplashActivity.this).loadInterstitialAds();
                } else {
                    openPlay();
                }
            }

            @Override
            public void onFailure(@NotNull Call<AdsModel> call, @NotNull Throwable t) {
                res_ads = false;
                openPlay();
            }
        });
    }

    private void openPlay() {
        startActivity(new Intent(this, PlayActivity.class));
    }
}
