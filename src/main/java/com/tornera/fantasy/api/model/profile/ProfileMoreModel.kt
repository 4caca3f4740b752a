/*
 * Pairs a mutable title string with an image given as an Int.
 */
package com.tornera.fantasy.api.model.profile

data class ProfileMoreModel(
	var title: String,
	var image: Int
)
