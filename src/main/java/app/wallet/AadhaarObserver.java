/*
 * Reacts to LiveData values for KycVerificationFragment, with the branch fixed by the kind given
 * at construction. Kind 0 writes the received string into tvBonus. Kind 1 hides tvBonus and opens
 * the KYC success dialog when true arrives while tvBonus is visible. Any other kind finishes the
 * host activity with an aadhaarVerified result when true arrives while the fragment's
 * exitPostAadhaar flag is set.
 */
package app.wallet;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.fragment.KycVerificationFragment;

import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AadhaarObserver implements Observer {
    /**
     * Chooses the onChanged branch: 0, 1, or any other value, which falls to the default branch.
     */
    public final int kind;
    public final KycVerificationFragment fragment;

    public AadhaarObserver(KycVerificationFragment kycVerificationFragment, int i) {
        this.kind = i;
        this.fragment = kycVerificationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int i = this.kind;
        boolean visible = true;
        KycVerificationFragment kycVerificationFragment = this.fragment;
        switch (i) {
            case 0: {
                String str = (String) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                // Throws NullPointerException, naming this$0, if the fragment reference is null.
                Intrinsics.checkNotNullParameter(kycVerificationFragment, "this$0");
                ((TextView) kycVerificationFragment.findCachedView(R.id.tvBonus)).setText(str);
                break;
            }
            case 1: {
                Boolean bool = (Boolean) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycVerificationFragment, "this$0");
                // A null Boolean throws here, before unboxing would.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    TextView textView = (TextView) kycVerificationFragment.findCachedView(R.id.tvBonus);
                    Intrinsics.checkNotNullExpressionValue(textView, "tvBonus");
                    // 0 is View.VISIBLE, so visible ends false when tvBonus is INVISIBLE or GONE
                    // and nothing happens.
                    if (textView.getVisibility() != 0) {
                        visible = false;
                    }
                    if (visible) {
                        TextView bonusView = (TextView) kycVerificationFragment.findCachedView(R.id.tvBonus);
                        Intrinsics.checkNotNullExpressionValue(bonusView, "tvBonus");
                        // Hiding the view (8 is View.GONE) before navigating means a later true
                        // finds it not visible and does not open the dialog a second time.
                        bonusView.setVisibility(8);
                        AnalyticsHelper.findNavController(kycVerificationFragment).navigate(R.id.kycSuccessDialog, null);
                        break;
                    }
                }
                break;
            }
            default: {
                Boolean bool = (Boolean) value;
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycVerificationFragment, "this$0");
                // A false flag, or a false value, leaves the screen as it is.
                if (kycVerificationFragment.exitPostAadhaar) {
                    Intrinsics.checkNotNullExpressionValue(bool, "it");
                    if (bool.booleanValue()) {
                        // Setting isSubmitting makes KycResultObserver's kind 2 branch ignore
                        // later document-type values instead of navigating to the upload screen.
                        kycVerificationFragment.isSubmitting = true;
                        Intent intent = new Intent();
                        intent.putExtra("aadhaarVerified", true);
                        // -1 is Activity.RESULT_OK. The extra lets the caller of this activity
                        // tell that verification finished here.
                        kycVerificationFragment.requireActivity().setResult(-1, intent);
                        kycVerificationFragment.requireActivity().finish();
                        break;
                    }
                }
                break;
            }
        }
    }
}
