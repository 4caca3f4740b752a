package app.callbacks2;

import android.os.Bundle;

import app.base2.BaseFragment;

import com.tornera.fantasy.main.dashboard.profile.activity.KycVerificationActivity;

public final class KycStartAction extends ni.k_2 implements mi.a_2 {
    public final WalletBalanceDialog owner;

    public KycStartAction (WalletBalanceDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object c () {
        Bundle bundle = new Bundle();
        // Sends exitPostAadhaar as true to KycVerificationActivity.
        bundle.putBoolean("exitPostAadhaar", true);
        di.n_2 unit = di.n_2.a;

        WalletBalanceDialog balance = this.owner;
        Class<KycVerificationActivity> clazz = KycVerificationActivity.class;

        // Request code 101 must match the check in WalletBalanceDialog.onActivityResult, which
        // opens deposit when aadhaarVerified comes back true.
        BaseFragment.startActivityWithAnimation(balance, clazz, 101, bundle, 56);
        return di.n_2.a;
    }
}
