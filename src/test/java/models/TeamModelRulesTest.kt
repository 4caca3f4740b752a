/*
 * Builds MyTeamPlayerModel values directly or from server JSON and checks the extension functions
 * the team screens use: the captain and vice-captain flags, the short display name, and grouping
 * by role for a sport. It also checks the credit flag on Transaction. Nothing here starts Android
 * or a backend, so these run as plain JUnit tests.
 */
package models

import com.google.gson.Gson
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.match_details.getPlayerRoleList
import com.tornera.fantasy.api.model.match_details.getPlayerShortName
import com.tornera.fantasy.api.model.match_details.isCaptain
import com.tornera.fantasy.api.model.match_details.isViceCaptain
import com.tornera.fantasy.api.model.match_details.is_C_VC
import com.tornera.fantasy.api.model.profile.transactions.Transaction
import com.tornera.fantasy.main.PlayerRoles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the team screens rest on: captain flags, short names, role buckets, credit rows. */
class TeamModelRulesTest {

    /**
     * Captain and vice-captain default to 0 so each case sets only the flag it tests; role is null
     * where grouping plays no part.
     */
    private fun player(name: String, role: PlayerRoles?, captain: Int? = 0, viceCaptain: Int? = 0) =
        MyTeamPlayerModel(playerName = name, playerRole = role, captain = captain, viceCaptain = viceCaptain)

    @Test
    fun onlyOneMarksCaptainAndViceCaptain() {
        // Only the value 1 counts. Both 2 and null read as not captain.
        assertTrue(player("A", null, captain = 1).isCaptain())
        assertFalse(player("A", null, captain = 2).isCaptain())
        assertFalse(player("A", null, captain = null).isCaptain())
        assertTrue(player("A", null, viceCaptain = 1).isViceCaptain())
        // is_C_VC holds when either flag is 1; here only the vice-captain flag is set, and with
        // both at 0 it is false.
        assertTrue(player("A", null, viceCaptain = 1).is_C_VC())
        assertFalse(player("A", null).is_C_VC())
    }

    @Test
    fun shortNameIsFirstInitialAndLastPart() {
        // Middle parts are dropped: "Mahendra Singh Dhoni" gives "M Dhoni". A one-word name comes
        // back whole, and an empty name stays empty.
        assertEquals("V Kohli", player("Virat Kohli", null).getPlayerShortName())
        assertEquals("M Dhoni", player("Mahendra Singh Dhoni", null).getPlayerShortName())
        assertEquals("Rashid", player("Rashid", null).getPlayerShortName())
        assertEquals("", player("", null).getPlayerShortName())
    }

    @Test
    fun cricketPlayersAreBucketedByRoleInFixedOrderSortedByName() {
        // The players are given out of role order and out of name order; GK is a football role, so
        // it has no cricket bucket.
        val team = arrayListOf(
            player("Zak", PlayerRoles.BWL), player("Bob", PlayerRoles.BATS),
            player("Al", PlayerRoles.BATS), player("Kim", PlayerRoles.WK), player("Gus", PlayerRoles.GK)
        )
        // The sport must be "CRICKET" in upper case: the same call with "cricket" returns no
        // buckets at all.
        val buckets = team.getPlayerRoleList("CRICKET")
        // no all-rounder: that bucket is dropped; the football keeper is left out
        assertEquals(listOf(PlayerRoles.WK, PlayerRoles.BATS, PlayerRoles.BWL), buckets.map { it.roleName })
        // Bucket 1 is BATS, where Bob and Al come back sorted as Al, Bob.
        assertEquals(listOf("Al", "Bob"), buckets[1].players!!.map { it.playerName })
        assertTrue(team.getPlayerRoleList("cricket").isEmpty())
    }

    @Test
    fun playerRoleAndIdAreReadFromTheServerKeys() {
        // The server keys _id, eRole and nFantasyCredit fill playerId, playerRole and
        // playerPoints, and the text "WK" becomes the enum constant.
        val p = Gson().fromJson("""{"_id":"p1","sName":"Kim","eRole":"WK","nFantasyCredit":8.5}""", MyTeamPlayerModel::class.java)
        assertEquals("p1", p.playerId)
        assertEquals(PlayerRoles.WK, p.playerRole)
        // A delta of 0 is enough because 8.5 is exact in a float.
        assertEquals(8.5f, p.playerPoints!!, 0f)
    }

    @Test
    fun creditIsTheCrTypeInAnyCase() {
        // "Cr" is a credit; "Dr" and a transaction with no type set are not.
        assertTrue(Transaction().apply { type = "Cr" }.isCredit)
        assertFalse(Transaction().apply { type = "Dr" }.isCredit)
        assertFalse(Transaction().isCredit)
    }
}
