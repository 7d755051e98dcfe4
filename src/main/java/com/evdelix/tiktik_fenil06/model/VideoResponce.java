/*
 * Gson wrapper that maps the JSON msg array onto a list of VideoModel entries.
 */
package com.evdelix.tiktik_fenil06.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoResponce {

    @SerializedName("msg")
    private ArrayList<VideoModel> msg;

    public ArrayList<VideoModel> getMsg() {
        return msg;
    }
}
