/*
 * Routes a button click to one of five handlers chosen by the integer passed to the constructor,
 * and casts the stored target to the screen that case expects: 0 a login fragment, 1 a contact
 * verification fragment, 2 an OTP verification fragment, 3 a sign-up fragment, and any other value
 * a walkthrough activity. Each branch reads and writes that target's fields and cached views
 * directly, so the target's type must match the case or the cast throws ClassCastException. The
 * login and sign-up branches check input and show an error message instead of going on. The OTP
 * and sign-up branches start network work through helper objects held by the target.
 */
package app.auth.verify;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiCallback;
import app.api.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.login.LoginModel;
import app.presenter.WithdrawSignUpCallback;
import app.signup.SignUpFragment;
import kotlin.text.StringsKt;

import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.mukeshsolanki.OtpView;
import com.tornera.fantasy.FantasyApp;
import com.tornera.fantasy.api.model.enums.AuthType;
import com.tornera.fantasy.api.model.enums.LoginType;
import com.tornera.fantasy.api.model.enums.OTPHandler;
import com.tornera.fantasy.api.model.sign_up.request.ReqUserSignUpModel;
import com.tornera.fantasy.api.service.EntryModule;
import com.tornera.fantasy.main.prelogin.walkthrough.WalkThroughAct;

import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Call;

