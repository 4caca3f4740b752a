package com.tornera.fantasy.api.model.login.response

import rc.b_2

/**
 * url is nullable and defaults to null, so callers must handle a missing link.
 */
data class BannerImage(

    @b_2("sUrl")
    var url :String? = null
)
