package com.tornera.fantasy.api.model.more.response

import rc.b_2

/**
 * Both paths are required and non-null. There is no empty default for either.
 */
data class S3Image(
    @b_2("sUrl")
    val sUrl: String,
    @b_2("sPath")
    val sPath: String
)
