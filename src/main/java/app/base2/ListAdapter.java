/*
 * Generic RecyclerView adapter driven by callbacks. Items sit in a list supplied by the caller,
 * rows are inflated from one fixed layout id or from layoutProvider keyed by view type, and
 * bindAction fills each row. Each ItemViewHolder wires ItemClickListener onto the listed child
 * views and ItemLongClickListener onto the row, and both look up the item by adapter position at
 * the moment of the gesture. The masked constructor does the real setup; the shorter ones fill in
 * defaults and pass 224 or 192.
 */
package app.base2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.collections.CollectionsKt;
import app.functions.BinaryFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ListAdapter<T> extends RecyclerView.Adapter<ListAdapter<T>.ItemViewHolder> {
    public Function3<? super RecyclerView.ViewHolder, ? super Integer, ? super T, ?> bindAction;
    public BinaryFunction<? super T, ? super T, Boolean> areContentsTheSame;
    public BinaryFunction<? super T, ? super T, Boolean> areItemsTheSame;
    /**
     * Ids of row children that receive the click listener. The constructors fill it before any
     * holder is made.
     */
    public final ArrayList<Integer> clickableViewIds;
    public Function3<? super View, ? super T, ? super Integer, ?> itemClickAction;
    public Function3<? super View, ? super T, ? super Integer, ?> itemLongClickAction;
    /**
     * 0 means no fixed layout, and onCreateViewHolder then asks layoutProvider.
     */
    public int layoutResId;
    public Function1<? super Integer, Integer> layoutProvider;
    public List<T> items;
    public Function1<? super Integer, Integer> viewTypeProvider;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
            // Ids not found in this row's inflated layout are skipped without error.
            for (Integer intValue : ListAdapter.this.clickableViewIds) {
                View findViewById = view.findViewById(intValue.intValue());
                if (findViewById != null) {
                    findViewById.setOnClickListener(new ItemClickListener(ListAdapter.this, this, 0));
                }
            }
            // The long-click listener goes on the row's root view, not on the clickable children.
            view.setOnLongClickListener(new ItemLongClickListener(ListAdapter.this, this));
        }
    }

    public ListAdapter() {
        this.clickableViewIds = new ArrayList<>();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = this.layoutResId;
        // Without a fixed layout the layout comes from the view type
        if (i2 == 0) {
            Function1<? super Integer, Integer> function1 = this.layoutProvider;
            if (function1 != null) {
                // i is the view type from getItemViewType, which is 0 when there is no
                // viewTypeProvider. So with layoutResId 0 and no viewTypeProvider, layoutProvider
                // is always asked for type 0.
                i2 = ((Number) function1.invoke(Integer.valueOf(i))).intValue();
            } else {
                // With neither a fixed layout nor a provider, creating a holder throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("getLayout");
                throw null;
            }
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i2, viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    public ListAdapter(int i, List<T> list, Function3<? super RecyclerView.ViewHolder, ? super Integer, ? super T, ?> ternaryFunction) {
        // No click ids and no click action; 224 has bit 0x20 set, so the long-click slot is null
        // too.
        this(i, list, ternaryFunction, EmptyList.INSTANCE, null, null, 224);
    }

    @Override
    public final int getItemCount() {
        List<T> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int i) {
        Function1<? super Integer, Integer> function1 = this.viewTypeProvider;
        if (function1 != null) {
            return ((Number) function1.invoke(Integer.valueOf(i))).intValue();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        List<T> list = this.items;
        // The position argument is ignored in favour of the holder's adapter position. A null or
        // empty list or an out-of-range position skips binding.
        if (list != null && !list.isEmpty() && itemViewHolder.getAdapterPosition() >= 0 && itemViewHolder.getAdapterPosition() < getItemCount()) {
            try {
                if (itemViewHolder.getAdapterPosition() < list.size()) {
                    Function3<? super RecyclerView.ViewHolder, ? super Integer, ? super T, ?> ternaryFunction = this.bindAction;
                    if (ternaryFunction != null) {
                        ternaryFunction.invoke(itemViewHolder, Integer.valueOf(itemViewHolder.getAdapterPosition()), list.get(itemViewHolder.getAdapterPosition()));
                        return;
                    }
                    return;
                }
                // Positions past the end of the list fall back to the first item
                Function3<? super RecyclerView.ViewHolder, ? super Integer, ? super T, ?> ternaryFunction2 = this.bindAction;
                if (ternaryFunction2 != null) {
                    ternaryFunction2.invoke(itemViewHolder, Integer.valueOf(itemViewHolder.getAdapterPosition()), list.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears and refills the existing items list in place, so that list must be mutable. If items
     * is null nothing is stored, but the full refresh still runs.
     */
    public final void replaceItems(ArrayList<T> arrayList) {
        List<T> list = this.items;
        if (list != null) {
            list.clear();
        }
        if (list != null) {
            list.addAll(arrayList);
        }
        notifyDataSetChanged();
    }

    public ListAdapter(Function1<? super Integer, Integer> function1, Function1<? super Integer, Integer> function12, ArrayList<T> arrayList, Function3<? super RecyclerView.ViewHolder, ? super Integer, ? super T, ?> ternaryFunction, List<Integer> list, Function3<? super View, ? super T, ? super Integer, ?> ternaryFunction2) {
        this();
        // This form leaves layoutResId at 0, so layouts always come from function12, keyed by the
        // type that function1 returns.
        this.items = arrayList;
        this.viewTypeProvider = function1;
        this.layoutProvider = function12;
        this.bindAction = ternaryFunction;
        this.clickableViewIds.addAll(list);
        this.itemClickAction = ternaryFunction2;
    }

    public ListAdapter(int i, List list, Function3 ternaryFunction, List list2, Function3 ternaryFunction2, Function3 compareSelectionHandler, int i2) {
        this();
        // Bit 0x20 of the mask drops the long-click handler
        if ((i2 & 32) != 0) {
            compareSelectionHandler = null;
        }
        this.layoutResId = i;
        this.items = list;
        this.bindAction = ternaryFunction;
        this.clickableViewIds.addAll(list2);
        this.itemClickAction = ternaryFunction2;
        this.itemLongClickAction = (Function3<? super View, ? super T, ? super Integer, ?>) compareSelectionHandler;
        this.areItemsTheSame = null;
        this.areContentsTheSame = null;
    }

    public ListAdapter(int i, List<T> list, Function3<? super RecyclerView.ViewHolder, ? super Integer, ? super T, ?> ternaryFunction, int i2, Function3<? super View, ? super T, ? super Integer, ?> ternaryFunction2) {
        // Wraps the single clickable id in a one-element list.
        this(i, list, ternaryFunction, CollectionsKt.listOf(Integer.valueOf(i2)), ternaryFunction2, null, 224);
    }

    /** Layout, items, binder, the ids of the row views that take clicks, and their click handler. */
    public ListAdapter(int i, List<T> list, Function3<? super RecyclerView.ViewHolder, ? super Integer, ? super T, ?> ternaryFunction, List<Integer> list2, Function3<? super View, ? super T, ? super Integer, ?> ternaryFunction2) {
        this(i, list, ternaryFunction, list2, ternaryFunction2, null, 224);
    }

    /** The same, with a long-click handler for those views (null for none). */
    public ListAdapter(int i, List<T> list, Function3<? super RecyclerView.ViewHolder, ? super Integer, ? super T, ?> ternaryFunction, List<Integer> list2, Function3<? super View, ? super T, ? super Integer, ?> ternaryFunction2, Function3<? super View, ? super T, ? super Integer, ?> longClick) {
        this(i, list, ternaryFunction, list2, ternaryFunction2, longClick, 192);
    }
}
