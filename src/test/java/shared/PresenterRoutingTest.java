/*
 * Feeds replies and failures straight into presenters' onSuccess and onError with chosen request
 * codes and HTTP statuses, then checks which view methods are called, in what order and with what
 * arguments. ViewRecorder supplies an object of the given view interface that records each call's
 * method name in calls, and argsOf returns the arguments of a named call. No backend runs here.
 * The same callback class is given different views to show that a code reaches only the view that
 * handles it.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.home.HomePresenter;
import app.home2.HomeView;
import app.presenter.DepositPresenter;
import app.presenter.KycPresenter;
import app.presenter.ProfileCallback;
import app.presenter.WithdrawSignUpCallback;
import app.callbacks.ResponseCallbacks;
import app.signup.view.SignUpView;
import app.view.DepositView;
import app.view.KycView;
import app.view.ProfileInfoView;
import com.google.gson.JsonParser;
import com.tornera.fantasy.api.ResponseError;
import com.tornera.fantasy.api.model.home.response.ResBannerList;
import com.tornera.fantasy.api.model.login.response.OnBoardingBannerResponse;
import com.tornera.fantasy.api.model.login.response.ResCheckExist;
import com.tornera.fantasy.api.model.profile.response.ResBankDetails;
import com.tornera.fantasy.api.model.profile.response.ResBankNames;
import com.tornera.fantasy.api.model.profile.response.ResCheckPromocode;
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer;
import com.tornera.fantasy.api.model.profile.response.ResProfile;
import java.util.Arrays;
import java.util.Collections;
import onboarding.OnBoardingView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Which view callback a reply or a failure reaches: each presenter routes by the request code it
 * enqueued the call with, and some failures are deliberately not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterRoutingTest {

    @After
    public void stopApp() {
        // Koin's global context is stopped so the next test can start it again.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /**
     * Passing null builds a failure with no message, the case several presenters treat specially.
     */
    private static ResponseError error(String message) {
        ResponseError error = new ResponseError();
        error.setMessage(message);
        return error;
    }

    @Test
    public void depositRepliesReachTheCallbackOfTheirCodeAndUnknownCodesNone() throws Exception {
        ViewRecorder rec = new ViewRecorder();
        DepositPresenter presenter = new DepositPresenter(rec.view(DepositView.class));

        ResCheckPromocode promo = new ResCheckPromocode();
        // Code 69 reaches onCheckPromocode with the very object passed in, as assertSame checks.
        presenter.onSuccess(69, 200, promo);
        assertEquals(Collections.singletonList("onCheckPromocode"), rec.calls);
        assertSame(promo, rec.argsOf("onCheckPromocode")[0]);

        // Banners (71) arrive as raw JSON and are converted, not cast.
        presenter.onSuccess(71, 200, JsonParser.parseString("{\"data\":[]}"));
        // The raw JsonElement becomes a ResBannerList; a plain cast would have failed.
        assertTrue(rec.argsOf("onBannerList")[0] instanceof ResBannerList);

        // Code 110 has no route in this presenter, so the call count stays at 2.
        presenter.onSuccess(110, 200, new Object());
        assertEquals(2, rec.calls.size());

        // A null message reaches onApiError as "" alongside the code and status.
        presenter.onError(error(null), 68, 500);
        assertEquals(Arrays.asList(68, 500, ""), Arrays.asList(rec.argsOf("onApiError")));
    }

    @Test
    public void kycFailuresWithoutAMessageAreNotShownAndTheUploadPathIsPassedOn() throws Exception {
        ViewRecorder rec = new ViewRecorder();
        KycPresenter presenter = new KycPresenter(rec.view(KycView.class));

        // A KYC failure with no message calls nothing on the view.
        presenter.onError(error(null), 59, 500);
        assertTrue(rec.toString(), rec.calls.isEmpty());

        // With a message, the code, status and text all reach showError.
        presenter.onError(error("Invalid Image"), 14, 412);
        assertEquals(Arrays.asList(14, 412, "Invalid Image"), Arrays.asList(rec.argsOf("showError")));

        // For code 131 the reply is the uploaded path string, handed on unchanged.
        presenter.onSuccess(131, 200, "kyc/bank-proof.png");
        assertEquals("kyc/bank-proof.png", rec.argsOf("showBankMessage")[0]);

        // Only the last call is checked, since earlier calls are still in the list.
        presenter.onSuccess(599, 200, new ResKYCDisclaimer());
        assertEquals("showKycDisclaimer", rec.calls.get(rec.calls.size() - 1));
    }

    @Test
    public void signUpAndWithdrawCodesOnlyReachTheirOwnViewButErrorsReachEither() throws Exception {
        ViewRecorder signUp = new ViewRecorder();
        WithdrawSignUpCallback signUpPresenter = new WithdrawSignUpCallback(signUp.view(SignUpView.class));
        signUpPresenter.onSuccess(15, 200, new ResBankDetails());
        // Code 15 has no route for a sign-up view, so nothing is recorded.
        assertTrue(signUp.toString(), signUp.calls.isEmpty());
        // The email (982) and referral (983) checks share the username check's callback.
        signUpPresenter.onSuccess(982, 200, new ResCheckExist());
        signUpPresenter.onSuccess(983, 200, new ResCheckExist());
        assertEquals(Arrays.asList("onCheckExistResult", "onCheckExistResult"), signUp.calls);
        // Errors reach the sign-up view's onApiError with the code, status and message.
        signUpPresenter.onError(error("taken"), 981, 409);
        assertEquals(Arrays.asList(981, 409, "taken"), Arrays.asList(signUp.argsOf("onApiError")));

        ViewRecorder withdraw = new ViewRecorder();
        WithdrawSignUpCallback withdrawPresenter = new WithdrawSignUpCallback(withdraw.view(ResponseCallbacks.class));
        // 981 is the username check's code, which the withdraw view does not receive.
        withdrawPresenter.onSuccess(981, 200, new ResCheckExist());
        assertTrue(withdraw.toString(), withdraw.calls.isEmpty());
        withdrawPresenter.onSuccess(1500, 200, new ResBankNames());
        withdrawPresenter.onSuccess(17, 200, new ResBankDetails());
        // 1500 reaches onBankNames and 17 reaches onBankDetailsUpdated, in call order.
        assertEquals(Arrays.asList("onBankNames", "onBankDetailsUpdated"), withdraw.calls);
    }

    @Test
    public void onboardingViewHearsOnlyItsBannersWhileTheProfileInfoViewHearsErrors() throws Exception {
        ViewRecorder onboarding = new ViewRecorder();
        ProfileCallback banners = new ProfileCallback(onboarding.view(OnBoardingView.class));
        banners.onSuccess(12, 200, new ResProfile());
        banners.onError(error("offline"), 103, 0);
        // For the onboarding view, the profile reply and even a failure on its own banner code 103
        // call nothing.
        assertTrue(onboarding.toString(), onboarding.calls.isEmpty());
        banners.onSuccess(103, 200, new OnBoardingBannerResponse(Collections.emptyList()));
        assertEquals(Collections.singletonList("onBannerLoaded"), onboarding.calls);

        ViewRecorder info = new ViewRecorder();
        ProfileCallback profile = new ProfileCallback(info.view(ProfileInfoView.class));
        // The profile info view ignores the banner reply, so only the profile reply and the error
        // follow.
        profile.onSuccess(103, 200, new OnBoardingBannerResponse(Collections.emptyList()));
        profile.onSuccess(12, 200, new ResProfile());
        profile.onError(error(null), 12, 500);
        assertEquals(Arrays.asList("onProfileInfo", "onApiError"), info.calls);
        // The null message again becomes "" at index 2.
        assertEquals("", info.argsOf("onApiError")[2]);
    }

    @Test
    public void aFailedEventBannerRequestCompletesTheHomeViewBeforeItsStatus() {
        ViewRecorder rec = new ViewRecorder();
        HomePresenter presenter = new HomePresenter(rec.view(HomeView.class));
        // A failure on code 581 calls onComplete before onStatus, which gets 581, 0 and "".
        presenter.onError(error(null), 581, 0);
        assertEquals(Arrays.asList("onComplete", "onStatus"), rec.calls);
        assertEquals(Arrays.asList(581, 0, ""), Arrays.asList(rec.argsOf("onStatus")));

        presenter.onError(error("down"), 80, 503);
        // Another code's failure adds only onStatus, with no second onComplete.
        assertEquals(Arrays.asList("onComplete", "onStatus", "onStatus"), rec.calls);
    }
}
