/*
 * Callback that parses a string as a boolean and stores it under key "13" through the activity's
 * preference editor. apply writes the change asynchronously.
 */
package app.main;

import android.content.SharedPreferences;

import com.tornera.fantasy.main.SplashAct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.AppPreferences;

public final class PreferenceChangeHandler extends Lambda implements Function1 {

    public final SplashAct activity;

    public PreferenceChangeHandler(SplashAct activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        invoke((String) value);
        return Unit.INSTANCE;
    }

    public void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AppPreferences preferences = this.activity.getConfigRepository();
        // parseBoolean returns true only for "true", ignoring case. Any other text, including "1",
        // stores false.
        boolean enabled = Boolean.parseBoolean(it);
        SharedPreferences.Editor editor = preferences.editor;
        editor.putBoolean("13", enabled);
        editor.apply();
    }
}
