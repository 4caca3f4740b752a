/*
 * Long-click listener set on each ListAdapter row. It forwards the row's current item and adapter
 * position to itemLongClickAction.
 */
package app.base2;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ListAdapter adapter;

    public final ListAdapter.ItemViewHolder holder;

    public ItemLongClickListener(ListAdapter listAdapter, ListAdapter.ItemViewHolder itemViewHolder) {
        this.adapter = listAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ListAdapter listAdapter = this.adapter;
        ListAdapter.ItemViewHolder itemViewHolder = this.holder;
        Function3 ternaryFunction = listAdapter.itemLongClickAction;
        if (ternaryFunction != null) {
            List list = listAdapter.items;
            // Reached only when a long-click action is set; a null items list then throws
            // NullPointerException.
            Intrinsics.checkNotNull(list);
            // An index outside items is ignored, as on the short-click path.
            int position = itemViewHolder.getAdapterPosition();
            if (position >= 0 && position < list.size()) {
                ternaryFunction.invoke(view, list.get(position), Integer.valueOf(position));
            }
        }
        // Returns true in every case, even with no action or an out-of-range position, so the long
        // press is always consumed.
        return true;
    }
}
