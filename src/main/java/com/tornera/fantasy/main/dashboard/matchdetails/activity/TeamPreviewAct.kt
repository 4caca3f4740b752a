package com.tornera.fantasy.main.dashboard.matchdetails.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base2.BaseActivity
import app.matchdetails.TeamPreviewFragment
import app.matchdetails.ui.PlayerRolePageListener
import app.matchdetails.ui.PreviewButtonClickListener
import app.matchdetails.ui.PreviewClickListener
import app.matchdetails.ui.TeamPreviewClickListener
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.match_details.getPlayerRoleList

/**
 * Team preview pager: one TeamPreviewFragment page per team of [teamList], starting at the
 * "position" extra, with previous/next arrows, the team's side counts, share, edit (saved teams of
 * an upcoming match) and the backup-player panel. The click and page handlers are the listeners
 * in app.matchdetails.ui.
 */
class TeamPreviewAct : BaseActivity() {

    @JvmField
    var matchModel: MatchModel? = null

    @JvmField
    var selectedTeam: MyTeamModel? = null

    @JvmField
    var gameCategory: String = ""

    /** Opened from the user's saved teams: the team can be edited and its backups managed. */
    @JvmField
    var isReadOnly: Boolean = false

    companion object {
        /** The teams shown, set by the caller before launching; a page's position indexes it. */
        @JvmField
        var teamList = ArrayList<MyTeamModel>()
    }

    object ArgsBuilder {
        @JvmStatic
        @JvmOverloads
        fun buildArgs(
            teamPreviewFrom: Boolean,
            gameCategory: String,
            matchModel: MatchModel?,
            position: Int = 0,
            myTeamModel: MyTeamModel? = null,
            credits: String? = null,
            isFromMyTeams: Boolean = false
        ): Bundle = Bundle().apply {
            putBoolean("teamPreviewFrom", teamPreviewFrom)
            putString("15", gameCategory)
            putSerializable("14", matchModel)
            putInt("position", position)
            putSerializable("99", myTeamModel)
            putString("85", credits)
            putBoolean("isFromMyTeams", isFromMyTeams)
        }
    }

    override fun getLayoutResId(): Int = R.layout.act_team_preview

    override fun getDefaultScreenTag(): String = "TeamPreviewAct"

    override fun getSessionId(): String = "TeamPreviewAct"

    fun findViewCached(id: Int): View? = findViewById(id)

    override fun init() {
        val extras = intent.extras ?: Bundle()
        matchModel = extras.getSerializable("14") as? MatchModel
        gameCategory = extras.getString("15", "") ?: ""
        isReadOnly = extras.getBoolean("isFromMyTeams", false)
        val position = extras.getInt("position", 0).coerceIn(0, maxOf(teamList.size - 1, 0))

        val pager = findViewById<ViewPager>(R.id.vp_player_role)
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = teamList.size
            override fun getItem(index: Int): Fragment = TeamPreviewFragment().apply { arguments = pageArguments(teamList[index]) }
        }
        pager.addOnPageChangeListener(PlayerRolePageListener(this))

        findViewById<View>(R.id.iv_back).setOnClickListener(PreviewClickListener(this, 0))
        findViewById<View>(R.id.iv_edit).setOnClickListener(PreviewClickListener(this, 2))
        findViewById<View>(R.id.iv_share).setOnClickListener(PreviewButtonClickListener(this, 0))
        findViewById<View>(R.id.btn_prev).setOnClickListener(TeamPreviewClickListener(this, 1))
        findViewById<View>(R.id.btn_next).setOnClickListener(PreviewButtonClickListener(this, 1))
        findViewById<View>(R.id.cl_backup_closed).setOnClickListener(TeamPreviewClickListener(this, 0))
        findViewById<View>(R.id.iv_down_backup).setOnClickListener(PreviewClickListener(this, 3))
        findViewById<View>(R.id.iv_after_down_backup).setOnClickListener(TeamPreviewClickListener(this, 3))
        findViewById<View>(R.id.btn_add_backup).setOnClickListener(PreviewButtonClickListener(this, 2))

        if (teamList.isNotEmpty()) {
            pager.currentItem = position
            selectedTeam = teamList[position]
            updateTeamCount(teamList[position].playerList)
        }
        updateBackupViews()
        updateEditVisibility()
        updateBackupSlots(position)
    }

    /** Page extras: the team's players by role when it holds them, else its id to fetch them. */
    private fun pageArguments(team: MyTeamModel): Bundle = Bundle().apply {
        putString("15", gameCategory)
        putSerializable("14", matchModel)
        putString("26", team.userTeamId ?: team.teamId ?: "")
        putSerializable("99", team.aBackupPlayers)
        if (team.playerList.isNotEmpty()) {
            putSerializable("17", team.playerList.getPlayerRoleList(gameCategory))
        }
    }

    /** Shows the team name and how many players each side gives. */
    fun updateTeamCount(players: List<MyTeamPlayerModel>?) {
        val list = players.orEmpty()
        findViewById<TextView>(R.id.tv_team_name).text = selectedTeam?.teamName.orEmpty()
        findViewById<TextView>(R.id.tv_team1_name).text = matchModel?.teamA?.teamShortName.orEmpty()
        findViewById<TextView>(R.id.tv_team2_name).text = matchModel?.teamB?.teamShortName.orEmpty()
        findViewById<TextView>(R.id.txt_team1_count).text =
            list.count { it.team?.sKey != null && it.team?.sKey == matchModel?.teamA?.teamKey }.toString()
        findViewById<TextView>(R.id.txt_team2_count).text =
            list.count { it.team?.sKey != null && it.team?.sKey == matchModel?.teamB?.teamKey }.toString()
    }

    fun updateTeamCounts(players: List<MyTeamPlayerModel>?) = updateTeamCount(players)

    /** Editing is offered for a saved team of a match that has not started. */
    fun updateEditVisibility() {
        findViewById<View>(R.id.iv_edit).visibility =
            if (isReadOnly && matchModel?.matchStatus == MatchStatus.Upcoming) View.VISIBLE else View.GONE
    }

    /** The backup panel shows for a saved team when the match takes backup players. */
    fun updateBackupViews() {
        val show = isReadOnly && matchModel?.bBackupPlayer == true && selectedTeam != null
        findViewById<View>(R.id.cl_backup_closed).visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            findViewById<View>(R.id.cl_backup_expanded).visibility = View.GONE
            findViewById<View>(R.id.cl_after_match_backup_player).visibility = View.GONE
        }
    }

    /** Lists the backups of the team on the given page by name. */
    fun updateBackupSlots(position: Int) {
        val team = teamList.getOrNull(position)
        findViewById<TextView>(R.id.tv_backup_players).text =
            team?.aBackupPlayers.orEmpty().joinToString("\n") { it.playerName ?: it.iMatchPlayerId.orEmpty() }
    }
}
