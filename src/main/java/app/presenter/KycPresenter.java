/*
 * Presenter for KYC screens: it sends profile-service requests, each tagged with a numeric request
 * id, and routes replies by that id to the matching KycView method. The ApiClient is resolved
 * lazily through Koin on first use by RepositoryInitializer. The Aadhaar image chain
 * (AadhaarFrontImageUpload then AadhaarBackImageUpload) reuses this presenter as its callback, so
 * its id 141 reply also lands in onSuccess.
 */
package app.presenter;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import com.tornera.fantasy.api.ResponseError;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard;
import com.tornera.fantasy.api.model.profile.response.ResBankVerification;
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer;
import com.tornera.fantasy.api.service.ProfileModule;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseCallback;
import app.view.KycView;

import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class KycPresenter implements KoinComponent, ResponseCallback<Object> {
        public final KycView view;
        /**
         * Holds the ApiClient until first access; SYNCHRONIZED mode means concurrent first calls
         * resolve it only once.
         */
        public final Lazy repository;

        public KycPresenter(KycView kycVerificationView) {
            Intrinsics.checkNotNullParameter(kycVerificationView, "kycVerificationView");
            view = kycVerificationView;
            repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RepositoryInitializer(this));
        }

        public final void fetchKycDetails(Class<?> callerClass) {
            ApiClient repository = getRepository();
            repository.getClass();
            ProfileModule module = repository.getServices().getProfileModule();
            Intrinsics.checkNotNull(module);
            Call kycDocDetails = module.getKYCDocDetails();
            // Id 59 makes onSuccess cast the reply to ResKYCDetail and call showKycDetails.
            kycDocDetails.enqueue(new ApiCallback<>(this, 59));
            // Tracked under the caller's simple class name, so callerClass must not be null.
            ApiClient.trackCall(callerClass.getSimpleName(), kycDocDetails);
        }

        @Override
        public final void onSuccess(int requestId, int responseCode, Object responseModel) {
            Intrinsics.checkNotNullParameter(responseModel, "responseModel");
            KycView kycView = view;
            // Each case casts the body to the type its view method expects; a body of another type
            // throws ClassCastException. Ids without a case (for example 100) fall to default and
            // are dropped. Placing default among the cases does not change which case matches.
            switch (requestId) {
                case 13:
                    kycView.showSubmitResult((BaseResponse) responseModel);
                    break;
                case 14:
                    kycView.showUpdateResult((BaseResponse) responseModel);
                    break;
                case 59:
                    kycView.showKycDetails((ResKYCDetail) responseModel);
                    break;
                case 132:
                    kycView.showBankVerification((ResBankVerification) responseModel);
                    break;
                default:
                    break;
                case 141:
                    kycView.showAadhaarCard((ResAadhaarCard) responseModel);
                    break;
                case 131:
                    // Id 131 is the only reply treated as a plain String.
                    kycView.showBankMessage((String) responseModel);
                    break;
                case 599:
                    kycView.showKycDisclaimer((ResKYCDisclaimer) responseModel);
                    break;
            }
        }

        public final ApiClient getRepository() {
            // The first call runs RepositoryInitializer, which resolves ApiClient from Koin; later
            // calls return the same instance.
            return (ApiClient) repository.getValue();
        }

        /** The name KycVerificationAct uses for getRepository. */
        public final ApiClient getApiClient() {
            return getRepository();
        }

        /** The name ContestListFragment uses for fetchKycDetails. */
        public final void getKycDetails(Class<?> callerClass) {
            fetchKycDetails(callerClass);
        }

        /**
         * The KYC disclaimer (privacy policy) shown from the upload screen; the reply arrives as
         * id 599 (showKycDisclaimer). Tracked under the view's simple class name.
         */
        public final void fetchKycPrivacyPolicy() {
            ProfileModule module = getRepository().getServices().getProfileModule();
            Intrinsics.checkNotNull(module);
            Call kycDisclaimer = module.getKYCDisclaimer();
            kycDisclaimer.enqueue(new ApiCallback<>(this, 599));
            // Unlike fetchKycDetails, the tracking name comes from the view, not a caller
            // argument.
            ApiClient.trackCall(view.getClass().getSimpleName(), kycDisclaimer);
        }

        @Override
        public final void onError(ResponseError responseError, int requestId, int statusCode) {
            String message = responseError.getMessage();
            // When the error has no message the view is not told, so the request ends with no
            // callback.
            if (message != null) {
                view.showError(requestId, statusCode, message);
            }
        }

        @Override
        public final Koin getKoin() {
            // Uses Koin's default global context, which must be started before the repository is
            // first read.
            return KoinComponent.DefaultImpls.getKoin(this);
        }
    }
