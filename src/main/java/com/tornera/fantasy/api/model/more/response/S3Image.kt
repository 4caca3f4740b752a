/*
 * Holds an image's sUrl and sPath strings as decoded from JSON.
 */
package com.tornera.fantasy.api.model.more.response

import com.google.gson.annotations.SerializedName

data class S3Image(
    @SerializedName("sUrl")
    val sUrl: String,
    @SerializedName("sPath")
    val sPath: String
)
