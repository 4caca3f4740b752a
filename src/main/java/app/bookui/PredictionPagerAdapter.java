package app.bookui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.fantasy.fragments.ActivityBookFragment;
import app.fantasy.fragments.OrderBookFragment;

/**
 * Two fixed pages for one question: page 0 is the activity book and page 1 the order book.
 */
public final class PredictionPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public PredictionPagerAdapter(Fragment fragment, String questionId) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        // Both fragments are built once here, and createFragment returns these same instances.
        this.fragments = CollectionsKt.listOf(new Fragment[]{new ActivityBookFragment(questionId), new OrderBookFragment(questionId)});
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return this.fragments.get(position);
    }
}
