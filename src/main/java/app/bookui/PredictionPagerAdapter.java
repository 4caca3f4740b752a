/*
 * Backs a two-page ViewPager2 for one question, tied to the host fragment's child FragmentManager
 * and lifecycle. Page 0 is an ActivityBookFragment and every other position is an
 * OrderBookFragment, each built with the same questionId.
 */
package app.bookui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.fantasy.fragments.ActivityBookFragment;
import app.fantasy.fragments.OrderBookFragment;

public final class PredictionPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;
    private final String questionId;

    public PredictionPagerAdapter(Fragment fragment, String questionId) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.questionId = questionId;
        // The list gives only the page count; createFragment builds a fresh instance for each request.
        this.fragments = CollectionsKt.listOf(new Fragment[]{new ActivityBookFragment(questionId), new OrderBookFragment(questionId)});
    }

    @Override
    public final int getItemCount() {
        // The count is the size of the two-element list, so positions 0 and 1 are the only ones
        // requested.
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Any position other than 0 gets an OrderBookFragment.
        if (position == 0) {
            return new ActivityBookFragment(this.questionId);
        }
        return new OrderBookFragment(this.questionId);
    }
}
