/*
 * First link of a two-call profile load: when the profile response arrives, it requests the
 * profile statistics and lets ProfileStatsMerger combine both responses before the listener hears
 * of success. Errors from either call pass to the listener unchanged.
 */
package app.api;
import kotlin.jvm.internal.Intrinsics;

import com.tornera.fantasy.api.ResponseError;
import com.tornera.fantasy.api.model.profile.response.ResProfile;
import com.tornera.fantasy.api.service.ProfileModule;

import app.presenter.ProfilePresenter;

import retrofit2.Call;

public final class ProfileStatsFetcher implements ResponseCallback<Object> {

    public final ApiClient apiClient;

    public final Class<?> tag;
    public final ResponseCallback<Object> listener;

    public ProfileStatsFetcher(ApiClient apiClient, ProfilePresenter profilePresenter, Class cls) {
        this.apiClient = apiClient;
        this.tag = cls;
        this.listener = profilePresenter;
    }

    @Override
    public final void onError(ResponseError responseError, int requestCode, int statusCode) {
        this.listener.onError(responseError, requestCode, statusCode);
    }

    @Override
    public final void onSuccess(int requestCode, int statusCode, Object responseModel) {
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        ProfileStatsMerger profileStatsMerger = new ProfileStatsMerger((ResProfile) responseModel, this.listener);
        ApiClient apiClient = this.apiClient;
        ProfileModule profileModule = apiClient.getServices().getProfileModule();
        Intrinsics.checkNotNull(profileModule);
        Call profileStatistics = profileModule.getProfileStatistics();
        profileStatistics.enqueue(new ApiCallback(profileStatsMerger, 10));
        ApiClient.trackCall(this.tag.getSimpleName(), profileStatistics);
    }
}
