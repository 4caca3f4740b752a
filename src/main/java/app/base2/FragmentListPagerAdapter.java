/*
 * Pager adapter over the list of fragments given at construction. The page count and each page
 * come straight from that list, so page i is fragments.get(i), and an index past the end throws.
 */
package app.base2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {
    public final List<? extends Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fragmentManager, ArrayList<? extends Fragment> arrayList) {
        super(fragmentManager);
        this.fragments = arrayList;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}
