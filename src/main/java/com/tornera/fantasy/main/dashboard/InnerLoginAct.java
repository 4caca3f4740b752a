/*
 * Hosts the login screen. On init it pops the support fragment back stack and then shows a new
 * LoginFragment in fm_container. The fixed name "InnerLoginAct" serves as the session id, and the
 * default screen tag is null.
 */
package com.tornera.fantasy.main.dashboard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.fantasy.sg11.R;

import app.auth.verify.LoginFragment;
import app.base2.BaseActivity;

import java.util.LinkedHashMap;

public final class InnerLoginAct extends BaseActivity {

    public final String className;

    public InnerLoginAct() {
        new LinkedHashMap();

        // Returned from getSessionId, so this string is the activity's session identifier.
        className = "InnerLoginAct";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_inner_login;
    }

    @Override
    public final void init() {
        FragmentManager mgr = getSupportFragmentManager();
        // The count is read once before the loop. popBackStack only queues a pop and does not
        // shrink the stack right away, so the loop bound stays fixed. Example: with 2 entries the
        // loop runs 3 times.
        int count = mgr.getBackStackEntryCount();
        // pops one more time than there are entries in the back stack
        for (int i = 0; i <= count; i++) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack();
        }

        // Runs after the pops are queued. The fragment gets an empty Bundle as its arguments.
        showFragment(new LoginFragment(), R.id.fm_container, false, false, new Bundle(), false,
                false);

    }

    @Override
    public final String getSessionId() {
        return className;
    }

    @Override
    public final String getDefaultScreenTag() {
        return null;
    }
}
