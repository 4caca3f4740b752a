/*
 * Holds the same title and Int image pair as ProfileMoreModel, as a separate type.
 */
package com.tornera.fantasy.api.model.profile

data class ProfileRVModel(
	var title: String,
	var image: Int
)
