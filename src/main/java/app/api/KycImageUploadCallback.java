/*
 * Continues the upload begun by ApiClient.uploadKycImage: from the response it takes "sUrl" and
 * "sPath", uploads the file to the URL, and after the upload succeeds calls onUploaded with the
 * path through UrlConsumerCallback. The listener hears only about failures; a successful flow ends
 * in onUploaded alone. Failures carry request code 14, the same code uploadKycImage uses for a
 * rejected file.
 */
package app.api;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornera.fantasy.api.ResponseError;

import app.presenter.KycPresenter;
import app.util.FormatUtils;

import java.io.File;

public final class KycImageUploadCallback implements ResponseCallback<Object> {

    public final ApiClient apiClient;

    public final File file;
    public final Class<?> tag;

    public final ResponseCallback<Object> listener;
    /**
     * Receives the stored path, which may be empty, once the upload succeeds.
     */
    public final Function1<String, Unit> onUploaded;

    public KycImageUploadCallback(ApiClient apiClient, File file, Class cls, KycPresenter kycPresenter, Function1 onUploaded) {
        this.apiClient = apiClient;
        this.file = file;
        this.tag = cls;
        this.listener = kycPresenter;
        this.onUploaded = onUploaded;
    }

    @Override
    public final void onError(ResponseError responseError, int requestCode, int statusCode) {
        ResponseError wrappedError = new ResponseError();
        String message = responseError.getMessage();
        if (message == null) {
            message = "";
        }
        wrappedError.setMessage(message);
        this.listener.onError(wrappedError, 14, statusCode);
    }

    @Override
    public final void onSuccess(int requestCode, int statusCode, Object responseModel) {
        JsonElement element;
        String url;
        String rawPath;
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (responseModel instanceof JsonElement) {
            element = (JsonElement) responseModel;
        } else {
            element = null;
        }
        ResponseCallback<Object> listener = this.listener;
        if (element == null || !(element instanceof JsonObject) || !element.getAsJsonObject().has("data") || !(element.getAsJsonObject().get("data") instanceof JsonObject) || !element.getAsJsonObject().get("data").getAsJsonObject().has("sUrl") || !element.getAsJsonObject().get("data").getAsJsonObject().has("sPath")) {
            ResponseError responseError = new ResponseError();
            responseError.setMessage("Something went wrong!");
            listener.onError(responseError, 14, statusCode);
            return;
        }
        JsonElement dataElement = element.getAsJsonObject().get("data");
        JsonObject data = dataElement != null ? dataElement.getAsJsonObject() : null;
        String uploadPath = "";
        if (data != null) {
            url = FormatUtils.getString(data, "sUrl");
        } else {
            url = null;
        }
        if (url == null) {
            url = uploadPath;
        }
        if (data != null) {
            rawPath = FormatUtils.getString(data, "sPath");
        } else {
            rawPath = null;
        }
        if (rawPath != null) {
            uploadPath = rawPath;
        }
        ApiClient apiClient = this.apiClient;
        ApiClient.uploadDocument(apiClient, url, this.file, new UrlConsumerCallback(this.onUploaded, uploadPath, listener), 14, this.tag);
    }
}
