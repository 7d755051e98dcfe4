package com.evdelix.tiktik_fenil06.india.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for the storage permissions that the video and status savers need.
 */
public class PermissionUtils {

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static Activity activity;

    public PermissionUtils(Activity activity) {
        PermissionUtils.activity = activity;
    }

    /**
     * True when every permission is granted; otherwise asks the user for them and returns false.
     */
    public static boolean checkPermissionsGranted() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 100);
                return false;
            }
        }
        return true;
    }
}
