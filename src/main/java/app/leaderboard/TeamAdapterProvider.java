/*
 * Builds the MyTeamPickerAdapter for a TeamPickerDialogFragment the first time the fragment's lazy
 * adapter is read. The adapter receives the fragment's context, team list, game category and
 * team-name list, plus the fragment itself, which implements
 * MyTeamPickerAdapter.ItemSelectListener.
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

public final class TeamAdapterProvider extends Lambda implements Function0 {
    public final TeamPickerDialogFragment this$0;

    public TeamAdapterProvider(TeamPickerDialogFragment teamPickerDialogFragment) {
        super(0);
        this.this$0 = teamPickerDialogFragment;
    }

    @Override 
    public final Object invoke() {
        TeamPickerDialogFragment teamPickerDialogFragment = this.this$0;
        // requireContext throws if the fragment is not attached, so the first read of the lazy
        // value must happen while it is attached, as it does in onActivityCreated.
        Context requireContext = teamPickerDialogFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ArrayList<MyTeamModel> arrayList = teamPickerDialogFragment.teamModels;
        String str = teamPickerDialogFragment.gameCategory;
        List<String> list = teamPickerDialogFragment.teamNameList;
        return new MyTeamPickerAdapter(requireContext, arrayList, str, teamPickerDialogFragment, list, false, 0);
    }
}
