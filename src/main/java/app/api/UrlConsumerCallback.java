/*
 * Ends a flow by handing a stored path to a function on success, while forwarding errors to a
 * listener unchanged.
 */
package app.api;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.tornera.fantasy.api.ResponseError;

public final class UrlConsumerCallback implements ResponseCallback<Object> {

    public final Function1<String, Unit> urlConsumer;

    public final String path;
    public final ResponseCallback<Object> listener;

    public UrlConsumerCallback(Function1<? super String, Unit> urlConsumer, String path, ResponseCallback<Object> responseCallback) {
        // The cast holds because a function that accepts any supertype of String also accepts a
        // String.
        this.urlConsumer = (Function1<String, Unit>) urlConsumer;
        this.path = path;
        this.listener = responseCallback;
    }

    @Override
    public final void onError(ResponseError responseError, int requestCode, int statusCode) {
        this.listener.onError(responseError, requestCode, statusCode);
    }

    @Override
    public final void onSuccess(int requestCode, int statusCode, Object responseModel) {
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        this.urlConsumer.invoke(this.path);
    }
}
