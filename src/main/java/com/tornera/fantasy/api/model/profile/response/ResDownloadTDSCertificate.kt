package com.tornera.fantasy.api.model.profile.response

import androidx.annotation.Keep
import java.io.Serializable
import rc.b_2

@Keep
data class ResDownloadTDSCertificate(
    @b_2("data")
    var data: Data? = null,
    @b_2("message")
    var message: String? = "",
    @b_2("status")
    var status: Int? = 0
) : Serializable {
    @Keep
    data class Data(
        @b_2("sFileUrl")
        var sFileUrl: String? = ""
    )
}
