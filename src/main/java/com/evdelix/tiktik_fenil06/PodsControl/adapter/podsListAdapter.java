/*
 * Lists pod names in a RecyclerView and, when a name is tapped, opens a screen chosen by podstype
 * and that name, sometimes after an interstitial ad. onBindViewHolder sets each row's text and its
 * click listener, and a tap calls checkAds. checkAds shows a loading dialog, waits three seconds,
 * then reads static state in SplashActivity and CustomInterstitialAds to decide whether an ad is
 * due and loaded. If an ad is due but not yet loaded and ads is still true, checkAds runs again a
 * second later. Paths that skip the ad go through load_data, which also opens SplashActivity.url
 * in a Chrome custom tab; the one exception is the Facebook branch with ads false, which starts
 * the screen without the tab.
 */
package com.evdelix.tiktik_fenil06.PodsControl.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelix.tiktik_fenil06.PodsControl.MainActivity2;
import com.evdelix.tiktik_fenil06.PodsControl.MainActivity3;
import com.evdelix.tiktik_fenil06.PodsControl.PodsMainActivity;
import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.Utils.CustomInterstitialAds;
import com.evdelix.tiktik_fenil06.Utils.Widget.LoadingDialog;
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;

import java.util.ArrayList;

public class podsListAdapter extends RecyclerView.Adapter<podsListAdapter.ViewHolder> {

    /**
     * Row labels. The constructor replaces this empty list with the caller's list. For the android
     * type, the label "Other" opens MainActivity2 and any other label opens MainActivity3.
     */
    ArrayList<String> podslists = new ArrayList<>();
    Context context;
    /**
     * Only "ios" and "android" lead anywhere; with "" or any other value a tap does nothing. It
     * must not be null, because the click listener calls equals on it.
     */
    String podstype;
    /**
     * Replaced on every bind, so checkAds shows and dismisses the dialog created by the latest
     * bind rather than one tied to the tapped row.
     */
    LoadingDialog loadingDialog;

    public podsListAdapter(Context context, ArrayList<String> podslists, String podstype) {
        this.context = context;
        this.podslists = podslists;
        this.podstype = podstype;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.podslist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        loadingDialog = new LoadingDialog(context);
        holder.podsName.setText(podslists.get(position));

        // The type becomes a code: 0 for ios and 1 for android. checkAds and load_data branch on
        // that code. The row position is captured so the tapped label can still be read after the
        // delay.
        holder.podsName.setOnClickListener(view -> {
            if (!podstype.equals("")) {
                if (podstype.equals("ios")) {
                    checkAds(0, position);
                } else if (podstype.equals("android")) {
                    checkAds(1, position);
                }
            }
        });
    }

    /**
     * Worked example of the counter gate: with adsModel counter 3 and increment at 1, the first
     * tap raises increment to 2 and the second to 3, and both go straight to the screen. The third
     * tap finds 3 == 3, tries an ad and resets increment to 1.
     */
    private void checkAds(int pos, int position) {
        loadingDialog.show();
        // The Handler is created on the thread running the click, so the three-second wait and the
        // screen launch both run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // With res_ads false, no counter or ad state is read or changed, and the tap goes
                // straight to load_data.
                if (SplashActivity.res_ads) {
                    if (SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
                        // addtype is written by CustomInterstitialAds. It is "facebook" once a
                        // Facebook ad loads, and "admob" as soon as an AdMob load starts. It must
                        // not be null here.
                        if (SplashActivity.addtype.equals("facebook")) {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                // Resetting to 1 restarts the count toward the next ad, as traced
                                // above.
                                SplashActivity.increment = 1;
                                if (pos == 0) {
                                    context.startActivity(new Intent(context, PodsMainActivity.class));
                                } else if (pos == 1) {

                                    if (podslists.get(position).equals("Other")) {
                                        context.startActivity(new Intent(context, MainActivity2.class));
                                    } else {
                                        context.startActivity(new Intent(context, MainActivity3.class));
                                    }

                                }
                                // The screen is started before the ad is shown.
                                CustomInterstitialAds.interstitialAd.show();
                            } else {
                                // ads still true means the last load has not failed, so the ad may
                                // yet arrive. Each retry waits 1000 ms and then runs checkAds
                                // again, which shows the dialog and waits another 3000 ms, so a
                                // round takes about four seconds. The cast requires context to be
                                // an Activity. The isDestroyed check ends the retries once that
                                // Activity is gone.
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!((Activity) context).isDestroyed()) {
                                                checkAds(pos, position);
                                            }
                                        }
                                    }, 1000);
                                } else {
                                    // Here the screen opens directly, without load_data, so no
                                    // custom tab is launched.
                                    loadingDialog.dismiss();
                                    if (pos == 0) {
                                        context.startActivity(new Intent(context, PodsMainActivity.class));
                                    } else if (pos == 1) {
                                        if (podslists.get(position).equals("Other")) {
                                            context.startActivity(new Intent(context, MainActivity2.class));
                                        } else {
                                            context.startActivity(new Intent(context, MainActivity3.class));
                                        }
                                    }
                                }
                            }
                        } else if (SplashActivity.addtype.equals("admob")) {
                            // Same flow as the Facebook branch, but it checks and shows the AdMob
                            // ad held in ginterstitialAd.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                SplashActivity.increment = 1;
                                if (pos == 0) {
                                    context.startActivity(new Intent(context, PodsMainActivity.class));
                                } else if (pos == 1) {
                                    if (podslists.get(position).equals("Other")) {
                                        context.startActivity(new Intent(context, MainActivity2.class));
                                    } else {
                                        context.startActivity(new Intent(context, MainActivity3.class));
                                    }
                                }
                                CustomInterstitialAds.ginterstitialAd.show();
                            } else {
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!((Activity) context).isDestroyed()) {
                                                checkAds(pos, position);
                                            }
                                        }
                                    }, 1000);
                                } else {
                                    loadingDialog.dismiss();
                                    load_data(pos, position);
                                }
                            }
                        } else {
                            // No network's ad to wait for.
                            loadingDialog.dismiss();
                            load_data(pos, position);
                        }
                    } else {
                        // Not yet due: the count moves one step toward adsModel's counter and the
                        // tap proceeds without an ad.
                        SplashActivity.increment++;
                        loadingDialog.dismiss();
                        load_data(pos, position);
                    }
                } else {
                    loadingDialog.dismiss();
                    load_data(pos, position);
                }
            }
        }, 3000);
    }

    @Override
    public int getItemCount() {
        return podslists.size();
    }

    /**
     * Holds the podsName TextView from the podslist_item layout, found once per holder so
     * rebinding reuses it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView podsName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            podsName = itemView.findViewById(R.id.podsName);
        }
    }


    /**
     * Starts the screen for pos and position, then opens SplashActivity.url in a custom tab with a
     * red toolbar. The pos codes match the ad paths in checkAds; any other value opens only the
     * tab. setPackage pins the tab to com.android.chrome, so the launch needs that package
     * installed; otherwise starting the intent throws ActivityNotFoundException.
     */
    private void load_data(int pos, int position) {

        if (pos == 0) {
            context.startActivity(new Intent(context, PodsMainActivity.class));
        } else if (pos == 1) {
            if (podslists.get(position).equals("Other")) {
                context.startActivity(new Intent(context, MainActivity2.class));
            } else {
                context.startActivity(new Intent(context, MainActivity3.class));
            }
        }

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.addDefaultShareMenuItem();
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.red));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(context, Uri.parse(SplashActivity.url));
    }
}
