package com.evdelix.tiktik_fenil06.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of the feed. Serializable, because the video pages get their list through an Intent.
 */
public class VideoModel implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("thumb_url")
    private String thumbUrl;

    @SerializedName("video_url")
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
