/*
 * Finishes the upload flow started by BankProofUploadCallback: once the file upload succeeds, it
 * sends the stored path to updateKycBankUrl and tracks that call under the tag's simple name.
 * Errors pass through unchanged.
 */
package app.api;
import kotlin.jvm.internal.Intrinsics;

import com.tornera.fantasy.api.ResponseError;
import com.tornera.fantasy.api.model.profile.request.ReqPassbookImageVerify;
import com.tornera.fantasy.api.service.ProfileModule;

import retrofit2.Call;

public final class BankUrlUpdateCallback implements ResponseCallback<Object> {

    public final ApiClient apiClient;

    public final String path;
    public final ResponseCallback<Object> listener;

    public final int requestCode;
    public final Class<?> tag;

    public BankUrlUpdateCallback(ApiClient apiClient, String path, ResponseCallback<Object> responseCallback, int requestCode, Class<?> cls) {
        this.apiClient = apiClient;
        this.path = path;
        this.listener = responseCallback;
        this.requestCode = requestCode;
        this.tag = cls;
    }

    @Override
    public final void onError(ResponseError responseError, int requestCode, int statusCode) {
        this.listener.onError(responseError, requestCode, statusCode);
    }

    @Override
    public final void onSuccess(int requestCode, int statusCode, Object responseModel) {
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        ProfileModule profileModule = this.apiClient.getServices().getProfileModule();
        Intrinsics.checkNotNull(profileModule);
        Call updateKycBankUrl = profileModule.updateKycBankUrl(new ReqPassbookImageVerify(this.path));
        updateKycBankUrl.enqueue(new ApiCallback(this.listener, this.requestCode));
        Class<?> tag = this.tag;
        ApiClient.trackCall(tag.getSimpleName(), updateKycBankUrl);
    }
}
