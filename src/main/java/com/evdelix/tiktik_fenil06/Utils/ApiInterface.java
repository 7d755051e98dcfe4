package com.evdelix.tiktik_fenil06.Utils;

import com.evdelix.tiktik_fenil06.model.CategoryResponse;
import com.evdelix.tiktik_fenil06.model.VideoResponce;
import com.google.gson.JsonObject;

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

    /**
     * One page of videos: the body carries "app", "cat" (a category or a search term) and "page".
     */
    @POST("video_api/videos.php")
    Call<VideoResponce> getCatVideo(@Body JsonObject json);

    @POST("video_api/categories.php")
    Call<CategoryResponse> getAllCategory(@Body JsonObject json);
}
