package com.tornera.fantasy.api.model.match_details

/**
 * Kotlin extension forms of the Java helpers in MyTeamPlayerModelKt and MyTeamModelKt, so that Kotlin
 * callers can write player.isCaptain() or players.getPlayerRoleList(category); the rules live there.
 */
fun MyTeamPlayerModel.isCaptain(): Boolean = MyTeamPlayerModelKt.isCaptain(this)

fun MyTeamPlayerModel.isViceCaptain(): Boolean = MyTeamPlayerModelKt.isViceCaptain(this)

fun MyTeamPlayerModel.is_C_VC(): Boolean = MyTeamPlayerModelKt.is_C_VC(this)

fun MyTeamPlayerModel.getPlayerShortName(): String = MyTeamPlayerModelKt.getPlayerShortName(this)

fun ArrayList<MyTeamPlayerModel>.getPlayerRoleList(gameCategory: String): ArrayList<PlayerRoleModel> =
    MyTeamModelKt.getPlayerRoleList(this, gameCategory)
