/*
 * Drives the pods section through Robolectric: the category hub, the iOS/Android choice, the pod
 * list, the name-and-model form, the funny-feed button, the location intro and the Bluetooth
 * device list. Helpers chain screens by building each one from the intent the previous screen
 * started, and they check targets by class name. Ad-gated taps are tested twice, once with an ad
 * due on the shared static counter, where the target must open once the ad closes and the counter
 * must reset, and once with an ad type that names no network, where every tap must go straight
 * through.
 */
package com.evdelix.tiktik_fenil06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelix.tiktik_fenil06.PodsControl.Activity_pods_category;
import com.evdelix.tiktik_fenil06.PodsControl.IntroActivity;
import com.evdelix.tiktik_fenil06.PodsControl.MainActivity2;
import com.evdelix.tiktik_fenil06.PodsControl.MainActivity3;
import com.evdelix.tiktik_fenil06.PodsControl.NoBTActivity;
import com.evdelix.tiktik_fenil06.PodsControl.PodsList;
import com.evdelix.tiktik_fenil06.PodsControl.PodsMainActivity;
import com.evdelix.tiktik_fenil06.PodsControl.Podstype;
import com.evdelix.tiktik_fenil06.Utils.CustomInterstitialAds;
import com.evdelix.tiktik_fenil06.india.activity.MainActivity;
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;
import com.evdelix.tiktik_fenil06.videoDownloader.MainCategory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

public class PodsTest extends AppTestBase {

    /**
     * Picks iOS or Android on Podstype, checks that the choice travels as the "podstype" extra,
     * and builds the list screen from that same intent.
     */
    private static PodsList podsList(String podstype) {
        Podstype type = Robolectric.buildActivity(Podstype.class).setup().get();
        type.findViewById(podstype.equals("ios") ? R.id.ios : R.id.android).performClick();
        Intent list = nextStarted(PodsList.class);
        assertEquals(podstype, list.getStringExtra("podstype"));
        return Robolectric.buildActivity(PodsList.class, list).setup().get();
    }

