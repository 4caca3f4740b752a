/*
 * Describes the home banner and event reply that Gson fills through the SerializedName keys. It
 * holds a top-level message and status, plus a list of results. Each result can carry banner data,
 * question event data, or both, next to a type tag. Nothing here validates values, so callers must
 * handle every nullable field.
 */
package com.tornera.fantasy.api.model.home.response

import androidx.annotation.Keep

import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * uses, and keys missing from the JSON keep these defaults.
 */
@Keep
data class BannerEventRes(
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("result")
    var result: List<Result> = listOf(),
    @SerializedName("status")
    var status: Int? = 0
) {
    @Keep
    data class Result(
        @SerializedName("banner_data")
        var bannerData: BannerData? = null,
        @SerializedName("event_data")
        var eventData: QuestionDetailsDTO? = null,
        @SerializedName("type")
        var eventBannerType: EventBannerResponseType? = null
    ) {
        /**
         * iMatchId and iMatchLeagueId are read-only and default to null, while the other strings
         * default to empty.
         */
        @Keep
        data class BannerData(
            @SerializedName("eCategory")
            var eCategory: String? = "",
            @SerializedName("ePlace")
            var ePlace: String? = "",
            @SerializedName("eScreen")
            var bannerScreen: BannerScreen? = null,
            @SerializedName("eStatus")
            var eStatus: String? = "",
            @SerializedName("eType")
            var bannerType: BannerType? = null,
            @SerializedName("eVersion")
            var eVersion: String? = "",
            @SerializedName("iSeriesCategoryId")
            var iSeriesCategoryId: String? = "",
            @SerializedName("iSeriesId")
            var iSeriesId: String? = "",
            @SerializedName("_id")
            var id: String? = "",
            @SerializedName("nPosition")
            var nPosition: Int? = 0,
            @SerializedName("sDescription")
            var sDescription: String? = "",
            @SerializedName("sImage")
            var sImage: String? = "",
            @SerializedName("sLink")
            var sLink: String? = "",
            @SerializedName("iMatchId")
            val iMatchId: String? = null,
            @SerializedName("iMatchLeagueId")
            val iMatchLeagueId: String? = null
        )
    }
}
