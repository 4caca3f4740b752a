/*
 * Chains a follow-up request onto a first one: when the wrapped request succeeds, it sends
 * updateProfilePicUrl with picUrlKey under "sProPic" and routes that request's outcome to
 * delegate. The first request's result and id are discarded, and its errors pass straight through
 * to delegate.
 */
package app.api;

import com.tornera.fantasy.api.ResponseError;

import retrofit2.Call;

public final class ProfilePicUploader implements ResponseCallback<Object> {
    public final ResponseCallback<Object> delegate;
    public final String picUrlKey;
    public final int requestCode;
    public final Class<?> responseType;
    public final ApiClient services;

    public ProfilePicUploader(ApiClient apiClient, String str, ResponseCallback<Object> responseCallback, int i, Class<?> cls) {
        this.services = apiClient;
        this.picUrlKey = str;
        this.delegate = responseCallback;
        this.requestCode = i;
        this.responseType = cls;
    }

    @Override
    public final void onError(ResponseError responseError, int i, int i10) {
        this.delegate.onError(responseError, i, i10);
    }

    @Override
    public final void onSuccess(int i, int i10, Object obj) {
        ApiClient apiClient = this.services;
        Call call = apiClient.getServices().getProfileModule().updateProfilePicUrl(apiClient.buildJsonBody("sProPic", this.picUrlKey));
        // The follow-up reports under requestCode rather than the incoming id i, and it is tracked
        // under responseType's simple name.
        call.enqueue(new ApiCallback<>(this.delegate, this.requestCode));
        ApiClient.trackCall(this.responseType.getSimpleName(), call);
    }
}
