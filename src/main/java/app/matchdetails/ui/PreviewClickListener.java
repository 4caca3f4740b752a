/*
 * Handles clicks for the team preview, with the action chosen by the actionId passed at
 * construction. Action 0 goes back and 1 clicks the previous-page button. Action 2 opens team
 * editing for the current page only when the preview is read-only and the match is upcoming, and
 * otherwise goes back. Any other value collapses the backup panel.
 */
package app.matchdetails.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct;

import app.base2.BaseActivity;

import java.util.ArrayList;

public final class PreviewClickListener implements View.OnClickListener {
    public final int actionId;
    public final TeamPreviewAct activity;

    public PreviewClickListener(TeamPreviewAct teamPreviewAct, int actionId) {
        this.actionId = actionId;
        this.activity = teamPreviewAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int viewCurrentItem;
        switch (this.actionId) {
            case 0: {
                TeamPreviewAct act = this.activity;
                ArrayList<MyTeamModel> teams = TeamPreviewAct.teamList;
                act.onBackPressed();
                return;
            }
            case 1: {
                TeamPreviewAct act = this.activity;
                ArrayList<MyTeamModel> teams = TeamPreviewAct.teamList;
                ((AppCompatImageButton) act.findViewCached(R.id.btn_prev)).performClick();
                return;
            }
            case 2: {
                TeamPreviewAct act = this.activity;
                ArrayList<MyTeamModel> teams = TeamPreviewAct.teamList;
                // Editing is offered only in read-only mode. A missing match model yields a null
                // status, which fails the Upcoming check and falls through to going back.
                if (act.isReadOnly) {
                    MatchModel matchModel = act.matchModel;
                    if ((matchModel == null ? null : matchModel.getMatchStatus()) == MatchStatus.Upcoming) {
                        // The current pager page selects which entry of the static team list is
                        // edited, so the list and pages must line up.
                        viewCurrentItem = ((ViewPager) act.findViewCached(R.id.vp_player_role)).getCurrentItem();
                        MatchModel matchModel2 = act.matchModel;
                        // If the match model is now null no screen is launched, yet the preview
                        // still finishes below.
                        if (matchModel2 != null) {
                            MutableLiveData<Boolean> flag = CreateTeamsAct.flagLiveData;
                            // the trailing numbers mark which optional arguments take their defaults
                            act.launchActivityForResult(CreateTeamsAct.class, 106, CreateTeamsAct.Companion.buildArguments(matchModel2, act.gameCategory, TeamPreviewAct.teamList.get(viewCurrentItem).getPlayerList(), null, null, null, null, null, null, TeamPreviewAct.teamList.get(viewCurrentItem).getUserTeamId(), TeamPreviewAct.teamList.get(viewCurrentItem).getTeamName()), null, true, false);
                        }
                        // The preview closes after starting the editor instead of staying behind
                        // it.
                        act.finishAndHideKeyboard();
                        return;
                    }
                }
                act.onBackPressed();
                return;
            }
            default: {
                TeamPreviewAct act = this.activity;
                ArrayList<MyTeamModel> teams = TeamPreviewAct.teamList;
                // The collapse hides the expanded backup panel and shows the closed one in its
                // place.
                ConstraintLayout cl_backup_expanded = (ConstraintLayout) act.findViewCached(R.id.cl_backup_expanded);
                cl_backup_expanded.setVisibility(View.GONE);
                ConstraintLayout cl_backup_closed = (ConstraintLayout) act.findViewCached(R.id.cl_backup_closed);
                cl_backup_closed.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
