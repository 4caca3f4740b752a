/*
 * Handles the start-date pick on the affiliate screen. It builds a Calendar at midnight for the
 * picked day and rejects it with a snackbar if it falls after an end date already chosen.
 * Otherwise it stores the date, shows it in the start label in normal text colour, revalidates and
 * opens the end-date picker, so the range is picked start first.
 */
package app.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.activity.AffiliatePageActivity;

import java.text.DateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class AffiliateStartDateListener implements DatePickerDialog.OnDateSetListener {
    public final AffiliatePageActivity activity;

    public AffiliateStartDateListener(AffiliatePageActivity affiliatePageActivity) {
        this.activity = affiliatePageActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        AffiliatePageActivity affiliatePageActivity = this.activity;
        int i4 = AffiliatePageActivity.defaultCode;
        Intrinsics.checkNotNullParameter(affiliatePageActivity, "this$0");
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based, as Calendar.set expects, so it passes straight
        // through. Zeroing the time keeps a start picked on the end date's own day from counting
        // as after it, because the end keeps the time of day at which it was picked.
        calendar.set(i, i2, i3, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Calendar calendar2 = affiliatePageActivity.endDate;
        // On rejection the earlier startDate and its label stay as they were, and the end picker
        // is not opened.
        if (calendar2 != null && calendar.after(calendar2)) {
            affiliatePageActivity.showErrorSnackbar("Start date cannot be greater than End date");
            return;
        }
        affiliatePageActivity.startDate = calendar;
        TextView textView = (TextView) affiliatePageActivity.getCachedView(R.id.tv_start_date);
        DateFormat dateFormat = affiliatePageActivity.dateFormat;
        Calendar calendar3 = affiliatePageActivity.startDate;
        Intrinsics.checkNotNull(calendar3);
        textView.setText(dateFormat.format(calendar3.getTime()));
        ((TextView) affiliatePageActivity.getCachedView(R.id.tv_start_date)).setTextColor(affiliatePageActivity.getResources().getColor(R.color.text_default));
        affiliatePageActivity.validateDateRange();
        affiliatePageActivity.showEndDatePicker();
    }
}
