/*
 * Receives the picker's choice for the bank-name field and writes the matching bank's title into
 * it, working directly on the fragment's bankItems, selectedBankName and cached views.
 */
package app.wallet;

import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.EditTextLayout;

import java.util.Iterator;

import app.main.ItemPickerDialog;
import app.main.PickerItem;

import kotlin.jvm.internal.Intrinsics;

public final class BankSelectionListener implements ItemPickerDialog.OnItemSelectedListener {
    public final BankDetailsFragment fragment;

    public BankSelectionListener(BankDetailsFragment bankDetailsFragment) {
        this.fragment = bankDetailsFragment;
    }

    @Override
    public final void onItemSelected(String str) {
        Intrinsics.checkNotNullParameter(str, "selectedID");
        BankDetailsFragment bankDetailsFragment = this.fragment;
        // Choosing the id already stored does nothing; otherwise the id becomes the stored
        // selection.
        if (!Intrinsics.areEqual(bankDetailsFragment.selectedBankName, str)) {
            bankDetailsFragment.selectedBankName = str;
            EditTextLayout editTextLayout = (EditTextLayout) bankDetailsFragment.findCachedView(R.id.edt_bank_detail_bank_name);
            Iterator<PickerItem> it = bankDetailsFragment.bankItems.iterator();
            PickerItem next;
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                // Items are matched by itemId and the first match wins; an id with no matching
                // item sets the field text to null.
                if (Intrinsics.areEqual(next.itemId, str)) {
                    break;
                }
            }
            PickerItem pickerItem = next;
            editTextLayout.setText(pickerItem != null ? pickerItem.itemTitle : null);
        }
    }
}
