/*
 * Serializable data holder with three optional fields: a title, a description and an Int image
 * value.
 */
package com.tornera.fantasy.api.model.sign_up

import java.io.Serializable

data class WalkThroughModel(
        var title: String? = null,

        var description: String? = null,

        var imageRes: Int? = null
    ): Serializable
