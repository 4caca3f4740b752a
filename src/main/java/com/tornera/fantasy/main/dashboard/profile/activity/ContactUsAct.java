/*
 * Displays the contact-us layout with no setup of its own: init is empty, there is no default
 * screen tag, and the session id is the class-name string in tag.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;

import com.fantasy.sg11.R;

import java.util.LinkedHashMap;

import app.base2.BaseActivity;

public final class ContactUsAct extends BaseActivity {
    public final String tag = "ContactUsAct";
    private final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public String getDefaultScreenTag() {
        return null;
    }

    @Override
    public String getSessionId() {
        return this.tag;
    }

    @Override
    public void init() {
    }
}
