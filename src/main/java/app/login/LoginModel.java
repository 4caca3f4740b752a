package app.login;

import com.tornera.fantasy.FantasyApp;
import com.tornera.fantasy.api.ResponseError;
import com.tornera.fantasy.api.model.enums.AuthType;
import com.tornera.fantasy.api.model.enums.LoginType;
import com.tornera.fantasy.api.model.enums.OTPHandler;
import com.tornera.fantasy.api.model.home.response.ResMatchList;
import com.tornera.fantasy.api.model.login.response.ResSendOtpSuccess;
import com.tornera.fantasy.api.model.login.response.ResSocialLogin;
import com.tornera.fantasy.api.model.login.response.ResVerifyEmailNumber;
import com.tornera.fantasy.api.model.sign_up.response.ResTrueCaller;
import com.tornera.fantasy.api.service.ProfileModule;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseCallback;
import app.base2.BaseFragment2;
import app.callbacks.OtpCallbacks;
import app.matchlist.MatchListCallback;
import retrofit2.Call;

/**
 * Presenter of the login and OTP screens: sends and verifies OTPs on the screen's API client and
 * hands each answer to the screen (OtpCallbacks) by request code. The match list uses it only for
 * its own list request (24, MatchListCallback).
 */
public final class LoginModel implements ResponseCallback<Object> {
    public static final int SEND_OTP = 6;
    public static final int VERIFY_OTP = 7;
    public static final int TRUE_CALLER = 4;
    public static final int SOCIAL_LOGIN = 97;
    public static final int MATCH_LIST = 24;

    public final Object callback;

    public LoginModel(Object view) {
        this.callback = view;
    }

    public ApiClient getApiClient() {
        return ((BaseFragment2) callback).getCacheManager();
    }

    public ApiClient apiClient() {
        return getApiClient();
    }

    /** Requests an OTP for the number (or email); the captcha token goes as a header when given. */
    public void sendOtp(String emailMobile, OTPHandler otpHandler, LoginType loginType, AuthType authType, String captchaToken, Class<?> tag) {
        getApiClient().sendOtp(this, authType, loginType, otpHandler, tag, emailMobile, captchaToken);
    }

    /** Resends the login (or verification) OTP; "login" is what the login screen passes as type. */
    public void sendOtpResponse(String emailMobile, String numberEmailType, OTPHandler otpHandler) {
        sendOtp(emailMobile, otpHandler, loginTypeOf(emailMobile), "login".equals(numberEmailType) ? AuthType.LOGIN : AuthType.VERIFICATIONS, null, callback.getClass());
    }

    /** Sends the OTP that confirms a changed number or email. */
    public void changeNumberSendOtp(String emailMobile, String numberEmailType, OTPHandler otpHandler) {
        sendOtp(emailMobile, otpHandler, loginTypeOf(emailMobile), AuthType.VERIFICATIONS, null, callback.getClass());
    }

    public void verifyOtpResponse(String emailMobile, String otp) {
        verifyOtp(otp, null, emailMobile, loginTypeOf(emailMobile), AuthType.LOGIN);
    }

    public void changeVerifyNumber(String emailMobile, String otp) {
        verifyOtp(otp, null, emailMobile, loginTypeOf(emailMobile), AuthType.VERIFICATIONS);
    }

    /**
     * Checks the OTP. A known user's answer carries the token; a new user's carries none. Numbers
     * go with the +91 prefix, as sendOtp sends them.
     */
    public void verifyOtp(String otp, OTPHandler otpHandler, String emailMobile, LoginType loginType, AuthType authType) {
        ApiClient apiClient = getApiClient();
        String login = loginType == LoginType.MOBILE ? "+91" + emailMobile : emailMobile;
        ProfileModule profileModule = apiClient.getServices().getProfileModule();
        Call<ResVerifyEmailNumber> call = profileModule.verifyOTP(apiClient.buildJsonBody(
                "sLogin", login,
                "sType", loginType.getValue(),
                "sAuth", authType.getValue(),
                "sCode", otp,
                "sDeviceId", FantasyApp.DeviceIdHelper.getAndroidId()));
        call.enqueue(new ApiCallback<>(this, VERIFY_OTP));
        ApiClient.trackCall(callback.getClass().getSimpleName(), call);
    }

    private static LoginType loginTypeOf(String emailMobile) {
        return emailMobile.contains("@") ? LoginType.EMAIL : LoginType.MOBILE;
    }

    @Override
    public void onSuccess(int requestCode, int statusCode, Object responseModel) {
        if (requestCode == MATCH_LIST) {
            ((MatchListCallback) callback).onMatchesLoaded((ResMatchList) responseModel);
            return;
        }
        OtpCallbacks view = (OtpCallbacks) callback;
        switch (requestCode) {
            case SEND_OTP:
                view.onOtpSent((ResSendOtpSuccess) responseModel);
                break;
            case VERIFY_OTP:
                view.onEmailNumberVerified((ResVerifyEmailNumber) responseModel);
                break;
            case TRUE_CALLER:
                view.onTrueCallerResult((ResTrueCaller) responseModel);
                break;
            case SOCIAL_LOGIN:
                view.onSocialLogin((ResSocialLogin) responseModel);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ResponseError responseError, int requestCode, int statusCode) {
        String message = responseError.getMessage();
        if (callback instanceof MatchListCallback) {
            ((MatchListCallback) callback).onRequestResult(requestCode, statusCode, message);
            return;
        }
        ((OtpCallbacks) callback).onError(requestCode, statusCode, message);
    }
}
