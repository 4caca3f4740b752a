package com.tornera.fantasy.api.model.home.response

import com.tornera.fantasy.api.model.home.MatchModel

/**
 * Kotlin extension forms of the Java helpers in ResMatchListKt (matchList.sortByDate()); the
 * sorting lives there.
 */
fun ArrayList<MatchModel>.sortByDate() = ResMatchListKt.sortByDate(this)

fun ArrayList<MatchModel>.sortByDateDesc() = ResMatchListKt.sortByDateDesc(this)
