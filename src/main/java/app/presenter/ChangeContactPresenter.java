/*
 * Presenter for changing a contact login: it requests an OTP through the ApiClient and maps the
 * single success or error reply onto the view.
 */
package app.presenter;

import com.tornera.fantasy.api.ResponseError;
import com.tornera.fantasy.api.model.enums.AuthType;
import com.tornera.fantasy.api.model.enums.LoginType;

import app.api.ApiClient;
import app.api.ResponseCallback;
import app.base2.BaseActivity;
import app.view.ChangeEmailMobileView;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeContactPresenter implements ResponseCallback<Object> {
    public final ApiClient repository;
    public final ChangeEmailMobileView view;

    public ChangeContactPresenter(ChangeEmailMobileView changeEmailMobileView) {
        Intrinsics.checkNotNullParameter(changeEmailMobileView, "changeEmailMobileView");
        view = changeEmailMobileView;
        // The view must actually be a BaseActivity, or this cast throws ClassCastException; its
        // session manager serves as the ApiClient.
        repository = (((BaseActivity) changeEmailMobileView).getSessionManager());
    }

    public final void requestLogin(String login, LoginType loginType, AuthType authType, String str) {
        Intrinsics.checkNotNullParameter(login, "login");
        Intrinsics.checkNotNullParameter(loginType, "loginType");
        Intrinsics.checkNotNullParameter(authType, "authType");
        // This presenter is the response callback; the request is tracked by the view's class,
        // with a fixed null argument and the caller's last string passed through.
        repository.sendOtp(this, authType, loginType, null, view.getClass(), login, str);
    }

    @Override
    public final void onSuccess(int requestId, int status, Object responseModel) {
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        view.showSuccess();
    }

    @Override
    public final void onError(ResponseError responseError, int requestId, int status) {
        String message = responseError.getMessage();
        if (message == null) {
            // A null message becomes empty, so the view always receives an error call.
            message = "";
        }
        view.showError(requestId, status, message);
    }
}
