/*
 * Shows five image buttons: the first opens MainCategory, and the other four all call load_data,
 * which opens SplashActivity.url in a Custom Tab. The back key is intercepted to show a
 * confirmation dialog, and "Yes" opens ExitActivity.
 */
package com.evdelix.tiktik_fenil06.india.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.videoDownloader.MainCategory;

public class PlayActivity extends AppCompatActivity {

    ImageView playgame_1, wingame_1, tutorial_1, winmoney_1, qureka1;
    public static boolean res_ads = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        playgame_1 = findViewById(R.id.playgame_1);
        wingame_1 = findViewById(R.id.wingame_1);
        tutorial_1 = findViewById(R.id.tutorial_1);
        winmoney_1 = findViewById(R.id.winmoney_1);
        qureka1 = findViewById(R.id.qureka1);


        playgame_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayActivity.this, MainCategory.class);
                startActivity(intent);
            }
        });

        // This button and the next three share load_data, so all four open the same URL.
        wingame_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load_data();
            }
        });

        tutorial_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load_data();

            }
        });

        winmoney_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load_data();

            }
        });



        qureka1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load_data();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Does not call super; leaving this screen goes only through the dialog's "Yes" button.
        exit();
    }

    private void exit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit!");
        builder.setMessage("Are You Sure you want to Exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is dismissed first, then ExitActivity is started. This activity is
                // not finished here.
                Intent intent = new Intent(PlayActivity.this, ExitActivity.class);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * SplashActivity.url is read at click time, so the tab opens whatever value that static field
     * holds at that moment.
     */
    private void load_data() {


        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();

        builder.setToolbarColor(ContextCompat.getColor(PlayActivity.this, R.color.red));
        CustomTabsIntent customTabsIntent = builder.build();
        // Restricts the tab to one browser package, matching MainActivity.load_data.
        customTabsIntent.intent.setPackage("com.android.chrome");

        customTabsIntent.launchUrl(PlayActivity.this, Uri.parse(SplashActivity.url));
    }
}
