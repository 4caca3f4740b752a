/*
 * Takes year, month and day as boxed numbers and passes them to the dialog's setFromDate;
 * DateRangeClickListener uses it as the callback of the start-date picker.
 */
package app.wallet;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class DateChangeHandler extends Lambda implements Function3 {
    public final TransactionFilterDialog fragment;

    public DateChangeHandler(TransactionFilterDialog dialog) {
        super(3);
        this.fragment = dialog;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        this.fragment.setFromDate(((Number) p1).intValue(), ((Number) p2).intValue(), ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
