/*
 * Handles the response that supplies an upload target on behalf of a ProfilePresenter: it reads
 * "sUrl" and "sPath" from the response's "data" object, uploads the file to the URL through
 * ApiClient.uploadDocument, and then hands the path to ProfilePicUploader with request code 11.
 * Errors from this step and from the upload reach the listener under code 11.
 */
package app.api;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornera.fantasy.api.ResponseError;

import app.presenter.ProfilePresenter;
import app.util.FormatUtils;

import java.io.File;

public final class DocUploadCallback implements ResponseCallback<Object> {
    public final ApiClient apiClient;
    public final File file;
    public final Class<?> tag;
    public final ResponseCallback<Object> listener;

    public DocUploadCallback(ApiClient apiClient, File file, Class cls, ProfilePresenter profilePresenter) {
        this.apiClient = apiClient;
        this.file = file;
        this.tag = cls;
        this.listener = profilePresenter;
    }

    @Override
    public final void onError(ResponseError responseError, int requestCode, int statusCode) {
        ResponseError wrappedError = new ResponseError();
        String message = responseError.getMessage();
        if (message == null) {
            message = "";
        }
        wrappedError.setMessage(message);
        this.listener.onError(wrappedError, 11, statusCode);
    }

    @Override
    public final void onSuccess(int requestCode, int statusCode, Object responseModel) {
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        JsonElement element;
        if (responseModel instanceof JsonElement) {
            element = (JsonElement) responseModel;
        } else {
            element = null;
        }
        String url;
        String rawPath;
        if (element == null || !(element instanceof JsonObject) || !element.getAsJsonObject().has("data") || !(element.getAsJsonObject().get("data") instanceof JsonObject) || !element.getAsJsonObject().get("data").getAsJsonObject().has("sUrl") || !element.getAsJsonObject().get("data").getAsJsonObject().has("sPath")) {
            ResponseError responseError = new ResponseError();
            responseError.setMessage("Something went wrong!");
            this.listener.onError(responseError, 11, statusCode);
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
        ApiClient.uploadDocument(apiClient, url, this.file, new ProfilePicUploader(apiClient, uploadPath, this.listener, 11, this.tag), 11, this.tag);
    }
}
