/*
 * Lets the user pick one or more of their teams for a contest and confirm the choice through
 * TeamPickerListener, or go on to create a new team. The list adapter is built lazily by
 * AdapterFactory from this fragment's fields. The adapter reports each selection change back
 * through onSelectionChanged, which relabels the join button and re-syncs the select-all box. The
 * select-all box's own listener rewrites the adapter's selection and then triggers that same
 * callback. Views are fetched through a per-id cache that onDestroyView empties.
 */
package app.leaderboard;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.api.model.match_details.LeaguesModel;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.MyTeamPickerAdapter;

import app.analytics.AnalyticsHelper;
import app.analytics.ScreenNames;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.Screen;
import app.base2.BaseFragment2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.LinkedHashMap;
import java.util.List;

public final class TeamPickerFragment extends BaseFragment2
        implements MyTeamPickerAdapter.ItemSelectListener {
    public static final int FLAG_NONE = 0x0;
    public final ArrayList<MyTeamModel> myTeams;
    public final TeamPickerListener listener;
    public final String gameCategory;
    public final Double entryFee;
    public final Boolean isJoinContest;
    public final Boolean isCreateContest;
    public final Boolean isPrivateContest;
    public final List<String> joinedTeamIds;
    public final int teamCount;
    public final int maxAllowEntries;
    public final MatchModel match;
    public final LeaguesModel leagues;
    /**
     * Built on first getValue rather than in the constructor, since building it calls
     * requireContext, which needs the fragment to be attached.
     */
    public final Lazy<MyTeamPickerAdapter> teamAdapter;
    public final String logTag;
    public final String screenName;
    /**
     * Maps a view id to the view found for it; filled by findCachedView and emptied when the view
     * hierarchy is torn down.
     */
    public final LinkedHashMap viewCache;

    /**
     * Kept in a field so that onSelectionChanged can detach and reattach the very same listener
     * around its programmatic setChecked.
     */
    public final CompoundButton.OnCheckedChangeListener selectAllListener;

    public TeamPickerFragment(ArrayList myTeams, TeamPickerListener listener, String gameCategory, Double entryFee,
            Boolean isJoinContest, Boolean isCreateContest, Boolean isPrivateContest, ArrayList joinedTeamIds,
            int teamCount, int maxAllowEntries, MatchModel match, LeaguesModel leagues, int defaultsMask) {
        // each set bit of defaultsMask replaces one argument with its default value
        List joinedIds = joinedTeamIds;
        // Bits 0x10 through 0x80 reset the fee and the three contest flags. Bits below 0x10 are
        // not checked, so myTeams, listener and gameCategory always come through as given.
        if ((defaultsMask & 0x10) != 0) {
            entryFee = null;
        }
        if ((defaultsMask & 0x20) != 0) {
            isJoinContest = Boolean.FALSE;
        }
        if ((defaultsMask & 0x40) != 0) {
            isCreateContest = Boolean.FALSE;
        }
        if ((defaultsMask & 0x80) != 0) {
            isPrivateContest = Boolean.FALSE;
        }
        if ((defaultsMask & 0x100) != 0) {
            joinedIds = EmptyList.INSTANCE;
        }
        // Bit 0x200 takes the count from the team list, so three teams give 3. It calls
        // myTeams.size(), so it needs a non-null list.
        int count = (defaultsMask & 0x200) != 0 ? myTeams.size() : teamCount;
        Intrinsics.checkNotNullParameter(gameCategory, "gameCategory");
        // The joined-id check runs after bit 0x100 may have swapped in the empty list, so a null
        // list passes only when that bit is set.
        Intrinsics.checkNotNullParameter(joinedIds, "joinedTeamIDs");
        this.viewCache = new LinkedHashMap();
        // Defaults for the last three arguments: the entry limit becomes 0, and the match and the
        // contest become null.
        int maxEntries = (defaultsMask & 0x400) != 0 ? 0 : maxAllowEntries;
        MatchModel matchModel = (defaultsMask & 0x800) != 0 ? null : match;
        LeaguesModel leaguesModel = (defaultsMask & 0x1000) != 0 ? null : leagues;
        this.myTeams = myTeams;
        this.listener = listener;
        this.gameCategory = gameCategory;
        this.entryFee = entryFee;
        this.isJoinContest = isJoinContest;
        this.isCreateContest = isCreateContest;
        this.isPrivateContest = isPrivateContest;
        this.joinedTeamIds = joinedIds;
        this.teamCount = count;
        this.maxAllowEntries = maxEntries;
        this.match = matchModel;
        this.leagues = leaguesModel;
        // The class's screen name is looked up once here and later returned by getScreenName.
        this.logTag = ScreenNames.findScreenName(TeamPickerFragment.class);
        this.screenName = "";
        this.teamAdapter = LazyKt.lazy(new AdapterFactory(this));
        // The label is swapped first, on every change, from the box's current state, before the
        // listener decides whether to touch the selection.
        this.selectAllListener = (button, checked) -> {
            ((MaterialCheckBox) findCachedView(R.id.rb_select_all)).setText(((MaterialCheckBox) findCachedView(R.id.rb_select_all)).isChecked()
                    ? getString(R.string.deselect_all) : getString(R.string.select_all_with_value, String.valueOf(this.teamCount)));
            // Checking selects every team not joined yet, only in multi-select mode; unchecking
            // clears the selection in either mode. The listener is told after the rebuild.
            MyTeamPickerAdapter adapter = getAdapter();
            // A check in single-select mode stops here. The selection stays as it was, even though
            // the label now shows the deselect text.
            if (checked && !adapter.multiSelect) {
                return;
            }
            adapter.selectedTeams.clear();
            if (checked) {
                for (MyTeamModel team : adapter.myTeamsList) {
                    // Teams are compared by the string form of their id against the adapter's
                    // joined ids, so team 7 matches the entry "7".
                    if (!adapter.joinedTeamIDs.contains(String.valueOf(team.getTeamId()))) {
                        adapter.selectedTeams.add(team);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            adapter.itemSelectListener.onSelectionChanged();
        };
    }

    /** Every argument as given (the contest list's and the join-by-code tab's call). */
    public TeamPickerFragment(ArrayList myTeams, TeamPickerListener listener, String gameCategory, Double entryFee,
            Boolean isJoinContest, Boolean isCreateContest, Boolean isPrivateContest, List joinedTeamIds,
            int teamCount, int maxAllowEntries, MatchModel match, LeaguesModel leagues) {
        // A null joined list is passed on as null with bit 0x100 set, so the full constructor
        // substitutes an empty list. Otherwise the list is copied into a new ArrayList.
        this(myTeams, listener, gameCategory, entryFee, isJoinContest, isCreateContest, isPrivateContest,
                joinedTeamIds == null ? null : new ArrayList(joinedTeamIds), teamCount, maxAllowEntries, match, leagues,
                joinedTeamIds == null ? 0x100 : 0);
    }

    /** Without match and contest (the winning-breakup screen's call); no joined teams means none. */
    public TeamPickerFragment(ArrayList myTeams, TeamPickerListener listener, String gameCategory, Double entryFee,
            Boolean isJoinContest, Boolean isCreateContest, Boolean isPrivateContest, List joinedTeamIds,
            int teamCount, int maxAllowEntries) {
        this(myTeams, listener, gameCategory, entryFee, isJoinContest, isCreateContest, isPrivateContest, joinedTeamIds,
                teamCount, maxAllowEntries, null, null);
    }

    // The framework's own re-creation of the fragment: no teams and no listener to report to, so
    // onCreate pops it off the back stack, which every caller adds it to.
    public TeamPickerFragment() {
        this(null, null, "", null, null, null, null, null, 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the framework's re-creation leaves the listener null. Popping here keeps the click
        // handlers, which call the listener directly, from running.
        if (this.listener == null) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_team_picker;
    }

    @NotNull
    @Override
    public final String getScreenName() {
        return this.logTag;
    }

    @NotNull
    @Override
    public final String getCacheKey() {
        return this.screenName;
    }

    @Override
    public final void initTasks() {
        int teamCount;
        // Select-all appears only for more than one team. The local copy of the count is reused
        // for the checkbox label at the end.
        if ((teamCount = this.teamCount) > 1) {
            ((MaterialCheckBox) this.findCachedView(R.id.rb_select_all)).setVisibility(View.VISIBLE);
        }

        // Labels the join button before any selection is made, so the fee texts start from the
        // empty-selection total of "0".
        this.updateJoinButton();

        ((RecyclerView) this.findCachedView(R.id.item_list)).setAdapter(this.getAdapter());
        ((TextView) this.findCachedView(R.id.tv_max_allow_teams)).setText(this.getString(R.string.max_allow_entries, String.valueOf(this.maxAllowEntries)));
        // When more teams are listed than may enter, select-all is hidden again; for example, a
        // limit of 2 with 3 teams hides it. Otherwise the visibility set above is kept.
        if (this.maxAllowEntries < this.getAdapter().getItemCount()) {
            ((MaterialCheckBox) this.findCachedView(R.id.rb_select_all)).setVisibility(View.GONE);
        }

        ((MaterialButton) this.findCachedView(R.id.btn_join)).setOnClickListener(v -> {
            // With no team selected, or more than allowed, the screen stays open with a prompt.
            ArrayList<MyTeamModel> selectedTeams = getAdapter().selectedTeams;
            if (selectedTeams.isEmpty()) {
                showErrorMessage(getString(R.string.please_select_team));
            } else if (selectedTeams.size() > this.maxAllowEntries) {
                showErrorMessage(getString(R.string.select_only_n_teams, this.maxAllowEntries));
            } else {
                // The listener receives the adapter's own selection list, not a copy, and then the
                // screen closes with a back press.
                this.listener.onTeamsSelected(selectedTeams);
                requireActivity().onBackPressed();
            }
        });
        ((MaterialButton) this.findCachedView(R.id.btn_create_team)).setOnClickListener(v -> {
            this.listener.onTeamsConfirmed();
            // Minutes left until the match starts (0 without a start time).
            long minutesLeft = 0L;
            if (this.match != null && this.match.getMatchStartTime() != null) {
                long gmtTime = AnalyticsHelper.parseTimeMillis(this.match.getMatchStartTime());
                // Integer division truncates: a start 90.5 minutes away gives (5,430,000 / 1000) /
                // 60 = 90. A match that has already started gives a negative number.
                minutesLeft = ((gmtTime - Calendar.getInstance().getTimeInMillis()) / 1000) / 60;
            }
            Map<String, Object> properties = new LinkedHashMap<>();
            // Missing match or contest data is logged as the text null, because null is
            // concatenated into a string.
            properties.put(EventProperty.MATCH_ID.getLabel(), "" + (this.match == null ? null : this.match.getMatchId()));
            properties.put(EventProperty.SPORT.getLabel(), this.gameCategory);
            properties.put(EventProperty.MATCH_START_DATE.getLabel(), "" + (this.match == null ? null : this.match.getMatchStartDate()));
            properties.put(EventProperty.TIME_LEFT_MIN.getLabel(), minutesLeft);
            properties.put(EventProperty.SOURCE.getLabel(), Screen.LEAGUE.getLabel());
            properties.put(EventProperty.CONTEST_ID.getLabel(), "" + (this.leagues == null ? null : this.leagues.getMatchLeagueId()));
            AnalyticsHelper.logEvent(requireContext(), Event.CREATE_TEAM_EVENT.getLabel(), properties);
            requireActivity().onBackPressed();
        });
        ((MaterialCheckBox) this.findCachedView(R.id.rb_select_all)).setOnCheckedChangeListener(this.selectAllListener);
        ((MaterialCheckBox) this.findCachedView(R.id.rb_select_all)).setText(this.getString(R.string.select_all_with_value, String.valueOf(teamCount)));
    }

    public final MyTeamPickerAdapter getAdapter() {
        // The first call runs AdapterFactory; later calls return the same adapter.
        return (MyTeamPickerAdapter) this.teamAdapter.getValue();
    }

    public final void updateJoinButton() {
        // The first true flag wins, checked in the order create, private, join. Null flags count
        // as false, and when none is true the button keeps its layout text.
        if (Intrinsics.areEqual(Boolean.TRUE, this.isCreateContest)) {
            ((MaterialButton) this.findCachedView(R.id.btn_join)).setText(this.getString(R.string.create_contest_and_pay, getTotalFee()));
        } else if (Intrinsics.areEqual(Boolean.TRUE, this.isPrivateContest)) {
            ((MaterialButton) this.findCachedView(R.id.btn_join)).setText(this.getString(R.string.join_private_contest_and_pay, getTotalFee()));
        } else if (Intrinsics.areEqual(Boolean.TRUE, this.isJoinContest)) {
            ((MaterialButton) this.findCachedView(R.id.btn_join)).setText(this.getString(R.string.join_contest));
        }
    }

    // entry fee times the number of selected teams, "null" when there is no fee
    public final String getTotalFee() {
        // An empty selection gives "0". Otherwise, for example, a fee of 25.0 with 3 teams gives
        // "75.0".
        if (getAdapter().selectedTeams.isEmpty())
            return "0";
        else return String.valueOf(this.entryFee == null ? null : Double.valueOf(this.entryFee * getAdapter().selectedTeams.size()));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptied together with the view, so a later view hierarchy never gets views from the old
        // one.
        this.clearCache();
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    @Nullable
    public final View findCachedView(int viewId) {
        View view;
        LinkedHashMap viewCache = this.viewCache;
        // On a miss, the id is looked up in the current view and cached only when found. Before
        // the view exists, or for an id not in it, null is returned and nothing is cached, so the
        // next call tries again.
        if ((view = (View) viewCache.get(viewId)) == null) {
            view = this.getView();
            if (view != null) {
                view = view.findViewById(viewId);
                if (view != null) {
                    viewCache.put(viewId, view);
                    return view;
                }
            }
            return null;
        } else {
            return view;
        }
    }

    @Override
    public final void onSelectionChanged() {
        // Relabels the fee for the new selection, then detaches the select-all listener so the
        // setChecked below does not fire it. Firing it would clear and rebuild the selection and
        // call this method again.
        this.updateJoinButton();
        ((MaterialCheckBox) this.findCachedView(R.id.rb_select_all)).setOnCheckedChangeListener(null);
        CompoundButton selectAll = (MaterialCheckBox) this.findCachedView(R.id.rb_select_all);
        MyTeamPickerAdapter adapter = this.getAdapter();
        boolean allSelected;
        // The box counts as checked only when select-all is enabled and the selection count equals
        // the number of teams not yet joined. For example, 4 teams with 1 joined and 3 selected
        // gives 3 == 3, so the box is checked.
        if (adapter.isSelectAllEnabled) {
            int selectedCount = adapter.selectedTeams.size();
            // teams that are not joined yet and can still be picked
            int selectableCount = 0;
            for (MyTeamModel team : adapter.teams) {
                if (!adapter.joinedTeamIds.contains(String.valueOf(team.getTeamId()))) {
                    selectableCount++;
                }
            }
            allSelected = selectedCount == selectableCount;
        } else {
            allSelected = false;
        }
        selectAll.setChecked(allSelected);
        ((MaterialCheckBox) this.findCachedView(R.id.rb_select_all)).setText(
                ((MaterialCheckBox) this.findCachedView(R.id.rb_select_all)).isChecked() ?
                        getString(R.string.deselect_all) : this.getString(R.string.select_all_with_value, String.valueOf(this.teamCount)));
        ((MaterialCheckBox) this.findCachedView(R.id.rb_select_all)).setOnCheckedChangeListener(this.selectAllListener);
    }

    /**
     * The caller's callbacks: onTeamsSelected gets the chosen teams from the join button, and
     * onTeamsConfirmed is called from the create-team button.
     */
    public interface TeamPickerListener {
        void onTeamsSelected(ArrayList<MyTeamModel> teams);
        void onTeamsConfirmed();
    }
}
