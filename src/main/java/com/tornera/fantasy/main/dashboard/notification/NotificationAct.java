/*
 * Shows notifications in three pager tabs, All, Updates and Transaction, each a
 * NotificationFragment created with a one-letter code. The init override fills a
 * NotificationPagerAdapter, sets it on a ViewPager2 and then links the pager to a TabLayout whose
 * labels come from the adapter's titles list. Views are fetched through findViewCached, which
 * keeps found views in viewCache, so a repeated lookup of the same id skips findViewById.
 */
package com.tornera.fantasy.main.dashboard.notification;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.analytics.ScreenNames;
import app.base2.BaseActivity;
import notification.NotificationFragment;

public final class NotificationAct extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;

    public NotificationPagerAdapter pagerAdapter;

    /**
     * Insertion-ordered map from view id to the view found for it; only findViewCached fills it.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public final String logTag = ScreenNames.findScreenName(NotificationAct.class);
    public final String screenName = "NotificationAct";

    @Override
    public final String getSessionId() {
        return screenName;
    }

    @Override
    public final String getDefaultScreenTag() {
        return logTag;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_notification;
    }

    @Override
    public final void init() {
        ((AppCompatTextView) findViewCached(R.id.txt_title)).setText(getString(R.string.notifications_title));

        // Fragments and titles are appended in the same call, so in both lists index 0 is All, 1
        // is Updates and 2 is Transaction. The tab labels depend on that match.
        pagerAdapter = new NotificationPagerAdapter(this);
        pagerAdapter.addFragment(NotificationFragment.Companion.newInstance("A"), "All");
        pagerAdapter.addFragment(NotificationFragment.Companion.newInstance("U"), "Updates");
        pagerAdapter.addFragment(NotificationFragment.Companion.newInstance("T"), "Transaction");

        ((ViewPager2) findViewCached(R.id.vp_notification_category)).setAdapter(pagerAdapter);

        // The mediator is attached only after the pager has its adapter, because
        // TabLayoutMediator.attach throws if the ViewPager2 has none. The lambda then supplies
        // each tab's label by position.
        new TabLayoutMediator(
                (TabLayout) findViewCached(R.id.tab_notification_category),
                (ViewPager2) findViewCached(R.id.vp_notification_category),
                (tab, position) -> tab.setText(pagerAdapter.titles.get(position))
        ).attach();

        ((AppCompatImageView) findViewCached(R.id.iv_back)).setOnClickListener(v -> onBackPressed());
    }

    // Looks up a view by id once and caches it for later calls.
    public final View findViewCached(int id) {
        LinkedHashMap<Integer, View> map = viewCache;
        View view = map.get(id);
        // A null result is not stored, so an id absent from the layout is searched again on every
        // call and returns null each time.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    /**
     * Pager adapter that holds ready-made fragment instances. getItemCount is the size of the
     * list, which is 3 after init, and createFragment returns the stored instance for a position
     * instead of building a new one.
     */
    public static final class NotificationPagerAdapter extends FragmentStateAdapter {

        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public NotificationPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
        }

        /**
         * Keeps fragments and titles the same length, which the tab mediator relies on when it
         * reads a title by position.
         */
        public final void addFragment(NotificationFragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public final int getItemCount() {
            return fragments.size();
        }

        @Override
        public final Fragment createFragment(int position) {
            return fragments.get(position);
        }
    }
}
