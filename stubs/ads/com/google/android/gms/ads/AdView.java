// Stand-in for the Google Mobile Ads (admob) SDK, which no registry here serves: no network, an ad
// with a non-empty unit id loads and one with an empty or null id fails; callbacks are posted to the
// main looper.
package com.google.android.gms.ads;

import adstub.StubAds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        StubAds.post(() -> {
            if (StubAds.fills(adUnitId)) {
                removeAllViews();
                addView(StubAds.adLabel(getContext(), "Ad", adSize.getHeight()));
            }
        });
    }
}
