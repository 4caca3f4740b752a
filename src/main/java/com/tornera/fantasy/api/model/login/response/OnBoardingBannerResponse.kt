/*
 * Holds the onboarding banners, which Gson reads from the result key by field name.
 */
package com.tornera.fantasy.api.model.login.response

data class OnBoardingBannerResponse(
    val result: List<OnBoardingBanner>?
)
