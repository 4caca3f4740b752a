/*
 * Holds a single key string, nested as the data of KeyDto.
 */
package com.tornera.fantasy.udap.remote.model.dto

import androidx.annotation.Keep

@Keep
data class Data(val key: String)
