package com.tornera.fantasy.api.model.home.response

import rc.b_2

/**
 * No defaults, so every argument must be passed, though each may be null.
 */
data class ResScoreCard(
    @b_2("data")
    val `data`: String?,
    @b_2("message")
    val message: String?,
    @b_2("status")
    val status: Int?
)
