package app.signup.view;

import com.tornera.fantasy.api.model.login.response.ResCheckExist;
import com.tornera.fantasy.api.model.sign_up.response.ResRegisterUser;

/**
 * What WithdrawSignUpCallback hands the sign-up screen: the registered user (code 5), the
 * username/email/referral existence checks (981, 982, 983) and failures.
 */
public interface SignUpView {
    void onSignUpSuccess(ResRegisterUser resRegisterUser);

    void onCheckExistResult(ResCheckExist resCheckExist);

    void onApiError(int requestCode, int responseCode, String message);
}
