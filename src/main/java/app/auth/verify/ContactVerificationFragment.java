/*
 * Drives a screen where the user picks email or mobile and requests a one-time code for it. The
 * constructor sets up a lazily resolved AnalyticsService through Koin. initTasks starts its
 * session, fills the form from the fragment arguments and wires the listeners, and onDestroyView
 * ends the session and empties the view cache. The emailSelected flag selects the mode:
 * updateModeUi shows the matching tab and field, and updateSubmitState enables sending only for a
 * valid field in that mode.
 */
package app.auth.verify;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.helper.custom.CustomEntryToolbar;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.service.AnalyticsService;
import app.base2.BaseScreenFragment;
import app.game.BooleanFlags;
import app.listeners.ActionClickListener;
import app.matchdetails.ClickDispatcher;
import app.util.FormatUtils;

public final class ContactVerificationFragment extends BaseScreenFragment implements EditTextLayout.OnStateChangedListener {
    public static final int DEFAULT_STATE = 0;
    /**
     * Current mode, true for email and false for mobile. It comes from the arguments and is forced
     * to true when mobile OTP verification is off.
     */
    public boolean emailSelected;
    public boolean isEmailInput;
    /**
     * Maps view ids to found views. It is cleared in onDestroyView so views from a destroyed
     * hierarchy are never returned.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public final String screenName = ContactVerificationFragment.class.getSimpleName();
    public final Lazy viewModel;

    public ContactVerificationFragment() {
        // Passes the host activity as the Koin definition parameter. requireActivity throws while
        // detached, so the first viewModel read must happen while the fragment is attached.
        final Function0 activityProvider = new Function0() {
            @Override
            public final Object invoke() {
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(requireActivity());
            }
        };
        Function0 viewModelProvider = new Function0() {
            @Override
            public final Object invoke() {
                Scope scope = org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(ContactVerificationFragment.this);
                kotlin.reflect.KClass viewModelClass = Reflection.getOrCreateKotlinClass(AnalyticsService.class);
                return scope.get(viewModelClass, null, activityProvider);
            }
        };
        // SYNCHRONIZED runs the lookup once even under concurrent reads, and every later read
        // returns the same instance.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, viewModelProvider);
    }

    @Override
    public final void initTasks() {
        AnalyticsService analyticsService = (AnalyticsService) this.viewModel.getValue();
        analyticsService.startSession(null, null);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.getBoolean("33", false)) {
                ((LinearLayout) findCachedView(R.id.sub_header)).setVisibility(8);
            }
            String email = arguments.getString("32");
            if (email != null) {
                this.isEmailInput = true;
                ((CustomEntryToolbar) findCachedView(R.id.header)).setTitle(getString(R.string.email));
                ((TextView) findCachedView(R.id.tv_via_info_message)).setText(getString(R.string.email_change_description));
                ((EditTextLayout) findCachedView(R.id.edt_email)).setEdittext(email);
            } else {
                this.isEmailInput = false;
                ((CustomEntryToolbar) findCachedView(R.id.header)).setTitle(getString(R.string.mobile));
                ((TextView) findCachedView(R.id.tv_via_info_message)).setText(getString(R.string.mobile_change_description));
                String mobile = arguments.getString("0");
                // The stored number is shown with "+91" in front, so "12345" becomes "+9112345".
                if (mobile != null) {
                    String phone = "+91".concat(mobile);
                    ((EditTextLayout) findCachedView(R.id.edt_mobile)).setText(phone);
                }
            }
            this.emailSelected = Boolean.valueOf(this.isEmailInput);
        }
        ((TextView) findCachedView(R.id.tv_via_sms)).setOnClickListener(new ClickDispatcher(this, 27));
        ((TextView) findCachedView(R.id.tv_via_email)).setOnClickListener(new ButtonClickListener(this, 1));
        ((TextView) findCachedView(R.id.btn_send_otp)).setOnClickListener(new ActionClickListener(this, 3));
        ((EditTextLayout) findCachedView(R.id.edt_email)).setOnStateChangedListener(this);
        ((EditTextLayout) findCachedView(R.id.edt_mobile)).setOnStateChangedListener(this);
        View infoMessage = (TextView) findCachedView(R.id.tv_via_info_message);
        Intrinsics.checkNotNullExpressionValue(infoMessage, "tv_via_info_message");
        // When the flag is on, both modes are offered and updateModeUi applies the current one.
        // When it is off, the info message is hidden and email mode is forced without calling
        // updateModeUi.
        Boolean hasMobileOtpVerification = BooleanFlags.HAS_FEATURE_MOBILE_OTP_VERIFICATION;
        Intrinsics.checkNotNullExpressionValue(hasMobileOtpVerification, "HAS_FEATURE_MOBILE_OTP_VERIFICATION");
        infoMessage.setVisibility(hasMobileOtpVerification.booleanValue() ? 0 : 8);
        if (hasMobileOtpVerification.booleanValue()) {
            updateModeUi();
        } else {
            this.emailSelected = Boolean.TRUE;
        }
        updateSubmitState(false);
    }

    /**
     * Hides the keyboard, refreshes the send button and syncs both tabs and both fields with
     * emailSelected. For example, with emailSelected false the SMS tab is selected and only the
     * mobile field is visible.
     */
    public final void updateModeUi() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FormatUtils.hideKeyboard(activity);
        }
        updateSubmitState(true);
        boolean areEqual = Intrinsics.areEqual(this.emailSelected, Boolean.FALSE);
        // setSelected is called only when the state differs, so an unchanged tab is left alone.
        if (((TextView) findCachedView(R.id.tv_via_sms)).isSelected() != areEqual) {
            ((TextView) findCachedView(R.id.tv_via_sms)).setSelected(areEqual);
        }
        boolean areEqual2 = Intrinsics.areEqual(this.emailSelected, Boolean.TRUE);
        if (((TextView) findCachedView(R.id.tv_via_email)).isSelected() != areEqual2) {
            ((TextView) findCachedView(R.id.tv_via_email)).setSelected(areEqual2);
        }
        ((EditTextLayout) findCachedView(R.id.edt_email)).setVisibility(Intrinsics.areEqual(this.emailSelected, Boolean.TRUE) ? 0 : 8);
        ((EditTextLayout) findCachedView(R.id.edt_mobile)).setVisibility(Intrinsics.areEqual(this.emailSelected, Boolean.FALSE) ? 0 : 8);
    }

    /**
     * Enables sending only if the field for the current mode is valid, so a valid email does
     * nothing in mobile mode.
     */
    public final void updateSubmitState(boolean z) {
        ((TextView) findCachedView(R.id.btn_send_otp)).setEnabled((Intrinsics.areEqual(this.emailSelected, Boolean.TRUE) && ((EditTextLayout) findCachedView(R.id.edt_email)).isValid()) || (Intrinsics.areEqual(this.emailSelected, Boolean.FALSE) && ((EditTextLayout) findCachedView(R.id.edt_mobile)).isValid()));
    }

    @Override
    public final void onDestroyView() {
        // After the superclass runs, the session is closed and the cache cleared, so a recreated
        // view starts with fresh lookups.
        super.onDestroyView();
        AnalyticsService analyticsService = (AnalyticsService) this.viewModel.getValue();
        analyticsService.endSession(null, null);
        clearCache();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_verification;
    }

    /**
     * Looks up the root view on a cache miss and caches only non-null results. It returns null
     * before the view exists or for an unknown id, and callers that dereference the result then
     * fail.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView != null && (view = rootView.findViewById(i)) != null) {
                linkedHashMap.put(Integer.valueOf(i), view);
                return view;
            }
            return null;
        }
        return view;
    }

    public final void onFieldStateChanged() {
    }

    @Override
    public final void onEmptyChanged(boolean errorCleared) {
        updateSubmitState(errorCleared);
    }

    @Override
    public final void onStateChanged() {
        onFieldStateChanged();
    }

    /** The captcha service ActionClickListener asks for the OTP token. */
    public final Lazy<AnalyticsService> getAnalyticsService() {
        // Hands back the Lazy without resolving it, so the service is created on the caller's
        // first getValue if that has not happened yet.
        return (Lazy<AnalyticsService>) viewModel;
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public final String getCacheKey() {
        return this.screenName;
    }
}
