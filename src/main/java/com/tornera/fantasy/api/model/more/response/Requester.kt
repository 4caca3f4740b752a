package com.tornera.fantasy.api.model.more.response

import java.io.Serializable
import rc.b_2

/**
 * Every field is a nullable var that defaults to null, so Requester() builds with no arguments.
 */
data class Requester(

    @b_2("id")
    var id: Long? = null,

    @b_2("name")
    var name: String? = null,

    @b_2("email")
    var email: String? = null,

    @b_2("mobile")
    var mobile: String? = null,

    @b_2("phone")
    var phone: String? = null,

    ) : Serializable
