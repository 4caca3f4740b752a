/*
 * Routes LiveData emissions to many screens through one Observer class. Each instance pairs an
 * owner object with an integer kind, and onChanged switches on that kind. It casts the owner and
 * the emitted value to the types that branch expects, then updates that screen's views or fields.
 * A kind that does not match its owner, or a value of the wrong type, throws at the cast instead
 * of being skipped. The branches share no state with each other; each works only on its own owner,
 * and most look views up by id, so the owner's view must exist when a value arrives.
 */
package app.callbacks2

import app.analytics.AnalyticsHelper
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AppContextHolder
import backup.BackupPlayerBinder
import backup.RemoveBackupClick
import app.base2.BaseFragment
import app.base2.ListAdapter
import app.base2.TabPagerAdapter as ViewPagerAdapter
import app.profile.QuarterCheckedListener as QuarterCheckListener
import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardSeries
import com.tornera.fantasy.api.model.match_details.DummyBackUpPlayer
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel
import com.tornera.fantasy.api.model.more.StaticPageModel
import com.tornera.fantasy.api.model.more.response.Complaint
import com.tornera.fantasy.helper.AppUpdateHelper
import com.tornera.fantasy.helper.custom.CustomViewPager
import com.tornera.fantasy.helper.custom.HorizontalScrollView
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar
import com.tornera.fantasy.main.dashboard.HomeAct
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct
import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintAndFeedbackFragment
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintDetailFrag
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintListFrag
import com.tornera.fantasy.main.dashboard.profile.activity.KycVerificationActivity
import com.tornera.fantasy.main.dashboard.profile.activity.TDSCertificateAct
import com.tornera.fantasy.main.dashboard.profile.fragment.KycSuccessDialog
import com.tornera.fantasy.main.dashboard.profile.fragment.KycUploadFragment
import com.tornera.fantasy.main.opinion.activities.CompletedPredictionDetailActivity
import com.tornera.fantasy.main.opinion.activities.OngoingPredictionDetailActivity
import com.fantasy.sg11.BuildConfig as AppConfig
// The screens below post to this observer under the names the branches use.
import app.matchdetails.ContestListFragment as ContestList_New
import app.matchdetails.PlayerStatsFragment as HorizontalScroll
import app.matchdetails.MyContestsFragment as MyContest_New
import app.leaderboard.HomeFragment as HomeInitCoroutine
import app.leaderboard.initHome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.wallet.KycVerificationDialog
import app.leaderboard2.LeaderboardListFragment as RecentCompletedLeaderboardFragment
import app.more.MoreFragment as StaticPageFrag
import app.match.MatchListFragment as MatchListTab
import app.match.MyMatchesFragment as MyMatchList
import app.match.GamesTabSelectListener as MyMatchTabListener
import app.match.CricketMyMatchesFragment as MyMatchesTab
import app.fantasy.fragments.CompletedPredictionsFragment as CompletedPredictionDetailFragment
import app.fantasy.fragments.OngoingPredictionsFragment as OngoingPredictionDetailFragment
import reload.RefreshController
import app.finance.Quarter
import app.util.bugLog
import app.util.debugLog
import app.util.formatName
import app.util.ComparatorUtils
import app.util.tabItemsOf
import app.base2.BaseFragment2
import java.util.ArrayList

