/*
 * Gson-mapped response whose data payload holds a single file URL, alongside a message and a
 * status code.
 */
package com.tornera.fantasy.api.model.profile.response

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class ResDownloadTDSCertificate(
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("status")
    var status: Int? = 0
) : Serializable {
    @Keep
    data class Data(
        @SerializedName("sFileUrl")
        var sFileUrl: String? = ""
    )
}
