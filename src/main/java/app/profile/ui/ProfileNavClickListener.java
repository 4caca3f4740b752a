/*
 * Routes three navigation taps on the profile screen by the variant set at construction. Variant 0
 * acts like the system back button. Variant 1 opens the offer screen for result with request code
 * 117. Any other value asks the KycPresenter held in the activity's mainAdapter to fetch KYC
 * details, then shows the progress indicator.
 */
package app.profile.ui;

import android.view.View;

import com.tornera.fantasy.main.dashboard.more.OfferAct;
import com.tornera.fantasy.main.dashboard.profile.ProfileMoreAct;

import app.base2.BaseActivity;

import app.presenter.KycPresenter;

/**
 * Click listener for {@link ProfileMoreAct}: variant 0 goes back, variant 1
 * opens {@link OfferAct}, any other variant fetches the KYC details and shows
 * the progress indicator.
 */
public final class ProfileNavClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileMoreAct activity;

    public ProfileNavClickListener(ProfileMoreAct activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                int i = ProfileMoreAct.DEFAULT_POSITION;
                ProfileMoreAct profileMoreAct = activity;
                profileMoreAct.onBackPressed();
                return;
            }
            case 1: {
                int i2 = ProfileMoreAct.DEFAULT_POSITION;
                ProfileMoreAct profileMoreAct2 = activity;
                BaseActivity.launchActivityForResult(profileMoreAct2, OfferAct.class, 117, null, null, false, 60);
                return;
            }
            default: {
                int i3 = ProfileMoreAct.DEFAULT_POSITION;
                ProfileMoreAct profileMoreAct3 = activity;
                ((KycPresenter) profileMoreAct3.mainAdapter.getValue()).fetchKycDetails(ProfileMoreAct.class);
                profileMoreAct3.showProgress();
                return;
            }
        }
    }
}
