/*
 * Parses a leaderboard response whose "data" object holds a monthly board, an all-time board and a
 * list of season boards. Each LeaderBoardModel pairs a title with its player rows. Its getData
 * stamps that title onto every row as the row's sticky title, so callers that need titles should
 * read rows through getData rather than get_data.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.PlayerLeaderBoardModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


import com.google.gson.annotations.SerializedName;

public final class ResLeaderShipBoard extends BaseResponse {

    @SerializedName("data")
    private ResData data;

    public final ResData getData() {
        return this.data;
    }

    public final void setData(ResData resData) {
        this.data = resData;
    }

    /**
     * Groups the three kinds of board found under "data"; seasonData holds one LeaderBoardModel
     * for each element of the season array.
     */
    public final class ResData implements Serializable {

        @SerializedName("oMonthData")
        private LeaderBoardModel monthData;

        @SerializedName("oAllTimeData")
        private LeaderBoardModel overallData;

        @SerializedName("aSeasonData")
        private ArrayList<LeaderBoardModel> seasonData;

        public final LeaderBoardModel getMonthData() {
            return this.monthData;
        }

        public final LeaderBoardModel getOverallData() {
            return this.overallData;
        }

        public final ArrayList<LeaderBoardModel> getSeasonData() {
            return this.seasonData;
        }

        public final void setMonthData(LeaderBoardModel leaderBoardModel) {
            this.monthData = leaderBoardModel;
        }

        public final void setOverallData(LeaderBoardModel leaderBoardModel) {
            this.overallData = leaderBoardModel;
        }

        public final void setSeasonData(ArrayList<LeaderBoardModel> arrayList) {
            this.seasonData = arrayList;
        }
    }

    public static class LeaderBoardModel implements Serializable {

        @SerializedName("aData")
        private ArrayList<PlayerLeaderBoardModel> _data;

        @SerializedName("sTitle")
        private String name;

        /**
         * Returns null when _data is null; otherwise it returns a new list of the same player
         * objects in the same order, after setting each one's sticky title to the board name. The
         * rows are not copied, so the titles also appear through get_data afterwards. For example,
         * with name "Season 1" and three rows, the result has three entries, each titled "Season
         * 1"; a null name gives the text "null".
         */
        public final List<PlayerLeaderBoardModel> getData() {
            Iterable iterable = this._data;
            if (iterable != null) {
                // The Collection check always passes for the ArrayList field, so the capacity
                // equals the row count.
                Collection arrayList = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);

                for (Object next : (Iterable) iterable) {
                    PlayerLeaderBoardModel playerLeaderBoardModel = (PlayerLeaderBoardModel) next;
                    playerLeaderBoardModel.setStickyTitle(String.valueOf(this.name));
                    arrayList.add(playerLeaderBoardModel);
                }

                return (List) arrayList;
            }

            return null;
        }

        public final String getName() {
            return this.name;
        }

        public final ArrayList<PlayerLeaderBoardModel> get_data() {
            return this._data;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void set_data(ArrayList<PlayerLeaderBoardModel> arrayList) {
            this._data = arrayList;
        }
    }
}
