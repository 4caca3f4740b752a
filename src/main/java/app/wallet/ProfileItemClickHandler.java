/*
 * Handles taps on rows of the profile options list and routes each one to a screen or action by
 * comparing the row's title with localized strings. It is called with the clicked view, the row
 * model and its position, and acts only for the row's main layout. It reads and updates the
 * profile fragment's view model, profile data and static dialog flag. Several options start
 * activities for a result with distinct request codes, and some also log an analytics event.
 */
package app.wallet;

import app.profile.options.ProfileFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fantasy.sg11.R;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.Screen;
import com.tornera.fantasy.ShareMedium;
import com.tornera.fantasy.api.model.profile.ProfileRVModel;
import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.main.dashboard.profile.ProfileMoreAct;
import com.tornera.fantasy.main.dashboard.profile.activity.AffiliatePageActivity;
import com.tornera.fantasy.main.dashboard.profile.activity.KycVerificationActivity;
import com.tornera.fantasy.main.dashboard.profile.activity.LeaderBoardShipAct;
import com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct;
import com.tornera.fantasy.main.dashboard.profile.fragment.ChangeLanguageAct;

import app.base2.BaseFragment2;
import app.util.AppUtils;
import app.analytics.AnalyticsHelper;
import app.util.ComparatorUtils;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileItemClickHandler extends Lambda implements Function3 {
    public final ProfileFragment fragment;

    public ProfileItemClickHandler(ProfileFragment profileFragment) {
        super(3);
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        ProfileRVModel profileRVModel = (ProfileRVModel) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(profileRVModel, "profileRVModel");
        // Clicks on any other child view of the row do nothing.
        if (view.getId() == R.id.ll_main) {
            String title = profileRVModel.getTitle();
            boolean z = ProfileFragment.dialogShown;
            // Dispatch depends on the row title matching the resource string exactly, so changing
            // a title string or its translation changes which branch runs; a title matching none
            // of them does nothing.
            if (Intrinsics.areEqual(title, this.fragment.getString(R.string.kyc_n_verify_details))) {
                // Before verification opens, both the pending flag and the static dialogShown flag
                // are cleared. The activity then starts with request code 101, and isProfileFilled
                // is read from preference key "12", defaulting to false when absent.
                this.fragment.getViewModel().setKycPending(false);
                ProfileFragment.dialogShown = false;
                BaseFragment2.launchActivityForResult(this.fragment, KycVerificationActivity.class, 101, AppUtils.bundleOf(new Pair("isProfileFilled", this.fragment.getViewModel().preferences.getBoolean("12", false))), false, 56);
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                String label = Event.KYC_OPENED_EVENT.getLabel();
                String label2 = EventProperty.SOURCE.getLabel();
                String label3 = Screen.PROFILE.getLabel();
                AnalyticsHelper.logEvent(requireContext, label, MapsKt.mapOf(new Pair(label2, label3)));
            } else if (Intrinsics.areEqual(title, this.fragment.getString(R.string.tab_title_more))) {
                // profileData goes to the more screen under key "4" with request code 100; without
                // a loaded user, an error message is shown instead.
                if (this.fragment.profileData.getUser() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("4", this.fragment.profileData);
                    BaseFragment2.launchActivityForResult(this.fragment, ProfileMoreAct.class, 100, bundle, false, 56);
                } else {
                    ProfileFragment profileFragment = this.fragment;
                    String string = profileFragment.getString(R.string.something_went_wrong);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.something_went_wrong)");
                    profileFragment.showErrorMessage(string);
                }
            } else if (Intrinsics.areEqual(title, this.fragment.getString(R.string.profile_option_leaderboard))) {
                // Opens without waiting for a result, unlike the other screens here.
                BaseFragment2.launchActivity(this.fragment, LeaderBoardShipAct.class, null, null, false, 30);
            } else if (Intrinsics.areEqual(title, this.fragment.getString(R.string.profile_option_change_language))) {
                // Language uses request code 116 and transactions uses 113, both distinct from the
                // 100 and 101 above.
                BaseFragment2.launchActivityForResult(this.fragment, ChangeLanguageAct.class, 116, null, false, 60);
            } else if (Intrinsics.areEqual(title, this.fragment.getString(R.string.recent_transactions))) {
                BaseFragment2.launchActivityForResult(this.fragment, TransactionsAct.class, 113, null, false, 60);
                Context requireContext2 = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                // This event is logged with no properties.
                AnalyticsHelper.logEvent(requireContext2, Event.VIEW_TRANSACTION.getLabel(), null);
            } else if (Intrinsics.areEqual(title, this.fragment.getString(R.string.refer_n_earn))) {
                User user = this.fragment.getViewModel().getUser();
                // A null user counts as not an affiliate, so the share path runs.
                if (user != null ? user.getBIsAffiliateUser() : false) {
                    BaseFragment2.launchActivity(this.fragment, AffiliatePageActivity.class, null, null, false, 30);
                } else {
                    // The message is filled from the view model's refer code and link and shared
                    // as plain text, then logged with the medium OTHER.
                    String string2 = this.fragment.getString(R.string.refer_message, this.fragment.getViewModel().getReferCode(), this.fragment.getViewModel().getReferLink());
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.refer\u2026ferCode, prefs.referLink)");
                    FragmentActivity requireActivity = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    AppUtils.shareText(requireActivity, string2);
                    String label4 = ShareMedium.OTHER.getLabel();
                    Context requireContext3 = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    String label5 = Event.REFERRAL_CODE_SHARE_EVENT.getLabel();
                    String label6 = EventProperty.MEDIUM.getLabel();
                    AnalyticsHelper.logEvent(requireContext3, label5, MapsKt.mapOf(new Pair(label6, label4)));
                }
            }
        }
        // Unit is returned on every path, whether or not a branch acted.
        return Unit.INSTANCE;
    }
}
