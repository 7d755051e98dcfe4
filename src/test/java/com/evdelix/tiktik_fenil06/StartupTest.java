/*
 * Launches the app's start-up flow and checks how it uses ad settings served over HTTP to decide
 * which ads it shows and which screens and offer tabs it opens. Each test either keeps the default
 * settings or swaps in its own JSON through the base class's helpers. It then reads the app's
 * static state in SplashActivity and CustomInterstitialAds, and the intents the application
 * recorded. Ad loads and ad shows report back through runnables posted to the main looper, so
 * assertions on loaded ads or opened screens wait for those posts instead of checking at once. The
 * static fields outlive a single activity, so tests set them, such as increment, where a case
 * needs a given count.
 */
package com.evdelix.tiktik_fenil06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;

import com.evdelix.tiktik_fenil06.PodsControl.Activity_pods_category;
import com.evdelix.tiktik_fenil06.Utils.CustomInterstitialAds;
import com.evdelix.tiktik_fenil06.india.activity.AlbumActivity;
import com.evdelix.tiktik_fenil06.india.activity.ExitActivity;
import com.evdelix.tiktik_fenil06.india.activity.MainActivity;
import com.evdelix.tiktik_fenil06.india.activity.PlayActivity;
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;
import com.evdelix.tiktik_fenil06.india.activity.StartActivity;
import com.evdelix.tiktik_fenil06.videoDownloader.MainCategory;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartupTest extends AppTestBase {

    /** Ad settings whose interstitial ids are empty, so both networks fail to load. */
    private static final String FAILING_ADS = "[{\"package_name\": \"" + BuildConfig.APPLICATION_ID + "\", \"adtype\": \"facebook\","
            + " \"fb_interstitial\": \"\", \"interstitial_key\": \"\", \"counter\": 3, \"redirect_url\": \"https://apps.example/offer\"}]";

    @Test
    public void launchFetchesAdSettingsAndOpensPlayAfterStartupAd() {
        startApp();
        assertTrue(SplashActivity.res_ads);
        assertEquals(3, SplashActivity.adsModel.getCounter());
        // This URL comes from the default settings, and assertCustomTab expects the same value on
        // every offer path.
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

    @Test
    public void failedStartupAdsFallBackToPlayAndTheOffer() throws Exception {
        useServer(serverWithAds(FAILING_ADS));
        // The splash screen is built directly, and the started intents are then read in launch
        // order: index 0 must be PlayActivity and index 1 the offer tab.
        Robolectric.buildActivity(SplashActivity.class).setup();
        List<Intent> started = started();
        assertEquals(PlayActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertCustomTab(started.get(1));
        // The settings ask for facebook, yet after the failed load the app is expected to report
        // admob.
        assertEquals("admob", SplashActivity.addtype);
        assertFalse(CustomInterstitialAds.ads);
    }

    @Test
    public void bannerAndNativeAdsFillTheirSlots() {
        startApp();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Native ads arrive through a posted callback, so the test waits on the native slot first;
        // the banner and fb slots are checked only after that wait has let the looper run.
        waitFor(() -> start.<ViewGroup>findViewById(R.id.native_container).getChildCount() == 1);
        assertEquals(1, start.<ViewGroup>findViewById(R.id.banner_container).getChildCount());
        assertEquals(1, main.<ViewGroup>findViewById(R.id.fb_container).getChildCount());
    }

    @Test
    public void admobSettingsShowTheAdmobStartupAdAndBanners() throws Exception {
        useServer(serverWithAds("[{\"package_name\": \"" + BuildConfig.APPLICATION_ID + "\", \"adtype\": \"admob\","
                + " \"interstitial_key\": \"i\", \"banner_key\": \"b\", \"native_key\": \"n\", \"counter\": 3}]"));
        startApp();
        assertEquals("admob", SplashActivity.addtype);
        assertEquals(2, SplashActivity.splashAds);
        // The admob interstitial loads only because interstitial_key is the non-empty "i"; an
        // empty key would fail it, as in FAILING_ADS.
        waitFor(() -> CustomInterstitialAds.ginterstitialAd.isLoaded());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdView banner = main.findViewById(R.id.adView);
        waitFor(() -> banner.getChildCount() == 1);
        // The banner_key from the settings must reach the AdView in MainActivity's layout
        // unchanged.
        assertEquals("b", banner.getAdUnitId());
    }

    @Test
    public void playTilesOpenMainCategoryAndTheOffer() {
        startApp();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        play.findViewById(R.id.playgame_1).performClick();
        nextStarted(MainCategory.class);
        // These four tiles share the offer path, so each click is checked on the first intent
        // started after it.
        for (int tile : new int[]{R.id.wingame_1, R.id.tutorial_1, R.id.winmoney_1, R.id.qureka1}) {
            play.findViewById(tile).performClick();
            assertCustomTab(started().get(0));
        }
    }

    @Test
    public void backOnPlayAsksThenExitClosesTheApp() {
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        play.onBackPressed();
        // The exit confirmation is found as the latest dialog shown, not through a field of the
        // activity.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent exit = nextStarted(ExitActivity.class);
        // ExitActivity is expected to finish itself during setup.
        assertTrue(Robolectric.buildActivity(ExitActivity.class, exit).setup().get().isFinishing());
    }

    @Test
    public void mainCategoryTilesOpenVideoStatusAndPods() {
        MainCategory hub = Robolectric.buildActivity(MainCategory.class).setup().get();
        hub.findViewById(R.id.video_status).performClick();
        nextStarted(StartActivity.class);
        hub.findViewById(R.id.pods_section).performClick();
        nextStarted(Activity_pods_category.class);
    }

    @Test
    public void tapsBelowTheCounterPassWithoutAdAndCount() {
        startApp();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        List<Intent> started = started();
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals("create_video", started.get(0).getStringExtra("type"));
        assertCustomTab(started.get(1));
        // With counter 3, one tap below it leaves no ad shown and raises increment to 2.
        assertEquals(2, SplashActivity.increment);
        assertTrue(CustomInterstitialAds.interstitialAd.isAdLoaded());
    }

    @Test
    public void tapAtTheCounterShowsTheAdAndResetsTheCount() {
        startAppWithAnAdDue();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.mycreation).performClick();
        // show() clears the loaded flag before it posts its callbacks, so a false isAdLoaded
        // proves the ad was shown.
        assertFalse("the ad was shown", CustomInterstitialAds.interstitialAd.isAdLoaded());
        nextStarted(AlbumActivity.class);
        // Reaching the counter resets increment to 1, unlike the tap below it, which only counts
        // up.
        assertEquals(1, SplashActivity.increment);
        assertTrue(start.isFinishing());
        // the closed ad is loaded again, and no offer tab opens on this path
        waitFor(() -> CustomInterstitialAds.interstitialAd.isAdLoaded());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tapAtTheCounterWhileTheAdLoadsWaitsForIt() {
        startApp();
        // Setting increment to the counter of 3 makes the next tap the one that is due for an ad.
        SplashActivity.increment = 3;
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        new CustomInterstitialAds(start).loadInterstitialAds();
        // A fresh load has not finished here, because the loaded flag is set only in the posted
        // runnable.
        assertFalse(CustomInterstitialAds.interstitialAd.isAdLoaded());
        start.findViewById(R.id.btn_start).performClick();
        // While the ad is still loading, the tap opens nothing at once; MainActivity appears only
        // after the looper runs.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        nextStarted(MainActivity.class);
        assertEquals(1, SplashActivity.increment);
    }

    @Test
    public void failedAdLoadAtTheCounterNavigatesWithoutAd() throws Exception {
        useServer(serverWithAds(FAILING_ADS));
        startApp();
        SplashActivity.increment = 3;
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        nextStarted(MainActivity.class);
        // When the ad fails to load, the count is not reset and stays at 3.
        assertEquals(3, SplashActivity.increment);
    }

    @Test
    public void unknownAdTypeStartsWithoutAnAdAndATapAtTheCounterGoesOn() throws Exception {
        startAppWithAnUnknownAdTypeAtTheCounter();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        List<Intent> started = started();
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        // Even when the ad type matches no network, the tap still opens MainActivity first and
        // then the offer tab.
        assertCustomTab(started.get(1));
    }

    /**
     * Checks any intent that opens the offer: it must be a VIEW intent for the settings'
     * redirect_url, aimed at the Chrome package, and it must carry this exact toolbar colour
     * extra.
     */
    static void assertCustomTab(Intent tab) {
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://apps.example/offer", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(0xFFD32F2F, tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }
}
