/*
 * Carries two untyped references and an integer kind, and when run casts them to the types that
 * kind expects and performs one action. Kind 0 opens the global leaderboard and hides the home
 * container's header. Kind 1 calls the live-matches activity's navigate with the fragment class
 * and screen key for the selected tab. Kind 2 sets a KYC view model's submitting flag from an
 * Aadhaar rule. Callers must pair each kind with matching target and payload types, because a
 * wrong type only fails with ClassCastException when run executes, for example after
 * LiveMatchesTabListener posts it to a tab layout.
 */
package app.callbacks2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.analytics.ScreenNames;
import app.complaint.KycVerificationViewModel;
import app.leaderboard2.LeaderboardListFragment;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.DocumentStatus;
import com.tornera.fantasy.api.model.profile.response.ResAadharRule;
import com.tornera.fantasy.main.dashboard.LiveMatchesAct;


import java.util.ArrayList;


public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run, and with it the types that target and payload must have.
     */
    public final int kind;
    public final Object target, payload;

    public ActionRunnable (Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run () {
        // Any kind outside 0 to 2 does nothing.
        switch (kind) {
            case 0:
                // Kind 0 needs a LeaderboardListFragment as target and a HomeContainerFragment as
                // payload; the null checks below throw before any navigation happens.
                LeaderboardListFragment leaderboardFragment = (LeaderboardListFragment) target;
                HomeContainerFragment it = (HomeContainerFragment) payload;

                Intrinsics.checkNotNullParameter(leaderboardFragment, "$it");
                Intrinsics.checkNotNullParameter(it, "this$0");

                // Navigation runs before the header is hidden, and requireView throws
                // IllegalStateException if the container has no view at that moment.
                leaderboardFragment.navigateTo(LeaderboardListFragment.class, "GlobalLeaderboard");
                ((FrameLayout) it.requireView().findViewById(R.id.fm_header)).setVisibility(View.GONE);
                break;
            case 1:
                TabLayout tabLayout = (TabLayout) target;
                LiveMatchesAct this$0 = (LiveMatchesAct) payload;
                final int DEFAULT_VALUE = LiveMatchesAct.defaultPage;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Position 0 always uses the Live key and the first fragment; any other position
                // uses the Completed key and the fragment at that same index, so position 2 passes
                // fragments[2] with the Completed key.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    String label = ScreenNames.findScreenKey("LiveMatchesAct_Live");

                    ArrayList<Fragment> fragments = this$0.fragments;
                    // A null list means the activity has not set up its fragments yet, and this
                    // throws UninitializedPropertyAccessException instead of returning.
                    if (fragments == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentArrayList");
                        throw null;
                    }

                    this$0.navigate(fragments.get(0).getClass (), label);
                }
                else {
                    String label = ScreenNames.findScreenKey("LiveMatchesAct_Completed");

                    ArrayList<Fragment> fragments = this$0.fragments;
                    if (fragments == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentArrayList");
                        throw null;
                    }

                    this$0.navigate(fragments.get(tabLayout.getSelectedTabPosition()).getClass (), label);
                }
                break;
            case 2:
                ResAadharRule.Data data = (ResAadharRule.Data) target;
                KycVerificationViewModel this$02 = (KycVerificationViewModel) payload;

                // Submitting becomes true only when the rule's e-status equals "Y" and the Aadhaar
                // status is not the VERIFIED label. Null data, "N" or any other value sets it
                // false, so "Y" together with VERIFIED also gives false.
                if ((Intrinsics.areEqual(data != null ? data.getEStatus() : null, "Y")) && (!Intrinsics.areEqual(this$02.aadhaarStatus.getValue(), DocumentStatus.VERIFIED.getLabel())))
                    this$02.submitting.setValue(true);
                else if (Intrinsics.areEqual(data != null ? data.getEStatus() : null, "N"))
                    this$02.submitting.setValue(false);
                else
                    this$02.submitting.setValue(false);
                break;
            // Kinds 3 to 5 and the default were the payment SDK's own actions merged into this
            // class; nothing in the app posts them.
            default:
                break;
        }
    }
}
