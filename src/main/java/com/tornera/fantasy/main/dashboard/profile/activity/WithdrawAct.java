package com.tornera.fantasy.main.dashboard.profile.activity;

import android.os.Bundle;

import com.fantasy.sg11.R;

import app.base2.BaseActivity;
import app.base2.BaseFragment2;

import app.wallet.WithdrawFragment;

public final class WithdrawAct extends BaseActivity {
    public final String tag = "WithdrawAct";

    public static void openFragment(
            WithdrawAct withdrawAct,
            BaseFragment2 fragment,
            boolean addToBackStack,
            boolean shouldAnimate,
            Bundle arguments,
            int mask
    ) {
        // Mask bit 2 forces no back stack, bit 4 no animation, and bit 8 sets replace.
        boolean backStack = (mask & 2) != 0 ? false : addToBackStack;
        boolean animate = (mask & 4) != 0 ? false : shouldAnimate;
        boolean replace = (mask & 8) != 0;
        BaseActivity.addFragment(withdrawAct, fragment, R.id.fm_container, backStack, animate, arguments, replace, false, 64);
    }

    @Override
    public final void init() {
        // 14 = 2 + 4 + 8, so the fragment replaces the container without a back-stack entry or
        // animation.
        openFragment(this, new WithdrawFragment(), false, false, new Bundle(), 14);
    }

    @Override
    public final String getSessionId() {
        return this.tag;
    }

    @Override
    public final String getDefaultScreenTag() {
        return null;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_withdraw;
    }
}
