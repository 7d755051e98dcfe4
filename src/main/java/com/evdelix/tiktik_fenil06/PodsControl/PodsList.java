/*
 * Lists earbud models for the platform named by the "podstype" intent extra, showing them in a
 * vertical RecyclerView through podsListAdapter. "ios" gives three Apple entries and "android"
 * gives ten others. A null, empty or any other value leaves the list empty. Native ads load only
 * when a connection is reported. Pressing back starts Podstype without finishing this screen.
 */
package com.evdelix.tiktik_fenil06.PodsControl;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelix.tiktik_fenil06.PodsControl.adapter.podsListAdapter;
import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.Utils.CustomNativeAds;
import com.evdelix.tiktik_fenil06.Utils.NoInternetDialog;
import com.evdelix.tiktik_fenil06.Utils.Widget.LoadingDialog;

import java.util.ArrayList;

public class PodsList extends AppCompatActivity {
    RecyclerView pods_nameList;
    /**
     * The list is an instance field, so each creation starts empty and the entries are not added
     * twice.
     */
    ArrayList<String> podslists=new ArrayList<>();
    /**
     * This public static field is overwritten with the extra on every create, so it becomes null
     * when the extra is absent; the "ios" default only lasts until the first create.
     */
    public static String podstype="ios";
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    CustomNativeAds customNativeAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pods_list);
        podstype=getIntent().getStringExtra("podstype");
        loadingDialog=new LoadingDialog(this);
        noInternetDialog=new NoInternetDialog(this);
        customNativeAds=new CustomNativeAds(this);
        if (noInternetDialog.checkConnection())
            customNativeAds.loadNativeAds();
        pods_nameList=findViewById(R.id.pods_nameList);

        // This brace-less if governs the whole if/else-if chain that follows. The null check comes
        // first so equals is never called on null.
        if (podstype!=null&& !podstype.equals(""))
        if (podstype.equals("ios")){
            podslists.add("Apple AirPods 1st gen");
            podslists.add("Apple AirPods 2nd gen");
            podslists.add("Apple AirPods Pro");
        }else if (podstype.equals("android")){
            podslists.add("Samsung Buds");
            podslists.add("Oneplus Buds");
            podslists.add("Sony Buds");
            podslists.add("Jabra Buds");
            podslists.add("Play BeoPlay Buds");
            podslists.add("Mobvoi TicPods");
            podslists.add("Oppo Buds");
            podslists.add("MI Buds");
            podslists.add("Vivo Buds");
            podslists.add("Other");
        }
        // The adapter receives the same podstype string, which may be null or empty when the list
        // is empty.
        podsListAdapter podsListAdapter=new podsListAdapter(this,podslists,podstype);
        pods_nameList.setHasFixedSize(true);
        pods_nameList.setLayoutManager(new LinearLayoutManager(this));
        pods_nameList.setAdapter(podsListAdapter);

    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Podstype.class));
    }
}
