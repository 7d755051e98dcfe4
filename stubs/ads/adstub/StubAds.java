// Part of the stand-ins for the facebook and admob ads SDKs, which no registry here serves: no network,
// an ad with a non-empty unit id loads and one with an empty or null id fails; callbacks are posted to
// the main looper.
package adstub;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** What the ad stand-ins (facebook and admob) share: the load rule, the main-looper posting and the view of a served ad. */
public final class StubAds {
    public static boolean fills(String placementId) {
        return placementId != null && !placementId.isEmpty();
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static TextView adLabel(Context context, String text, int heightDp) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.rgb(69, 90, 100));
        label.setMinHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
        return label;
    }
}
