/*
 * Gates entry to PodsMainActivity on coarse location permission and, on API 23 and up, exemption
 * from battery optimizations; it also opens the overlay settings screen once on create if overlays
 * aren't allowed. The Allow button requests location and, if needed, opens the battery exemption
 * screen. A Timer polls every 100 ms on its own thread until both conditions hold, then cancels
 * itself, starts PodsMainActivity and finishes. Overlay permission is not part of that exit
 * condition. onDestroy cancels the timer so polling stops if the screen goes away first.
 */
package com.evdelix.tiktik_fenil06.PodsControl;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evdelix.tiktik_fenil06.R;

import java.util.Timer;
import java.util.TimerTask;

public class IntroActivity extends AppCompatActivity {
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2020;// can any number
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //If the draw over permission is not available open the settings screen
            //to grant the permission.
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
            }
        }
        Button allowBtn = findViewById(R.id.allowBtn);

        allowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The grant arrives asynchronously; no callback handles it here, and the polling
                // timer is what notices it.
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},1);
                // Any Throwable from the power service or the settings launch is swallowed,
                // leaving the timer to keep waiting.
                try
                {
                    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    boolean isIgnoringBatteryOptimizations = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(getPackageName());
                        if(!isIgnoringBatteryOptimizations) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    }} catch (Throwable e)
                {
                }
            }
        });

        // Poll until location permission is granted and battery optimizations are ignored
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run()
            {
                // Defaults to true so devices below API 23, which have no such exemption, count as
                // exempt.
                boolean isIgnoringBatteryOptimizations = true;
                try
                {
                    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(getPackageName());
                    }
                } catch (Throwable e)
                {
                }
                int result = ContextCompat.checkSelfPermission(IntroActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                // Requires the grant AND (API below 23 OR exempt). On API 30 with location granted
                // but not exempt, the check fails and polling continues.
                if (result== PackageManager.PERMISSION_GRANTED && (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)|| (isIgnoringBatteryOptimizations)))
                {
                    // Cancelling first stops further ticks from starting PodsMainActivity again;
                    // startActivity and finish run on the Timer thread.
                    timer.cancel();
                    Intent i = new Intent(IntroActivity.this, PodsMainActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        }, 0, 100L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer!=null)
            timer.cancel();
    }
}
