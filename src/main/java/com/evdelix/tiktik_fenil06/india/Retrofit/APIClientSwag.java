package com.evdelix.tiktik_fenil06.india.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.evdelix.tiktik_fenil06.BuildConfig;
import com.evdelix.tiktik_fenil06.Utils.ApiInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, on BuildConfig.My_api. Callbacks are posted to the main
 * looper, so the screens may touch their views from them.
 */
public class APIClientSwag {

    private static ApiInterface apiInterface;

    public static ApiInterface getInterface() {
        if (apiInterface == null) {
            apiInterface = new Retrofit.Builder()
                    .baseUrl(BuildConfig.My_api)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
