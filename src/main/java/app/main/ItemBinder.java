/*
 * Binds one row of the picker list. It sets the title from the dialog's item at the row position
 * and colours that title as selected when the item's id equals the dialog's selectedId.
 */
package app.main;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemBinder extends Lambda implements Function3 {

    public final ItemPickerDialog dialog;

    public ItemBinder(ItemPickerDialog dialog) {
        super(3);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object viewHolder, Object position, Object item) {
        // Kotlin Function3 entry point: casts the untyped arguments and delegates to the typed
        // overload.
        invoke((RecyclerView.ViewHolder) viewHolder, ((Number) position).intValue(), (PickerItem) item);
        return Unit.INSTANCE;
    }

    public void invoke(RecyclerView.ViewHolder viewHolder, int position, PickerItem item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "s");
        // The item argument is only null-checked. The text and colour come from dialog.items at
        // position, so the adapter's list and dialog.items must be in the same order.
        View itemView = viewHolder.itemView;
        ((TextView)itemView.findViewById(com.fantasy.sg11.R.id.title)).setText(dialog.items.get(position).itemTitle);
        ((TextView)itemView.findViewById(com.fantasy.sg11.R.id.title)).setTextColor(ContextCompat.getColor(itemView.getContext(), (Intrinsics.areEqual(dialog.items.get(position).itemId, dialog.selectedId)) ? com.fantasy.sg11.R.color.item_selected_color: com.fantasy.sg11.R.color.item_unselected_color));
    }
}
