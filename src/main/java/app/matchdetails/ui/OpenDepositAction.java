/*
 * Wraps opening the deposit screen for a result as a no-argument Kotlin function, so code holding
 * a Function0 can start it from the match detail activity.
 */
package app.matchdetails.ui;

import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct;
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct;

import app.base2.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenDepositAction
extends Lambda
implements Function0 {
    public final MatchDetailAct activity;

    public OpenDepositAction(MatchDetailAct matchDetailAct) {
        super(0);
        this.activity = matchDetailAct;
    }

    @Override
    public final Object invoke() {
        BaseActivity.launchActivityForResult(this.activity, DepositAct.class, 104, null, null, false, 60);
        // Returns Unit because Function0 callers expect a value.
        return Unit.INSTANCE;
    }
}
