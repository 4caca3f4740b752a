/*
 * Date-set callback shared by two screens, chosen by the action code. Code 0 sets the affiliate
 * screen's end date once it is within 30 days of the start. Any other value writes the picked date
 * of birth into the profile form. The target is cast to the screen its branch expects, so each
 * code must be paired with the matching activity.
 */
package app.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.dashboard.profile.activity.AffiliatePageActivity;
import com.tornera.fantasy.main.dashboard.profile.activity.ProfileInfoAct;

import java.text.DateFormat;
import java.util.Calendar;

import app.base2.BaseActivity;
import app.ui.form.DateSelection;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    /**
     * 0 requires the target to be an AffiliatePageActivity and every other value a ProfileInfoAct;
     * a mismatch fails the cast in onDateSet.
     */
    public final int action;
    public final BaseActivity target;

    public DatePickerListener(BaseActivity baseActivity, int i) {
        this.action = i;
        this.target = baseActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        BaseActivity baseActivity = this.target;
        switch (this.action) {
            case 0:
                AffiliatePageActivity affiliatePageActivity = (AffiliatePageActivity) baseActivity;
                int i4 = AffiliatePageActivity.defaultCode;
                Intrinsics.checkNotNullParameter(affiliatePageActivity, "this$0");
                Calendar calendar = Calendar.getInstance();
                // Only year, month and day are set, so the end keeps the current time of day and
                // its zero-based month passes straight through.
                calendar.set(i, i2, i3);
                Calendar startDate = affiliatePageActivity.startDate;
                // A start date must be chosen before an end date; if it is null, this check
                // throws.
                Intrinsics.checkNotNull(startDate);
                // Whole days are the millisecond difference divided by 86,400,000 and truncated. A
                // start at midnight on the 1st and an end at 15:00 on the 31st differ by 30 days
                // and 15 hours, giving 30, which passes. An end on the 32nd day gives 31 and is
                // rejected, leaving the old end date in place.
                if ((calendar.getTimeInMillis() - startDate.getTimeInMillis()) / 86400000 > 30) {
                    affiliatePageActivity.showErrorSnackbar("Date range should not exceed 30 days");
                    return;
                }
                affiliatePageActivity.endDate = calendar;
                TextView textView = (TextView) affiliatePageActivity.getCachedView(R.id.tv_end_date);
                DateFormat dateFormat = affiliatePageActivity.dateFormat;
                Calendar calendar2 = affiliatePageActivity.endDate;
                Intrinsics.checkNotNull(calendar2);
                textView.setText(dateFormat.format(calendar2.getTime()));
                ((TextView) affiliatePageActivity.getCachedView(R.id.tv_end_date)).setTextColor(affiliatePageActivity.getResources().getColor(R.color.text_default));
                affiliatePageActivity.validateDateRange();
                return;
            default:
                ProfileInfoAct profileInfoAct = (ProfileInfoAct) baseActivity;
                int i5 = ProfileInfoAct.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(profileInfoAct, "this$0");
                DateSelection dateSelection = profileInfoAct.dobHelper;
                dateSelection.getClass();
                // setDate receives day, month, year, the reverse of the picker's order, and the
                // month is still the picker's zero-based value.
                dateSelection.setDate(i3, i2, i);
                // pendingValue holds the API form of the date, while the field below is given
                // dateText, the display form.
                profileInfoAct.pendingValue = dateSelection.getApiDate();
                ((EditTextLayout) profileInfoAct.findViewByIdCached(R.id.edt_profile_info_dob)).setText(dateSelection.dateText);
                return;
        }
    }
}
