/*
 * Receives the OAuth SDK result for LoginFragment. On success it stores the authorization code,
 * sets a fresh random state on the SDK, and sends the code with the saved mobile number to the
 * sign-up API through the fragment's LoginModel. Failure and verification-required results are
 * only logged.
 */
package app.auth.verify;

import android.util.Log;

import com.tornera.fantasy.api.model.sign_up.request.ReqTrueCaller;
import com.tornera.fantasy.api.service.EntryModule;
import com.obromex.android.sdk.oAuth.TcOAuthCallback;
import com.obromex.android.sdk.oAuth.TcOAuthData;
import com.obromex.android.sdk.oAuth.TcOAuthError;
import com.obromex.android.sdk.oAuth.TcSdk;

import java.math.BigInteger;
import java.security.SecureRandom;

import kotlin.jvm.internal.Intrinsics;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.callbacks.OtpCallbacks;
import app.login.LoginModel;
import retrofit2.Call;

public final class TrueCallerOAuthCallback implements TcOAuthCallback {
    public final LoginFragment fragment;

    public TrueCallerOAuthCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(TcOAuthError tcOAuthError) {
        Intrinsics.checkNotNullParameter(tcOAuthError, "tcOAuthError");
        Log.e("FAILUREEE", tcOAuthError.getErrorCode() + " " + tcOAuthError.getErrorMessage());
    }

    @Override
    public final void onSuccess(TcOAuthData tcOAuthData) {
        Intrinsics.checkNotNullParameter(tcOAuthData, "tcOAuthData");
        LoginFragment loginFragment = fragment;
        loginFragment.savedToken = tcOAuthData.getAuthorizationCode();
        // 130 random bits in base 32 give a state of at most 26 characters, because each digit
        // carries 5 bits.
        BigInteger bigInteger = new BigInteger(130, new SecureRandom());
        String state = bigInteger.toString(32);
        TcSdk.getInstance().setOAuthState(state);
        LoginModel loginModel = loginFragment.loginModel;
        // loginModel is a late-initialized property, so reaching here before it is set throws.
        if (loginModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginModel");
            throw null;
        }
        String mobile = loginFragment.savedMobile;
        String authCode = loginFragment.savedToken;
        // Both literals are "WEB", so the platform sent is always "AW".
        boolean isWeb = kotlin.text.StringsKt.equals("WEB", "WEB", false);
        String platform;
        if (isWeb) {
            platform = "AW";
        } else {
            platform = "A";
        }
        ReqTrueCaller request = new ReqTrueCaller(authCode, mobile, platform);
        ApiClient apiClient = loginModel.getApiClient();
        Object callback = (OtpCallbacks) loginModel.callback;
        Class callbackClass = callback.getClass();
        apiClient.getClass();
        EntryModule entryModule = apiClient.getServices().getEntryModule();
        Intrinsics.checkNotNull(entryModule);
        Call call = entryModule.trueCallerApi(request);
        // The response goes to the LoginModel, and the call is tracked under the simple class name
        // of the model's callback.
        ApiCallback apiCallback = new ApiCallback<>(loginModel, 4);
        call.enqueue(apiCallback);
        ApiClient.trackCall(callbackClass.getSimpleName(), call);
    }

    @Override
    public final void onVerificationRequired(TcOAuthError tcOAuthError) {
        // The error may be null here, in which case both parts of the log line read "null".
        Log.e("FAILUREEE", (tcOAuthError != null ? Integer.valueOf(tcOAuthError.getErrorCode()) : null) + " " + (tcOAuthError != null ? tcOAuthError.getErrorMessage() : null));
    }
}
