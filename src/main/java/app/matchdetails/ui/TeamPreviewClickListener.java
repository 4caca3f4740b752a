/*
 * Handles four click actions on the team preview screen by action code. Code 0 expands the backup
 * players area. Code 1 moves the role pager back one page. Code 2 replays a click on the next
 * button. Any other code hides the after-match backup panel and shows the closed one again. All
 * state is read from the activity's cached views and its matchModel.
 */
package app.matchdetails.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TeamPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final TeamPreviewAct activity;

    public TeamPreviewClickListener(TeamPreviewAct teamPreviewAct, int n) {
        this.action = n;
        this.activity = teamPreviewAct;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        TeamPreviewAct teamPreviewAct = this.activity;
        switch (n) {
            case 0: {
                ArrayList<MyTeamModel> arrayList = TeamPreviewAct.teamList;
                Intrinsics.checkNotNullParameter(teamPreviewAct, "this$0");
                ((ConstraintLayout)teamPreviewAct.findViewCached((int) (R.id.cl_backup_closed))).setVisibility(8);
                MatchModel matchModel = teamPreviewAct.matchModel;
                // Only an Upcoming match shows the expanded panel; a null matchModel or any other
                // status shows the after-match panel.
                if ((matchModel != null ? matchModel.getMatchStatus() : null) == MatchStatus.Upcoming) ((ConstraintLayout)teamPreviewAct.findViewCached((int) (R.id.cl_backup_expanded))).setVisibility(0);
                else ((ConstraintLayout)teamPreviewAct.findViewCached((int) (R.id.cl_after_match_backup_player))).setVisibility(0);
                return;
            }
            case 1: {
                ArrayList<MyTeamModel> arrayList = TeamPreviewAct.teamList;
                Intrinsics.checkNotNullParameter(teamPreviewAct, "this$0");
                // Both lookups return the same cached pager, so the second setCurrentItem
                // re-applies the page just set.
                ViewPager viewPager = (ViewPager)teamPreviewAct.findViewCached((int) (R.id.vp_player_role));
                ViewPager viewPager2 = (ViewPager)teamPreviewAct.findViewCached((int) (R.id.vp_player_role));
                // ViewPager clamps a negative index to 0, so page 2 goes to 1 while page 0 stays
                // at 0.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                viewPager.setCurrentItem(viewPager2.getCurrentItem());
                return;
            }
            case 2: {
                ArrayList<MyTeamModel> arrayList = TeamPreviewAct.teamList;
                Intrinsics.checkNotNullParameter(teamPreviewAct, "this$0");
                ((AppCompatImageButton)teamPreviewAct.findViewCached((int) (R.id.btn_next))).performClick();
                return;
            }
            default:
                // Reverses the after-match case of code 0: that panel is hidden and the closed
                // panel is shown.
                ArrayList<MyTeamModel> arrayList = TeamPreviewAct.teamList;
                Intrinsics.checkNotNullParameter(teamPreviewAct, "this$0");
                ((ConstraintLayout)teamPreviewAct.findViewCached((int) (R.id.cl_after_match_backup_player))).setVisibility(8);
                ((ConstraintLayout)teamPreviewAct.findViewCached((int) (R.id.cl_backup_closed))).setVisibility(0);
        }
    }
}
