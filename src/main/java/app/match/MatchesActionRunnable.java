/*
 * Runs one of four deferred UI actions on a target object, chosen by the action number, so callers
 * can post it to a view's queue. Action 0 is the one posted by CricketTabSelectListener and
 * MyMatchesFragment.refreshCricketTab: it navigates to the page of a CricketMyMatchesFragment
 * whose status tab is currently selected.
 */
package app.match;

import android.animation.ValueAnimator;
import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.opinion.bid.ResetHeightAnimator;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.main.opinion.screens.prediction_listing.PredictionListFragment;


import java.util.ArrayList;

import app.splash.SplashFragment;
import app.splash.SplashObserver;

import kotlin.jvm.internal.Intrinsics;

public final class MatchesActionRunnable implements Runnable {

    public final int action;
    /**
     * run casts this to the type the action expects, so a mismatched pair throws
     * ClassCastException.
     */
    public final Object target;

    public MatchesActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Integer selectedPosition;
        Object obj = this.target;
        // Action 0 expects a CricketMyMatchesFragment, 1 a View, 2 a PredictionListFragment, 3 a
        // SplashFragment. Any other number does nothing.
        switch (action) {
            case 0:
                CricketMyMatchesFragment myMatchesFragment = (CricketMyMatchesFragment) obj;
                int defaultIndex = CricketMyMatchesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(myMatchesFragment, "this$0");
                TabLayout tabLayout = (TabLayout) myMatchesFragment.findViewCached(R.id.tab_cricket_my_matches_status);
                if (tabLayout != null) {
                    selectedPosition = Integer.valueOf(tabLayout.getSelectedTabPosition());
                } else {
                    selectedPosition = null;
                }
                // A selected position of 0 maps to Upcoming and 1 to Live; anything else,
                // including a null position when the tab bar is missing, falls through to
                // Completed on page 2.
                if (selectedPosition != null && selectedPosition.intValue() == 0) {
                    BaseBundle arguments = myMatchesFragment.getArguments();
                    // The screen name is "My", then the status, then '_' and the string under key
                    // "15". Without arguments the suffix reads "null", giving "My" + status +
                    // "_null".
                    String screenName = "My" + MatchStatus.Upcoming + '_' + (arguments != null ? arguments.getString("15") : null);
                    ArrayList<Fragment> fragments = myMatchesFragment.fragments;
                    if (fragments != null) {
                        myMatchesFragment.navigateTo(fragments.get(selectedPosition.intValue()).getClass(), screenName);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragList");
                        throw null;
                    }
                } else if (selectedPosition != null && selectedPosition.intValue() == 1) {
                    BaseBundle arguments = myMatchesFragment.getArguments();
                    String screenName = "My" + MatchStatus.Live + '_' + (arguments != null ? arguments.getString("15") : null);
                    ArrayList<Fragment> fragments = myMatchesFragment.fragments;
                    if (fragments != null) {
                        myMatchesFragment.navigateTo(fragments.get(selectedPosition.intValue()).getClass(), screenName);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragList");
                        throw null;
                    }
                } else {
                    BaseBundle arguments = myMatchesFragment.getArguments();
                    String screenName = "My" + MatchStatus.Completed + '_' + (arguments != null ? arguments.getString("15") : null);
                    ArrayList<Fragment> fragments = myMatchesFragment.fragments;
                    if (fragments != null) {
                        myMatchesFragment.navigateTo(fragments.get(2).getClass(), screenName);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("fragList");
                        throw null;
                    }
                }
            case 1:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "$this_apply");
                // The full height is read before the view is shrunk to 1 pixel; read afterwards,
                // it would reflect the collapsed layout and the animation would have nowhere to
                // grow to.
                int measuredHeight = view.getMeasuredHeight();
                view.getLayoutParams().height = 1;
                view.requestLayout();
                // Grows the height from 1 to the measured height over 150 ms and requests layout
                // on every frame, while the alpha fades in over 100 ms in parallel;
                // ResetHeightAnimator receives the animator's lifecycle callbacks.
                ValueAnimator animator = ValueAnimator.ofInt(1, measuredHeight);
                animator.setDuration(150L);
                animator.addUpdateListener(animation -> {
                    view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                    view.requestLayout();
                });
                animator.addListener(new ResetHeightAnimator(view));
                animator.start();
                view.animate().alpha(1.0f).setDuration(100).start();
                return;
            case 2:
                // Shows the prediction category tab bar; requireView throws if the fragment has no
                // view when this runs.
                PredictionListFragment predictionListFragment = (PredictionListFragment) obj;
                int predictionIndex = PredictionListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(predictionListFragment, "this$0");
                ((TabLayout) predictionListFragment.requireView().findViewById(R.id.tab_prediction_category)).setVisibility(0);
                return;
            case 3:
                SplashFragment splashFragment = (SplashFragment) obj;
                Intrinsics.checkNotNullParameter(splashFragment, "this$0");
                // Observes the preferences' enabled value for the splash fragment's view
                // lifecycle, so the observer is removed when that view is destroyed.
                splashFragment.getPreferences().enabled.observe(splashFragment.getViewLifecycleOwner(), new SplashObserver(splashFragment, 1));
                return;
            // The payment SDK's own actions (4 to 7 and the default) were merged into this class;
            // nothing in the app posts them.
            default:
                return;
        }
    }
}
