/*
 * Fills the activity's native_container with one native ad, choosing the network from
 * SplashActivity.adsModel. It uses a Facebook NativeAd when adtype is "facebook" or empty, an
 * AdMob unified native ad when it is "admob", and nothing for any other value. Both paths load
 * asynchronously and replace the container's children only when an ad arrives, so a failed load
 * leaves the container as it was.
 */
package com.evdelix.tiktik_fenil06.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdelix.tiktik_fenil06.R;
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads one native ad of the network the server names into the screen's native_container, as the
 * banners do. Nothing while ads are off.
 */
public class CustomNativeAds {

    /**
     * Must be an Activity whose current layout holds native_container, since loadNativeAds casts
     * it and searches it at once.
     */
    Context context;

    public CustomNativeAds(Context context) {
        this.context = context;
    }

    public void loadNativeAds() {
        // res_ads and adsModel are set by SplashActivity's reply with the ad settings; before that
        // reply, or after it fails, this returns without touching the layout.
        if (!SplashActivity.res_ads || SplashActivity.adsModel == null) {
            return;
        }
        ViewGroup container = ((Activity) context).findViewById(R.id.native_container);
        String adtype = SplashActivity.adsModel.getAdtype();
        // An empty adtype falls to Facebook, the same choice MyUtils.showBannerAds makes for
        // banners.
        if (adtype.equals("facebook") || adtype.equals("")) {
            NativeAd nativeAd = new NativeAd(context, SplashActivity.adsModel.getFbNative());
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The container is cleared first so a later load replaces the previous ad
                    // rather than adding a second one beside it.
                    container.removeAllViews();
                    container.addView(NativeAdView.render(context, nativeAd));
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        } else if (adtype.equals("admob")) {
            AdLoader adLoader = new AdLoader.Builder(context, SplashActivity.adsModel.getNativeKey())
                    .forUnifiedNativeAd(unifiedNativeAd -> {
                        // The AdMob view is built in code with only a headline TextView
                        // registered, so the headline is the only asset it displays.
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
                        TextView headline = new TextView(context);
                        headline.setText(unifiedNativeAd.getHeadline());
                        adView.addView(headline);
                        adView.setHeadlineView(headline);
                        adView.setNativeAd(unifiedNativeAd);
                        container.removeAllViews();
                        container.addView(adView);
                    })
                    .build();
            // The request carries no extra settings; the forUnifiedNativeAd callback above runs
            // when an ad arrives.
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
}
