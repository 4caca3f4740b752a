/*
 * Wraps a listener for ApiClient.uploadDocument. Successes pass straight through with the code and
 * model received, while errors are rebuilt before they are passed on.
 */
package app.api;
import kotlin.jvm.internal.Intrinsics;

import com.cashfree.pg.core.api.exception.CFException;
import com.tornera.fantasy.api.ResponseError;

import java.text.ParseException;

// Reports errors under the request code given here instead of the one received.
public final class CodeOverrideCallback implements ResponseCallback<Object> {

    public final ResponseCallback<Object> listener;

    public final int requestCode;

    public CodeOverrideCallback(ResponseCallback<Object> responseCallback, int requestCode) {
        this.listener = responseCallback;
        this.requestCode = requestCode;
    }

    @Override
    public final void onError(ResponseError responseError, int requestCode, int statusCode) {
        ResponseError wrappedError = new ResponseError();
        String message = responseError.getMessage();
        if (message == null) {
            message = "";
        }
        wrappedError.setMessage(message);
        this.listener.onError(wrappedError, this.requestCode, statusCode);
    }

    @Override
    public final void onSuccess(int requestCode, int statusCode, Object responseModel) throws CFException, ParseException {
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        this.listener.onSuccess(requestCode, statusCode, responseModel);
    }
}
