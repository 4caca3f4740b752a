/*
 * Runs the action behind a tapped promo pop-up on the owner fragment, chosen from the promo's
 * pop-up type, link type and target screen. A referral event shares the user's refer message, and
 * a GLOBAL promo of type "E" opens its link. Other GLOBAL promos are routed by screen code to
 * deposit, match info, KYC or an EventBus event. Any combination that is not matched returns
 * without action, and every path returns Unit.
 */
package app.leaderboard;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.promo_dialog.Data;
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct;
import com.tornera.fantasy.main.dashboard.profile.activity.KycVerificationActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

import app.base2.BaseFragment2;
import app.game.BooleanFlags;
import app.presenter.KycPresenter;
import app.ui.form.NavigationState;
import app.util.FormatUtils;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromoClickAction extends Lambda implements Function0 {

    public final HomeFragment owner;
    public final Data promo;

    public PromoClickAction(HomeFragment homeFragment, Data promoData) {
        super(0);
        this.owner = homeFragment;
        this.promo = promoData;
    }

    @Override
    public final Object invoke() {
        int i = HomeFragment.BANNER_INDEX;
        HomeFragment homeFragment = this.owner;


        // Throws a NullPointerException if the lambda was built without an owner fragment.
        Objects.requireNonNull(homeFragment);
        if (Intrinsics.areEqual(this.promo.getEPopUpType(), "EVENT_BASE") && Intrinsics.areEqual(this.promo.getEEvent(), "REFERRAL_BONUS")) {

            // The RetryState event is posted whether or not the user is logged in; only the share
            // requires a login.
            EventBus.getDefault().post(NavigationState.RetryState.INSTANCE);
            if (homeFragment.checkLoggedIn()) {
                // Fills the refer_message template with the view model's refer code and link to
                // build the share text.
                String string = homeFragment.getString(R.string.refer_message, homeFragment.getViewModel().getReferCode(), homeFragment.getViewModel().getReferLink());
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.refer\u2026ferCode, prefs.referLink)");
                FragmentActivity requireActivity = homeFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                FormatUtils.shareText(requireActivity, string);
            }
            return Unit.INSTANCE;
        }

        // Anything that is neither the referral event nor a GLOBAL pop-up stops here.
        if (!Intrinsics.areEqual(this.promo.getEPopUpType(), "GLOBAL")) {
            return Unit.INSTANCE;
        }

        if (Intrinsics.areEqual(this.promo.getEType(), "E")) {
            String sLink = this.promo.getSLink();
            // An external promo without a link does nothing.
            if (sLink != null) {
                Context requireContext = homeFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                FormatUtils.openUrl(requireContext, sLink);
            }
            return Unit.INSTANCE;
        }

        String eScreen = this.promo.getEScreen();

        // Each case matches the hash first and then confirms with equals, so a different string
        // with the same hash returns without action. A screen code with no case falls through to
        // the final return.
        switch (eScreen.hashCode()) {
            case 68:
                if (!eScreen.equals("D")) {
                    return Unit.INSTANCE;
                }

                // 'D' = Deposit screen
                if (!BooleanFlags.HAS_FEATURE_ADDCASH) {
                    String comingSoon = homeFragment.getString(R.string.coming_soon);
                    Intrinsics.checkNotNullExpressionValue(comingSoon, "getString(R.string.coming_soon)");
                    homeFragment.showErrorMessage(comingSoon);
                    return Unit.INSTANCE;
                }

                // With the KYC check on, the deposit screen is not opened here. Instead, KYC
                // details are requested from the KYC presenter with HomeFragment as the caller
                // class.
                if (BooleanFlags.HAS_FEATURE_KYC_CHECK.booleanValue()) {

                    KycPresenter kycPresenter = homeFragment.getKycNavigator();
                    Class<HomeFragment> cls = HomeFragment.class;
                    kycPresenter.fetchKycDetails(cls);


                } else {
                    // Otherwise the deposit activity is launched directly with request code 104.
                    BaseFragment2.launchActivityForResult(homeFragment, DepositAct.class, 104, null, false, 60);


                }
                break;

            case 2159:
                if (!eScreen.equals("CR")) {
                    return Unit.INSTANCE;
                }

                // The match keys are stored on the fragment before the fetch, even when the match
                // id is null and no fetch follows.
                homeFragment.matchKeys = new Triple<>(this.promo.getIMatchId(), this.promo.getIMatchLeagueId(), this.promo.getECategory());
                String iMatchId = this.promo.getIMatchId();
                if (iMatchId != null) {
                    homeFragment.postStepOnUiCompat();

                    homeFragment.getMatchNavigator().fetchMatchInfo(HomeFragment.class, iMatchId);

                }

                break;
            case 2562:
                if (!eScreen.equals("PR")) {
                    return Unit.INSTANCE;
                }

                // For "PR", posting RetryState is the only effect.
                EventBus.getDefault().post(NavigationState.RetryState.INSTANCE);
                break;
            case 74901:
                if (!eScreen.equals("KYC")) {
                    return Unit.INSTANCE;
                }

                EventBus.getDefault().post(NavigationState.RetryState.INSTANCE);

                // With KYC disabled, only the event is posted. When it is enabled, the pending
                // flag is cleared and the verification activity opens with request code 101. It
                // also gets an isProfileFilled extra read from preference key "12", defaulting to
                // false.
                if (BooleanFlags.HAS_FEATURE_KYC.booleanValue()) {
                    homeFragment.getViewModel().setKycPending(false);
                    BaseFragment2.launchActivityForResult(homeFragment, KycVerificationActivity.class, 101, FormatUtils.bundleOf(new Pair<>("isProfileFilled", homeFragment.getViewModel().prefs.getBoolean("12", false))), false, 56);
                    break;
                }


                break;
        }

        return Unit.INSTANCE;
    }
}
