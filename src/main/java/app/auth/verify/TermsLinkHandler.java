/*
 * A one-argument callback for the terms-and-conditions link on the login screen. It picks the
 * terms address from a global flag, opens it with the clicked text through LoginFragment.openLink,
 * and logs a terms-click analytics event with the login screen as its source.
 */
package app.auth.verify;

import android.content.Context;

import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.Screen;

import app.util.ComparatorUtils;
import kotlin.jvm.functions.Function1;
import app.game.BooleanFlags;
import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class TermsLinkHandler extends Lambda implements Function1 {
    public final LoginFragment fragment;

    public TermsLinkHandler(LoginFragment loginFragment) {
        super(1);
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String linkText = (String) obj;
        Intrinsics.checkNotNullParameter(linkText, "it");
        Boolean isRmgEnabled = BooleanFlags.IS_RMG_ENABLED;
        Intrinsics.checkNotNullExpressionValue(isRmgEnabled, "IS_RMG_ENABLED");
        String url = "https://legal.example/terms-and-conditions-apk";
        // The default address is kept when IS_RMG_ENABLED is false and replaced by the second one
        // when it is true. A null flag fails the earlier not-null check instead.
        if (isRmgEnabled.booleanValue()) {
            url = "https://legal.example/terms-and-conditions-app";
        }
        LoginFragment.openLink(this.fragment, url, linkText);
        Context contextRequireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        AnalyticsHelper.logEvent(contextRequireContext, Event.TERMS_CLICK_EVENT.getLabel(), MapsKt.mapOf(new Pair(EventProperty.SOURCE.getLabel(), Screen.LOGIN.getLabel())));
        return Unit.INSTANCE;
    }
}
