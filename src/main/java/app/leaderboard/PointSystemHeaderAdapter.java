/*
 * Decides where sticky section headers appear in the point-system list and fills in bonus headers.
 * getHeaderInfo compares each entry with the one before it in the fragment's pointSystems list. It
 * returns whether a header starts at that position and which header layout to use. bindHeader
 * recomputes that result and writes text only into bonus headers.
 */
package app.leaderboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.fantasy.sg11.R;

import app.sticky.headers.StickyHeaderDecoration;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PointSystemHeaderAdapter implements StickyHeaderDecoration.HeaderAdapter {

    public final PointSystemFragment fragment;

    public PointSystemHeaderAdapter(PointSystemFragment pointSystemFragment) {
        this.fragment = pointSystemFragment;
    }

    @Override
    public final Pair<Boolean, Integer> getHeaderInfo(int position) {
        // Example with names A, A, B (minimum "10"), C: position 0 gets a plain header and
        // position 1 none. Position 2 gets a bonus header because its name changes and it has a
        // minimum. Position 3 gets a plain header because its name changes after an entry with a
        // minimum. A name change where neither entry has a minimum gets no header.
        Integer resId = R.layout.row_point_system_header;
        if (position == 0) {
            return new Pair<>(true, resId);
        } else {
            if (!Intrinsics.areEqual(fragment.pointSystems.get(position).getName(), fragment.pointSystems.get(position - 1).getName()) && fragment.pointSystems.get(position).getMinimumValue() != null) {
                return new Pair<>(Boolean.TRUE, R.layout.row_point_system_header_bonus);
            } else if (!Intrinsics.areEqual(fragment.pointSystems.get(position).getName(), fragment.pointSystems.get(position - 1).getName()) && fragment.pointSystems.get(position - 1).getMinimumValue() != null) {
                return new Pair<>(Boolean.TRUE, resId);
            } else {
                return new Pair<>(Boolean.FALSE, resId);
            }

        }
    }

    @Override
    public final void bindHeader(int position, View headerView) {
        // Plain headers, including position 0, are left as inflated. A bonus header gets the entry
        // name as its title and a minimum label chosen by a case-sensitive match on the key; any
        // other key leaves that label unchanged.
        if (getHeaderInfo(position).getSecond() == R.layout.row_point_system_header_bonus) {
            if (fragment.pointSystems.get(position).getName() != null) {
                ((AppCompatTextView) headerView.findViewById(R.id.tv_header_title)).setText(fragment.pointSystems.get(position).getName());
            }

            if (StringsKt.contains(fragment.pointSystems.get(position).getKey(), "strike_rate_bonus", false)) {
                ((AppCompatTextView) headerView.findViewById(R.id.tv_header_minimum)).setText(fragment.getString(R.string.minimum_ball_faced));
            } else if (StringsKt.contains(fragment.pointSystems.get(position).getKey(), "economy_bonus", false)) {
                ((AppCompatTextView) headerView.findViewById(R.id.tv_header_minimum)).setText(fragment.getString(R.string.minimum_overs_bowled));
            }
        }
    }
}