/** Click handler shared by several screens; {@link #caseId} selects the screen and action. */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. It is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int caseId;
    /**
     * The screen the action works on. It is held as Object so one class can serve every branch,
     * and it is cast per case at click time.
     */
    public final Object target;

    public ButtonClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int unused;
        int caseId = this.caseId;
        boolean invalid = false;
        Object obj = this.target;
        switch (caseId) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) obj;
                unused = LoginFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // The OTP is requested only when the age/terms checkbox is ticked; otherwise
                // nothing is sent and the error message is shown.
                if (((AppCompatCheckBox) loginFragment.findCachedView(R.id.cb_age)).isChecked()) {
                    // The SMS handler is stored on the fragment before requestOtp runs, so it is
                    // already in place for that call.
                    loginFragment.otpHandler = OTPHandler.SMS;
                    loginFragment.requestOtp();
                    return;
                } else {
                    loginFragment.showErrorMessage("Please confirm that you are agree with terms and conditions.");
                    return;
                }
            case 1:
                ContactVerificationFragment contactVerificationFragment = (ContactVerificationFragment) obj;
                unused = ContactVerificationFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(contactVerificationFragment, "this$0");
                // The flag is set first so that updateModeUi runs after the mode has changed.
                contactVerificationFragment.emailSelected = true;
                contactVerificationFragment.updateModeUi();
                return;
            case 2:
                OtpVerifyFragment otpVerifyFragment = (OtpVerifyFragment) obj;
                unused = OtpVerifyFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(otpVerifyFragment, "this$0");
                // The code must be exactly six characters after surrounding whitespace is trimmed.
                // Any other length goes to the fragment's result handler with code 101 and the
                // invalid-OTP message, and no verify call is made. On both paths the confirm
                // button is disabled just before returning.
                if (StringsKt.trim(String.valueOf(((OtpView) otpVerifyFragment.findViewCached(R.id.otp_view)).getText())).toString().length() != 6) {
                    String string = otpVerifyFragment.getString(R.string.invalid_otp);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.invalid_otp)");
                    otpVerifyFragment.handleOtpVerifyResult(101, string);
                } else {
                    otpVerifyFragment.showProgress();
                    // In the change flow, the login type comes from the fragment's isEmail flag
                    // and the auth type is VERIFICATIONS. Outside it, the type is inferred from
                    // the contact string and the auth type is LOGIN.
                    if (otpVerifyFragment.isChangeFlow) {
                        if (otpVerifyFragment.isEmail) {
                            LoginModel loginModel = otpVerifyFragment.otpHelper;
                            // otpHelper must be set before the click. If it is null, the branch
                            // throws an uninitialized-property exception named loginModel instead
                            // of verifying.
                            if (loginModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loginModel");
                                throw null;
                            }
                            loginModel.verifyOtp(String.valueOf(((OtpView) otpVerifyFragment.findViewCached(R.id.otp_view)).getText()), otpVerifyFragment.otpHandler, otpVerifyFragment.emailMobile, LoginType.EMAIL, AuthType.VERIFICATIONS);
                        } else {
                            LoginModel loginModel = otpVerifyFragment.otpHelper;
                            if (loginModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("loginModel");
                                throw null;
                            }
                            loginModel.verifyOtp(String.valueOf(((OtpView) otpVerifyFragment.findViewCached(R.id.otp_view)).getText()), otpVerifyFragment.otpHandler, otpVerifyFragment.emailMobile, LoginType.MOBILE, AuthType.VERIFICATIONS);
                        }
                    } else {
                        LoginModel loginModel = otpVerifyFragment.otpHelper;
                        if (loginModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loginModel");
                            throw null;
                        }
                        String otp = String.valueOf(((OtpView) otpVerifyFragment.findViewCached(R.id.otp_view)).getText());
                        OTPHandler otpHandler = otpVerifyFragment.otpHandler;
                        String emailMobile = otpVerifyFragment.emailMobile;
                        LoginType loginType;
                        // Any '@' in the contact marks it as an email. For example, a value like
                        // x@y gives EMAIL and a digits-only number gives MOBILE.
                        if (StringsKt.contains(emailMobile, "@", false)) {
                            loginType = LoginType.EMAIL;
                        } else {
                            loginType = LoginType.MOBILE;
                        }
                        loginModel.verifyOtp(otp, otpHandler, emailMobile, loginType, AuthType.LOGIN);
                    }
                }
                ((MaterialButton) otpVerifyFragment.findViewCached(R.id.btn_confirm_otp)).setEnabled(false);
                return;
            case 3:
                SignUpFragment signUpFragment = (SignUpFragment) obj;
                unused = SignUpFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                boolean isEmpty;
                // The sign-up checks run in order and stop at the first failure, each showing its
                // own message: empty name, length outside 5 to 15, bad characters, a false
                // username status, a false referral status, and an unticked age checkbox.
                if (((EditText) signUpFragment.findViewCached(R.id.edt_sign_up_name)).getText().toString().length() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
                if (isEmpty) {
                    signUpFragment.showErrorMessage("Please enter a valid username.");
                    return;
                } else if (((EditText) signUpFragment.findViewCached(R.id.edt_sign_up_name)).getText().toString().length() < 5 || ((EditText) signUpFragment.findViewCached(R.id.edt_sign_up_name)).getText().toString().length() > 15) {
                    signUpFragment.showErrorMessage("Please enter a valid username.");
                    return;
                } else {
                    String enteredName = ((EditText) signUpFragment.findViewCached(R.id.edt_sign_up_name)).getText().toString();
                    // The name needs at least one ASCII letter and may hold only ASCII letters or
                    // digits. For example, abc12 passes, 12345 fails for having no letter, and
                    // ab_c1 fails on the underscore.
                    Pattern pattern = Pattern.compile("^(?=.*[a-zA-Z])[a-zA-Z0-9]+$");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                    Intrinsics.checkNotNullParameter(enteredName, "input");
                    if (!pattern.matcher(enteredName).matches()) {
                        signUpFragment.showErrorMessage("Username should contain alphanumeric characters.");
                        return;
                    }
                    // A null status means no result yet and does not block sign-up; only a pair
                    // whose first value is false stops it.
                    Pair usernameCheck = signUpFragment.getSignUpViewModel().usernameStatus.getValue();
                    if (usernameCheck != null) {
                        if (!((Boolean) usernameCheck.getFirst()).booleanValue()) {
                            invalid = true;
                        }
                        if (invalid) {
                            signUpFragment.showErrorMessage("Please enter a valid username.");
                            return;
                        }
                    }
                    // invalid is only set to true just before a return, so the referral check
                    // always starts from false.
                    Pair referralCheck = signUpFragment.getSignUpViewModel().referralStatus.getValue();
                    if (referralCheck != null) {
                        if (!((Boolean) referralCheck.getFirst()).booleanValue()) {
                            invalid = true;
                        }
                        if (invalid) {
                            signUpFragment.showErrorMessage("Please enter a valid referral code.");
                            return;
                        }
                    }
                    if (!((AppCompatCheckBox) signUpFragment.findViewCached(R.id.ck_bx_above_18_yrs)).isChecked()) {
                        signUpFragment.showErrorMessage("Please accept the Terms and Conditions to proceed.");
                        return;
                    }
                    // All checks have passed here. The progress indicator is shown before the
                    // request is built and sent.
                    signUpFragment.showProgress();
                    String userName = ((EditText) signUpFragment.findViewCached(R.id.edt_sign_up_name)).getText().toString();
                    String nameValue = ((EditText) signUpFragment.findViewCached(R.id.edt_sign_up_name)).getText().toString();
                    String arg0Value = (String) signUpFragment.arg0.getValue();
                    String referralCode = ((EditText) signUpFragment.findViewCached(R.id.edt_referral)).getText().toString();
                    String androidId = FantasyApp.DeviceIdHelper.getAndroidId();
                    String arg82Value = (String) signUpFragment.arg82.getValue();
                    // Empty strings for arg82, arg80 and arg81 are sent as null, while arg97 and
                    // arg83 are passed unchanged.
                    if (arg82Value.length() == 0) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                    if (isEmpty) {
                        arg82Value = null;
                    }
                    String arg80Value = (String) signUpFragment.arg80.getValue();
                    if (arg80Value.length() == 0) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                    if (isEmpty) {
                        arg80Value = null;
                    }
                    String arg81Value = (String) signUpFragment.arg81.getValue();
                    if (arg81Value.length() == 0) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                    if (isEmpty) {
                        arg81Value = null;
                    }
                    String arg97Value = (String) signUpFragment.arg97.getValue();
                    String arg83Value = (String) signUpFragment.arg83.getValue();
                    // The name field supplies both the name and the username arguments, and the
                    // device's Android ID is added.
                    ReqUserSignUpModel reqUserSignUpModel = new ReqUserSignUpModel(nameValue, null, arg0Value, referralCode, androidId, userName, null, arg83Value, arg82Value, arg80Value, arg81Value, null, arg97Value, 2114, null);
                    WithdrawSignUpCallback withdrawSignUpCallback = signUpFragment.signUpModel;
                    // signUpModel must be set before the click. If it is null, the branch throws
                    // below instead of sending anything.
                    if (withdrawSignUpCallback != null) {
                        ApiClient apiClient = withdrawSignUpCallback.resolveHelper();
                        EntryModule entryModule = apiClient.getServices().getEntryModule();
                        Intrinsics.checkNotNull(entryModule);
                        // The registration call is enqueued asynchronously with an ApiCallback
                        // wrapping the sign-up callback. It is then registered with ApiClient
                        // under the sign-up fragment's simple class name.
                        Call call = entryModule.registerUser(reqUserSignUpModel);
                        call.enqueue(new ApiCallback(withdrawSignUpCallback, 5));
                        ApiClient.trackCall(SignUpFragment.class.getSimpleName(), call);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("signUpModel");
                    throw null;
                }
            // Any caseId other than 0 to 3 lands here, so the target must be a WalkThroughAct.
            default:
                WalkThroughAct walkThroughAct = (WalkThroughAct) obj;
                unused = WalkThroughAct.UNSET_INDEX;
                Intrinsics.checkNotNullParameter(walkThroughAct, "this$0");
                int currentItem = ((ViewPager) walkThroughAct.findCachedViewById(R.id.vp_walk_through)).getCurrentItem();
                ArrayList<Fragment> fragmentList = walkThroughAct.fragmentList;
                // fragmentList must be filled before this click; if it is null, the branch throws.
                if (fragmentList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentArrayList");
                    throw null;
                }
                // On the last page the activity finishes; otherwise the pager moves forward one
                // page. For example, with three fragments, index 2 finishes and index 0 moves to
                // 1.
                if (currentItem == fragmentList.size() - 1) {
                    walkThroughAct.finish();
                    return;
                } else {
                    ((ViewPager) walkThroughAct.findCachedViewById(R.id.vp_walk_through)).setCurrentItem(((ViewPager) walkThroughAct.findCachedViewById(R.id.vp_walk_through)).getCurrentItem() + 1);
                    return;
                }
        }
    }
}
