/*
 * Holds the parsed JSON reply to a venue statistics request, which Gson fills through each
 * @SerializedName key. The reply nests a status and message envelope, a Data block of averages and
 * five-match wicket totals, and pitch and weather sub-objects. There is no logic here beyond what
 * Kotlin data classes generate.
 */
package com.tornera.fantasy.api.model.match_details.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a reply that lacks any key still parses, and callers must
 * null-check each read, data included.
 */
data class ResVenueStats(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?
) {
    /**
     * Averages are Double while the five-match totals are Int, so a fractional JSON number in a
     * total field fails to parse.
     */
    data class Data(
        @SerializedName("nAvgPaceWickets")
        val nAvgPaceWickets: Double?,
        @SerializedName("nAvgRuns")
        val nAvgRuns: Double?,
        @SerializedName("nAvgSpinWickets")
        val nAvgSpinWickets: Double?,
        @SerializedName("nAvgWickets")
        val nAvgWickets: Double?,
        @SerializedName("nTotal5MatchPacerWickets")
        val nTotal5MatchPacerWickets: Int?,
        @SerializedName("nTotal5MatchSpinnerWickets")
        val nTotal5MatchSpinnerWickets: Int?,
        @SerializedName("nTotal5MatchWickets")
        val nTotal5MatchWickets: Int?,
        @SerializedName("oPitch")
        val oPitch: OPitch?,
        @SerializedName("oWeather")
        val oWeather: OWeather?
    ) {
        /**
         * The last condition is read from the JSON key spine_bowling_condition exactly as written.
         */
        data class OPitch(
            @SerializedName("batting_condition")
            val battingCondition: String?,
            @SerializedName("pace_bowling_condition")
            val paceBowlingCondition: String?,
            @SerializedName("pitch_condition")
            val pitchCondition: String?,
            @SerializedName("spine_bowling_condition")
            val spineBowlingCondition: String?
        )

        data class OWeather(
            @SerializedName("clouds")
            val clouds: Int?,
            @SerializedName("humidity")
            val humidity: Int?,
            @SerializedName("temp")
            val temp: Double?,
            @SerializedName("visibility")
            val visibility: Int?,
            @SerializedName("weather")
            val weather: String?,
            @SerializedName("weather_desc")
            val weatherDesc: String?,
            @SerializedName("wind_speed")
            val windSpeed: Double?
        )
    }
}
