/*
 * Binds a list in which null entries are banner slots and the rest are videos, picking the row
 * layout by view type. A tap on a video, guarded by MyApplication.Click, copies the non-null
 * videos into the static videoArr and records the tapped one's index in video_poss. checkAds then
 * either opens VideoListActivity directly or shows an interstitial first. These statics and the
 * ones in SplashActivity are shared by every screen, and each tap overwrites them.
 */
package com.evdelix.tiktik_fenil06.india.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.Utils.CustomInterstitialAds;
import com.evdelix.tiktik_fenil06.Utils.Widget.LoadingDialog;
import com.evdelix.tiktik_fenil06.india.MyApplication;
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;
import com.evdelix.tiktik_fenil06.india.activity.VideoListActivity;
import com.evdelix.tiktik_fenil06.india.utils.MyUtils;
import com.evdelix.tiktik_fenil06.model.VideoModel;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The video grid: a thumbnail and title per video, and a banner slot for each null entry. A tap
 * opens the videos as pages in VideoListActivity, through an interstitial when one is due.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 1 while an interstitial is showing before the video pages; its close opens them.
     */
    public static int video_ads = 0;
    /**
     * The videos of the grid without the ad slots, and the tapped one's index among them.
     */
    public static ArrayList<VideoModel> videoArr = new ArrayList<>();
    /**
     * Index within videoArr, not within dataList: for [v0, null, v1, v2], a tap on v2 gives 2.
     */
    public static int video_poss = 0;

    private static final int TYPE_VIDEO = 0, TYPE_AD = 1;

    Context context;
    /**
     * Held by reference; setDataList swaps it without notifying, so the caller has to call
     * notifyDataSetChanged itself.
     */
    ArrayList<VideoModel> dataList;
    /**
     * One dialog per adapter, built on the adapter's context and kept up while checkAds waits for
     * an ad.
     */
    LoadingDialog loadingDialog;

    public VideoAdapter(Context context, ArrayList<VideoModel> dataList) {
        this.context = context;
        this.dataList = dataList;
        loadingDialog = new LoadingDialog(context);
    }

    public void setDataList(ArrayList<VideoModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is an ad slot; every other entry is a video.
        return dataList.get(position) == null ? TYPE_AD : TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AD) {
            return new AdHolder(inflater.inflate(R.layout.item_video_ad, parent, false));
        }
        return new VideoHolder(inflater.inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdHolder) {
            // Ad rows make a banner request on every bind, including when a recycled row is bound
            // again.
            MyUtils.showBannerAds(context, ((AdHolder) holder).fbContainer, ((AdHolder) holder).adView);
            return;
        }
        VideoHolder videoHolder = (VideoHolder) holder;
        VideoModel model = dataList.get(position);
        videoHolder.title.setText(model.getTitle());
        // Picasso loads the thumbnail asynchronously into the reused ImageView of the holder.
        Picasso.get().load(model.getThumbUrl()).into(videoHolder.thumb);
        videoHolder.itemView.setOnClickListener(v -> {
            // Click stays true until a screen's onResume clears it, so taps during the ad wait or
            // while the next screen opens are dropped.
            if (MyApplication.Click) {
                return;
            }
            MyApplication.Click = true;
            videoArr = new ArrayList<>();
            for (VideoModel video : dataList) {
                // Compared by identity, so the tapped object itself is found. video_poss is read
                // before the add, which gives the index that entry is about to take.
                if (video == model) {
                    video_poss = videoArr.size();
                }
                if (video != null) {
                    videoArr.add(video);
                }
            }
            checkAds();
        });
    }

    /**
     * The shared counter of the other screens: an interstitial when increment reaches the server's
     * counter, which then opens the pages on close; otherwise the pages open at once.
     */
    private void checkAds() {
        loadingDialog.show();
        if (SplashActivity.res_ads && SplashActivity.adsModel != null
                && SplashActivity.adsModel.getCounter() == SplashActivity.increment) {
            // loaded is true only when the network recorded in addtype has an interstitial ready;
            // any other addtype counts as not loaded.
            boolean loaded = SplashActivity.addtype.equals("facebook") ? CustomInterstitialAds.interstitialAd.isAdLoaded()
                    : SplashActivity.addtype.equals("admob") && CustomInterstitialAds.ginterstitialAd.isLoaded();
            if (loaded) {
                // The dialog goes before the ad shows, and the count restarts so the next ad is
                // due after another counter taps.
                loadingDialog.dismiss();
                SplashActivity.increment = 1;
                video_ads = 1;
                if (SplashActivity.addtype.equals("facebook")) {
                    CustomInterstitialAds.interstitialAd.show();
                } else {
                    CustomInterstitialAds.ginterstitialAd.show();
                }
            } else if (CustomInterstitialAds.ads && !SplashActivity.addtype.isEmpty()) {
                // The chosen network's ad still loading: retry in a second, while the screen lives
                new Handler().postDelayed(() -> {
                    // The context is cast to Activity here, so the adapter needs an Activity. The
                    // check stops retries once the screen is destroyed, and the dialog stays up
                    // through every retry.
                    if (!((Activity) context).isDestroyed()) {
                        checkAds();
                    }
                }, 1000);
            } else {
                // When nothing is loading, the pages open without an ad. increment is left equal
                // to the counter, so the next tap tries for an ad again.
                loadingDialog.dismiss();
                openVideos();
            }
        } else {
            // Outside the due case the count advances only while ads are on; with ads off it stays
            // where it is.
            if (SplashActivity.res_ads && SplashActivity.adsModel != null) {
                SplashActivity.increment++;
            }
            loadingDialog.dismiss();
            openVideos();
        }
    }

    private void openVideos() {
        // Both extras come from the statics filled on the tap, so they describe the most recent
        // tap.
        context.startActivity(new Intent(context, VideoListActivity.class).putExtra("mdata", videoArr).putExtra("position", video_poss));
    }

    /**
     * Views are looked up once per inflated row and reused across binds.
     */
    static class VideoHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        TextView title;

        VideoHolder(View v) {
            super(v);
            thumb = v.findViewById(R.id.thumb);
            title = v.findViewById(R.id.title);
        }
    }

    static class AdHolder extends RecyclerView.ViewHolder {
        /**
         * Both banner slots of item_video_ad; showBannerAds hides the one the chosen network does
         * not use.
         */
        LinearLayout fbContainer;
        AdView adView;

        AdHolder(View v) {
            super(v);
            fbContainer = v.findViewById(R.id.fb_container);
            adView = v.findViewById(R.id.adView);
        }
    }
}
