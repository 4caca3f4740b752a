/*
 * Immutable, serializable set of team-building limits, with value equality over its three fields.
 */
package app.game;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TeamRules implements Serializable {
    public final int totalPlayers;
    public final int maxPlayersInTeam;
    public final double extraPlayerMaxPoints;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamRules)) {
            return false;
        }
        if (totalPlayers != ((TeamRules) obj).totalPlayers) {
            return false;
        }
        if (maxPlayersInTeam != ((TeamRules) obj).maxPlayersInTeam) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, matching the
        // bit-based hash below.
        if (Double.compare(this.extraPlayerMaxPoints, ((TeamRules) obj).extraPlayerMaxPoints) == 0) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int result = totalPlayers;
        result = (result * 31) + maxPlayersInTeam;
        // XORs the high and low halves of the double's 64-bit pattern. For (11, 7, 2.0): 11*31+7 =
        // 348, then 348*31 = 10788, and the bits of 2.0 give 0x40000000, so the hash is
        // 1073752612.
        return (result * 31) + (int) (Double.doubleToLongBits(this.extraPlayerMaxPoints) ^ (Double.doubleToLongBits(this.extraPlayerMaxPoints) >>> 32));
    }

    public TeamRules(int totalPlayers,
                     int maxPlayersInTeam,
                     double extraPlayerMaxPoints) {
        this.totalPlayers = totalPlayers;
        this.maxPlayersInTeam = maxPlayersInTeam;
        this.extraPlayerMaxPoints = extraPlayerMaxPoints;
    }

    public String toString() {
        return ((("TeamRules(totalPlayers=" + totalPlayers) + ", maxPlayersInTeam=" + maxPlayersInTeam) + ", extraPlayerMaxPoints=" + this.extraPlayerMaxPoints) + ')';
    }
}
