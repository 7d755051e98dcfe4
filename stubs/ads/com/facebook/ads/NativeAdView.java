// Stand-in for the Audience Network (facebook) ads SDK, which no registry here serves: no network,
// an ad with a non-empty placement id loads and one with an empty or null id fails; callbacks are
// posted to the main looper.
package com.facebook.ads;

import adstub.StubAds;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    /** The template view of a loaded native ad. */
    public static View render(Context context, NativeAd nativeAd) {
        return StubAds.adLabel(context, "Sponsored", 120);
    }
}
