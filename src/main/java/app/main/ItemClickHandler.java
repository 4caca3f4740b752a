/*
 * Handles clicks on a picker row. A click on the item_layout view stores the row's id as the
 * dialog's selection and redraws the list so the highlight moves. It then reports the id to the
 * listener and closes the dialog.
 */
package app.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function3 {

    public final ItemPickerDialog dialog;

    public ItemClickHandler(ItemPickerDialog dialog) {
        super(3);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object view, Object data, Object index) {
        invoke((View) view, (PickerItem) data, ((Number) index).intValue());
        return Unit.INSTANCE;
    }

    public void invoke(View view, PickerItem data, int index) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "data");
        // Clicks from any other view id are ignored.
        if (view.getId() == com.fantasy.sg11.R.id.item_layout) {
            String id = data.itemId;
            // A null itemId throws here, before the selection changes.
            Intrinsics.checkNotNull(id);
            dialog.selectedId = id;
            RecyclerView.Adapter adapter = (((RecyclerView)dialog.getCachedView(com.fantasy.sg11.R.id.item_list)).getAdapter());
            // Without an adapter the redraw is skipped, but the listener is still notified.
            if ((adapter != null)) {
                adapter.notifyDataSetChanged();
            }
            dialog.listener.onItemSelected(dialog.selectedId);
            dialog.dismiss();
        }
    }
}
