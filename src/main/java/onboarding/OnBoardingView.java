package onboarding;

import com.tornera.fantasy.api.model.login.response.OnBoardingBannerResponse;

/** Receives the onboarding banners the splash requests for users not yet onboarded. */
public interface OnBoardingView {

    void onBannerLoaded(OnBoardingBannerResponse response);
}
