// Stand-in for the Google Mobile Ads (admob) SDK, which no registry here serves: no network, an ad
// with a non-empty unit id loads and one with an empty or null id fails; callbacks are posted to the
// main looper.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
