/*
 * Holds the ad settings returned by ApiInterface.getAds. Each @SerializedName gives the JSON key
 * that Gson reads into that field. None of the fields has an initializer, so keys missing from the
 * response leave Java defaults: null for the String fields and success, and 0 for counter. Each
 * field has a plain getter and setter. CustomInterstitialAds reads adtype, fb_interstitial and
 * interstitial_key from the copy held in SplashActivity.adsModel, and podsListAdapter reads
 * counter.
 */
package com.evdelix.tiktik_fenil06.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsModel {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("app_id")
    private String appId;

    @Expose
    @SerializedName("banner_key")
    private String bannerKey;

    /**
     * AdMob interstitial unit id. load_GinterstitialAd passes it to setAdUnitId.
     */
    @Expose
    @SerializedName("interstitial_key")
    private String interstitialKey;

    @Expose
    @SerializedName("rewarded")
    private String rewarded;

    @Expose
    @SerializedName("fb_native")
    private String fbNative;

    @Expose
    @SerializedName("fb_native_banner")
    private String fbNativeBanner;

    /**
     * Facebook placement id. load_interstitialAd passes it to the Facebook InterstitialAd
     * constructor.
     */
    @Expose
    @SerializedName("fb_interstitial")
    private String fbInterstitial;
    @Expose
    @SerializedName("fb_banner")
    private String fbBanner;
    @Expose
    @SerializedName("fb_medium_rectangle")
    private String fbMediumRectangle;
    @Expose
    @SerializedName("package_name")
    private String packageName;
    /**
     * created_at and updated_at are kept as raw text; nothing here parses them as dates.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Primitive int, so an absent key gives 0 rather than null. podsListAdapter attempts an ad on
     * the tap where SplashActivity.increment equals this value. With 3 and increment starting at
     * 1, that is every third tap.
     */
    @Expose
    @SerializedName("counter")
    private int counter;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("redirect_url")
    private String redirectUrl;

    @Expose
    @SerializedName("native_key")
    private String nativeKey;

    /**
     * CustomInterstitialAds treats "facebook" and "" alike and "admob" separately. For any other
     * value it loads no ad and starts up as when the ad fails. It calls equals on this value, so it
     * must not be null.
     */
    @Expose
    @SerializedName("adtype")
    private String adtype;

    @Expose
    @SerializedName("tc")
    private String tc;

    /**
     * Boxed Integer, unlike counter, so an absent key stays null. Unboxing it into an int would
     * then throw NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Integer success;

    /**
     * Takes every field in declaration order. Gson does not call this constructor when parsing; it
     * sets the fields directly, so logic added here will not run for parsed responses.
     */
    public AdsModel(String id, String appId, String bannerKey, String interstitialKey, String rewarded, String fbNative, String fbNativeBanner, String fbInterstitial, String fbBanner, String fbMediumRectangle, String packageName, String createdAt, String updatedAt, String status, int counter, String image, String redirectUrl, String nativeKey, String adtype, String tc, Integer success) {
        this.id = id;
        this.appId = appId;
        this.bannerKey = bannerKey;
        this.interstitialKey = interstitialKey;
        this.rewarded = rewarded;
        this.fbNative = fbNative;
        this.fbNativeBanner = fbNativeBanner;
        this.fbInterstitial = fbInterstitial;
        this.fbBanner = fbBanner;
        this.fbMediumRectangle = fbMediumRectangle;
        this.packageName = packageName;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.status = status;
        this.counter = counter;
        this.image = image;
        this.redirectUrl = redirectUrl;
        this.nativeKey = nativeKey;
        this.adtype = adtype;
        this.tc = tc;
        this.success = success;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBannerKey() {
        return bannerKey;
    }

    public void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }

    public String getInterstitialKey() {
        return interstitialKey;
    }

    public void setInterstitialKey(String interstitialKey) {
        this.interstitialKey = interstitialKey;
    }

    public String getRewarded() {
        return rewarded;
    }

    public void setRewarded(String rewarded) {
        this.rewarded = rewarded;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbNativeBanner() {
        return fbNativeBanner;
    }

    public void setFbNativeBanner(String fbNativeBanner) {
        this.fbNativeBanner = fbNativeBanner;
    }

    public String getFbInterstitial() {
        return fbInterstitial;
    }

    public void setFbInterstitial(String fbInterstitial) {
        this.fbInterstitial = fbInterstitial;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbMediumRectangle() {
        return fbMediumRectangle;
    }

    public void setFbMediumRectangle(String fbMediumRectangle) {
        this.fbMediumRectangle = fbMediumRectangle;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * podsListAdapter compares this with SplashActivity.increment using ==.
     */
    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getNativeKey() {
        return nativeKey;
    }

    public void setNativeKey(String nativeKey) {
        this.nativeKey = nativeKey;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public String getTc() {
        return tc;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
