/*
 * Gson model wrapping one image URL, null unless sUrl is present.
 */
package com.tornera.fantasy.api.model.login.response

import com.google.gson.annotations.SerializedName

data class BannerImage(

    @SerializedName("sUrl")
    var url :String? = null
)
