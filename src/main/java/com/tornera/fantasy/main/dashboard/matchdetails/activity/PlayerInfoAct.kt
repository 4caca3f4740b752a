/*
 * Shows details for the players of a match. The companion's start or startForResult packs the
 * player list, match, category, position, a count and a result flag into intent extras, and init
 * unpacks them and picks one fragment for the container. An upcoming match gets a season-info
 * fragment for the first player only, while any other status gets a fragment fed the whole list,
 * the player ids and the selected index. The view callbacks it implements do nothing here.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.activity

import android.os.Bundle

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import app.base2.BaseActivity
import app.matchdetails.PlayerInfoFragment2
import app.matchdetails.PlayerSeasonInfoFragment

import com.fantasy.sg11.R

import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.enums.ResCss
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.response.ResScoreCard
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.more.response.ResOfferList
import com.tornera.fantasy.api.model.more.response.ResSiteContent
import com.tornera.fantasy.api.model.more.response.ResStaticContent
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem

import app.more.ConditionsView

class PlayerInfoAct : BaseActivity(), ConditionsView {

    private val tag = "PlayerInfoAct"

    private var playerList: ArrayList<MyTeamPlayerModel>? = null
    private var gameCategory: String? = null
    private var selectedIndex: Int = DEFAULT_INT

    /**
     * Lazy, so the match is read from extra "14" only when init first checks its status; the cast
     * throws if that extra is absent.
     */
    private val matchModel: MatchModel by lazy { intent!!.getSerializableExtra("14") as MatchModel }
    private var innings: Int =0

    var showResult: Boolean = false


    override fun init() {
        // Each read here mirrors a key written by buildArgs; a missing key leaves the defaults (0,
        // false or null).
        intent?.getSerializableExtra("49")?.let { playerList = it as ArrayList<MyTeamPlayerModel> }

        intent?.getStringExtra("15")?.let { gameCategory = it }

        intent?.let { selectedIndex = it.getIntExtra("66", DEFAULT_INT) }

        // Key "91" holds whatever buildArgs stored as selectedPosition: 0 from start,
        // selectionCount from startForResult.
        intent?.let { innings = it.getIntExtra("91", DEFAULT_INT) }

        intent?.let { showResult = it.getBooleanExtra("93",false) }


        // With no player list, no fragment is added and the container stays empty.
        if (playerList != null ) {

            if(matchModel.matchStatus == MatchStatus.Upcoming){
                // An empty list for an upcoming match closes the screen instead of showing a blank
                // fragment.
                if (!playerList.isNullOrEmpty()) {
                    // Only the first player reaches this fragment, so the selected index is not
                    // used on this path.
                    val fragment: Fragment = PlayerSeasonInfoFragment()
                    fragment.arguments = Bundle().apply {
                        putSerializable("21", playerList!!.first())
                        putSerializable("14", matchModel)
                        putString("15", gameCategory!!)
                        putInt("91", innings)
                        putBoolean("93", showResult)
                    }
                    addFragment(fragment, R.id.container, false)
                } else finish()

            }else{
                val fragment: Fragment = PlayerInfoFragment2()
                // The id list is built in the same order as playerList, and a null id becomes an
                // empty string, so position n in both lists refers to the same player.
                fragment.arguments = PlayerInfoFragment2.ArgsBuilder.buildArgs(
                    playerList!!,
                    ArrayList(playerList!!.map { it.playerId.orEmpty() }),
                    matchModel.matchFormat,
                    null,
                    selectedIndex
                )
                addFragment(fragment, R.id.container, false)
            }
        }
    }

    override fun getLayoutResId(): Int =
        R.layout.act_player_info

    override fun getSessionId() = tag

    override fun getDefaultScreenTag(): String? {
        return null
    }

    override fun onApiError(code: Int, @StringRes title: Int, msg: String?) {
    }

    override fun showSiteContent(resSiteContent: ResSiteContent) {
    }

    override fun showCss(resCss: ResCss) {
    }

    override fun showOfferList(resOfferList: ResOfferList) {
    }

    override fun showScoreCard(response: ResScoreCard) {

    }

    override fun showPointSystems(pointSystems: ArrayList<PointSystem>?) {
    }

    override fun showStaticContent(resStaticContent: ResStaticContent) {

    }

    companion object Navigator {
        private const val DEFAULT_INT = 0

        fun start(activity: BaseActivity, playerModel: ArrayList<MyTeamPlayerModel>, matchModel: MatchModel, gameCategory: String, position: Int, showResult: Boolean) {
            // start always passes 0 into the "91" slot, so innings reads 0 on this path.
            activity.launchActivity(PlayerInfoAct::class.java, buildArgs(playerModel, matchModel, gameCategory, position, DEFAULT_INT, showResult))
        }

        fun startForResult(activity: BaseActivity, playersList: ArrayList<MyTeamPlayerModel>, matchModel: MatchModel, gameCategory: String, selectionCount: Int) {
            // The caller matches the result by request code 121, and position goes in as 0, so the
            // first player is selected.
            activity.launchActivityForResult(
                PlayerInfoAct::class.java,
                121,
                buildArgs(playersList, matchModel, gameCategory, DEFAULT_INT, selectionCount, true)
            )
        }

        /**
         * These key strings must stay in step with the ones read in init, or the values fall back
         * to their defaults there.
         */
        private fun buildArgs(
            playerModel: ArrayList<MyTeamPlayerModel>,
            matchModel1: MatchModel,
            gameCategory: String,
            position: Int,
            selectedPosition: Int,
            showResult: Boolean
        ): Bundle {
            return Bundle().apply {
                putSerializable("49", playerModel)
                putSerializable("14", matchModel1)
                putString("15", gameCategory)
                putInt("66", position)
                putInt("91", selectedPosition)
                putBoolean("93", showResult)

            }
        }
    }

}
