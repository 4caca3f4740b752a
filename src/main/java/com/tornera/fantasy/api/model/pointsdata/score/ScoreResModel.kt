/*
 * Holds one score entry: display overs and text, with nullable home and away scores and wickets.
 */
package com.tornera.fantasy.api.model.pointsdata.score

data class ScoreResModel(
    val display_overs: Double,
    val display_score: String,
    val home_score: Int?,
    val away_score: Int?,
    val home_wickets: Int?,
    val away_wickets: Int?,
    val number: Int,
    val type: String
)
