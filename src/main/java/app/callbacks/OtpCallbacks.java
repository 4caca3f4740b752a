package app.callbacks;

import com.tornera.fantasy.api.model.login.response.ResCheckExist;
import com.tornera.fantasy.api.model.login.response.ResSendOtpSuccess;
import com.tornera.fantasy.api.model.login.response.ResSocialLogin;
import com.tornera.fantasy.api.model.login.response.ResVerifyEmailNumber;
import com.tornera.fantasy.api.model.profile.response.ResProfile;
import com.tornera.fantasy.api.model.profile.response.ResSocialVerify;
import com.tornera.fantasy.api.model.sign_up.response.ResTrueCaller;

/**
 * What LoginModel hands the login and OTP screens: OTP sent (6), OTP verified (7), one-tap
 * profile (4), social login (97), and failures with the request and HTTP codes.
 */
public interface OtpCallbacks {
    void onOtpSent(ResSendOtpSuccess resSendOtpSuccess);

    void onEmailNumberVerified(ResVerifyEmailNumber resVerifyEmailNumber);

    void onTrueCallerResult(ResTrueCaller resTrueCaller);

    void onSocialLogin(ResSocialLogin resSocialLogin);

    void onCheckExist(ResCheckExist resCheckExist);

    void onProfileLoaded(ResProfile resProfile);

    void onSocialVerify(ResSocialVerify resSocialVerify);

    void onError(int requestCode, int statusCode, String message);
}
