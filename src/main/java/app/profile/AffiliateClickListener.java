/*
 * Click listener for the affiliate screen whose action code picks one of three behaviours: 0 goes
 * back, 1 shows the progress bar and reloads affiliate info, and any other value clears the chosen
 * date range, resets both date labels and reloads.
 */
package app.profile;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fantasy.sg11.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tornera.fantasy.main.dashboard.profile.activity.AffiliatePageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AffiliateClickListener implements View.OnClickListener {
    public final int action;
    public final AffiliatePageActivity activity;

    public AffiliateClickListener(AffiliatePageActivity affiliatePageActivity, int i) {
        this.action = i;
        this.activity = affiliatePageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AffiliatePageActivity affiliatePageActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = AffiliatePageActivity.defaultCode;
                Intrinsics.checkNotNullParameter(affiliatePageActivity, "this$0");
                affiliatePageActivity.onBackPressed();
                return;
            case 1:
                int i2 = AffiliatePageActivity.defaultCode;
                Intrinsics.checkNotNullParameter(affiliatePageActivity, "this$0");
                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) affiliatePageActivity.getCachedView(R.id.progress);
                // 0 is View.VISIBLE. The bar is shown before the load starts, and this listener
                // never hides it again.
                linearProgressIndicator.setVisibility(0);
                affiliatePageActivity.loadAffiliateInfo();
                return;
            default:
                int i3 = AffiliatePageActivity.defaultCode;
                Intrinsics.checkNotNullParameter(affiliatePageActivity, "this$0");
                // Both bounds are cleared together. The start-date listener compares against
                // endDate only when it is non-null, so a cleared end lets any start be picked.
                affiliatePageActivity.startDate = null;
                affiliatePageActivity.endDate = null;
                TextView textView = (TextView) affiliatePageActivity.getCachedView(R.id.tv_start_date);
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_grey_500));
                // Labels return to grey placeholder text. The start-date and end-date listeners
                // switch them to text_default once a date is set.
                textView.setText("DD/MM/YYYY");
                TextView textView2 = (TextView) affiliatePageActivity.getCachedView(R.id.tv_end_date);
                textView2.setTextColor(ContextCompat.getColor(textView2.getContext(), R.color.text_grey_500));
                textView2.setText("DD/MM/YYYY");
                // validateDateRange runs after both bounds are null, so it sees the cleared range
                // before the unfiltered reload.
                affiliatePageActivity.validateDateRange();
                affiliatePageActivity.loadAffiliateInfo();
                return;
        }
    }
}
