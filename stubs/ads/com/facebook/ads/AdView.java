// Stand-in for the Audience Network (facebook) ads SDK, which no registry here serves: no network,
// an ad with a non-empty placement id loads and one with an empty or null id fails; callbacks are
// posted to the main looper.
package com.facebook.ads;

import adstub.StubAds;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void loadAd() {
        StubAds.post(() -> {
            if (StubAds.fills(placementId)) {
                removeAllViews();
                addView(StubAds.adLabel(getContext(), "Ad", adSize.getHeight()));
            }
        });
    }
}
