// Stand-in for the Audience Network (facebook) ads SDK, which no registry here serves: no network,
// an ad with a non-empty placement id loads and one with an empty or null id fails; callbacks are
// posted to the main looper.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
