// Stand-in for the Google Mobile Ads (admob) SDK, which no registry here serves: no network, an ad
// with a non-empty unit id loads and one with an empty or null id fails; callbacks are posted to the
// main looper.
package com.google.android.gms.ads;

import adstub.StubAds;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StubAds.post(() -> {
            loaded = StubAds.fills(adUnitId);
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Reports the ad opened, then closed. Does nothing when no ad is loaded. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        StubAds.post(listener::onAdOpened);
        StubAds.post(listener::onAdClosed);
    }
}
