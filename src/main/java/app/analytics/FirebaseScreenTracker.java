/*
 * Reports a screen view either as a Firebase "screen_view" event or as a debug log line under the
 * "ScreenAnalytics" tag, depending on the build check and the analytics flag. Both paths carry the
 * screen name together with the class's simple name. A null screen name produces neither.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.game.BooleanFlags;

import kotlin.Pair;

import app.util.FormatUtils;

public final class FirebaseScreenTracker implements ScreenTracker {
    public final FirebaseAnalytics analytics;

    public FirebaseScreenTracker(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void trackScreen(Class screenClass, String screenName) {
        if (screenName != null) {
            // screen views are sent to Firebase only from production builds
            if ("release".equals("production") && BooleanFlags.firebaseAnalyticsEnabled) {
                // screen_name and screen_class are the parameter names Firebase reads on a
                // screen_view event, and the class is reduced to its simple name, without the
                // package.
                Bundle screenData = FormatUtils.toBundle(new Pair[]{new Pair<>("screen_name", screenName), new Pair<>("screen_class", screenClass.getSimpleName())});
                this.analytics.logEvent("screen_view", screenData);
            } else {
                StringBuilder sb = new StringBuilder();
                // The log line has the form "Event = Home_ --- Class Name = HomeFragment".
                sb.append("Event = ").append(screenName).append(" --- ").append("Class Name = ").append(screenClass.getSimpleName());
                Log.d("ScreenAnalytics", sb.toString());
            }
        }
    }
}
