/*
 * Handles a tap on a leaderboard row as a toggle of the single row chosen for team comparison. It
 * reads and writes the fragment's selectedPosition and asks the adapter of the leaderboard
 * RecyclerView to redraw the affected rows. It then swaps the guide text to match the new state.
 */
package app.leaderboard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompareSelectionHandler extends Lambda implements Function3 {
    public final LeaderboardFragment this$0;

    public CompareSelectionHandler(LeaderboardFragment fragment) {
        super(3);
        this.this$0 = fragment;
    }

    @Override 
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The view and team arguments are only null-checked; the third argument, the tapped
        // position, alone drives the result.
        View view = (View) p1;
        MyTeamModel myTeamModel = (MyTeamModel) p2;
        int intValue = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(myTeamModel, "<anonymous parameter 1>");
        LeaderboardFragment fragment = this.this$0;
        int oldPosition = fragment.selectedPosition;
        // The old row is cleared and redrawn first, so at most one row shows as selected even when
        // a different row is picked next.
        fragment.selectedPosition = -1;
        RecyclerView.Adapter<?> adapter = ((RecyclerView) fragment.findCachedView(R.id.rv_leaderboard)).getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(oldPosition);
        }
        // Tapping the row already selected leaves nothing selected: with selectedPosition 4 and a
        // tap on 4, row 4 is redrawn and the guide asks for a long press again. A tap on 6 instead
        // redraws rows 4 and 6, stores 6 and asks the user to pick a team to compare.
        if (oldPosition == intValue) {
            ((TextView) this.this$0.findCachedView(R.id.tv_team_comparision_guide)).setText(R.string.long_press_to_start_compare);
        } else {
            LeaderboardFragment leaderboardFragment = this.this$0;
            leaderboardFragment.selectedPosition = intValue;
            RecyclerView.Adapter<?> adapter2 = ((RecyclerView) leaderboardFragment.findCachedView(R.id.rv_leaderboard)).getAdapter();
            if (adapter2 != null) {
                adapter2.notifyItemChanged(this.this$0.selectedPosition);
            }
            ((TextView) this.this$0.findCachedView(R.id.tv_team_comparision_guide)).setText(R.string.select_team_to_start_compare);
        }
        return Unit.INSTANCE;
    }
}
