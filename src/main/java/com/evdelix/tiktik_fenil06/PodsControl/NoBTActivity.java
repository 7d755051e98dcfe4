/*
 * Inflates the static activity_no_bt layout and does nothing else; no Bluetooth state is read in
 * this class.
 */
package com.evdelix.tiktik_fenil06.PodsControl;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelix.tiktik_fenil06.R;

public class NoBTActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_bt);
    }
}
