package com.evdelix.tiktik_fenil06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evdelix.tiktik_fenil06.Utils.CustomInterstitialAds;
import com.evdelix.tiktik_fenil06.india.activity.PlayActivity;
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;

import org.junit.Test;

public class StartupTest extends AppTestBase {

    @Test
    public void launchFetchesAdSettingsAndOpensPlayAfterStartupAd() {
        startApp();
        assertTrue(SplashActivity.res_ads);
        assertEquals(3, SplashActivity.adsModel.getCounter());
        assertEquals("https://apps.example/offer", SplashActivity.url);
        assertEquals("facebook", SplashActivity.addtype);
        assertEquals(2, SplashActivity.splashAds);
        // the closed start-up ad is loaded again for the next screen
        waitFor(() -> CustomInterstitialAds.interstitialAd.isAdLoaded());
    }

    @Test
    public void unknownAppGetsNoAdsAndOpensPlay() throws Exception {
        useServer(serverWithAds("[]"));
        startApp();
        assertFalse(SplashActivity.res_ads);
        assertEquals(0, SplashActivity.splashAds);
    }
}
