/*
 * Gson model of a requester's contact details, with every property mutable and nullable.
 */
package com.tornera.fantasy.api.model.more.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Because every property defaults to null, Kotlin generates a no-argument constructor, and any key
 * missing from the JSON stays null.
 */
data class Requester(

    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("mobile")
    var mobile: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    ) : Serializable
