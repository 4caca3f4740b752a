/*
 * Makes the team at the newly selected pager page the activity's selected team and refreshes the
 * views that depend on it. Only page selection does any work; the scroll callbacks are empty.
 * Pager positions are used directly as indexes into the static team list.
 */
package app.matchdetails.ui;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct;

import java.util.ArrayList;

public final class PlayerRolePageListener implements ViewPager.OnPageChangeListener {
    public final TeamPreviewAct activity;

    public PlayerRolePageListener(TeamPreviewAct teamPreviewAct) {
        this.activity = teamPreviewAct;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    // Shows the team of the selected page
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int it) {
        ArrayList<MyTeamModel> teams = TeamPreviewAct.teamList;
        // The position indexes straight into the static list, so the pager's pages must stay in
        // the same order and count as teamList.
        this.activity.selectedTeam = TeamPreviewAct.teamList.get(it);
        this.activity.updateBackupViews();
        this.activity.updateTeamCount(TeamPreviewAct.teamList.get(it).getPlayerList());
        this.activity.updateEditVisibility();
        ((ImageView) this.activity.findViewCached(R.id.iv_down_backup)).performClick();
        ((ImageView) this.activity.findViewCached(R.id.iv_after_down_backup)).performClick();
        // Backup slots are rebuilt for this page index before the adapter is notified, so the list
        // rebinds against the updated slots.
        this.activity.updateBackupSlots(it);
        // The adapter can be null when none has been set, and then there is nothing to refresh.
        RecyclerView.Adapter adapter = ((RecyclerView) this.activity.findViewCached(R.id.rv_backup_players_tp)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
