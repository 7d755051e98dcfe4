// Stand-in for the Audience Network (facebook) ads SDK, which no registry here serves: no network,
// an ad with a non-empty placement id loads and one with an empty or null id fails; callbacks are
// posted to the main looper.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
