/*
 * Builds the team list's adapter from a TeamPickerFragment's fields. The fragment wraps this in a
 * lazy value, so it runs once, on the first getAdapter call. The fragment must be attached by
 * then, because requireContext throws otherwise.
 */
package app.leaderboard;

import android.content.Context;

import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.MyTeamPickerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AdapterFactory extends Lambda<MyTeamPickerAdapter> implements Function0<MyTeamPickerAdapter> {
    public final TeamPickerFragment fragment;

    public AdapterFactory(TeamPickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @NotNull
    @Override
    public final MyTeamPickerAdapter invoke() {
        TeamPickerFragment fragment = this.fragment;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ArrayList<MyTeamModel> myTeams = fragment.myTeams;
        String gameCategory = fragment.gameCategory;
        List<String> joinedTeamIds = fragment.joinedTeamIds;
        // Select-all is enabled only for more than one team: a teamCount of 1 gives false, and 2
        // or more gives true.
        boolean isSelectAllEnabled = fragment.teamCount > 1;
        int maxAllowEntries = fragment.maxAllowEntries;
        // The fragment is passed in as the adapter's ItemSelectListener, which routes selection
        // changes back to its onSelectionChanged.
        return new MyTeamPickerAdapter(context, myTeams, gameCategory, fragment, joinedTeamIds, isSelectAllEnabled, maxAllowEntries);
    }
}
