/*
 * Gson-mapped pair of a category name and its image URL, read from the JSON keys category and
 * image_url.
 */
package com.evdelix.tiktik_fenil06.model;

import com.google.gson.annotations.SerializedName;

public class CategoryImg {

    @SerializedName("category")
    private String category;

    @SerializedName("image_url")
    private String image_url;

    public String getCategory() {
        return category;
    }

    public String getImage_url() {
        return image_url;
    }
}
