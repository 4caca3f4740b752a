/*
 * Builds the request body for saving a user team from the role groups shown during selection. The
 * constructor walks every role's players in order and records the id of each selected player that
 * has one. From those players it also takes the captain and vice-captain ids, so changing a
 * player's flags after construction does not change the request.
 */
package com.tornera.fantasy.api.model.match_details.request;

import com.google.gson.annotations.SerializedName;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModelKt;
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReqCreateTeam {
    @SerializedName("iCaptainId")
    private String captain;
    @SerializedName("expertTeamId")
    private String expertTeamId;
    @SerializedName("iMatchId")
    private String matchId;
    @SerializedName("aPlayers")
    private ArrayList<String> playerIdList;
    @SerializedName("sName")
    private String userTeamName;
    @SerializedName("iViceCaptainId")
    private String viceCaptain;

    public final String getCaptain() {
        return this.captain;
    }

    public final String getExpertTeamId() {
        return this.expertTeamId;
    }

    public final String getMatchId() {
        return this.matchId;
    }

    public final ArrayList<String> getPlayerIdList() {
        return this.playerIdList;
    }

    public final String getUserTeamName() {
        return this.userTeamName;
    }

    public final String getViceCaptain() {
        return this.viceCaptain;
    }

    public final void setCaptain(String captain) {
        this.captain = captain;
    }

    public final void setExpertTeamId(String expertTeamId) {
        this.expertTeamId = expertTeamId;
    }

    public final void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public final void setPlayerIdList(ArrayList<String> playerIdList) {
        Intrinsics.checkNotNullParameter(playerIdList, "<set-?>");
        this.playerIdList = playerIdList;
    }

    public final void setUserTeamName(String userTeamName) {
        this.userTeamName = userTeamName;
    }

    public final void setViceCaptain(String viceCaptain) {
        this.viceCaptain = viceCaptain;
    }

    /**
     * A Kotlin default-argument bridge: when bit 8 is set in the mask, the caller left out
     * expertTeamId, so it becomes null.
     */
    public /* synthetic */ ReqCreateTeam(String matchId, String userTeamName, ArrayList players, String expertTeamId, int mask, DefaultConstructorMarker marker) {
        this(matchId, userTeamName, players, (mask & 8) != 0 ? null : expertTeamId);
    }

    /**
     * The captain and vice captain stay null when no recorded player carries the flag. If several
     * players carry the same flag, the last one in role order wins.
     */
    public ReqCreateTeam(String matchId, String userTeamName, ArrayList<PlayerRoleModel> players, String expertTeamId) {
        Intrinsics.checkNotNullParameter(matchId, "matchId");
        Intrinsics.checkNotNullParameter(userTeamName, "userTeamName");
        Intrinsics.checkNotNullParameter(players, "players");
        this.playerIdList = new ArrayList();
        this.matchId = matchId;
        this.userTeamName = userTeamName;
        this.expertTeamId = expertTeamId;
        this.playerIdList = new ArrayList();

        // Roles with a null player list are skipped. For example, roles [p1 selected and captain]
        // and [p2 unselected, p3 selected and vice captain] give ids [p1, p3], captain p1 and vice
        // captain p3.
        Iterator<PlayerRoleModel> roleIterator = players.iterator();
        while (roleIterator.hasNext()) {
            List<MyTeamPlayerModel> rolePlayers = roleIterator.next().getPlayers();
            if (rolePlayers != null) {
                ArrayList<MyTeamPlayerModel> selectedPlayers = new ArrayList<>();
                for (MyTeamPlayerModel rolePlayer : rolePlayers) {
                    if (rolePlayer.isPlayerSelected()) {
                        selectedPlayers.add(rolePlayer);
                    }
                }
                Iterator<MyTeamPlayerModel> playerIterator = selectedPlayers.iterator();
                while (playerIterator.hasNext()) {
                    MyTeamPlayerModel player = playerIterator.next();
                    // Players with a null id are left out of the id list and cannot become captain
                    // or vice captain.
                    if (player.isPlayerSelected() && player.getPlayerId() != null) {
                        this.playerIdList.add(player.getPlayerId());
                        // The captain check comes first, so a player flagged as both captain and
                        // vice captain fills only the captain slot.
                        if (MyTeamPlayerModelKt.isCaptain(player)) {
                            this.captain = player.getPlayerId();
                        } else if (MyTeamPlayerModelKt.isViceCaptain(player)) {
                            this.viceCaptain = player.getPlayerId();
                        }
                    }
                }
            }
        }

    }
}
