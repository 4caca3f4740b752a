/*
 * Adds horizontal gaps around list items based on each item's adapter position and the item count
 * from the RecyclerView state, halving the spacing for inner gaps with integer division.
 */
package app.leaderboard;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Example with spacing 10 and three items: the middle item gets 5 on each side, and the
        // last item gets 10 on its right while its left offset is not set here. A single item gets
        // 10 on both sides. An odd spacing such as 5 halves to 2.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int itemCount = state.getItemCount() - 1;
        int space = this.spacing;

        if (childAdapterPosition == 0) {
            rect.left = space;
        }

        if (childAdapterPosition == itemCount) {
            rect.right = space;
        } else {
            int halfSpace = space / 2;
            rect.left = halfSpace;
            rect.right = halfSpace;
        }
    }
}
