package com.evdelix.tiktik_fenil06.Utils.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.evdelix.tiktik_fenil06.R;

/**
 * A progress spinner that the user cannot cancel, shown while an ad is awaited.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }
}
