/*
 * Bottom-sheet picker that lists PickerItem rows, highlights the row whose id matches selectedId
 * and reports the chosen id to an OnItemSelectedListener. onCreateView inflates the layout.
 * onActivityCreated sets up the title, the list adapter with ItemBinder and ItemClickHandler, the
 * scroll to the current selection and the done button. Views are found through getCachedView,
 * whose cache is cleared in onDestroyView so views of a destroyed layout are not reused.
 * selectedId is shared: ItemClickHandler writes it and ItemBinder reads it.
 */
package app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ListAdapter;


import com.fantasy.sg11.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ItemPickerDialog extends BottomSheetDialogFragment {

    /**
     * Backing list for the adapter, kept by reference from the caller. ItemBinder reads it by
     * position.
     */
    public final ArrayList<PickerItem> items;
    /**
     * An empty string means nothing is selected and skips the initial scroll.
     */
    public String selectedId;
    public final OnItemSelectedListener listener;
    /**
     * Both constructors set this to an empty string, so the title view is always blank.
     */
    public final String title;
    public static final int DEFAULT_ITEM_INDEX = 0;

    /**
     * Maps an Integer view id to its View. Only successful lookups are stored.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public interface OnItemSelectedListener {
        void onItemSelected(String id);
    }

    /**
     * The framework's own re-creation of the sheet: no listener to report a pick to, so onCreate
     * closes it again.
     */
    public ItemPickerDialog() {
        this(new ArrayList<>(), "", null);
    }

    public ItemPickerDialog(ArrayList<PickerItem> dataList,
                            String selectedID,
                            OnItemSelectedListener listener) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(selectedID, "selectedID");
        this.items = dataList;
        this.selectedId = selectedID;
        this.listener = listener;
        this.title = "";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((TextView) getCachedView(R.id.tv_title)).setText(title);
        ((RecyclerView) getCachedView(R.id.item_list)).setAdapter(
                new ListAdapter<>(R.layout.row_item_picker, items, new ItemBinder(this),
                        R.id.item_layout, new ItemClickHandler(this)));
        if (selectedId.length() != 0) {
            RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.item_list);
            ArrayList<PickerItem> list = this.items;
            Iterator<PickerItem> iterator = list.iterator();
            PickerItem selectedItem = null;
            while (iterator.hasNext()) {
                PickerItem item = iterator.next();
                if (Intrinsics.areEqual(item.itemId, selectedId)) {
                    selectedItem = item;
                    break;
                }
            }
            Intrinsics.checkNotNullParameter(list, "<this>");
            // If no id matches, selectedItem stays null, indexOf returns -1, and -1 is passed to
            // scrollToPosition.
            int position = list.indexOf(selectedItem);
            recyclerView.scrollToPosition(position);
        }
        ((TextView) getCachedView(R.id.tv_done)).setOnClickListener(v -> {
            // Done reports the current selectedId even when it was never changed.
            listener.onItemSelected(selectedId);
            dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.CustomBottomSheetDialogTheme);
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.frg_item_picker, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * Returns null when the fragment has no view yet or the id is absent from it. Misses are not
     * cached, so a later call looks again.
     */
    public final View getCachedView(int id) {
        Integer key = id;
        LinkedHashMap cache = viewCache;
        View view = (View) cache.get(key);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(key, view);
                }
            } else {
                view = null;
            }
        }
        return view;
    }
}
