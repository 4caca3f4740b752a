/*
 * Runs the flow for changing the account's email or mobile number inside one fragment container.
 * init builds the ChangeContactPresenter and shows ContactVerificationFragment with the intent's
 * extras. sendEmailOtp or sendMobileOtp then records the target and its kind and asks the
 * presenter for a verification code. On success, showSuccess opens OtpVerifyFragment when the back
 * stack is empty and otherwise only shows a snackbar, while showError hides progress and shows the
 * message. init must run before either send method, and a send method must run before showSuccess,
 * since each reads fields the earlier step sets.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;

import android.os.Bundle;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.AuthType;
import com.tornera.fantasy.api.model.enums.LoginType;

import kotlin.Unit;

import app.auth.verify.ContactVerificationFragment;
import app.auth.verify.OtpVerifyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.base2.BaseActivity;
import app.base2.BaseScreenFragment;

import app.presenter.ChangeContactPresenter;

import app.view.ChangeEmailMobileView;

public final class ChangeEmailMobileAct extends BaseActivity implements ChangeEmailMobileView {
    private final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Set in init; until then the send methods throw an uninitialized-property error.
     */
    public ChangeContactPresenter authModel;
    /**
     * The address or number from the latest send call, later put into the OTP screen's arguments.
     */
    public String emailOrMobile;
    /**
     * True after sendEmailOtp and false after sendMobileOtp; it picks the OTP screen's flag and
     * the success message.
     */
    public boolean isEmailChange;
    public final String tag = "ChangeEmailMobileAct";

    @Override
    public void showError(int i, int i2, String str) {
        hideProgress();
        showErrorSnackbar(str);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_change_email_mobile;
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
        this.authModel = new ChangeContactPresenter(this);
        ContactVerificationFragment contactVerificationFragment = new ContactVerificationFragment();
        Bundle extras = getIntent().getExtras();
        // Throws if the activity was started without extras.
        Intrinsics.checkNotNull(extras);
        // Mask 14 has bit 2 set, so the boolean stays false, and bit 8 set, so the flag after the
        // bundle is true.
        showFragment$default(this, contactVerificationFragment, false, extras, 14);
    }

    public final void sendEmailOtp(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "email");
        this.emailOrMobile = str;
        this.isEmailChange = true;
        ChangeContactPresenter changeContactPresenter = this.authModel;
        if (changeContactPresenter != null) {
            // The second argument goes to the presenter unchanged and is not null-checked.
            changeContactPresenter.requestLogin(str, LoginType.EMAIL, AuthType.VERIFICATIONS, str2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
    }

    public final void sendMobileOtp(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "mobile");
        this.emailOrMobile = str;
        this.isEmailChange = false;
        ChangeContactPresenter changeContactPresenter = this.authModel;
        if (changeContactPresenter != null) {
            changeContactPresenter.requestLogin(str, LoginType.MOBILE, AuthType.VERIFICATIONS, str2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
    }

    @Override
    public void showSuccess() {
        String str;
        hideProgress();
        int backStack = getSupportFragmentManager().getBackStackEntryCount();
        // Open the OTP screen only when it is not already on the back stack
        if (backStack < 1) {
            OtpVerifyFragment otpVerifyFragment = new OtpVerifyFragment();
            Bundle bundle = new Bundle();
            String str2 = this.emailOrMobile;
            if (str2 != null) {
                str = str2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("emailMobile");
                throw null;
            }
            bundle.putString("34", str);
            bundle.putBoolean("33", true);
            bundle.putBoolean("2", this.isEmailChange);
            bundle.putString("73", "change");
            Unit unit = Unit.INSTANCE;
            // Mask 12 leaves bit 2 clear, so the true passed here is kept; bit 8 is set, as in
            // init.
            showFragment$default(this, otpVerifyFragment, true, bundle, 12);
            return;
        }
        // Reached when the back stack already holds an entry.
        String string = getString(this.isEmailChange ? R.string.otp_sent_email_success : R.string.otp_sent_mobile_success);
        Intrinsics.checkNotNullExpressionValue(string, "getString(if (isEmailCha\u2026.otp_sent_mobile_success)");
        showSuccessSnackbar(string);
    }

    /**
     * Fills in defaults from bit mask i: bit 2 forces the boolean to false, and bit 8 sets the
     * flag passed after the bundle. The result is added to fm_container through
     * BaseActivity.addFragment.
     */
    public static void showFragment$default(ChangeEmailMobileAct changeEmailMobileAct, BaseScreenFragment baseScreenFragment, boolean z, Bundle bundle, int i) {
        if ((i & 2) != 0) {
            z = false;
        }
        boolean z2 = (i & 8) != 0;
        changeEmailMobileAct.getClass();
        BaseActivity.addFragment(changeEmailMobileAct, baseScreenFragment, R.id.fm_container, z, false, bundle, z2, false, 64);
    }
}
