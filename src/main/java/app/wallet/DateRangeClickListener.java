/*
 * Click listener for two controls of a TransactionFilterDialog, told apart by kind. Kind 0 opens a
 * date picker for the start date. Any other kind turns the dialog's checkbox and date state into a
 * DateFilter, passes it to onFilterSelected and closes the dialog.
 */
package app.wallet;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.CheckBox;

import com.fantasy.sg11.R;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DateRangeClickListener implements View.OnClickListener {
    public final int kind;
    public final TransactionFilterDialog owner;

    public DateRangeClickListener(TransactionFilterDialog dialog, int kind) {
        this.kind = kind;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TransactionFilterDialog dialog = this.owner;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The picker opens on the current fromDate, and DateChangeHandler passes the
                // chosen date to setFromDate.
                DatePickerDialog datePickerDialog = dialog.createDatePickerDialog(dialog.fromDate, new DateChangeHandler(dialog));
                // the start date cannot be after the chosen end date, or after today
                datePickerDialog.getDatePicker().setMaxDate(dialog.toDate != null ? dialog.toDate.getTimeInMillis() : System.currentTimeMillis());
                datePickerDialog.show();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The checkboxes are tested in a fixed order and the first checked one decides the
                // filter. With none checked, a DateRange is built from whichever of fromDate and
                // toDate are set, in milliseconds, with the other end null. With neither date set
                // the filter falls back to ThisMonth.
                DateFilter dateRange = ((CheckBox) dialog.findCachedView(R.id.rb_this_week)).isChecked() ? DateFilter.Today.INSTANCE : ((CheckBox) dialog.findCachedView(R.id.rb_this_month)).isChecked() ? DateFilter.Yesterday.INSTANCE : ((CheckBox) dialog.findCachedView(R.id.rb_this_year)).isChecked() ? DateFilter.ThisWeek.INSTANCE : (dialog.fromDate != null || dialog.toDate != null) ? new DateFilter.DateRange(new Pair(dialog.fromDate != null ? Long.valueOf(dialog.fromDate.getTimeInMillis()) : null, dialog.toDate != null ? Long.valueOf(dialog.toDate.getTimeInMillis()) : null)) : DateFilter.ThisMonth.INSTANCE;
                Function1<DateFilter, Unit> function1 = dialog.onFilterSelected;
                if (function1 != null) {
                    function1.invoke(dateRange);
                }
                // The filter is delivered before the dialog closes; with no listener set it is
                // dropped and the dialog still closes.
                dialog.dismiss();
                return;
            }
        }
    }
}
