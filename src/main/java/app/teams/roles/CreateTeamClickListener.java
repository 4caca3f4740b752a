/*
 * Routes clicks on the team-creation screen to one of four actions, chosen by an integer kind
 * fixed at construction. Kind 0 opens the team preview. Kind 1 moves the role pager forward, or on
 * its last page validates the selection and starts the next screen. Kind 2 opens the team filter
 * dialog, and any other value passes the clicked view to the activity's sort handler. Every branch
 * reads and writes state only through the CreateTeamsAct it was given. Kind 1 depends on the role
 * LiveData, selected count and per-role counters that the activity's observer keeps current.
 */
package app.teams.roles;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;

import com.fantasy.sg11.R;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel;
import com.tornera.fantasy.helper.custom.CustomViewPager;
import com.tornera.fantasy.main.PlayerRoles;
import com.tornera.fantasy.main.create_team.CreateTeamAct2;
import com.tornera.fantasy.main.create_team.TeamFilterType;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;

import app.base2.BaseActivity;
import app.fantasy.dialog.TeamFilterDialog;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CreateTeamClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; every value other than 0, 1 and 2 falls through to sorting.
     */
    public final int kind;
    /**
     * Owns every view and field the branches touch; the listener keeps no state of its own besides
     * this and kind.
     */
    public final CreateTeamsAct activity;

    @Override
    public final void onClick(final View p) {
        switch (this.kind) {
            case 0: {
                final CreateTeamsAct this$0 = this.activity;
                this$0.openTeamPreview();
                return;
            }
            case 1: {
                final CreateTeamsAct this$0 = this.activity;
                // Works as a pass flag: it stays 1 only when both the team-size check and the
                // per-role check pass, and each failure sets it to 0 so the launch below is
                // skipped.
                int i = 1;
                // With 4 pager children, indexes 0 to 2 only move one page right and only index 3
                // reaches validation; the page count is taken from getChildCount, the pager's
                // child views.
                if (((CustomViewPager) this$0.findCachedView(R.id.vp_create_team)).getCurrentItem() < ((CustomViewPager) this$0.findCachedView(R.id.vp_create_team)).getChildCount() - 1) {
                    ((CustomViewPager) this$0.findCachedView(R.id.vp_create_team)).setCurrentItem(((CustomViewPager) this$0.findCachedView(R.id.vp_create_team)).getCurrentItem() + 1);
                } else {
                    final LiveData data = this$0.playerRolesLiveData;
                    // Roles are only checked once exactly totalPlayers are picked; otherwise the
                    // snackbar gives totalPlayers minus selectedCount, e.g. 11 - 8 = 3 still to
                    // pick.
                    if (this$0.selectedCount == this$0.getGameParams().totalPlayers) {
                        final Collection collection = (ArrayList) data.getValue();
                        // A null or empty role list skips the per-role check, so the flag stays 1
                        // and the next screen still launches.
                        if (collection != null && !collection.isEmpty()) {
                            // every role has to reach its minimum number of players
                            for (PlayerRoleModel playerRoleModel : (ArrayList<PlayerRoleModel>) data.getValue()) {
                                // Roles without a name are skipped and never block the launch.
                                if (playerRoleModel.getRoleName() != null) {
                                    final PlayerRoles roleName = playerRoleModel.getRoleName();
                                    // Searches from the start of the list for the first model with
                                    // the same role name; when names are unique that is the
                                    // current model itself. A null list is treated as empty, so
                                    // the search ends with null.
                                    Iterable iterable = (ArrayList) data.getValue();
                                    if (iterable == null) {
                                        iterable = new ArrayList();
                                    }
                                    final Iterator iterator2 = iterable.iterator();
                                    Object next;
                                    do {
                                        if (!iterator2.hasNext()) {
                                            next = null;
                                            break;
                                        }
                                        next = iterator2.next();
                                    } while (((PlayerRoleModel) next).getRoleName() != roleName);
                                    final PlayerRoleModel playerRoleModel2 = (PlayerRoleModel) next;
                                    Boolean b2;
                                    if (playerRoleModel2 != null) {
                                        b2 = playerRoleModel2.isMinimumSelected();
                                    } else {
                                        b2 = null;
                                    }
                                    // When the found model reports isMinimumSelected as true, a
                                    // snackbar naming the role and its minimum is shown and the
                                    // loop stops at that first role.
                                    if (b2) {
                                        Object[] objects = new Object[2];
                                        Integer minPlayer = playerRoleModel2.getMinPlayer();
                                        // A missing minimum is shown as 0 in the message.
                                        objects[0] = minPlayer != null ? minPlayer.intValue() : 0;
                                        objects[1] = playerRoleModel2.getPlayerRoleFullName(this$0);
                                        String str = this$0.getString(R.string.message_must_select_minimum_players, objects);
                                        this$0.showErrorSnackbar(str);
                                        i = 0;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        final String string = this$0.getString(R.string.message_select_player_to_complete_team, Integer.valueOf(this$0.getGameParams().totalPlayers - this$0.selectedCount));
                        this$0.showErrorSnackbar(string);
                        i = 0;
                    }
                    if (i != 0) {
                        // Values are added to the activity's own launch extras, so the next screen
                        // gets the original intent data plus the role list, the remaining-credit
                        // text, the four role counts and the current team; with no extras nothing
                        // is added and null is passed on.
                        final Bundle extras = this$0.getIntent().getExtras();
                        if (extras != null) {
                            extras.putSerializable("17", (Serializable) data.getValue());
                        }
                        if (extras != null) {
                            // Credit is copied as the text on screen, not recomputed from the
                            // roles.
                            extras.putString("85", ((AppCompatTextView) this$0.findCachedView(R.id.txt_credit_count)).getText().toString());
                        }
                        if (extras != null) {
                            extras.putString(EventProperty.WK_COUNT.getLabel(), String.valueOf(this$0.wkCount));
                        }
                        if (extras != null) {
                            extras.putString(EventProperty.ALL_ROUNDER_COUNT.getLabel(), String.valueOf(this$0.allRounderCount));
                        }
                        if (extras != null) {
                            extras.putString(EventProperty.BATSMAN_COUNT.getLabel(), String.valueOf(this$0.batsmanCount));
                        }
                        if (extras != null) {
                            extras.putString(EventProperty.BOWLER_COUNT.getLabel(), String.valueOf(this$0.bowlerCount));
                        }
                        if (extras != null) {
                            extras.putSerializable("99", this$0.myTeam);
                        }
                        // Starts the second step for a result under request code 109 with the
                        // collected extras.
                        this$0.launchActivityForResult(CreateTeamAct2.class, 109, extras, CollectionsKt.listOf(67108864), true, false);
                    }
                }
                return;
            }
            case 2: {
                final CreateTeamsAct this$2 = this.activity;
                final TeamFilterType filterType = this$2.filterType;
                final MatchModel matchModel = this$2.matchModel;
                final MatchModel.Team teamA = matchModel.getTeamA();
                // Each team's short and full name fall back to an empty string when the team or
                // the name is null, so the dialog always gets two pairs without nulls.
                String s = "";
                String teamShortName;
                if (teamA == null || (teamShortName = teamA.getTeamShortName()) == null) {
                    teamShortName = "";
                }
                final MatchModel matchModel2 = this$2.matchModel;
                final MatchModel.Team teamA2 = matchModel2.getTeamA();
                String teamName;
                if (teamA2 == null || (teamName = teamA2.getTeamName()) == null) {
                    teamName = "";
                }
                final Pair<String, String> pair = new Pair<>(teamShortName, teamName);
                final MatchModel matchModel3 = this$2.matchModel;
                final MatchModel.Team teamB = matchModel3.getTeamB();
                String teamShortName2;
                if (teamB == null || (teamShortName2 = teamB.getTeamShortName()) == null) {
                    teamShortName2 = "";
                }
                final MatchModel matchModel4 = this$2.matchModel;
                final MatchModel.Team teamB2 = matchModel4.getTeamB();
                if (teamB2 != null) {
                    final String s5 = teamB2.getTeamName();
                    if (s5 != null) {
                        s = s5;
                    }
                }
                final Pair<String, String> pair2 = new Pair<>(teamShortName2, s);
                // The callback stores the chosen filter on the activity and refreshes each role
                // fragment.
                final TeamFilterSelectedAction filterSelectedAction = new TeamFilterSelectedAction(this$2);
                new TeamFilterDialog(filterType, pair, pair2, filterSelectedAction).show(this$2.getSupportFragmentManager(), "TeamFilterDialog");
                return;
            }
            default: {
                final CreateTeamsAct this$3 = this.activity;
                this$3.onSortSelected(p);
                return;
            }
        }
    }

    /**
     * Binds the branch selector and the activity that every branch works on.
     */
    public CreateTeamClickListener(final CreateTeamsAct createTeamsAct, final int kind) {
        this.kind = kind;
        this.activity = createTeamsAct;
    }
}
