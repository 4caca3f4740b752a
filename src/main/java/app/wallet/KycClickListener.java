/*
 * Click handler for KycVerificationFragment, with the action fixed by the kind given at
 * construction. Kind 0 opens the fragment's date picker. Any other kind navigates to the web view
 * screen with a fixed url argument.
 */
package app.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.fragment.KycVerificationFragment;

import java.util.HashMap;

import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class KycClickListener implements View.OnClickListener {
    /**
     * 0 selects the date picker; any other value selects the web view branch.
     */
    public final int kind;
    public final KycVerificationFragment fragment;

    public KycClickListener(KycVerificationFragment kycVerificationFragment, int i) {
        this.kind = i;
        this.fragment = kycVerificationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        KycVerificationFragment kycVerificationFragment = this.fragment;
        switch (i) {
            case 0: {
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycVerificationFragment, "this$0");
                kycVerificationFragment.showDatePicker();
                break;
            }
            default: {
                boolean pendingRefresh = KycVerificationFragment.sPendingRefresh;
                Intrinsics.checkNotNullParameter(kycVerificationFragment, "this$0");
                HashMap map = new HashMap();
                map.put("url", "https://company.example/privacy-policy-app");
                NavController controller = AnalyticsHelper.findNavController(kycVerificationFragment);
                Bundle bundle = new Bundle();
                // The map was just filled with url, so this check always passes and the bundle
                // always carries the address.
                if (map.containsKey("url")) {
                    bundle.putString("url", (String) map.get("url"));
                }
                controller.navigate(R.id.action_kycVerificationFragment_to_webViewFragment, bundle);
                break;
            }
        }
    }
}