    /** Taps the row at position of the list and returns the screen it opens after its delay. */
    private static Intent tapRow(PodsList list, int position) {
        // Binds a type-0 holder at the position and clicks its name; started() polls the looper
        // for up to 10 s, which covers the delay before the row's screen opens.
        RecyclerView rows = list.findViewById(R.id.pods_nameList);
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.podsName).performClick();
        return started().get(0);
    }

    /**
     * Unlike nextStarted, this only checks the class name and does not wait.
     */
    private static void assertScreen(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void podsCategoryOpensVideoMakerAndPodsControl() {
        Activity_pods_category category = Robolectric.buildActivity(Activity_pods_category.class).setup().get();
        // On create the hub requests storage permission, which Robolectric records as a started
        // activity, so it is drained before the taps are checked.
        started(); // the storage permission request
        category.findViewById(R.id.video_maker).performClick();
        nextStarted(MainCategory.class);
        category.findViewById(R.id.pods_control).performClick();
        nextStarted(Podstype.class);
    }

    @Test
    public void podsCategoryAtTheCounterOpensItsScreenBehindTheAd() {
        startAppWithAnAdDue();
        Activity_pods_category category = Robolectric.buildActivity(Activity_pods_category.class).setup().get();
        started(); // the storage permission request
        category.findViewById(R.id.pods_control).performClick();
        // The ad is no longer loaded after the tap, which shows that it was shown; Podstype opens
        // after it and the counter goes back to 1.
        assertFalse("the ad was shown", CustomInterstitialAds.interstitialAd.isAdLoaded());
        nextStarted(Podstype.class);
        assertEquals(1, SplashActivity.increment);
    }

    @Test
    public void podstypeListsIosAndAndroidPods() {
        // The iOS list has 3 rows and the Android list has 10.
        assertEquals(3, podsList("ios").<RecyclerView>findViewById(R.id.pods_nameList).getAdapter().getItemCount());
        assertEquals(10, podsList("android").<RecyclerView>findViewById(R.id.pods_nameList).getAdapter().getItemCount());
    }

    @Test
    public void podRowsOpenTheirScreenAfterTheDelay() {
        // The iOS row 0 opens PodsMainActivity; on Android, row 9 opens the MainActivity2 form and
        // row 0 opens MainActivity3.
        assertScreen(PodsMainActivity.class, tapRow(podsList("ios"), 0));
        PodsList android = podsList("android");
        assertScreen(MainActivity2.class, tapRow(android, 9));
        assertScreen(MainActivity3.class, tapRow(android, 0));
    }

    @Test
    public void podsFormNeedsNameAndModel() {
        MainActivity2 form = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The form checks the name before the model: each empty field toasts on its own, and only
        // with both filled does it open MainActivity3.
        form.findViewById(R.id.btn).performClick();
        assertEquals("Please enter Pods name", ShadowToast.getTextOfLatestToast());
        form.<EditText>findViewById(R.id.pname).setText("My pods");
        form.findViewById(R.id.btn).performClick();
        assertEquals("Please enter Pods Model name", ShadowToast.getTextOfLatestToast());
        form.<EditText>findViewById(R.id.pmodel).setText("X1");
        form.findViewById(R.id.btn).performClick();
        nextStarted(MainActivity3.class);
    }

    @Test
    public void funnyButtonOpensTheFunnyFeed() {
        MainActivity3 screen = Robolectric.buildActivity(MainActivity3.class).setup().get();
        // btn_tok opens the feed with type funny_video.
        screen.findViewById(R.id.btn_tok).performClick();
        assertEquals("funny_video", nextStarted(MainActivity.class).getStringExtra("type"));
    }

    @Test
    public void funnyButtonAtTheCounterOpensTheFeedWhenTheAdCloses() {
        startAppWithAnAdDue();
        MainActivity3 screen = Robolectric.buildActivity(MainActivity3.class).setup().get();
        screen.findViewById(R.id.btn_tok).performClick();
        assertEquals("funny_video", nextStarted(MainActivity.class).getStringExtra("type"));
        // With an ad due, the feed opens only after the ad closes, and gotoTikVideo ends at 2.
        assertEquals(2, MainCategory.gotoTikVideo);
    }

    @Test
    public void podsTapsAtTheCounterGoOnWhenTheAdTypeNamesNoNetwork() throws Exception {
        // The ad type names no network and the counter is due, so every gated tap here (hub, pod
        // row, form, funny button) must still open its screen.
        startAppWithAnUnknownAdTypeAtTheCounter();
        Activity_pods_category category = Robolectric.buildActivity(Activity_pods_category.class).setup().get();
        started(); // the storage permission request
        category.findViewById(R.id.pods_control).performClick();
        nextStarted(Podstype.class);
        assertScreen(MainActivity3.class, tapRow(podsList("android"), 0));
        MainActivity2 form = Robolectric.buildActivity(MainActivity2.class).setup().get();
        form.<EditText>findViewById(R.id.pname).setText("My pods");
        form.<EditText>findViewById(R.id.pmodel).setText("X1");
        form.findViewById(R.id.btn).performClick();
        nextStarted(MainActivity3.class);
        Robolectric.buildActivity(MainActivity3.class).setup().get().findViewById(R.id.btn_tok).performClick();
        nextStarted(MainActivity.class);
    }

    @Test
    public void introMovesOnOnceLocationIsGranted() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The intro's first start is its permission request; location and the battery exemption
        // are granted only after setup, so the intro has to notice them while nextStarted runs the
        // looper, then finish.
        started();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        PowerManager power = (PowerManager) intro.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIgnoringBatteryOptimizations(intro.getPackageName(), true);
        nextStarted(PodsMainActivity.class);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void podsMainNeedsLocationAndBluetoothThenListsPairedDevices() {
        // Without location permission, PodsMainActivity sends the user to IntroActivity and
        // finishes.
        Activity pods = Robolectric.buildActivity(PodsMainActivity.class).setup().get();
        nextStarted(IntroActivity.class);
        assertTrue(pods.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // With location granted but Bluetooth off, it opens NoBTActivity instead.
        shadowOf(bluetooth).setEnabled(false);
        Robolectric.buildActivity(PodsMainActivity.class).setup();
        nextStarted(NoBTActivity.class);

        shadowOf(bluetooth).setEnabled(true);
        // With Bluetooth on and one bonded device, the list shows that device's name as its only
        // entry.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("Apple AirPods Pro");
        shadowOf(bluetooth).setBondedDevices(Collections.singleton(device));
        ListView devices = Robolectric.buildActivity(PodsMainActivity.class).setup().get().findViewById(R.id.devices);
        assertEquals(1, devices.getAdapter().getCount());
        assertEquals("Apple AirPods Pro", devices.getAdapter().getItem(0));
    }
}
