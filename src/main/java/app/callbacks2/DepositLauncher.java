package app.callbacks2;

import android.os.Bundle;

import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct;

import app.base2.BaseFragment2;

/**
 * Deferred action. Calling c() opens DepositAct for result with request code 104, passes the
 * stored bundle, then returns di.n_2.a.
 */
public final class DepositLauncher extends ni.k_2 implements mi.a_2 {
    public final HomeContainerFragment fragment;
    public final Bundle args;

    @Override
    public final Object c() {
        BaseFragment2.launchActivityForResult(this.fragment, DepositAct.class, 104, this.args, false, 56);
        return di.n_2.a;
    }

    public DepositLauncher(HomeContainerFragment fragment, Bundle args) {
        super(0);
        this.fragment = fragment;
        this.args = args;
    }
}