/** Shared LiveData observer; [kind] selects which screen update is run for [owner]. */
class LiveDataObserver(val owner: Any, val kind: Int) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread, so every branch may touch views directly. Because
     * kind is fixed at construction, one instance always runs the same branch. Kind 19, negative
     * kinds and kinds above 23 all fall to the else branch.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val akc = owner as HomeAct
                // A null status is only logged. Only DOWNLOAD_ERROR shows a toast; every other
                // status is logged and dropped.
                val status = t as AppUpdateHelper.UpdateStatus?
                debugLog("Update Status= ${status?.name}")
                if (status == AppUpdateHelper.UpdateStatus.DOWNLOAD_ERROR) {
                    Toast.makeText(akc.applicationContext, "Could not download update!", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val snd = owner as BackupPlayerAct
                val it = t as ArrayList<PlayerRoleModel>?
                snd.changeCount = 0
                if (it != null && it.isNotEmpty()) {
                    // changeCount is reset above so repeated emissions do not pile up. It ends as
                    // the sum of totalSelectedPlayerCount over all roles: roles with 1, 2 and 0
                    // selected give 3. A null or empty list leaves it at 0.
                    for (role in it) {
                        snd.changeCount += role.totalSelectedPlayerCount
                        role.totalSelectedCredit
                        snd.matchModel.teamA?.teamKey?.let { key -> role.getTeamSelectedCount(key) }
                        snd.matchModel.teamB?.teamKey?.let { key -> role.getTeamSelectedCount(key) }
                        // The next button is enabled when the selected tab is the last pager page.
                        // This check runs only when at least one role is present, and nothing in
                        // this branch disables the button again.
                        if (snd.selectedTabPosition == snd.requireViewById<CustomViewPager>(R.id.vp_backup_team).childCount - 1) {
                            snd.requireViewById<MaterialTextView>(R.id.btn_next).isEnabled = true
                        }
                    }
                }
                snd.requireViewById<TextView>(R.id.tv_match_header).text =
                    snd.getString(
                        R.string.eam_a_vs_team_b,
                        snd.matchModel.teamA?.teamShortName,
                        snd.matchModel.teamB?.teamShortName
                    )

                // The backup rows are rebuilt on every emission. The list is cleared, then filled
                // in selectedPlayerIds order with each selectedPlayers entry whose playerId
                // matches, so rows follow pick order rather than selectedPlayers order.
                snd.dummyPlayers.clear()
                for (playerId in snd.selectedPlayerIds) {
                    for (player in snd.selectedPlayers) {
                        if (playerId == player.playerId)
                            snd.dummyPlayers.add(
                                DummyBackUpPlayer(
                                    player.playerId ?: "",
                                    player.playerRole?.name,
                                    player.isPlayerSelected ?: false,
                                    player.team?.sShortName,
                                    player.playerImg,
                                    formatName(player.playerName)
                                )
                            )
                    }
                }
                // Fill the remaining backup slots with empty placeholders
                for (i in 0 until 4 - snd.selectedPlayerIds.size) {
                    // The insert index stays equal to the list's starting size, because size and i
                    // both grow by one per pass. With one matched player, the three placeholders
                    // go in at index 1 each time, after the real row. When four or more ids are
                    // picked, the range is empty and nothing is added.
                    snd.dummyPlayers.add(
                        snd.dummyPlayers.size - i,
                        DummyBackUpPlayer("", "", false)
                    )
                }
                // A new adapter is built on each emission around the refilled dummyPlayers list.
                // Row binding and the remove-icon click both receive the activity.
                snd.requireViewById<RecyclerView>(R.id.rv_backup_players).adapter =
                    ListAdapter(
                        R.layout.row_backup_player,
                        snd.dummyPlayers,
                        BackupPlayerBinder(snd),
                        R.id.iv_remove_backup,
                        RemoveBackupClick(snd)
                    )
                // post delays this block until the UI thread finishes its current work, so the
                // pager's children and the tab custom views exist when counts are written.
                snd.requireViewById<CustomViewPager>(R.id.vp_backup_team).post {
                    // Each role tab shows its count of chosen backups.
                    val tabs = snd.requireViewById<TabLayout>(R.id.tab_create_team)
                    for (i in 0 until snd.requireViewById<CustomViewPager>(R.id.vp_backup_team).childCount) {
                        // getOrNull skips tabs that have no matching role, and a null list skips
                        // them all. A tab for a role with 2 picks reads "(2)".
                        val role = it?.getOrNull(i) ?: continue
                        tabs.getTabAt(i)?.customView?.findViewById<MaterialTextView>(R.id.tv_player_count)?.text =
                            "(" + role.totalSelectedPlayerCount + ")"
                    }
                }

            }
            2 -> {
                val snd = owner as HomeInitCoroutine
                // Only whether the value is non-null matters; it is never read. initHome then runs
                // in a new scope on the IO dispatcher.
                if (t != null) {
                    CoroutineScope(Dispatchers.IO).launch { snd.initHome() }
                }
            }

            /*Leaderboard - Recently Completed Tab*/
            3 -> {
                val snd = owner as RecentCompletedLeaderboardFragment
                val it = t as ArrayList<LeaderboardSeries>?
                val isGone = it == null || it.isEmpty()

                // The title and the list are hidden together when the series list is null or
                // empty, and shown together otherwise.
                snd.requireView().requireViewById<TextView>(R.id.tv_recently_completed_leaderboard).visibility =
                    if (isGone) View.GONE else View.VISIBLE
                snd.requireView().requireViewById<RecyclerView>(R.id.rv_recently_completed_leaderboard).visibility =
                    if (isGone) View.GONE else View.VISIBLE

                // completedSeries is cleared and refilled in place rather than replaced. A null
                // value leaves it empty, and the adapter is then told that the whole data set
                // changed.
                snd.completedSeries.clear()
                snd.completedSeries.addAll(it.orEmpty())
                snd.requireView().requireViewById<RecyclerView>(R.id.rv_recently_completed_leaderboard).adapter?.notifyDataSetChanged()
            }

            4 -> {
                val snd = owner as ContestList_New

                // The emitted value is ignored; this branch depends only on login state.
                if (snd.viewModel.isLoggedIn()) {
                    // Pull-to-refresh is allowed for every match status except Live.
                    snd.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_contest_list)?.isEnabled =
                        snd.matchModel.matchStatus != MatchStatus.Live

                    // Two adapters are built from the same leagues list, and the one built with
                    // true is stored as popularAdapter. setupSortOptions runs after both exist.
                    snd.sortedAdapter = snd.createContestAdapter(snd.leagues, false)
                    snd.popularAdapter =
                        snd.createContestAdapter(snd.leagues, true)
                    snd.setupSortOptions()

                    // The popular adapter is attached before loadLeagues is called.
                    snd.requireView().requireViewById<RecyclerView>(R.id.rv_contests).adapter = snd.popularAdapter
                    snd.loadLeagues()
                    snd.requireView().requireViewById<TextView>(R.id.btn_filter).visibility = View.VISIBLE

                    // The private contest option row is shown only when the build config enables
                    // that feature.
                    snd.requireView().requireViewById<LinearLayout>(R.id.ll_contest_option).visibility =
                        if (AppConfig.HAS_FEATURE_PRIVATE_CONTEST) View.VISIBLE else View.GONE
                } else {
                    // Logged out, the contest list cannot be refreshed by pulling and the filter
                    // button is hidden.
                    snd.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_contest_list)?.isEnabled = false
                    snd.requireView().requireViewById<TextView>(R.id.btn_filter).visibility = View.GONE
                }

            }

            5 -> {
                val snd = owner as MyContest_New
                if (snd.viewModel.isLoggedIn()) {
                    // Pull-to-refresh is allowed only for upcoming matches.
                    snd.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_my_contest)?.isEnabled =
                        snd.match.matchStatus == MatchStatus.Upcoming
                    snd.fetchMyLeagues()
                    // While logged in, the login prompt is hidden. Its message and button text are
                    // still set here.
                    snd.requireView().findViewById<View>(R.id.layout_do_login)?.visibility = View.GONE
                    snd.requireView().requireViewById<View>(R.id.layout_do_login).requireViewById<TextView>(R.id.tv_no_data_message).text =
                        snd.getString(R.string.trophy_is_waiting_for_you_but_before_that_we_need_you_to_login_to_make_your_experiences_even_better)
                    snd.requireView().requireViewById<View>(R.id.layout_do_login).requireViewById<TextView>(R.id.btn_no_data_view).visibility =
                        View.VISIBLE
                    snd.requireView().requireViewById<View>(R.id.layout_do_login).requireViewById<TextView>(R.id.btn_no_data_view).text =
                        snd.getString(R.string.login)
                } else {
                    // Logged out, the contest list is hidden, the login prompt is shown and
                    // refresh is disabled.
                    snd.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_my_contest)?.isEnabled = false
                    snd.requireView().requireViewById<RecyclerView>(R.id.rv_my_contests).visibility = View.GONE
                    snd.requireView().requireViewById<View>(R.id.layout_do_login).visibility = View.VISIBLE
                }

            }

            6 -> {
                val snd = owner as HorizontalScroll
                // The value must be non-null, or the !! below throws. The scroll view is moved to
                // the emitted horizontal offset.
                val it = t as Int?
                snd.requireView().requireViewById<HorizontalScrollView>(R.id.horizontal_scroll).scrollX = it!!
            }
            7 -> {
                // Same as kind 6, except the owner is a plain View and the scroll view is looked
                // up on it directly.
                val snd = owner as View
                val it = t as Int?
                snd.requireViewById<HorizontalScrollView>(R.id.horizontal_scroll).scrollX = it!!
            }
            8 -> {
                val snd = owner as AddComplaintFrag
                // A null value fails this cast. A response without a message shows nothing.
                val response = t as BaseResponse
                response.message?.let { message -> snd.showSuccessMessage(message) }
            }
            9 -> {
                owner as ComplaintAndFeedbackFragment
            }
            10 -> {
                val snd = owner as ComplaintDetailFrag
                // A null value leaves the progress bar unchanged. true shows it and false hides
                // it.
                val loading = t as Boolean?
                loading?.let {
                    if (loading) snd.requireView().requireViewById<ProgressBar>(R.id.pb_progress).visibility = View.VISIBLE
                    else snd.requireView().requireViewById<ProgressBar>(R.id.pb_progress).visibility = View.GONE
                }
            }
            11 -> {
                val snd = owner as ComplaintListFrag

                // A null or empty list only calls updateNoDataView(null), and allComplaints keeps
                // its earlier contents.
                val complaints = t as ArrayList<Complaint>?

                if (complaints.isNullOrEmpty())
                    snd.updateNoDataView(null)
                else {
                    // The full set is kept in allComplaints, so the screen can filter it again
                    // without new data.
                    snd.allComplaints.clear()
                    snd.allComplaints.addAll(complaints)
                    snd.requireView().requireViewById<CardView>(R.id.card_bottom_info)
                        .visibility = View.GONE

                    val list = ArrayList<Complaint>()

                    // A complaint passes when its eStatus equals statusFilter. A filter of "A"
                    // lets every complaint through. With statuses p, q, p and filter p, two items
                    // remain.
                    for (item in snd.allComplaints) {
                        if (item.eStatus == snd.statusFilter || snd.statusFilter == "A") {
                            list.add(item)
                        }
                    }
                    // The filtered list, which may be empty, goes both to the no-data view and to
                    // the adapter.
                    snd.updateNoDataView(list)
                    (snd.adapter.value as ListAdapter<Complaint>).replaceItems(list)

                }
            }
            12 -> {
                val snd = owner as StaticPageFrag
                // The complaints entry is added only when logged in and no page already has that
                // title, so repeated emissions do not duplicate it.
                if (snd.viewModel.isLoggedIn() &&
                    snd.listPages.none { page -> page.title == snd.getString(R.string.complaints_and_feedback) }
                ) {
                    snd.listPages.add(
                        StaticPageModel().apply {
                            title = snd.getString(R.string.complaints_and_feedback)
                        }
                    )
                } else {
                    bugLog(snd.listPages.toString())
                    // In this branch the entry is removed only if it is the last page. An entry
                    // elsewhere in the list stays.
                    if (snd.listPages.isNotEmpty() && snd.listPages[snd.listPages.lastIndex].title == snd.getString(
                            R.string.complaints_and_feedback
                        )
                    )
                        snd.listPages.removeAt(snd.listPages.lastIndex)
                }
                snd.requireView().requireViewById<RecyclerView>(R.id.rv_more_option).adapter?.notifyDataSetChanged()
            }
            13 -> {
                val snd = owner as MatchListTab

                // Logged in, the match list is emptied and redrawn before onRefresh reloads it.
                // Logged out, nothing changes.
                if (snd.viewModel.isLoggedIn()) {
                    snd.list.clear()
                    snd.requireView().requireViewById<RecyclerView>(R.id.rv_match_list).adapter?.notifyDataSetChanged()
                    snd.onRefresh()
                }
            }
            14 -> {
                val snd = owner as MyMatchList

                // The tabs are built only for a non-null value, and its contents are not read.
                if (t != null) {
                    val classes = ComparatorUtils.tabItemsOf(MyMatchesTab::class.java)
                    // More than five categories make the tabs scrollable; five or fewer stay
                    // fixed. Six categories give MODE_SCROLLABLE.
                    snd.requireView().requireViewById<TabLayout>(R.id.tab_my_matches_games).tabMode =
                        if (classes.size > 5) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED

                    val list = ArrayList(classes.map { snd.getString(it.titleRes) })
                    // Setting the offscreen limit to the category count keeps every game page
                    // alive once created.
                    snd.requireView().requireViewById<CustomViewPager>(R.id.vp_my_matches_games).offscreenPageLimit = classes.size
                    // Each category's fragment is created new, marked not visible, and given its
                    // gameCategory in its arguments. The first one is marked visible afterwards.
                    val frags = ArrayList(classes.map { category ->
                        val fragment = category.fragment!!.newInstance() as Fragment
                        (fragment as? BaseFragment2)?.setFragmentVisible(false)
                        fragment.arguments = Bundle().apply { putString("15", category.gameCategory) }
                        fragment
                    })
                    (frags.firstOrNull() as? BaseFragment2)?.setFragmentVisible(true)
                    with(snd) {
                        requireView().requireViewById<CustomViewPager>(R.id.vp_my_matches_games).adapter =
                            ViewPagerAdapter(childFragmentManager, frags, list, false)
                        // setupWithViewPager rebuilds the tabs from the adapter, so the custom
                        // icon and text views have to be set after this call, tab by tab in
                        // category order.
                        requireView().requireViewById<TabLayout>(R.id.tab_my_matches_games).setupWithViewPager(
                            requireView().requireViewById<CustomViewPager>(R.id.vp_my_matches_games)
                        )
                        classes.forEachIndexed { index, category ->
                            requireView().requireViewById<TabLayout>(R.id.tab_my_matches_games).getTabAt(index)
                                ?.setCustomView(R.layout.row_tab_lt)
                            requireView().requireViewById<TabLayout>(R.id.tab_my_matches_games).getTabAt(index)
                                ?.customView
                                ?.findViewById<ImageView>(R.id.tab_icon)
                                ?.setImageResource(category.iconRes)
                            requireView().requireViewById<TabLayout>(R.id.tab_my_matches_games).getTabAt(index)
                                ?.customView
                                ?.findViewById<TextView>(R.id.tab_text)
                                ?.setText(category.titleRes)
                        }
                        // The listener gets the same fragment list that the pager holds, so tab
                        // indexes match fragment positions.
                        requireView().requireViewById<TabLayout>(R.id.tab_my_matches_games).addOnTabSelectedListener(
                            MyMatchTabListener(frags, snd)
                        )
                    }
                }
            }
            15 -> {
                val activity = owner as TDSCertificateAct
                // A null value fails this cast. Quarters that are not enabled are dropped before
                // any views are built.
                val quarters = t as List<Quarter>

                Log.d("TDSCertFeature", "Quarters: $quarters")

                // Filter enabled quarters
                val enabledQuarters = quarters.filter { it.enabled }

                // Clear existing radio buttons
                activity.requireViewById<RadioGroup>(R.id.radioGroupQuarters).removeAllViews()

                // Dynamically add RadioButtons
                enabledQuarters.forEach { quarter ->
                    val quarterText = "Q-${quarter.number}"
                    // The label follows the quarter number: quarter 3 gives "Q-3" with " October -
                    // December". Numbers outside 1 to 4 get an empty month label.
                    val monthText = when (quarter.number) {
                        1 -> " April - June"
                        2 -> " July - September"
                        3 -> " October - December"
                        4 -> " January - March"
                        else -> ""
                    }

                    // The row is inflated with the group as parent but not attached, so it gets
                    // the group's layout params, and it is added explicitly below.
                    val itemView = LayoutInflater.from(activity)
                        .inflate(R.layout.item_radio_button, activity.requireViewById<RadioGroup>(R.id.radioGroupQuarters), false)

                    val radioButton = itemView.requireViewById<RadioButton>(R.id.radio_button)
                    val quarterLabel = itemView.requireViewById<TextView>(R.id.tv_quarter)
                    val monthLabel = itemView.requireViewById<TextView>(R.id.tv_month)

                    // The quarter number is kept on the button's tag for later lookup.
                    radioButton.tag = quarter.number
                    quarterLabel.text = quarterText
                    monthLabel.text = monthText

                    activity.requireViewById<RadioGroup>(R.id.radioGroupQuarters).addView(itemView)

                    // Add listener
                    radioButton.setOnCheckedChangeListener(QuarterCheckListener(activity, radioButton, quarter))

                    // Make the entire item clickable
                    itemView.setOnClickListener {
                        // Tapping anywhere on the row checks its button, which fires the
                        // checked-change listener set above.
                        radioButton.isChecked = true
                    }
                }
            }
            16 -> {

                val fragment = owner as KycSuccessDialog

                // A null value fails this cast. Only true closes the host activity; false does
                // nothing.
                val isKycSuccess = t as Boolean
                if (isKycSuccess) {
                    fragment.activity?.finish()
                }

            }
            17 -> {
                val fragment = owner as KycUploadFragment

                val error = t as String

                // When the binding root is null, no snackbar is made. The error text still goes to
                // both error methods below.
                val snackbar = fragment.fragmentKycUploadBinding.root?.let { root -> TopSnackbar.make(root, error) }
                snackbar?.layout?.background =
                    ContextCompat.getDrawable(AppContextHolder.getContext(), R.drawable.top_snackbar_error_container)
                snackbar?.show()

                Log.d("SG-1490", "error msg -> $error")
                fragment.showErrorMessage(error)
                fragment.showError(0, 0, error)
            }
            18 -> {
                val fragment = owner as KycVerificationDialog

                val isKycAvailable = t as Boolean

                if (isKycAvailable) {

                    // If onComplete is set, invoking it returns a non-null Unit and the KYC screen
                    // is not opened. Only when onComplete is null does the elvis start that
                    // activity with the slide animations.
                    fragment.onComplete?.invoke()
                        ?: fragment.startActivity(
                            Intent(fragment.activity, KycVerificationActivity::class.java),
                            ActivityOptions.makeCustomAnimation(
                                fragment.requireContext(), R.anim.slide_in, R.anim.slide_out
                            ).toBundle()
                        )

                    // The dialog is dismissed and the proceed event is logged with the dialog's
                    // source. Both happen only when KYC is available.
                    fragment.dialog?.dismiss()

                    AnalyticsHelper.logEvent(
                        fragment.requireContext(),
                        Event.DOCUMENT_PROCEED.label,
                        mapOf(EventProperty.SOURCE.label to fragment.source)
                    )
                }
            }

            20 -> {
                val snd = owner as CompletedPredictionDetailActivity
                // A null value fails this cast. true shows the progress indicator and false hides
                // it.
                val loading = t as Boolean
                if (loading) {
                    snd.showProgress()
                } else {
                    snd.hideProgress()
                }
            }

            21 -> {
                val snd = owner as OngoingPredictionDetailActivity
                val loading = t as Boolean
                if (loading) {
                    snd.showProgress()
                } else {
                    snd.hideProgress()
                }
            }

            22 -> {
                val snd = owner as CompletedPredictionDetailFragment
                val loading = t as Boolean
                if (loading) {
                    snd.showProgress()
                } else {
                    // This owner hides progress through hideProgress2, and kind 23 does the same.
                    snd.hideProgress2()
                }
            }

            23 -> {
                val snd = owner as OngoingPredictionDetailFragment
                val loading = t as Boolean
                if (loading) {
                    snd.showProgress()
                } else {
                    snd.hideProgress2()
                }
            }


            else -> {
                // Any owner reaching here must be a RefreshController, and the emitted value is
                // ignored.
                val snd = owner as RefreshController
                snd.refresh()
            }

        }
    }

}
