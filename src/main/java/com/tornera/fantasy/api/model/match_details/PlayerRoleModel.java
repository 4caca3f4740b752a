/*
 * Gson model of one player role in team building: the role, its minimum and maximum picks and the
 * players offered for it. The derived getters scan players and count or sum only those where
 * isPlayerSelected() is true, so every figure reflects the current selection state of the shared
 * player objects. Counting uses Kotlin's overflow guard, which raises an error instead of wrapping
 * to a negative count.
 */
package com.tornera.fantasy.api.model.match_details;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.tornera.fantasy.main.PlayerRoles;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerRoleModel implements Serializable {
    @SerializedName("nMax")
    private Integer maxPlayer;
    @SerializedName("nMin")
    private Integer minPlayer;
    @SerializedName("players")
    private List<MyTeamPlayerModel> players;
    @SerializedName("sName")
    private PlayerRoles roleName;

    /**
     * Starts as an empty list so the getter returns non-null until the setter stores another list,
     * which may be null.
     */
    private List<MyTeamPlayerModel> previewPlayers = new ArrayList();

    public PlayerRoleModel() {
    }

    /**
     * Resolves the role name the same way as MyTeamPlayerModelKt.getPlayerRoleWholeName; a null
     * role or a failed lookup gives "".
     */
    public final String getPlayerRoleFullName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            PlayerRoles role = this.roleName;
            if (role != null) {
                String string = context.getString(role.getFullNameRes());
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(it.fullNameRes)");
                return string;
            }
        } catch (Exception e) {
            // fall back to an empty name
        }

        return "";
    }

    /**
     * Counts selected players whose team key equals teamKey. A player with no team compares null
     * with a non-null key, so it never matches; a null or empty list gives 0.
     */
    public final int getTeamSelectedCount(String teamKey) {
        Intrinsics.checkNotNullParameter(teamKey, "teamKey");
        int i = 0;
        List<MyTeamPlayerModel> players = this.players;
        if (!(players == null || players.isEmpty())) {
            for (MyTeamPlayerModel next : players) {
                if (next.isPlayerSelected()) {
                    PlayerTeam team = next.getTeam();
                    if (Intrinsics.areEqual(team != null ? team.getSKey() : null, teamKey)) {
                        i++;
                        // The counter only goes negative after passing Integer.MAX_VALUE, and
                        // throwCountOverflow then raises an error; the throw null after it is
                        // never reached.
                        if (i < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
        }
        return i;
    }

    /**
     * Sums getPlayerPoints() as floats over selected players, with a null value counting as 0; for
     * example, two selected players with 8.5 and 9.0 give 17.5. A null list gives 0.
     */
    public final float getTotalSelectedCredit() {
        float f = 0.0f;
        List<MyTeamPlayerModel> players = this.players;
        if (players != null) {
            for (MyTeamPlayerModel next : players) {
                if (next.isPlayerSelected()) {
                    Number playerPoints = next.getPlayerPoints();
                    f += playerPoints != null ? playerPoints.floatValue() : 0.0f;
                }
            }
        }
        return f;
    }

    /**
     * Uses the same selection count as getTeamSelectedCount but with no team filter.
     */
    public final int getTotalSelectedPlayerCount() {
        int i = 0;
        List<MyTeamPlayerModel> players = this.players;
        if (!(players == null || players.isEmpty())) {
            for (MyTeamPlayerModel next : players) {
                if (next.isPlayerSelected()) {
                    i++;
                    if (i < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        return i;
    }

    public final Integer getMaxPlayer() {
        return this.maxPlayer;
    }

    public final Integer getMinPlayer() {
        return this.minPlayer;
    }

    public final List<MyTeamPlayerModel> getPlayers() {
        return this.players;
    }

    public final List<MyTeamPlayerModel> getPreviewPlayers() {
        return this.previewPlayers;
    }

    public final PlayerRoles getRoleName() {
        return this.roleName;
    }

    // true while fewer players are selected than the role's minimum
    public final boolean isMinimumSelected() {
        // A null player list returns false whatever the minimum; for example, a minimum of 3 with
        // 2 selected gives true, and with 3 selected gives false.
        List<MyTeamPlayerModel> players = this.players;
        if (players != null) {
            int i = 0;
            if (!players.isEmpty()) {
                for (MyTeamPlayerModel next : players) {
                    if (next.isPlayerSelected()) {
                        i++;
                        if (i < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            Integer minPlayer = this.minPlayer;
            // Once a player list exists, minPlayer must be set; a null minimum makes checkNotNull
            // throw a NullPointerException.
            Intrinsics.checkNotNull(minPlayer);
            return minPlayer.intValue() > i;
        }
        return false;
    }

    public final void setMaxPlayer(Integer maxPlayer) {
        this.maxPlayer = maxPlayer;
    }

    public final void setMinPlayer(Integer minPlayer) {
        this.minPlayer = minPlayer;
    }

    public final void setPlayers(List<MyTeamPlayerModel> players) {
        this.players = players;
    }

    public final void setPreviewPlayers(List<MyTeamPlayerModel> previewPlayers) {
        this.previewPlayers = previewPlayers;
    }

    public final void setRoleName(PlayerRoles roleName) {
        this.roleName = roleName;
    }
}
