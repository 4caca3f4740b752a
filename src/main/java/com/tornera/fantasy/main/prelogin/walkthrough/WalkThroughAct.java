/*
 * Builds the walkthrough screen. init creates one WalkThroughFragment for each entry in the
 * walk_through_titles array, pairing each title with the description and icon at the same index.
 * It then places the fragments in a ViewPager, ties the tab indicator to it, and wires the
 * page-change, next and skip listeners. Views are fetched through findCachedViewById, which keeps
 * findViewById results in viewCache.
 */
package com.tornera.fantasy.main.prelogin.walkthrough;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.api.model.sign_up.WalkThroughModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.base2.BaseActivity;
import app.base2.FragmentListPagerAdapter;

import app.auth.verify.ButtonClickListener;
import app.listeners.ActionClickListener;
import walkthrough.WalkThroughFragment;
import walkthrough.WalkThroughPageChangeListener;

public final class WalkThroughAct extends BaseActivity {
    public static final int $stable = 0;
    public static final int UNSET_INDEX = -1;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public final String tag = "WalkThroughAct";
    /**
     * init indexes this array, the titles and the descriptions with one counter, so the string
     * arrays must have no more entries than the two icons held here.
     */
    public final Integer[] iconResIds = new Integer[]{Integer.valueOf(R.drawable.ic_walkthrough_1), Integer.valueOf(R.drawable.ic_walkthrough_2)};
    public ArrayList<Fragment> fragmentList;

    @Override
    public final String getDefaultScreenTag() {
        return null;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.frag_walkthrough;
    }

    @Override
    public final String getSessionId() {
        return this.tag;
    }

    @Override
    public final void init() {
        this.fragmentList = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.walk_through_titles);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray…rray.walk_through_titles)");
        String[] stringArray2 = getResources().getStringArray(R.array.walk_through_descriptions);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray…alk_through_descriptions)");
        // i10 is the index shared by title, description and icon; i11 is the next value, taken on
        // only after the fragment has been added.
        int i10 = 0;
        for (String str : stringArray) {
            int i11 = i10 + 1;
            Bundle bundle = new Bundle();
            Fragment walkThroughFragment = new WalkThroughFragment();
            String str2 = stringArray2[i10];
            Integer[] numArr = this.iconResIds;
            // Each fragment receives its WalkThroughModel under the key "31", which any reader of
            // these arguments must use.
            bundle.putSerializable("31", new WalkThroughModel(str, str2, numArr[i10]));
            walkThroughFragment.setArguments(bundle);
            ArrayList<Fragment> arrayList = this.fragmentList;
            // The list was created at the top of init, so the branch that throws with the name
            // fragmentArrayList isn't taken here.
            if (arrayList != null) {
                arrayList.add(walkThroughFragment);
                i10 = i11;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentArrayList");
                throw null;
            }
        }
        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.vp_walk_through);
        ArrayList<Fragment> arrayList2 = this.fragmentList;
        if (arrayList2 != null) {
            // Setting the offscreen limit to the page count keeps every page's fragment alive once
            // created; with two pages the limit is 2.
            viewPager.setOffscreenPageLimit(arrayList2.size());
            ((ViewPager) findCachedViewById(R.id.vp_walk_through)).setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), this.fragmentList));
            ((TabLayout) findCachedViewById(R.id.tab_indicator_walkthrough)).setupWithViewPager((ViewPager) findCachedViewById(R.id.vp_walk_through));
            ((ViewPager) findCachedViewById(R.id.vp_walk_through)).addOnPageChangeListener(new WalkThroughPageChangeListener(this));
            ((TextView) findCachedViewById(R.id.tv_next)).setOnClickListener(new ButtonClickListener(this, 4));
            ((TextView) findCachedViewById(R.id.tv_skip)).setOnClickListener(new ActionClickListener(this, 4));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentArrayList");
            throw null;
        }
    }

    public final View findCachedViewById(int i10) {
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer valueOf = Integer.valueOf(i10);
        View view = (View) linkedHashMap.get(valueOf);
        // A missed id is looked up with findViewById and cached only when found, so an absent id
        // is searched for again on each call and returns null.
        if (view == null && (view = findViewById(i10)) != null) {
            linkedHashMap.put(valueOf, view);
        }
        return view;
    }
}
