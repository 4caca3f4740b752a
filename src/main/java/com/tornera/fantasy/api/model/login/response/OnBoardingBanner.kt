package com.tornera.fantasy.api.model.login.response

import rc.b_2

/**
 * Both images are non-null with no defaults, so each must be supplied at construction.
 */
data class OnBoardingBanner(
    @b_2("sImage")
    val bannerImage : BannerImage,
    @b_2("sBackgroundImage")
    val bannerBackground : BannerImage
)
