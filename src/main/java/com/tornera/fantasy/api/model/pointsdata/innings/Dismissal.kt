/*
 * Describes one dismissal: the over and ball, the bowler, a fielder that may be null, and shot and
 * delivery details as text.
 */
package com.tornera.fantasy.api.model.pointsdata.innings

data class Dismissal(
    val ball_number: Int,
    val bowler_id: String,
    val fieldsman_id: String?,
    val connect: String,
    val crease_position: String,
    val delivery_type: String,
    val on_strike: Boolean,
    val over_number: Int,
    val shot_type: String,
    val stroke: String,
    val type: String
)
