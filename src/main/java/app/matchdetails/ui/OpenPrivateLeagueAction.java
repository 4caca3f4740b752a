/*
 * Wraps opening the private league screen for a result as a no-argument Kotlin function. Both the
 * launching activity and the target are PrivateLeagueAct.
 */
package app.matchdetails.ui;

import com.tornera.fantasy.main.dashboard.matchdetails.activity.PrivateLeagueAct;

import app.base2.BaseActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenPrivateLeagueAction
extends Lambda
implements Function0 {
    public final PrivateLeagueAct activity;

    public OpenPrivateLeagueAction(PrivateLeagueAct privateLeagueAct) {
        super(0);
        this.activity = privateLeagueAct;
    }

    @Override
    public final Object invoke() {
        BaseActivity.launchActivityForResult(this.activity, PrivateLeagueAct.class, 104, null, null, false, 60);
        return Unit.INSTANCE;
    }
}
