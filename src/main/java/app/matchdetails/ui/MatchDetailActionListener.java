/*
 * Handles three clicks on the match detail screen, picking the branch from the action code given
 * at construction. Code 0 opens the lineup announcement dialog for the current match. Code 1 hands
 * off to the activity's back navigation. Any other code opens the scorecard screen when the match
 * allows it. Each branch reads matchModel straight off the activity, so it must be set before any
 * click arrives.
 */
package app.matchdetails.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct;
import com.tornera.fantasy.main.dashboard.more.ScorecardAct;

import app.leaderboard.LineupAnnouncementDialog;

import app.base2.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MatchDetailActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Every value other than 0 and 1 takes the scorecard path.
     */
    public final int action;
    public final MatchDetailAct activity;

    public MatchDetailActionListener(MatchDetailAct activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        MatchDetailAct activity = this.activity;
        switch (n) {
            case 0: {
                int n2 = MatchDetailAct.defaultFlag;
                // Fails at once if the captured activity is null, before any of its fields are
                // read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A click at least 1000 ms after createdAt restamps it; for example, createdAt
                // 5000 and now 6200 gives 6200, while a click at 5600 leaves it unchanged. Both
                // paths then show the same dialog.
                if (activity.createdAt + 1000 <= System.currentTimeMillis()) {
                    activity.createdAt = System.currentTimeMillis();
                    MatchModel matchModel = activity.matchModel;
                    if (matchModel != null) {
                        LineupAnnouncementDialog dialog = new LineupAnnouncementDialog(matchModel);
                        // Stores the shown dialog on the activity, replacing any earlier one.
                        activity.pendingFragmentManager = dialog;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        // The "lineups_out" tag lets the fragment manager find this dialog later
                        // by tag.
                        dialog.show(fragmentManager, "lineups_out");
                    } else {
                        // An unset matchModel raises UninitializedPropertyAccessException, so the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("matchModel");
                        throw null;
                    }
                } else {
                    MatchModel matchModel = activity.matchModel;
                    if (matchModel != null) {
                        LineupAnnouncementDialog dialog = new LineupAnnouncementDialog(matchModel);
                        activity.pendingFragmentManager = dialog;
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        dialog.show(fragmentManager, "lineups_out");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("matchModel");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                int n3 = MatchDetailAct.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.handleBackNavigation();
                return;
            }
            default: {
                int n4 = MatchDetailAct.defaultFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MatchModel matchModel = activity.matchModel;
                if (matchModel != null) {
                    // The scorecard opens only when showScorecard is true; otherwise the click
                    // does nothing.
                    if (matchModel.getShowScorecard()) {
                        Bundle bundle = new Bundle();
                        MatchModel currentModel = activity.matchModel;
                        if (currentModel != null) {
                            // Reads the match id again from the activity field and passes it to
                            // ScorecardAct in the bundle.
                            bundle.putString("84", currentModel.getMatchId());
                            BaseActivity.launchActivity(activity, ScorecardAct.class, bundle, null, false, 28);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("matchModel");
                            throw null;
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("matchModel");
                throw null;
            }
        }
    }
}
