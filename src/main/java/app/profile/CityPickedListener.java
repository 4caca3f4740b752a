/*
 * Applies a city chosen in the item picker to the profile form: when the id differs from the
 * current one, it stores the id on the activity and shows the matching city name.
 */
package app.profile;

import app.main.ItemPickerDialog;
import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.dashboard.profile.activity.ProfileInfoAct;

import kotlin.jvm.internal.Intrinsics;

public final class CityPickedListener implements ItemPickerDialog.OnItemSelectedListener {
    public final ProfileInfoAct activity;

    public CityPickedListener(ProfileInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(String selectedId) {
        Intrinsics.checkNotNullParameter(selectedId, "selectedID");
        if (!Intrinsics.areEqual(this.activity.cityId, selectedId)) {
            this.activity.getClass();
            ProfileInfoAct profileInfoAct = this.activity;
            // The id must be stored first, because the name lookup below reads it back from the
            // activity; picking the city already set leaves both the id and the text untouched.
            profileInfoAct.cityId = selectedId;
            ((EditTextLayout) this.activity.findViewByIdCached(R.id.edt_profile_info_city)).setText(this.activity.getCountryHelper().getCityName(this.activity.cityId));
        }
    }
}
