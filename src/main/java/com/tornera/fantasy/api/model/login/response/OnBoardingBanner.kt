/*
 * Pairs an onboarding banner's foreground image with its background image, each an object holding
 * a URL.
 */
package com.tornera.fantasy.api.model.login.response

import com.google.gson.annotations.SerializedName

data class OnBoardingBanner(
    @SerializedName("sImage")
    val bannerImage : BannerImage,
    @SerializedName("sBackgroundImage")
    val bannerBackground : BannerImage
)
