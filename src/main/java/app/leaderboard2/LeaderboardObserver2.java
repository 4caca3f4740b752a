/*
 * Forwards LiveData values from the series leaderboard into the fragment's views. One class serves
 * several observers, and the type fixed at construction decides how onChanged treats its argument.
 * Cases 0 and 1 cast the incoming Object to the class that case expects, so such an instance must
 * observe matching data.
 */
package app.leaderboard2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardRank;

/**
 * Observer for the series leaderboard screen; {@code type} selects which value it handles:
 * 0 = "no data" flag, 1 = the user's own rank, anything else = hide both sticky rows.
 */
public final class LeaderboardObserver2 implements Observer<Object> {
    public final int type;
    public final BelviTraFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        BelviTraFragment belviTraFragment = this.fragment;
        // In cases 0 and 1, a value of the wrong class for the chosen type throws
        // ClassCastException at the cast.
        switch (type) {
            case 0:
                Boolean showNoData = (Boolean) obj;
                // Null values are ignored, and the views stay as they are.
                if (showNoData != null) {
                    boolean booleanValue = showNoData.booleanValue();
                    View noDataView = belviTraFragment.findCachedView(R.id.layout_no_data);
                    noDataView.setVisibility(booleanValue ? 0 : 8);
                    // Showing the no-data layout also hides both sticky rows and the winner
                    // section; false only hides the no-data layout and restores nothing else.
                    if (booleanValue) {
                        belviTraFragment.hideStickyBottom();
                        belviTraFragment.hideStickyTop();
                        ConstraintLayout winnerSection = (ConstraintLayout) belviTraFragment.findCachedView(R.id.cv_winner_section);
                        winnerSection.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                LeaderboardRank leaderboardRank = (LeaderboardRank) obj;
                if (leaderboardRank != null) {
                    LinearLayout stickyBottom = (LinearLayout) belviTraFragment.findCachedView(R.id.sticky_element_bottom);
                    // The same rank is bound into both sticky rows, so whichever one is visible
                    // shows current data.
                    belviTraFragment.bindMyRank(stickyBottom, leaderboardRank);
                    LinearLayout stickyTop = (LinearLayout) belviTraFragment.findCachedView(R.id.sticky_element_top);
                    belviTraFragment.bindMyRank(stickyTop, leaderboardRank);
                    return;
                }
                return;
            default:
                // The value itself is ignored; any change, even null, hides both rows.
                belviTraFragment.hideStickyTop();
                belviTraFragment.hideStickyBottom();
                return;
        }
    }

    public LeaderboardObserver2(BelviTraFragment belviTraFragment, int type) {
        this.type = type;
        this.fragment = belviTraFragment;
    }
}
