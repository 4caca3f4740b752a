/*
 * Pairs a Data key with a message string and integer status.
 */
package com.tornera.fantasy.udap.remote.model.dto

import androidx.annotation.Keep

@Keep
data class KeyDto(val data: Data, val message: String, val status: Int)
