package app.presenter;

import com.tornera.fantasy.api.model.profile.request.ReqAadharImageVerify;
import com.tornera.fantasy.api.service.ProfileModule;

import app.api.ApiCallback;
import app.api.ApiClient;

import app.kotlin.n_2;

import app.functions.l_2;

import ni.j_2;
import ni.k_2;

import retrofit2.Call;

/**
 * Final step of the Aadhaar upload. It receives the second uploaded image path and submits it
 * together with the front path.
 */
public final class AadhaarBackImageUpload extends k_2 implements l_2 {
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
        j_2.f(backImagePath, "backImagePath");
        KycPresenter kycPresenter = this.presenter;
        kycPresenter.getClass();
        String str = this.frontImagePath;
        // With no front path nothing is sent, and the view gets neither a result nor an error.
        if (str != null) {
            ApiClient repository = kycPresenter.getRepository();
            repository.getClass();
            ProfileModule profileModule = repository.getServices().getProfileModule();
            j_2.c(profileModule);
            Call updateKycAadhaarUrl = profileModule.updateKycAadhaarUrl(new ReqAadharImageVerify(str, backImagePath));
            // Id 141 routes the reply to showAadhaarCard in KycPresenter.onSuccess.
            updateKycAadhaarUrl.enqueue(new ApiCallback<>(kycPresenter, 141));
            // Tracked under KycPresenter's name, not the caller's as in fetchKycDetails.
            ApiClient.trackCall(KycPresenter.class.getSimpleName(), updateKycAadhaarUrl);
        }
        return n_2.a;
    }
}
