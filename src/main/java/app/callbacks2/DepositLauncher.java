package app.callbacks2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct;

import app.base2.BaseFragment2;

/**
 * Deferred action. Calling c() opens DepositAct for result with request code 104, passes the
 * stored bundle, then returns Unit.a.
 */
public final class DepositLauncher extends Lambda implements Function0 {
    public final HomeContainerFragment fragment;
    public final Bundle args;

    @Override
    public final Object invoke() {
        BaseFragment2.launchActivityForResult(this.fragment, DepositAct.class, 104, this.args, false, 56);
        return Unit.INSTANCE;
    }

    public DepositLauncher(HomeContainerFragment fragment, Bundle args) {
        super(0);
        this.fragment = fragment;
        this.args = args;
    }
}
