/*
 * Handles menu taps on the profile screen as a three-argument function taking the tapped view, the
 * row's ProfileMoreModel and an unused index. Only taps on the row root ll_main do anything. The
 * option is identified by comparing its title with localized string resources, so titles must
 * match those strings exactly. A matching title opens the terms, privacy or about-us page through
 * the activity's openWebView, sends the responsible-play page to an external browser, or starts
 * the points system screen; an unmatched title does nothing.
 */
package app.profile.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.ProfileMoreModel;
import com.tornera.fantasy.main.dashboard.more.PointSystemAct;
import com.tornera.fantasy.main.dashboard.profile.ProfileMoreAct;

import kotlin.Unit;

import app.base2.BaseActivity;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Routes a tap on a {@link ProfileMoreAct} menu option. When the row's root is
 * clicked, the option's title picks the action: open the terms / privacy /
 * about-us page in the web view, open the responsible-play page in a browser,
 * or launch {@link PointSystemAct} for the points system row. Returns
 * {@link Unit}.
 */
public final class ProfileOptionClickHandler extends Lambda implements Function3 {
    public final ProfileMoreAct activity;

    public ProfileOptionClickHandler(ProfileMoreAct activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view, Object model, Object index) {
        View tapped = (View) view;
        ProfileMoreModel optionModel = (ProfileMoreModel) model;
        // Taps on any other view id skip every branch and just return Unit.
        if (tapped.getId() == R.id.ll_main) {
            int i = ProfileMoreAct.DEFAULT_POSITION;
            ProfileMoreAct str = activity;
            // Intrinsics.areEqual is null-safe, so a null title matches no branch instead of
            // throwing.
            if (Intrinsics.areEqual(optionModel.getTitle(), str.getString(R.string.terms_condition))) {
                String title = str.getString(R.string.terms_condition);
                str.openWebView("https://company.example/terms-and-conditions-app", title);
            } else if (Intrinsics.areEqual(optionModel.getTitle(), str.getString(R.string.privacy_policy))) {
                String title2 = str.getString(R.string.privacy_policy);
                str.openWebView("https://company.example/privacy-policy-app", title2);
            } else if (Intrinsics.areEqual(optionModel.getTitle(), str.getString(R.string.responsible_play))) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://company.example/responsible-play-app"));
                // resolveActivity returns null when no installed app handles the VIEW intent;
                // checking first avoids ActivityNotFoundException and shows a snackbar instead.
                if (intent.resolveActivity(str.getPackageManager()) != null) {
                    str.startActivity(intent);
                } else {
                    str.showErrorSnackbar("No browser found");
                }
            } else if (Intrinsics.areEqual(optionModel.getTitle(), str.getString(R.string.more_option_about_us))) {
                String title3 = str.getString(R.string.more_option_about_us);
                str.openWebView("https://company.example/about-app", title3);
            } else if (Intrinsics.areEqual(optionModel.getTitle(), str.getString(R.string.more_option_point_system))) {
                // Uses request code 117, the same code passed for the offer and complaints
                // screens.
                BaseActivity.launchActivityForResult(str, PointSystemAct.class, 117, null, null, false, 60);
            }
        }
        return Unit.INSTANCE;
    }
}
