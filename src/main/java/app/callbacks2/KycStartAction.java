/*
 * No-argument Kotlin function that, when invoked, starts the KYC verification activity from the
 * wallet-balance dialog with request code 101 and exitPostAadhaar set to true.
 */
package app.callbacks2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import app.base2.BaseFragment;

import com.tornera.fantasy.main.dashboard.profile.activity.KycVerificationActivity;

public final class KycStartAction extends Lambda implements Function0 {
    public final WalletBalanceDialog owner;

    public KycStartAction (WalletBalanceDialog owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke () {
        Bundle bundle = new Bundle();
        bundle.putBoolean("exitPostAadhaar", true);

        WalletBalanceDialog balance = this.owner;
        Class<KycVerificationActivity> clazz = KycVerificationActivity.class;

        // Request code 101 is the one the dialog's onActivityResult checks before it opens the
        // deposit screen.
        BaseFragment.startActivityWithAnimation(balance, clazz, 101, bundle, 56);
        return Unit.INSTANCE;
    }
}
