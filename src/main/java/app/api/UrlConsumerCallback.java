package app.api;

import com.tornera.fantasy.api.ResponseError;

/**
 * Final step of a KYC image upload. On success the consumer gets the stored path, not the
 * response. The listener hears only errors, with codes unchanged.
 */
public final class UrlConsumerCallback implements ResponseCallback<Object> {

    public final mi.l_2<String, di.n_2> urlConsumer;

    public final String path;
    public final ResponseCallback<Object> listener;

    public UrlConsumerCallback(mi.l_2<? super String, di.n_2> urlConsumer, String path, ResponseCallback<Object> responseCallback) {
        this.urlConsumer = (mi.l_2<String, di.n_2>) urlConsumer;
        this.path = path;
        this.listener = responseCallback;
    }

    @Override
    public final void onError(ResponseError responseError, int requestCode, int statusCode) {
        this.listener.onError(responseError, requestCode, statusCode);
    }

    @Override
    public final void onSuccess(int requestCode, int statusCode, Object responseModel) {
        ni.j_2.f(responseModel, "responseModel");
        this.urlConsumer.invoke(this.path);
    }
}
