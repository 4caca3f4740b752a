/*
 * Base fragment for the app's screens. On creation it applies the activity's configuration through
 * FormatUtils, sets the app theme and reports a screen view to a ScreenTracker that is fetched
 * lazily from Koin. Subclasses supply getScreenName for that report. Arguments are carried into
 * saved state, and the cache is emptied whenever the view is destroyed.
 */
package app.base2;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar;

import java.util.LinkedHashMap;

import kotlin.LazyThreadSafetyMode;

import app.analytics.ScreenTracker;
import androidx.core.content.ContextCompat;
import app.util.AppContextHolder;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.api.ApiClient;
import app.util.FormatUtils;

public abstract class BaseFragment extends AppCompatDialogFragment {
    /**
     * Emptied by clearCache from onDestroyView, so its entries last only as long as the current
     * view.
     */
    public final LinkedHashMap cache = new LinkedHashMap();

    /**
     * Resolved from the Koin default scope on the first getValue call; SYNCHRONIZED keeps
     * concurrent first calls to a single instance.
     */
    public final Lazy logger = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ComponentCallbackExtKt.getDefaultScope(this).get(Reflection.getOrCreateKotlinClass(ScreenTracker.class), null, null));

    /**
     * Same lazy Koin lookup, for an ApiClient.
     */
    public final Lazy sessionStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> ComponentCallbackExtKt.getDefaultScope(this).get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));

    /**
     * i is the request code and i2 a bit mask in which bit 4 discards the bundle. For example, a
     * mask of 20 (16 + 4) launches with no extras and with the slide, while a mask of 0 keeps the
     * extras and does not animate.
     */
    public static void startActivityWithAnimation(BaseFragment baseFragment, Class cls, int i, Bundle bundle, int i2) {
        if ((i2 & 4) != 0) {
            bundle = null;
        }
        // Bit 0x10 of the mask turns on the slide animation
        boolean withAnimation = (i2 & 16) != 0;
        baseFragment.getClass();
        Intent intent = new Intent(baseFragment.getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        Bundle bundle2 = ActivityOptions.makeCustomAnimation(baseFragment.getContext(), R.anim.slide_in, R.anim.slide_out).toBundle();
        if (withAnimation) {
            baseFragment.startActivityForResult(intent, i, bundle2);
        } else {
            baseFragment.startActivityForResult(intent, i);
        }
    }

    public void clearCache() {
        this.cache.clear();
    }

    public abstract String getScreenName();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Best effort: requireActivity throws if the fragment is not attached, and any exception
        // here is swallowed so creation still goes on.
        try {
            FragmentActivity requireActivity = requireActivity();
            Configuration configuration = getResources().getConfiguration();
            FormatUtils.updateConfiguration(requireActivity, configuration);
        } catch (Exception unused) {
        }
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme is changed.
        setStyle(0, R.style.AppTheme);
        // Passing null makes logScreenView report getScreenName, so each onCreate of a subclass is
        // tracked.
        logScreenView(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Arguments go in first; any key that super writes under the same name replaces them.
        Bundle arguments = getArguments();
        if (arguments != null) {
            bundle.putAll(arguments);
        }
        super.onSaveInstanceState(bundle);
    }

    public final void showErrorSnackbar(String str) {
        // Before onCreateView or after onDestroyView there is no view, so no snackbar is made and
        // the call does nothing.
        View view = getView();
        TopSnackbar topSnackbar = null;
        if (view != null) {
            Handler handler = TopSnackbar.HANDLER;
            topSnackbar = TopSnackbar.Companion.make(view, str);
        }
        View view2 = topSnackbar == null ? null : topSnackbar.view;
        if (view2 != null) {
            Context context = AppContextHolder.getContext();
            view2.setBackground(ContextCompat.getDrawable(context, R.drawable.top_snackbar_error_container));
        }
        if (topSnackbar != null) {
            topSnackbar.show();
        }
    }

    // Falls back to the screen name when no name is given
    public final void logScreenView(String str) {
        // An empty string counts as missing, the same as null.
        if (str != null && str.length() != 0) {
            ((ScreenTracker) this.logger.getValue()).trackScreen(getClass(), str);
        } else {
            ((ScreenTracker) this.logger.getValue()).trackScreen(getClass(), getScreenName());
        }
    }
}
