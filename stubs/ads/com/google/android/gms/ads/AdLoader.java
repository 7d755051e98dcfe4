// Stand-in for the Google Mobile Ads (admob) SDK, which no registry here serves: no network, an ad
// with a non-empty unit id loads and one with an empty or null id fails; callbacks are posted to the
// main looper.
package com.google.android.gms.ads;

import adstub.StubAds;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;

    private AdLoader(String adUnitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
    }

    public void loadAd(AdRequest request) {
        StubAds.post(() -> {
            if (StubAds.fills(adUnitId)) {
                nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Sponsored"));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeListener);
        }
    }
}
