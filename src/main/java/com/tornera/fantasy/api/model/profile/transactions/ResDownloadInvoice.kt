package com.tornera.fantasy.api.model.profile.transactions

import rc.b_2

data class ResDownloadInvoice(

    @b_2("data")
    val `data`: Data,

    @b_2("message")
    val message: String,

    @b_2("status")
    val status: Int,

    ) {

    /**
     * Unlike the deposit response, data here is a single object that holds only the file URL.
     */
    data class Data(

        @b_2("sFileUrl")
        val sFileUrl: String,

        )
}
