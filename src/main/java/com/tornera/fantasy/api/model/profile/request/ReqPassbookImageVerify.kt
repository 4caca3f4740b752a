/*
 * Wraps one bank document string for a passbook image request.
 */
package com.tornera.fantasy.api.model.profile.request

data class ReqPassbookImageVerify(
    val bankDoc: String
)
