/*
 * Final step of a two-image KYC upload chain: it receives the second uploaded image path and
 * submits it together with the first path as a ReqAadharImageVerify through the profile service.
 * The reply is routed to KycPresenter.onSuccess under request id 141, which passes it to the
 * view's showAadhaarCard.
 */
package app.presenter;

import com.tornera.fantasy.api.model.profile.request.ReqAadharImageVerify;
import com.tornera.fantasy.api.service.ProfileModule;

import app.api.ApiCallback;
import app.api.ApiClient;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;

public final class AadhaarBackImageUpload extends Lambda implements Function1 {
    public final KycPresenter presenter;
    public final String frontImagePath;

    public AadhaarBackImageUpload(KycPresenter kycPresenter, String str) {
        super(1);
        this.presenter = kycPresenter;
        this.frontImagePath = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String backImagePath = (String) obj;
        Intrinsics.checkNotNullParameter(backImagePath, "backImagePath");
        KycPresenter kycPresenter = this.presenter;
        kycPresenter.getClass();
        String str = this.frontImagePath;
        // With no first image path nothing is sent and the chain ends quietly, still returning
        // Unit.
        if (str != null) {
            ApiClient repository = kycPresenter.getRepository();
            repository.getClass();
            ProfileModule profileModule = repository.getServices().getProfileModule();
            // Throws if the service container has no profile module, before any request is built.
            Intrinsics.checkNotNull(profileModule);
            Call updateKycAadhaarUrl = profileModule.updateKycAadhaarUrl(new ReqAadharImageVerify(str, backImagePath));
            // Id 141 is the case KycPresenter.onSuccess maps to showAadhaarCard, which casts the
            // body to ResAadhaarCard.
            updateKycAadhaarUrl.enqueue(new ApiCallback<>(kycPresenter, 141));
            // Tracked under "KycPresenter", not the calling screen's class name.
            ApiClient.trackCall(KycPresenter.class.getSimpleName(), updateKycAadhaarUrl);
        }
        return Unit.INSTANCE;
    }
}
