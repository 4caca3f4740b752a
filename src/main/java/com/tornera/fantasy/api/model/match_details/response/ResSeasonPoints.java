/*
 * Response whose "data" object, the inner ResData, pairs one MyTeamPlayerModel from "player" with
 * a list of PlayerMatchModel entries from "match". The data field and both ResData members start
 * non-null, so missing keys leave a default player and an empty match list instead of null.
 */
package com.tornera.fantasy.api.model.match_details.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.api.model.match_details.PlayerMatchModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ResSeasonPoints extends BaseResponse {

    @SerializedName("data")
    private ResData data = new ResData();


    public final ResData getData() {
        return this.data;
    }

    public final void setData(ResData resData) {
        this.data = resData;
    }

    public final class ResData {
        @SerializedName("player")
        private MyTeamPlayerModel player = new MyTeamPlayerModel();
        /**
         * One entry per element of the "match" array, in the order the JSON gives them.
         */
        @SerializedName("match")
        private ArrayList<PlayerMatchModel> matches = new ArrayList();

        public final ArrayList<PlayerMatchModel> getMatches() {
            return this.matches;
        }

        public final MyTeamPlayerModel getPlayer() {
            return this.player;
        }

        public final void setMatches(ArrayList<PlayerMatchModel> arrayList) {
            this.matches = arrayList;
        }

        public final void setPlayer(MyTeamPlayerModel myTeamPlayerModel) {
            this.player = myTeamPlayerModel;
        }
    }


}
