package app.leaderboard;

import android.os.Bundle;

import com.tornera.fantasy.main.dashboard.profile.activity.KycVerificationActivity;

import app.base2.BaseFragment;

public final class OpenKycActivityLambda extends ni.k_2 implements mi.a_2 {
    public final JoinPaymentSheet sheet;

    public OpenKycActivityLambda(JoinPaymentSheet joinPaymentSheet) {
        super(0);
        this.sheet = joinPaymentSheet;
    }

    @Override
    public final Object c() {
        Bundle bundle = new Bundle();
        // The verification screen receives "exitPostAadhaar" set to true, and request code 101
        // identifies its result when it returns.
        bundle.putBoolean("exitPostAadhaar", true);
        BaseFragment.startActivityWithAnimation(this.sheet, KycVerificationActivity.class, 101, bundle, 56);
        return di.n_2.a;
    }
}
