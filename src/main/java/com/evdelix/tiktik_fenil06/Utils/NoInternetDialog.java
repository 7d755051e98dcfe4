/*
 * Checks connectivity through MyUtils.isConnectingToInternet. When offline, it shows an OK-only
 * alert on the given context, which needs to be an Activity such as Podstype, and returns false.
 */
package com.evdelix.tiktik_fenil06.Utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.india.utils.MyUtils;

public class NoInternetDialog {

    Context context;

    public NoInternetDialog(Context context) {
        this.context = context;
    }

    /**
     * Whether the device is online; when it is not, a dialog tells the user.
     */
    public boolean checkConnection() {
        if (MyUtils.isConnectingToInternet(context)) {
            return true;
        }
        // The dialog is shown and false is returned at once; callers do not wait for the user to
        // press OK.
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet)
                .setMessage(R.string.no_internet_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return false;
    }
}
