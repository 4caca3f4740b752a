/*
 * Click handler for two status filter buttons of the complaint list: index 0 filters by "P" and
 * any other index by "A". In each case the code is stored in the fragment's statusFilter before
 * filterComplaints is called with the same code.
 */
package app.more;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintListFrag;

public final class StatusFilterClickListener implements View.OnClickListener {

    /**
     * Only 0 selects "P"; every other value falls to the default branch.
     */
    public final int i;

    public final ComplaintListFrag fragment;

    public StatusFilterClickListener(ComplaintListFrag complaintListFrag, int index) {
        this.i = index;
        this.fragment = complaintListFrag;
    }

    @Override
    public final void onClick(View view) {
        int index = this.i;
        final ComplaintListFrag listFrag = this.fragment;
        switch (index) {
            case 0:
                int initIndex = ComplaintListFrag.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(listFrag, "this$0");
                listFrag.statusFilter = "P";
                listFrag.filterComplaints("P");
                break;
            default:
                int defaultInitIndex = ComplaintListFrag.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(listFrag, "this$0");
                listFrag.statusFilter = "A";
                listFrag.filterComplaints("A");
                break;
        }
    }
}
