/*
 * Drives KycVerificationFragment from several LiveData streams, with the branch picked by the kind
 * given at construction. Kind 0 shows or hides loading, kind 2 shows a verified or pending
 * message, and kind 3 finishes the host activity with a kycCompleted result. Kind 1 and any other
 * kind show a fixed IFSC or account-mismatch error whenever the observed string is non-empty. In
 * those error branches the observed string only decides visibility; the text shown always comes
 * from string resources.
 */
package app.wallet;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.fragment.KycVerificationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class KycStatusObserver implements Observer {
    /**
     * 0 to 3 select their own branch; any other value selects the account-mismatch error branch.
     */
    public final int kind;
    public final KycVerificationFragment fragment;

    public KycStatusObserver(KycVerificationFragment kycVerificationFragment, int i) {
        this.kind = i;
        this.fragment = kycVerificationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        boolean visible = true;
        int i = this.kind;
        KycVerificationFragment kycVerificationFragment = this.fragment;
        switch (i) {
            case 0: {
                Boolean bool = (Boolean) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycVerificationFragment, "this$0");
                // A null Boolean throws here instead of failing on unboxing.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    kycVerificationFragment.showLoading();
                    return;
                } else {
                    kycVerificationFragment.hideLoading();
                    return;
                }
            }
            case 1: {
                String str = (String) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycVerificationFragment, "this$0");
                TextView textView = (TextView) kycVerificationFragment.findCachedView(R.id.tvIfscError);
                Intrinsics.checkNotNullExpressionValue(textView, "tvIfscError");
                Intrinsics.checkNotNullExpressionValue(str, "it");
                // Example: "" sets GONE; "x" sets VISIBLE and shows the ifsc_error text, not "x".
                if (str.length() <= 0) {
                    visible = false;
                }
                textView.setVisibility(visible ? 0 : 8);
                ((TextView) kycVerificationFragment.findCachedView(R.id.tvIfscError)).setText(kycVerificationFragment.getString(R.string.ifsc_error));
                return;
            }
            case 2: {
                Boolean bool = (Boolean) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycVerificationFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // true shows the verified message, false the pending one.
                if (bool.booleanValue()) {
                    kycVerificationFragment.showMessage("Documents Verified");
                    return;
                } else {
                    kycVerificationFragment.showMessage("Document verification pending");
                    return;
                }
            }
            case 3: {
                // The value is never read, so any emission, including false or null, finishes the
                // activity.
                Boolean bool = (Boolean) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycVerificationFragment, "this$0");
                Intent intent = new Intent();
                intent.putExtra("kycCompleted", true);
                // -1 is Activity.RESULT_OK. requireActivity throws if the fragment is no longer
                // attached.
                kycVerificationFragment.requireActivity().setResult(-1, intent);
                kycVerificationFragment.requireActivity().finish();
                return;
            }
            default: {
                String str = (String) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycVerificationFragment, "this$0");
                TextView textView = (TextView) kycVerificationFragment.findCachedView(R.id.tvReAccountError);
                Intrinsics.checkNotNullExpressionValue(textView, "tvReAccountError");
                Intrinsics.checkNotNullExpressionValue(str, "it");
                // Same visibility rule as kind 1, with the account_mismatch_error text.
                if (str.length() <= 0) {
                    visible = false;
                }
                textView.setVisibility(visible ? 0 : 8);
                ((TextView) kycVerificationFragment.findCachedView(R.id.tvReAccountError)).setText(kycVerificationFragment.getString(R.string.account_mismatch_error));
                return;
            }
        }
    }
}
