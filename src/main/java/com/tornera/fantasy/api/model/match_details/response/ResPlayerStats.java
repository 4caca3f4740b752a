/*
 * Response whose "data" object, the inner ResData, holds the player role list from "aPlayerRole"
 * and the player list from "matchPlayer". The outer data field and the player list start non-null,
 * so a reply missing either key still gives an empty ResData or an empty list.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ResPlayerStats extends BaseResponse {

    public final class ResData {

        /**
         * Has no initializer, so unlike the player list it stays null when "aPlayerRole" is
         * absent.
         */
        @SerializedName("aPlayerRole")
        private ArrayList<PlayerRoleModel> playerRoleList;
        @SerializedName("matchPlayer")
        private ArrayList<MyTeamPlayerModel> players = new ArrayList<>();

        public final ArrayList<PlayerRoleModel> getPlayerRoleList() {
            return this.playerRoleList;
        }

        public final ArrayList<MyTeamPlayerModel> getPlayers() {
            return this.players;
        }

        public final void setPlayerRoleList(ArrayList<PlayerRoleModel> arrayList) {
            this.playerRoleList = arrayList;
        }

        public final void setPlayers(ArrayList<MyTeamPlayerModel> arrayList) {
            this.players = arrayList;
        }
    }

    @SerializedName("data")
    private ResData data = new ResData();


    public final ResData getData() {
        return this.data;
    }

    public final void setData(ResData resData) {
        this.data = resData;
    }


}
