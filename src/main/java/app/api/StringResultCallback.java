/*
 * Replaces a successful response with a fixed string: the listener receives the stored result and
 * the stored request code instead of the model and code that arrived.
 */
package app.api;
import kotlin.jvm.internal.Intrinsics;

import com.cashfree.pg.core.api.exception.CFException;
import com.tornera.fantasy.api.ResponseError;

import java.text.ParseException;

public final class StringResultCallback implements ResponseCallback<Object> {

    public final ResponseCallback<Object> listener;

    public final String result;
    public final int requestCode;

    public StringResultCallback(ResponseCallback<Object> responseCallback, String result, int requestCode) {
        this.listener = responseCallback;
        this.result = result;
        this.requestCode = requestCode;
    }

    @Override
    public final void onSuccess(int requestCode, int statusCode, Object responseModel) throws CFException, ParseException {
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        this.listener.onSuccess(this.requestCode, statusCode, this.result);
    }

    @Override
    public final void onError(ResponseError responseError, int requestCode, int statusCode) {
        this.listener.onError(responseError, requestCode, statusCode);
    }
}
