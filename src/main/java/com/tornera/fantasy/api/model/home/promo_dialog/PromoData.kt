/*
 * Wraps an optional promo Data with a response message and an integer status.
 */
package com.tornera.fantasy.api.model.home.promo_dialog

import java.io.Serializable

data class PromoData(
    val data: Data?,
    val message: String,
    val status: Int
) : Serializable
