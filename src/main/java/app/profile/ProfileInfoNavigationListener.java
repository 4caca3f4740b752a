/*
 * Handles three clicks on the profile edit screen, chosen by mode: opening a state picker, going
 * back, and changing the mobile number. The state picker lists the states for the id held in
 * sourceType and preselects the current stateId. It reports the choice to StatePickedListener,
 * which updates the form. The mobile change opens the change screen only while the number is
 * unverified; a verified number shows a message instead.
 */
package app.profile;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.main.ItemPickerDialog;
import app.main.PickerItem;
import app.util.FormatUtils;
import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.dashboard.profile.activity.ChangeEmailMobileAct;
import com.tornera.fantasy.main.dashboard.profile.activity.ProfileInfoAct;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileInfoNavigationListener implements View.OnClickListener {
    // 0: pick the state, 1: go back, otherwise: change the mobile number
    public final int mode;
    public final ProfileInfoAct activity;

    public ProfileInfoNavigationListener(ProfileInfoAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                int i = ProfileInfoAct.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                FormatUtils.hideKeyboard(this.activity);
                // States come from the country helper for the current sourceType, so the list
                // follows whatever id the activity holds at click time.
                ArrayList<PickerItem> stateItems = this.activity.getCountryHelper().getStateItemModel(this.activity.sourceType);
                ProfileInfoAct profileInfoAct = this.activity;
                StatePickedListener statePickedListener = new StatePickedListener(this.activity);
                String str = profileInfoAct.stateId;
                // Each click builds a new picker and stores it in formatterHelper on the activity,
                // replacing the previous one.
                ItemPickerDialog countryPickerBSTFrag = new ItemPickerDialog(stateItems, str, statePickedListener);
                profileInfoAct.formatterHelper = countryPickerBSTFrag;
                // The picker is shown through the activity's support fragment manager, using the
                // tag the stored fragment reports.
                if (!countryPickerBSTFrag.isVisible()) {
                    DialogFragment dialogFragment = this.activity.formatterHelper;
                    if (dialogFragment != null) {
                        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                        Fragment fragment = this.activity.formatterHelper;
                        if (fragment != null) {
                            dialogFragment.show(supportFragmentManager, fragment.getTag());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("countryPickerBSTFrag");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("countryPickerBSTFrag");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                int i = ProfileInfoAct.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Back follows the activity's own back handling, including any override it has.
                this.activity.onBackPressed();
                return;
            }
            default: {
                int i = ProfileInfoAct.REQUEST_NONE;
                ProfileInfoAct profileInfoAct = this.activity;
                Intrinsics.checkNotNullParameter(profileInfoAct, "this$0");
                // An unverified number is passed under key "0" with true under "33", and the
                // change screen is started for a result under mobileRequestCode.
                if (!profileInfoAct.mobileVerified) {
                    Bundle bundle = new Bundle();
                    EditTextLayout mobileLayout = (EditTextLayout) profileInfoAct.findViewByIdCached(R.id.edt_profile_info_mobile);
                    Intrinsics.checkNotNullExpressionValue(mobileLayout, "edt_profile_info_mobile");
                    bundle.putString("0", EditTextLayout.textOf(mobileLayout));
                    bundle.putBoolean("33", true);
                    BaseActivity.launchActivityForResult(profileInfoAct, ChangeEmailMobileAct.class, profileInfoAct.mobileRequestCode, bundle, null, false, 56);
                } else {
                    // A verified number cannot be changed from this screen; the user is told to
                    // contact support.
                    String string = profileInfoAct.getString(R.string.contact_support_to_change_mobile);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.conta\u2026support_to_change_mobile)");
                    profileInfoAct.showMessage(string);
                }
                return;
            }
        }
    }
}
