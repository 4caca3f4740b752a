/*
 * Routes one CompoundButton checked-state change to one of four targets picked by the mode given
 * at construction. Mode 0 restarts a contest fragment's fee countdown, and mode 1 forwards the
 * button and new state to a two-argument function. Mode 2 re-evaluates both login buttons, and any
 * other mode stores the state in the sign-up view model.
 */
package app.matchdetails;

import android.text.Editable;
import android.widget.CompoundButton;

import app.auth.verify.LoginFragment;
import app.signup.SignUpFragment;
import app.util.ComparatorUtils;
import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.functions.Function2;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Target of the callback, held untyped. Its runtime type must match what the chosen mode casts
     * it to, or the first check change throws ClassCastException.
     */
    public final Object AddBankDetailsRequest;
    public final int mode;

    public CheckedChangeListener(Object obj, int mode) {
        this.mode = mode;
        this.AddBankDetailsRequest = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int mode = this.mode;
        Object obj = this.AddBankDetailsRequest;
        switch (mode) {
            case 0:
                CreateContestFragment createContestFragment = (CreateContestFragment) obj;
                createContestFragment.restartFeeCountdown();
                return;
            case 1:
                Function2 binaryFunction = (Function2) obj;
                binaryFunction.invoke(compoundButton, z);
                return;
            case 2:
                LoginFragment loginFragment = (LoginFragment) obj;
                ((MaterialButton) loginFragment.findCachedView(R.id.btn_login)).setEnabled(((TextInputEditText) loginFragment.findCachedView(R.id.edt_mobile_number)).getText()!=null && ComparatorUtils.isValidMobileNumber(String.valueOf(((TextInputEditText) loginFragment.findCachedView(R.id.edt_mobile_number)).getText())) && z);
                MaterialButton materialButton;
                materialButton = (MaterialButton) loginFragment.findCachedView(R.id.btn_login_whatsapp);
                Editable mobileNumber = ((TextInputEditText) loginFragment.findCachedView(R.id.edt_mobile_number)).getText();
                // The WhatsApp button follows the same rule, with null text counting as invalid.
                // For example, a valid number with z false gives false.
                materialButton.setEnabled(mobileNumber!=null ? ComparatorUtils.isValidMobileNumber(mobileNumber.toString()) && z : false);
                return;
            // Every mode other than 0, 1 and 2, including negative values, lands here.
            default:
                SignUpFragment signUpFragment = (SignUpFragment) obj;
                signUpFragment.getSignUpViewModel().checkedState.setValue(z);
                return;
        }
    }
}
