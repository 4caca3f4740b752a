/*
 * Opens the KYC verification screen from the join payment sheet when invoked with no arguments. It
 * passes a bundle whose "exitPostAadhaar" flag is true, together with 101 and 56, to
 * BaseFragment.startActivityWithAnimation.
 */
package app.leaderboard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.tornera.fantasy.main.dashboard.profile.activity.KycVerificationActivity;

import app.base2.BaseFragment;

public final class OpenKycActivityLambda extends Lambda implements Function0 {
    public final JoinPaymentSheet sheet;

    public OpenKycActivityLambda(JoinPaymentSheet joinPaymentSheet) {
        super(0);
        this.sheet = joinPaymentSheet;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("exitPostAadhaar", true);
        BaseFragment.startActivityWithAnimation(this.sheet, KycVerificationActivity.class, 101, bundle, 56);
        return Unit.INSTANCE;
    }
}
