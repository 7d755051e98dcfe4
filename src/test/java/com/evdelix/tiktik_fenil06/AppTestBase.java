package com.evdelix.tiktik_fenil06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evdelix.tiktik_fenil06.Utils.CustomInterstitialAds;
import com.evdelix.tiktik_fenil06.india.MyApplication;
import com.evdelix.tiktik_fenil06.india.activity.MainActivity;
import com.evdelix.tiktik_fenil06.india.activity.PlayActivity;
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;
import com.evdelix.tiktik_fenil06.india.adapter.VideoAdapter;
import com.evdelix.tiktik_fenil06.videoDownloader.MainCategory;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubApiServer;

/**
 * Runs the app against the stub API server, with the app's statics as a fresh process has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubApiServer server;

    @Before
    public void startServer() throws IOException {
        SplashActivity.res_ads = false;
        SplashActivity.adsModel = null;
        SplashActivity.splashAds = 0;
        SplashActivity.exit_int = 0;
        SplashActivity.addtype = "";
        SplashActivity.increment = 1;
        SplashActivity.url = "";
        CustomInterstitialAds.ads = true;
        CustomInterstitialAds.fb_inters_ads = true;
        CustomInterstitialAds.interstitialAd = null;
        CustomInterstitialAds.ginterstitialAd = null;
        MainCategory.gotoTikVideo = 0;
        VideoAdapter.video_ads = 0;
        MyApplication.Click = false;
        MainActivity.selectedCategory = "Latest";
        useServer(StubApiServer.startWithStubData());
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    protected void useServer(StubApiServer newServer) {
        if (server != null) {
            server.stop();
        }
        server = newServer;
        server.useAsProxy();
    }

    /** A server whose ad settings are adsJson, with the stub data's categories and videos. */
    protected StubApiServer serverWithAds(String adsJson) throws IOException {
        Path dir = java.nio.file.Files.createTempDirectory("stubdata");
        for (String name : new String[]{"categories.json", "videos.json"}) {
            java.nio.file.Files.copy(Path.of("stubs/data", name), dir.resolve(name));
        }
        java.nio.file.Files.writeString(dir.resolve("ads.json"), adsJson);
        return new StubApiServer(dir);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper and its clock, as the device would, until condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The activities the app started since the last call, oldest first, waiting for one. */
    protected static List<Intent> started() {
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            Intent next;
            // Robolectric hands out the most recent one first
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                started.add(0, next);
            }
            return !started.isEmpty();
        });
        return started;
    }

    /** The first activity the app started since the last call, which must be of type expected. */
    protected static Intent nextStarted(Class<? extends Activity> expected) {
        Intent next = started().get(0);
        assertEquals(expected.getName(), String.valueOf(next.getComponent() == null ? null : next.getComponent().getClassName()));
        return next;
    }

    /** Launches the app and follows it through the start-up ad to PlayActivity. */
    protected static void startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        nextStarted(PlayActivity.class);
    }

    /** Launches the app and leaves it where the next gated tap is due an ad (the stub counter is 3). */
    protected static void startAppWithAnAdDue() {
        startApp();
        waitFor(() -> CustomInterstitialAds.interstitialAd.isAdLoaded());
        SplashActivity.increment = 3;
    }

    /** Launches the app with settings whose ad type names neither network, where the next gated tap is due an ad. */
    protected void startAppWithAnUnknownAdTypeAtTheCounter() throws IOException {
        useServer(serverWithAds("[{\"package_name\": \"" + BuildConfig.APPLICATION_ID + "\", \"adtype\": \"none\","
                + " \"counter\": 3, \"redirect_url\": \"https://apps.example/offer\"}]"));
        startApp();
        SplashActivity.increment = 3;
    }
}
