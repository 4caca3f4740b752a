package com.tornera.fantasy.api.model.home.response

import androidx.annotation.Keep

import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO

import rc.b_2

@Keep
data class BannerEventRes(
    @b_2("message")
    var message: String? = "",
    @b_2("result")
    var result: List<Result> = listOf(),
    @b_2("status")
    var status: Int? = 0
) {
    /**
     * All three fields default to null, so an entry may carry no banner, no event and no type.
     */
    @Keep
    data class Result(
        @b_2("banner_data")
        var bannerData: BannerData? = null,
        @b_2("event_data")
        var eventData: QuestionDetailsDTO? = null,
        @b_2("type")
        var eventBannerType: EventBannerResponseType? = null
    ) {
        /**
         * iMatchId and iMatchLeagueId are read-only and default to null, while the other strings
         * default to empty.
         */
        @Keep
        data class BannerData(
            @b_2("eCategory")
            var eCategory: String? = "",
            @b_2("ePlace")
            var ePlace: String? = "",
            @b_2("eScreen")
            var bannerScreen: BannerScreen? = null,
            @b_2("eStatus")
            var eStatus: String? = "",
            @b_2("eType")
            var bannerType: BannerType? = null,
            @b_2("eVersion")
            var eVersion: String? = "",
            @b_2("iSeriesCategoryId")
            var iSeriesCategoryId: String? = "",
            @b_2("iSeriesId")
            var iSeriesId: String? = "",
            @b_2("_id")
            var id: String? = "",
            @b_2("nPosition")
            var nPosition: Int? = 0,
            @b_2("sDescription")
            var sDescription: String? = "",
            @b_2("sImage")
            var sImage: String? = "",
            @b_2("sLink")
            var sLink: String? = "",
            @b_2("iMatchId")
            val iMatchId: String? = null,
            @b_2("iMatchLeagueId")
            val iMatchLeagueId: String? = null
        )
    }
}
