/*
 * Date-set listener with two uses, picked by kind. Kind 0 forwards year, month and day, boxed, to
 * a three-argument function. Any other kind formats the chosen date into the selectedDate field of
 * a KycVerificationFragment's view model.
 */
package app.wallet;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.tornera.fantasy.main.dashboard.profile.fragment.KycVerificationFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Object target;

    public DateSetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Function3 listener = (Function3) target;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // The month is passed on as the picker gives it, zero-based as in Calendar.
                listener.invoke(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(dayOfMonth));
                return;
            }
            default: {
                KycVerificationFragment kycVerificationFragment = (KycVerificationFragment) target;
                boolean pending = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycVerificationFragment, "this$0");
                Calendar instance = Calendar.getInstance();
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The picker's
                // zero-based month matches Calendar's, so no adjustment is needed. The time of day
                // stays at the current time, which the day-only pattern ignores.
                instance.set(1, year);
                instance.set(2, month);
                instance.set(5, dayOfMonth);
                // The pattern gives a two-digit day, the short month name in the device's default
                // locale, a comma and a four-digit year.
                kycVerificationFragment.getViewModel().selectedDate.set(new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(instance.getTime()));
                return;
            }
        }
    }
}
