/*
 * Click action for the terms link in the sign-up age label: it chooses the terms page by a build
 * flag, opens it in the web-view activity with the clicked text, then logs a terms-click analytics
 * event from the SIGN_UP screen.
 */
package app.signup;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import app.game.BooleanFlags;

import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.Screen;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.analytics.AnalyticsHelper;
import kotlin.collections.MapsKt;

public final class TermsClickHandler extends Lambda implements Function1 {
    public final SignUpFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // The argument is the clicked link text, checked non-null before use.
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean IS_RMG_ENABLED = BooleanFlags.IS_RMG_ENABLED;
        // The flag is a boxed Boolean, so it is checked non-null before unboxing; a null flag
        // throws instead of picking a page.
        Intrinsics.checkNotNullExpressionValue(IS_RMG_ENABLED, "IS_RMG_ENABLED");
        // A true flag selects the first of the two terms addresses and false selects the second,
        // so both builds open a page.
        String str = IS_RMG_ENABLED.booleanValue() ? "https://gameportal.example/terms-and-conditions-app" : "https://gameportal.example/terms-and-conditions-apk";
        SignUpFragment fragment = this.fragment;
        SignUpFragment.openWebPage(fragment, str, it);
        // requireContext throws if the fragment has detached after opening the page, and then the
        // event is not logged.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String label = Event.TERMS_CLICK_EVENT.getLabel();
        String label2 = EventProperty.SOURCE.getLabel();
        String label3 = Screen.SIGN_UP.getLabel();
        AnalyticsHelper.logEvent(requireContext, label, MapsKt.mapOf(new Pair<>(label2, label3)));
        return Unit.INSTANCE;
    }

    public TermsClickHandler(SignUpFragment signUpFragment) {
        super(1);
        this.fragment = signUpFragment;
    }
}
