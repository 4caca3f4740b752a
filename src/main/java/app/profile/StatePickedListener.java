/*
 * Applies a state chosen in the item picker to the profile form. On a new state it clears the city
 * text and id, because the old city was chosen under the previous state. It then stores the state
 * id and shows the state's name. It also shows the restricted-state notice when the country helper
 * marks that state as restricted.
 */
package app.profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.main.ItemPickerDialog;
import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.dashboard.profile.activity.ProfileInfoAct;

import kotlin.jvm.internal.Intrinsics;

public final class StatePickedListener implements ItemPickerDialog.OnItemSelectedListener {
    public final ProfileInfoAct activity;

    public StatePickedListener(ProfileInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(String selectedId) {
        Intrinsics.checkNotNullParameter(selectedId, "selectedID");
        if (!Intrinsics.areEqual(activity.stateId, selectedId)) {
            ((EditTextLayout) activity.findViewByIdCached(R.id.edt_profile_info_city)).setText("");
            activity.cityId = "";
            // The id is stored before the name and restriction lookups, because both read it back
            // from the activity.
            activity.stateId = selectedId;
            ((EditTextLayout) activity.findViewByIdCached(R.id.edt_profile_info_state)).setText(activity.getCountryHelper().getStateName(activity.stateId));
            AppCompatTextView appCompatTextView = ((AppCompatTextView) activity.findViewByIdCached(R.id.tv_restrict_state));
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tv_restrict_state");
            appCompatTextView.setVisibility(activity.getCountryHelper().isStateRestricted(activity.stateId) ? View.VISIBLE : View.GONE);
        }
    }
}
