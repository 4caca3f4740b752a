/*
 * Turns a checked chip in one of two chip groups of a ContestFilterSheet into a numeric range
 * stored on that sheet. The groupType given at construction decides which group the listener
 * serves. A value of 0 writes an entry-fee range of Double values into entryFeeItems. Any other
 * value writes a team-count range of Integer values into noOfTeamsItems. Each call replaces the
 * list's contents, so one call leaves exactly one pair in the list.
 */
package app.leaderboard;

import com.fantasy.sg11.R;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ChipSelectionListener implements ChipGroup.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged: 0 for the entry-fee group, any other value for the
     * team-count group.
     */
    public final int groupType;
    public final ContestFilterSheet this$0;

    public ChipSelectionListener(ContestFilterSheet contestFilterSheet, int groupType) {
        this.groupType = groupType;
        this.this$0 = contestFilterSheet;
    }

    
    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        int max;
        int min = 0;
        int groupType = this.groupType;
        ContestFilterSheet contestFilterSheet = this.this$0;
        switch (groupType) {
            case 0:
                Intrinsics.checkNotNullParameter(contestFilterSheet, "this$0");
                // An id that matches none of the four chips keeps min at 0 and sets max to 0, so
                // the list receives (0.0, 0.0).
                switch (checkedId) {
                    case R.id.chip_1001_above:
                        min = 1001;
                        max = 2500;
                        break;
                    case R.id.chip_101_1000:
                        min = 101;
                        max = 1000;
                        break;
                    case R.id.chip_1_50:
                        min = 1;
                        max = 50;
                        break;
                    case R.id.chip_51_100:
                        min = 51;
                        max = 100;
                        break;
                    default:
                        max = 0;
                        break;
                }
                ArrayList<Object> arrayList = contestFilterSheet.entryFeeItems;
                // Clearing before adding keeps only the latest choice; for chip_101_1000 the list
                // ends as [(101.0, 1000.0)].
                arrayList.clear();
                arrayList.add(new Pair(Double.valueOf(min), Double.valueOf(max)));
                return;
            default:
                Intrinsics.checkNotNullParameter(contestFilterSheet, "this$0");
                // An unknown id sets both bounds to 0 here as well, giving (0, 0).
                switch (checkedId) {
                    case R.id.chip_not_1:
                        min = 1;
                        max = 25;
                        break;
                    case R.id.chip_not_2:
                        min = 26;
                        max = 50;
                        break;
                    case R.id.chip_not_3:
                        min = 51;
                        max = 100;
                        break;
                    default:
                        min = 0;
                        max = 0;
                        break;
                }
                // Same replace-then-add step as the entry-fee branch, but with Integer bounds;
                // chip_not_2, for example, leaves [(26, 50)].
                ArrayList<Object> arrayList2 = contestFilterSheet.noOfTeamsItems;
                arrayList2.clear();
                arrayList2.add(new Pair(Integer.valueOf(min), Integer.valueOf(max)));
                return;
        }
    }
}
