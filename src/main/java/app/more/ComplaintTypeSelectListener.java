/*
 * Records the spinner item the user picks as the add-complaint fragment's subType. Clearing the
 * selection leaves the last value in place.
 */
package app.more;

import android.view.View;
import android.widget.AdapterView;

import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag;

public final class ComplaintTypeSelectListener implements AdapterView.OnItemSelectedListener {

    public final AddComplaintFrag fragment;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public ComplaintTypeSelectListener(AddComplaintFrag addComplaintFrag) {
        this.fragment = addComplaintFrag;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // String.valueOf turns a null adapter or a null item into the text "null", so subType is
        // never null after a selection.
        String subType = String.valueOf(adapterView != null ? adapterView.getItemAtPosition(position) : null);
        AddComplaintFrag addComplaintFrag = this.fragment;
        addComplaintFrag.getClass();
        addComplaintFrag.subType = subType;
    }
}
