// Stand-in for the Google Mobile Ads (admob) SDK, which no registry here serves: no network, an ad
// with a non-empty unit id loads and one with an empty or null id fails; callbacks are posted to the
// main looper.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
