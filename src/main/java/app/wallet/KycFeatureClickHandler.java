/*
 * Click action for a KYC-related control on ProfileFragment, decided by two flags. With
 * trueFlagTertiary off it shows a coming-soon message. With it on and HAS_FEATURE_KYC_CHECK true,
 * it requests the KYC details and sets kycRequested; otherwise it opens the deposit screen
 * directly.
 */
package app.wallet;

import app.profile.options.ProfileFragment;
import android.view.View;

import app.game.BooleanFlags;
import app.presenter.KycPresenter;

import com.fantasy.sg11.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KycFeatureClickHandler extends Lambda implements Function1 {
    public final ProfileFragment fragment;

    public KycFeatureClickHandler(ProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        // The clicked view is only null-checked; the action doesn't depend on which view was
        // clicked.
        Intrinsics.checkNotNullParameter((View) p1, "it");
        if (!BooleanFlags.trueFlagTertiary) {
            String message = this.fragment.getString(R.string.coming_soon);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.coming_soon)");
            this.fragment.showMessage(message);
        } else if (BooleanFlags.HAS_FEATURE_KYC_CHECK.booleanValue()) {
            boolean shown = ProfileFragment.dialogShown;
            this.fragment.getKycPresenter().fetchKycDetails(ProfileFragment.class);
            // Set once the fetch has been started through the presenter.
            this.fragment.kycRequested = true;
        } else {
            boolean shown = ProfileFragment.dialogShown;
            this.fragment.openDeposit();
        }
        return Unit.INSTANCE;
    }
}
