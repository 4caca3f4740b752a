package com.tornera.fantasy.udap.remote.model.dto

import androidx.annotation.Keep
import rc.b_2

@Keep
data class PayloadDto(@b_2("payload") val payload: String)
