/*
 * Handles a click on a profile option row: given the clicked view, its ProfileMoreModel and a
 * position, it passes the option's title to the owning ProfileFragment's onMenuItemClick, but only
 * when the click came from the row's ll_main view.
 */
package app.profile.options;

import android.view.View;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.profile.ProfileMoreModel;

import kotlin.Unit;

import app.functions.TernaryFunction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileOptionClickHandler extends Lambda implements TernaryFunction {
    public final ProfileFragment navigator;

    public ProfileOptionClickHandler(ProfileFragment profileFragment) {
        super(3);
        this.navigator = profileFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The argument order differs from the binders: view, then model, then position.
        View view = (View) obj;
        ProfileMoreModel profileMoreModel = (ProfileMoreModel) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(profileMoreModel, "profileMoreModel");
        // Clicks on any other view id fall through and still return Unit, so they trigger nothing
        // here.
        if (view.getId() == R.id.ll_main) {
            ProfileFragment.onMenuItemClick(this.navigator, profileMoreModel.getTitle());
        }
        return Unit.INSTANCE;
    }
}
