/*
 * Click action for the privacy-policy link in the sign-up age label: it opens the policy page in
 * the web-view activity, then logs a privacy-click analytics event.
 */
package app.signup;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.Screen;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.analytics.AnalyticsHelper;
import kotlin.collections.MapsKt;

public final class PrivacyClickHandler extends Lambda implements Function1 {
    public final SignUpFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // The argument is the link text that was clicked, and openWebPage passes it on to the
        // opened page.
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        SignUpFragment fragment = this.fragment;
        SignUpFragment.openWebPage(fragment, "https://gameportal.example/privacy-policy-app", it);
        // requireContext throws IllegalStateException if the fragment is no longer attached, so
        // the event is logged only while it is attached.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String label = Event.PRIVACY_CLICK_EVENT.getLabel();
        String label2 = EventProperty.SOURCE.getLabel();
        // The source property is the LOGIN screen label, unlike the terms handler, which reports
        // SIGN_UP.
        String label3 = Screen.LOGIN.getLabel();
        AnalyticsHelper.logEvent(requireContext, label, MapsKt.mapOf(new Pair<>(label2, label3)));
        return Unit.INSTANCE;
    }

    public PrivacyClickHandler(SignUpFragment signUpFragment) {
        super(1);
        this.fragment = signUpFragment;
    }
}
