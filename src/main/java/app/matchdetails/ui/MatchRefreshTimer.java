/*
 * Runs one ten-second countdown for the match detail screen and then asks the activity's presenter
 * to fetch fresh info for the current match. The per-second ticks do nothing.
 */
package app.matchdetails.ui;

import android.os.CountDownTimer;
import android.util.Log;

import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct;

import app.contest.privateleague.MatchDetailPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class MatchRefreshTimer
extends CountDownTimer {
    public final MatchDetailAct activity;

    public MatchRefreshTimer(MatchDetailAct matchDetailAct) {
        // 10000 ms in total with 1000 ms ticks, so onFinish fires once, about ten seconds after
        // start().
        super(10000L, 1000L);
        this.activity = matchDetailAct;
    }

    @Override
    public final void onFinish() {
        MatchDetailAct matchDetailAct = this.activity;
        // Skips the fetch while the activity is being torn down, so no request is made for a
        // screen that is gone.
        if (!matchDetailAct.isDestroyed() && !matchDetailAct.isFinishing()) {
            // Every Exception, including the unset-matchModel one below, is caught and dropped, so
            // the end of the timer does not crash the screen.
            try {
                Log.e("APPPPPPIIIIIIII", "----------");
                MatchDetailPresenter presenter = matchDetailAct.eventTracker;
                MatchModel matchModel = matchDetailAct.matchModel;
                if (matchModel != null) {
                    String matchId = matchModel.getMatchId();
                    if (matchId == null) {
                        // A null match id is still sent, as an empty string, rather than skipping
                        // the fetch.
                        matchId = "";
                    }
                    presenter.fetchMatchInfo(MatchRefreshTimer.class, matchId);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("matchModel");
                throw null;
            }
            catch (Exception exception) {}
        }
    }

    @Override
    public final void onTick(long l) {
    }
}
