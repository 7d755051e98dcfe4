// The start command's host: Robolectric stands in for the Android device. It starts the API server
// stand-in, launches the launcher screen as a user would and prints each screen the app opens until
// it reaches PlayActivity. Run it with: mvn -q test -Dtest=AppHost
package apphost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evdelix.tiktik_fenil06.india.activity.PlayActivity;
import com.evdelix.tiktik_fenil06.india.activity.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        StubApiServer server = StubApiServer.startWithStubData();
        server.useAsProxy();
        System.out.println("API server stand-in on 127.0.0.1:" + server.port());
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        long end = System.currentTimeMillis() + 20_000;
        while (!(screen instanceof PlayActivity) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(20);
                continue;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName()
                    + (SplashActivity.res_ads ? " (after the start-up ad, ad type " + SplashActivity.addtype + ")" : " (ads off)"));
        }
        server.stop();
        if (!(screen instanceof PlayActivity)) {
            throw new AssertionError("the app did not reach PlayActivity");
        }
    }
}
