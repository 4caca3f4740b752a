/*
 * Keeps the login screen's onboarding tab indicator and banner countdown in step with the pager,
 * reacting only when a page is selected.
 */
package app.auth.verify;

import android.os.CountDownTimer;

import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;

public final class OnboardingPageListener implements ViewPager.OnPageChangeListener {
    public final LoginFragment fragment;

    public OnboardingPageListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        LoginFragment loginFragment = this.fragment;
        // Tabs are offset by one from pages. Page 3 selects tab 2, while page 0 asks for tab -1,
        // which TabLayout answers with null, so no tab is selected.
        TabLayout.Tab tab = ((TabLayout) loginFragment.findCachedView(R.id.tab_onboarding_indicator)).getTabAt(position - 1);
        if (tab != null) {
            tab.select();
        }
        // restart the auto-scroll countdown after each page change
        CountDownTimer timer = loginFragment.bannerTimer;
        timer.cancel();
        timer.start();
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
