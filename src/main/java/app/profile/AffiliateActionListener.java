/*
 * Click listener shared by two controls on the affiliate screen, with the action code from the
 * constructor choosing the behaviour. Code 0 opens the end-date picker. Any other code builds the
 * referral message from the stored refer code and link and hands it to the share helper.
 */
package app.profile;

import android.view.View;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.activity.AffiliatePageActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.FormatUtils;

public final class AffiliateActionListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value shares the referral branch.
     */
    public final int action;
    public final AffiliatePageActivity activity;

    public AffiliateActionListener(AffiliatePageActivity affiliatePageActivity, int i) {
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
                affiliatePageActivity.showEndDatePicker();
                return;
            default:
                int i2 = AffiliatePageActivity.defaultCode;
                Intrinsics.checkNotNullParameter(affiliatePageActivity, "this$0");
                // The refer_message resource receives the refer code and the refer link as its two
                // format arguments, in that order.
                String string = affiliatePageActivity.getString(R.string.refer_message, affiliatePageActivity.getConfigRepository().getReferCode(), affiliatePageActivity.getConfigRepository().getReferLink());
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.refer\u2026ferCode, prefs.referLink)");
                FormatUtils.shareText(affiliatePageActivity, string);
                return;
        }
    }
}
