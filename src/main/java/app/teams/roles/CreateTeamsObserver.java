/*
 * Observes LiveData for the team-creation screen in two modes picked by kind. Mode 0 ignores the
 * value it gets. It wires the role pager, tabs and page listener, loads the shake animation,
 * attaches a mode-1 observer to the role list and requests player stats. Mode 1 runs on each
 * role-list change: it recomputes selected count, spent credit and per-team counts, refreshes
 * header texts and buttons, and rebuilds the progress strip padded to team size. It then posts a
 * tab-count refresh. The selectedCount it writes is what the click listeners later validate
 * against.
 */
package app.teams.roles;

import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.DummyPlayerRoleModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel;
import com.tornera.fantasy.helper.custom.CustomViewPager;
import com.tornera.fantasy.main.PlayerRoles;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;

import app.base2.ListAdapter;
import app.base2.TabPagerAdapter;
import app.contest.privateleague.MatchDetailPresenter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class CreateTeamsObserver implements Observer {

    /**
     * 0 selects the one-time setup; any other value selects the role-list update.
     */
    public final int kind;
    public final CreateTeamsAct activity;

    @Override
    public final void onChanged(Object p) {
        switch (this.kind) {
            case 0: {
                CreateTeamsAct this$0 = this.activity;
                ((CustomViewPager) this$0.findCachedView(R.id.vp_create_team)).enableSwipe = true;
                CustomViewPager customViewPager = (CustomViewPager) this$0.findCachedView(R.id.vp_create_team);
                ArrayList arrayList = this$0.roleFragments;
                // Keeps every role fragment attached offscreen, e.g. 4 roles keep all 4 pages
                // alive.
                customViewPager.setOffscreenPageLimit(arrayList.size());
                ((CustomViewPager) this$0.findCachedView(R.id.vp_create_team)).setAdapter(new TabPagerAdapter(this$0.getSupportFragmentManager(), arrayList, this$0.playerRoleNames, true));
                ((TabLayout) this$0.findCachedView(R.id.tab_create_team)).setupWithViewPager((CustomViewPager) this$0.findCachedView(R.id.vp_create_team));
                ((CustomViewPager) this$0.findCachedView(R.id.vp_create_team)).addOnPageChangeListener(this$0);
                this$0.animation = AnimationUtils.loadAnimation(this$0, R.anim.shake);
                this$0.updateTeamHeaders();
                // The role-list observer is attached only after the pager and tabs are set up,
                // because its updates read the pager's child count and current page.
                this$0.playerRolesLiveData.observe(this$0, new CreateTeamsObserver(this$0, 1));
                this$0.showProgress();
                MatchModel matchModel = this$0.matchModel;
                String matchId = matchModel.getMatchId();
                // Stats are requested only when the match has an id; the progress indicator is
                // shown either way.
                if (matchId != null) {
                    this$0.getPresenter().fetchPlayerStats(CreateTeamsAct.class, matchId);
                }
                return;
            }
            default: {
                ArrayList playerModel = (ArrayList) p;
                CreateTeamsAct this$0 = this.activity;
                int i = 0;
                // Reset before summing so repeated emissions do not accumulate; a null or empty
                // list leaves the count, credit and both team counts at 0.
                this$0.selectedCount = 0;
                int i2 = 0;
                float f = 0.0f;
                if (!(playerModel == null || playerModel.isEmpty())) {
                    Iterator it = playerModel.iterator();
                    i = 0;
                    i2 = 0;
                    while (it.hasNext()) {
                        PlayerRoleModel playerRoleModel = (PlayerRoleModel) it.next();
                        // Each role adds its selected players and credit; i and i2 count picks
                        // from team A and team B by team key, and a team with a null key adds
                        // nothing.
                        this$0.selectedCount = playerRoleModel.getTotalSelectedPlayerCount() + this$0.selectedCount;
                        f += playerRoleModel.getTotalSelectedCredit();
                        MatchModel matchModel2 = this$0.matchModel;
                        MatchModel.Team teamA = matchModel2.getTeamA();
                        String teamKey = teamA == null ? null : teamA.getTeamKey();
                        if (teamKey != null) {
                            i += playerRoleModel.getTeamSelectedCount(teamKey);
                        }
                        MatchModel matchModel3 = this$0.matchModel;
                        MatchModel.Team teamB = matchModel3.getTeamB();
                        String teamKey2 = teamB == null ? null : teamB.getTeamKey();
                        if (teamKey2 != null) {
                            i2 += playerRoleModel.getTeamSelectedCount(teamKey2);
                        }
                        // This check runs inside the loop, so the button follows the running total
                        // after each role and the last pass leaves it matching the full count;
                        // with an empty list it is not touched.
                        int i4 = this$0.currentPage;
                        CustomViewPager vp_create_team = (CustomViewPager) this$0.findCachedView(R.id.vp_create_team);
                        // the next button is only usable on the last page once the team is full
                        if (i4 == vp_create_team.getChildCount() - 1) {
                            ((MaterialTextView) this$0.findCachedView(R.id.btn_next)).setEnabled(this$0.selectedCount == this$0.getGameParams().totalPlayers);
                        }
                    }
                }
                TextView textView = (TextView) this$0.findCachedView(R.id.tv_match_header);
                Object[] objArr = new Object[2];
                MatchModel matchModel4 = this$0.matchModel;
                MatchModel.Team teamA2 = matchModel4.getTeamA();
                objArr[0] = teamA2 == null ? null : teamA2.getTeamShortName();
                MatchModel matchModel5 = this$0.matchModel;
                MatchModel.Team teamB2 = matchModel5.getTeamB();
                objArr[1] = teamB2 == null ? null : teamB2.getTeamShortName();
                // The lines below show per-team counts, the picked/total ratio, and remaining
                // credit as 100 minus spent, e.g. 100 - 87.5 = 12.5; the preview button enables
                // from one pick.
                textView.setText(this$0.getString(R.string.eam_a_vs_team_b, objArr));
                ((TextView) this$0.findCachedView(R.id.txt_team1_count)).setText(String.valueOf(i));
                ((TextView) this$0.findCachedView(R.id.txt_team2_count)).setText(String.valueOf(i2));
                ((AppCompatTextView) this$0.findCachedView(R.id.tv_player_ratio)).setText(this$0.selectedCount + "/" + this$0.getGameParams().totalPlayers);
                ((MaterialTextView) this$0.findCachedView(R.id.ic_team_preview)).setEnabled(this$0.selectedCount >= 1);
                ((AppCompatTextView) this$0.findCachedView(R.id.txt_credit_count)).setText(String.valueOf(100.0d - f));
                // The progress entries are rebuilt from scratch, one per selected player in
                // role-list order, each holding the role's enum name or null.
                final ArrayList<DummyPlayerRoleModel> arrayList2 = this$0.dummyPlayerRoles;
                arrayList2.clear();
                boolean z2 = !(playerModel == null || playerModel.isEmpty());
                if (z2) {
                    Iterator it2 = playerModel.iterator();
                    while (it2.hasNext()) {
                        Iterable players = ((PlayerRoleModel) it2.next()).getPlayers();
                        if (players != null) {
                            final ArrayList arrayList3 = new ArrayList();
                            for (Object obj : players) {
                                if (((MyTeamPlayerModel) obj).isPlayerSelected()) {
                                    arrayList3.add(obj);
                                }
                            }
                            Iterator it3 = arrayList3.iterator();
                            while (it3.hasNext()) {
                                MyTeamPlayerModel myTeamPlayerModel = (MyTeamPlayerModel) it3.next();
                                PlayerRoles playerRole = myTeamPlayerModel.getPlayerRole();
                                String name = playerRole == null ? null : playerRole.name();
                                Boolean isPlayerSelected = myTeamPlayerModel.isPlayerSelected();
                                final ArrayList<DummyPlayerRoleModel> arrayList4 = this$0.dummyPlayerRoles;
                                arrayList4.add(new DummyPlayerRoleModel(name, isPlayerSelected == null ? false : isPlayerSelected.booleanValue()));
                            }
                        }
                    }
                }
                // fill the remaining team slots with empty placeholders
                int i5 = this$0.teamSize;
                ArrayList<DummyPlayerRoleModel> arrayList6 = this$0.dummyPlayerRoles;
                // Pads with blank entries up to teamSize, e.g. 11 with 7 picked adds 4; each blank
                // goes at size minus its loop index, so they all collect after the picked entries.
                // When picks reach or exceed teamSize, nothing is added or removed.
                int size = i5 - arrayList6.size();
                if (size > 0) {
                    int i6 = 0;
                    do {
                        int i7 = i6;
                        i6++;
                        ArrayList<DummyPlayerRoleModel> arrayList7 = this$0.dummyPlayerRoles;
                        arrayList7.add(arrayList7.size() - i7, new DummyPlayerRoleModel("", false));
                    } while (i6 < size);
                }
                final RecyclerView recyclerView = (RecyclerView) this$0.findCachedView(R.id.rv_player_role_progress);
                // A fresh adapter is set on every update instead of notifying the old one; rows
                // get role icons from the binder and the shared no-op action.
                if (recyclerView != null) {
                    final ArrayList<DummyPlayerRoleModel> arrayList8 = this$0.dummyPlayerRoles;
                    PlayerRoleIconBinder playerRoleIconBinder = new PlayerRoleIconBinder(this$0);
                    final java.util.List n_ = CollectionsKt.emptyList();
                    final NoOpRoleAction noOpRoleAction = NoOpRoleAction.instance;
                    final ListAdapter listAdapter = new ListAdapter<>(R.layout.row_progress, arrayList8, playerRoleIconBinder, n_, noOpRoleAction, null, 224);
                    recyclerView.setAdapter(listAdapter);
                }
                ((CustomViewPager) this$0.findCachedView(R.id.vp_create_team)).post(() -> this$0.updateTabCounts(playerModel));
                return;
            }
        }
    }

    /**
     * Binds the mode selector and the activity whose views and fields both modes update.
     */
    public CreateTeamsObserver(final CreateTeamsAct createTeamsAct, final int kind) {
        this.kind = kind;
        this.activity = createTeamsAct;
    }
}
