/*
 * A one-argument callback for the privacy-policy link on the login screen. It opens the privacy
 * page with the clicked text through LoginFragment.openLink, then logs a privacy-click analytics
 * event with the login screen as its source, and returns Unit.
 */
package app.auth.verify;

import android.content.Context;

import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.Screen;

import app.util.ComparatorUtils;
import kotlin.jvm.functions.Function1;
import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class PrivacyLinkHandler extends Lambda implements Function1 {
    public final LoginFragment fragment;

    public PrivacyLinkHandler(LoginFragment loginFragment) {
        super(1);
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String linkText = (String) obj;
        Intrinsics.checkNotNullParameter(linkText, "it");
        // The link text is passed on unchanged together with a fixed address, and the analytics
        // event is logged only after the page is opened.
        LoginFragment.openLink(this.fragment, "https://legal.example/privacy-policy-app", linkText);
        Context contextRequireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        AnalyticsHelper.logEvent(contextRequireContext, Event.PRIVACY_CLICK_EVENT.getLabel(), MapsKt.mapOf(new Pair(EventProperty.SOURCE.getLabel(), Screen.LOGIN.getLabel())));
        return Unit.INSTANCE;
    }
}
