/*
 * Pairs a filter list type key with a mutable list of untyped entries.
 */
package com.tornera.fantasy.api.model.home

import com.tornera.fantasy.api.model.enums.FilterListTypes

data class Filtered(
    var key: FilterListTypes,
    var list: ArrayList<Any>
)
