package com.evdelix.tiktik_fenil06.india;

import android.app.Application;

public class MyApplication extends Application {

    /**
     * Set by the first tap on a video in the grid, so a second tap does not open it twice; the
     * feed clears it when it comes back.
     */
    public static boolean Click = false;
}
