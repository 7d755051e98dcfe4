/*
 * Gson wrapper that maps the JSON msg array onto a list of CategoryImg entries.
 */
package com.evdelix.tiktik_fenil06.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResponse {

    @SerializedName("msg")
    private ArrayList<CategoryImg> msg;

    public ArrayList<CategoryImg> getMsg() {
        return msg;
    }
}
