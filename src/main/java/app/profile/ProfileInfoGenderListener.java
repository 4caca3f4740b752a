/*
 * Reacts to a gender change on the profile form by hiding the keyboard and enabling the save
 * button. The chosen gender is not stored here; the save click reads it back from the radio group.
 */
package app.profile;

import android.widget.RadioGroup;

import app.util.FormatUtils;
import com.tornera.fantasy.main.dashboard.profile.activity.ProfileInfoAct;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileInfoGenderListener implements RadioGroup.OnCheckedChangeListener {
    public final ProfileInfoAct activity;

    public ProfileInfoGenderListener(ProfileInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int i = ProfileInfoAct.REQUEST_NONE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        FormatUtils.hideKeyboard(this.activity);
        this.activity.updateSaveButtonState(true);
    }
}
