// Stand-in for the Audience Network (facebook) ads SDK, which no registry here serves: no network,
// an ad with a non-empty placement id loads and one with an empty or null id fails; callbacks are
// posted to the main looper.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
