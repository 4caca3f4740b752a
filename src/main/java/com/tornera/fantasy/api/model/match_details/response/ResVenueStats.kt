package com.tornera.fantasy.api.model.match_details.response

import json.JsonKey

/**
 * Every field here and in the nested classes is nullable, so callers must handle null for each
 * value, including the whole data block.
 */
data class ResVenueStats(
    @JsonKey("data")
    val `data`: Data?,
    @JsonKey("message")
    val message: String?,
    @JsonKey("status")
    val status: Int?
) {
    data class Data(
        @JsonKey("nAvgPaceWickets")
        val nAvgPaceWickets: Double?,
        @JsonKey("nAvgRuns")
        val nAvgRuns: Double?,
        @JsonKey("nAvgSpinWickets")
        val nAvgSpinWickets: Double?,
        @JsonKey("nAvgWickets")
        val nAvgWickets: Double?,
        @JsonKey("nTotal5MatchPacerWickets")
        val nTotal5MatchPacerWickets: Int?,
        @JsonKey("nTotal5MatchSpinnerWickets")
        val nTotal5MatchSpinnerWickets: Int?,
        @JsonKey("nTotal5MatchWickets")
        val nTotal5MatchWickets: Int?,
        @JsonKey("oPitch")
        val oPitch: OPitch?,
        @JsonKey("oWeather")
        val oWeather: OWeather?
    ) {
        data class OPitch(
            @JsonKey("batting_condition")
            val battingCondition: String?,
            @JsonKey("pace_bowling_condition")
            val paceBowlingCondition: String?,
            @JsonKey("pitch_condition")
            val pitchCondition: String?,
            @JsonKey("spine_bowling_condition")
            val spineBowlingCondition: String?
        )

        data class OWeather(
            @JsonKey("clouds")
            val clouds: Int?,
            @JsonKey("humidity")
            val humidity: Int?,
            @JsonKey("temp")
            val temp: Double?,
            @JsonKey("visibility")
            val visibility: Int?,
            @JsonKey("weather")
            val weather: String?,
            @JsonKey("weather_desc")
            val weatherDesc: String?,
            @JsonKey("wind_speed")
            val windSpeed: Double?
        )
    }
}
