/*
 * Click handler for the complaint-type choices. It builds a Bundle carrying the chosen type under
 * "complaintType", stores it in the shared reference cell, and navigates to the add-complaint
 * destination with it. Index 0 sends "KYC Verifications"; any other index sends "Others".
 */
package app.more;

import android.os.Bundle;
import android.view.View;

import app.util.FormatUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Pair;
import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintAndFeedbackFragment;

public final class ComplaintTypeClickListener implements View.OnClickListener {

    /**
     * Mutable holder shared with whoever created the listener. Each click overwrites its element,
     * so after a click it holds that click's bundle.
     */
    public final ObjectRef bundleRef;

    public final ComplaintAndFeedbackFragment fragment;
    /**
     * Selects the complaint type; only 0 maps to the KYC type.
     */
    public final int i;

    public ComplaintTypeClickListener(ObjectRef objectRef, ComplaintAndFeedbackFragment complaintAndFeedbackFragment, int index) {
        this.i = index;
        this.bundleRef = objectRef;
        this.fragment = complaintAndFeedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.i;
        final ComplaintAndFeedbackFragment feedbackFragment = this.fragment;
        final ObjectRef bundle = this.bundleRef;
        switch (index) {
            case 0:
                int initIndex = ComplaintAndFeedbackFragment.defaultCode;
                Intrinsics.checkNotNullParameter(bundle, "$bundle");
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                bundle.element = FormatUtils.bundleOf(new Pair("complaintType", "KYC Verifications"));
                // The bundle is read back from the cell rather than from a local, so the
                // navigation call and the cell carry the same instance.
                NavHostFragment.findNavController(feedbackFragment).navigate(R.id.addComplaintFragment, (Bundle) bundle.element);
                break;
            default:
                int defaultInitIndex = ComplaintAndFeedbackFragment.defaultCode;
                Intrinsics.checkNotNullParameter(bundle, "$bundle");
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                bundle.element = FormatUtils.bundleOf(new Pair("complaintType", "Others"));
                NavHostFragment.findNavController(feedbackFragment).navigate(R.id.addComplaintFragment, (Bundle) bundle.element);
                break;
        }
    }
}
