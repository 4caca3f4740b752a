/*
 * Maps the download invoice response that Gson parses, where data holds only the file URL in
 * sFileUrl, next to message and status.
 */
package com.tornera.fantasy.api.model.profile.transactions

import com.google.gson.annotations.SerializedName

data class ResDownloadInvoice(

    @SerializedName("data")
    val `data`: Data,

    @SerializedName("message")
    val message: String,

    @SerializedName("status")
    val status: Int,

    ) {

    data class Data(

        @SerializedName("sFileUrl")
        val sFileUrl: String,

        )
}
