/*
 * Click listener for the leaderboard screen: action code 0 selects tab index 0 and refreshes the
 * tabs and list, and any other code goes back.
 */
package app.profile;

import android.view.View;

import com.tornera.fantasy.main.dashboard.profile.activity.LeaderBoardShipAct;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardClickListener implements View.OnClickListener {
    public final int action;
    public final LeaderBoardShipAct activity;

    public LeaderBoardClickListener(LeaderBoardShipAct leaderBoardShipAct, int i) {
        this.action = i;
        this.activity = leaderBoardShipAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LeaderBoardShipAct leaderBoardShipAct = this.activity;
        switch (this.action) {
            case 0:
                int i = LeaderBoardShipAct.TAB_SERIES_WISE;
                Intrinsics.checkNotNullParameter(leaderBoardShipAct, "this$0");
                // The index is stored first so that the refresh which follows sees the new
                // selection.
                leaderBoardShipAct.selectedTab = 0;
                leaderBoardShipAct.refreshTabsAndList();
                return;
            default:
                int i2 = LeaderBoardShipAct.TAB_SERIES_WISE;
                Intrinsics.checkNotNullParameter(leaderBoardShipAct, "this$0");
                leaderBoardShipAct.onBackPressed();
                return;
        }
    }
}
