/*
 * Click handler shared by two controls of the complaint list screen, with the index given at
 * construction choosing the action. Index 0 asks the hosting activity to go back. Any other index
 * switches the list to the "R" status filter, shows the solved icon and text in the info banner,
 * and re-filters the list.
 */
package app.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintListFrag;

public final class ComplaintListActionListener implements View.OnClickListener {

    public final ComplaintListFrag fragment;

    /**
     * Chooses the branch in onClick; only 0 is special, and every other value takes the default
     * branch.
     */
    public final int i;

    public ComplaintListActionListener(ComplaintListFrag complaintListFrag, int index) {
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
                ComponentActivity activity = listFrag.getActivity();
                // If the fragment is no longer attached, getActivity returns null and the click
                // does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    break;
                }
                break;
            default:
                int defaultInitIndex = ComplaintListFrag.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(listFrag, "this$0");
                // The filter is stored on the fragment first and then read back as the argument to
                // filterComplaints, so both hold "R".
                listFrag.statusFilter = "R";
                ImageView imageView = (ImageView) listFrag.findCachedView(R.id.info_ticket_image);
                Intrinsics.checkNotNullExpressionValue(imageView, "info_ticket_image");
                ImageLoader.loadDrawable(imageView, R.drawable.info_solved);
                ((TextView) listFrag.findCachedView(R.id.info_ticket_text)).setText(listFrag.getString(R.string.info_solved));
                listFrag.filterComplaints(listFrag.statusFilter);
                break;
        }
    }
}
