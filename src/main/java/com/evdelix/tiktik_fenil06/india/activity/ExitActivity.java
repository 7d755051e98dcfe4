package com.evdelix.tiktik_fenil06.india.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Closes the app: every screen of the task is finished.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
