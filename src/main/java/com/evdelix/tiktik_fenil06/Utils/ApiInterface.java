package com.evdelix.tiktik_fenil06.Utils;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {
    /**
     * Path is relative to the Retrofit base URL. The reply parses into AdsModel.
     */
    @POST("addmob_admin/api.php")
    Call<AdsModel> getAds(@Body RequestBody file);
}
