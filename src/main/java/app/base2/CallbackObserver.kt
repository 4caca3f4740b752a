/*
 * Passes each LiveData value to one of many screens, choosing the branch by an integer tag, so a
 * single Observer class can serve every screen that registers it. Each branch casts target to the
 * screen type it expects and value to its payload type. It then rebuilds views, adapters, dialogs
 * or navigation on that screen. The target must match the type its tag's branch casts to, or the
 * cast throws ClassCastException. Any tag other than 0 to 18, negatives included, falls to the
 * splash branch. The private extensions at the end look up view ids on an activity or on a
 * fragment's created view.
 */
package app.base2

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.callbacks2.LiveDataObserver
import app.util.ComparatorUtils
import app.util.tabItemsOf
import app.contest.privateleague.MatchDetailPresenter
import app.fantasy.fragments.ActivityBookFragment
import app.fantasy.fragments.CompletedPredictionsFragment
import app.fantasy.fragments.OngoingPredictionsFragment
import app.fantasy.fragments.OrderBookFragment
import app.image.loadDrawable
import app.image.loadImage
import app.leaderboard.ContestDetailFragment
import app.leaderboard.DepositFragment2 as CricketPointSystemFragment
import app.leaderboard.PointSystemFragment
import app.util.FormatUtils
import app.main.BaseUrlHolder
import app.match.MyMatchesFragment
import app.matchdetails.ClickDispatcher
import app.matchdetails.ClickDispatcher2
import app.matchdetails.EmptyStateObserver2
import app.matchdetails.MatchDetailsObserver
import app.matchdetails.MyTeamsFragment
import app.matchdetails.PlayerClickListener
import app.matchdetails.PlayerStatsFragment
import app.matchdetails.TeamPlayerBinder
import network.DebouncedClickListener
import network.ViewActionAdapter
import app.signup.SignUpFragment
import app.splash.CaughtExceptionLogger
import app.splash.CaughtExceptionPrinter
import app.splash.flexibleUpdateCheck
import app.splash.immediateUpdateCheck
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.splash.SplashFragment
import app.analytics.AnalyticsHelper
import app.util.DialogStore
import app.wallet.InfoClickListener
import app.wallet.KycFeatureClickHandler
import app.wallet.KycVerificationDialog
import app.profile.options.ProfileFragment
import app.wallet.ProfileItemClickHandler
import app.wallet.ProfileOptionViewBinder
import webview.TabSelectionListener
import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayout
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.more.response.Complaint
import com.tornera.fantasy.api.model.more.response.ResAddComplaints
import com.tornera.fantasy.helper.AppUpdateHelper
import com.tornera.fantasy.helper.custom.CircularImageView
import com.tornera.fantasy.helper.custom.CustomViewPager
import com.tornera.fantasy.helper.custom.HorizontalScrollView
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct
import com.tornera.fantasy.main.dashboard.more.PointSystemAct
import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintDetailFrag
import com.tornera.fantasy.main.dashboard.profile.fragment.KycUploadFragment
import com.tornera.fantasy.main.dashboard.profile.fragment.KycVerificationFragment
import java.util.Locale
import java.util.TimeZone

/**
 * Both target and tag are fixed at construction, so one instance always runs the same branch for
 * every value it receives.
 */
class CallbackObserver(val target: Any, val tag: Int) : Observer<Any?> {

    /**
     * LiveData calls this on the main thread. Branches 0, 2, 10, 11, 13 to 16 and 18 cast value to
     * a non-null type and throw if it is null. The other branches accept null or ignore the
     * payload.
     */
    override fun onChanged(value: Any?) {
        when (tag) {
            0 -> {
                val self = target as BaseActivity
                val arg0 = value as Boolean
                if (arg0) {
                    // Any dialog already held in the shared store is dismissed and dropped first.
                    // Without this, a second true would leave the earlier dialog on screen with
                    // nothing referring to it.
                    DialogStore.dialog?.dismiss()
                    DialogStore.dialog=null
                    // The translucent, untitled theme plus the MATCH_PARENT layout below make the
                    // maintenance layout cover the whole screen over the activity.
                    DialogStore.dialog = Dialog(self, android.R.style.Theme_Translucent_NoTitleBar)
                    DialogStore.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    DialogStore.dialog?.setContentView(R.layout.dialog_under_maintenance)
                    DialogStore.dialog?.window?.let { window ->
                        val attr = window.attributes
                        attr.gravity = Gravity.CENTER
                        // ANDing with the inverted mask clears only the blur-behind bit and leaves
                        // every other window flag as it was.
                        attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv()
                        window.attributes = attr
                        // The size is set after the attributes are written back, so the
                        // full-screen layout is the last word on the window size.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    DialogStore.dialog?.show()
                } else {
                    // A false value removes the maintenance dialog. If none is stored, the safe
                    // call makes this a no-op.
                    DialogStore.dialog?.dismiss()
                    DialogStore.dialog=null
                }
            }
            1 -> {
                // The payload is never read. Any emission, null included, only signals that the
                // backup-team pager can be built.
                val self = target as BackupPlayerAct
                val arg0 = value as com.google.gson.JsonElement?
                self.findViewCached<CustomViewPager>(R.id.vp_backup_team).enableSwipe = true
                // The offscreen limit equals the number of role fragments, so every role page
                // stays alive. For example, 4 fragments give a limit of 4 and none is destroyed
                // while swiping.
                self.findViewCached<ViewPager>(R.id.vp_backup_team).offscreenPageLimit = self.fragments.size
                // The adapter takes the fragments and roleNames in parallel order, so page i is
                // titled with roleNames[i].
                self.findViewCached<ViewPager>(R.id.vp_backup_team).adapter = TabPagerAdapter(self.supportFragmentManager, self.fragments, self.roleNames, true)
                // The tab strip is created from the adapter's page titles, so the tabs follow
                // roleNames.
                self.findViewCached<TabLayout>(R.id.tab_create_team).setupWithViewPager(self.findViewCached<CustomViewPager>(R.id.vp_backup_team))
                self.findViewCached<CustomViewPager>(R.id.vp_backup_team).addOnPageChangeListener(self)
                android.view.animation.AnimationUtils.loadAnimation(self, R.anim.shake)
                self.updateMatchTimer()
                // The role-list observer is bound to the activity's lifecycle, so LiveData removes
                // it once the activity is destroyed.
                self.roleListLiveData.observe(self, LiveDataObserver(self, 1))
                // The progress indicator is shown before the request. When matchId is null, no
                // fetch is made.
                self.showProgress()
                val tourId=self.matchModel.matchId
                if (tourId!=null) {
                    self.matchDetailPresenter.fetchPlayerStats(BackupPlayerAct::class.java,tourId)
                }
            }
            2 -> {
                val self = target as ContestDetailFragment
                val arg0 = value as Boolean
                if (arg0) {
                    // The `!!` requires the fragment to be attached. A detached fragment has no
                    // fragmentManager, and this line then throws.
                    val count = self.fragmentManager?.backStackEntryCount!!

                    // The back stack is popped only when it has an entry, so true on an empty
                    // stack does nothing.
                    if (count > 0) {
                        self.fragmentManager?.popBackStack()
                    }

                }
            }
            3 -> {
                val self = target as MatchDetailAct
                // The payload is not used. Every emission re-evaluates the wallet bar and balance
                // from the repository.
                val arg0 = value as Boolean?
                if (!self.isFinishing && !self.isDestroyed) {
                    // Toggle wallet visibility
                    self.findViewCached<View>(R.id.cl_wallet_balance).visibility =
                        if (self.configRepository.isLoggedIn() && self.matchModel.matchStatus == MatchStatus.Upcoming) View.VISIBLE else View.GONE
                    // The balance is null when no user is stored, and it is passed on as is.
                    val balance = self.configRepository.getUser()?.totalAmount
                    self.bindWalletBalance(balance)
                }
            }
            4 -> {
                val self = target as MyTeamsFragment
                // The payload is not used. The emission only registers a MatchDetailsObserver with
                // tag 1 on preferences.visible, bound to this fragment's lifecycle.
                val arg0 = value as com.google.gson.JsonElement?
                self.preferences.visible.observe(self, MatchDetailsObserver(self, 1))
            }
            5 -> {
                val self = target as PlayerStatsFragment
                val arg0 = value as Boolean?
                if (self.viewModel.isLoggedIn()) {
                    val players = self.players
                    // The cast requires TeamPlayerBinder to implement this three-argument function
                    // type, or it throws ClassCastException.
                    val binder = TeamPlayerBinder(self) as (RecyclerView.ViewHolder, Int, com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel) -> Unit
                    // These ids are passed to PlayerAdapter together with the binder and click
                    // listener.
                    val excludeIds = listOf(
                        R.id.ll_main,
                        R.id.horizontal_scroll_child
                    )
                    val clickListener = PlayerClickListener(self)
                    val adapter = self.run { PlayerAdapter(players, binder, excludeIds, clickListener) }
                    self.findCachedView<RecyclerView>(R.id.rv_player_stats).setAdapter(adapter)
                    self.findCachedView<RecyclerView>(R.id.rv_player_stats).getAdapter()?.registerAdapterDataObserver(EmptyStateObserver2(self))
                    self.findCachedView<HorizontalScrollView>(R.id.horizontal_scroll).setScrollListener(self)
                    // All sortOption observers owned by this fragment are removed before one is
                    // added. Without this, each login-state emission would stack another observer,
                    // and a sort change would reload the list once per emission.
                    self.sortOption.removeObservers(self)
                    self.sortOption.observe(self, LiveDataObserver(self, 6))
                    // Any pending refresh timer is cancelled before the stats load starts.
                    self.refreshTimer?.cancel()
                    self.loadPlayerStats()
                    // When logged in, the list and header are shown and the login prompt is
                    // hidden. The else branch does the inverse.
                    self.findCachedView<RecyclerView>(R.id.rv_player_stats).visibility = View.VISIBLE
                    self.findCachedView<LinearLayout>(R.id.rl_header).visibility = View.VISIBLE
                    self.findCachedView<View>(R.id.layout_do_login).visibility = View.GONE
                } else {
                    self.findCachedView<RecyclerView>(R.id.rv_player_stats).visibility = View.GONE
                    self.findCachedView<LinearLayout>(R.id.rl_header).visibility = View.GONE
                    self.findCachedView<View>(R.id.layout_do_login).visibility = View.VISIBLE
                }
            }
            6 -> {
                val self = target as PointSystemAct
                val arg0 = value as com.google.gson.JsonElement?
                if (arg0 != null) {
                    // The tab items for PointSystemFragment drive everything below. Tabs,
                    // fragments and titles all keep this list's order.
                    val point = ComparatorUtils.tabItemsOf(PointSystemFragment::class.java)
                    // More than five tabs switch to scrolling mode. For example, 6 items scroll,
                    // while 5 stay fixed and share the width.
                    self.findCachedView<TabLayout>(R.id.tab_lt_games)
                        .tabMode =
                        if (point.size > 5) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
                    val tabData = point.map {
                        // A CRICKET category gets the aliased fragment directly. Every other item
                        // needs a non-null fragment class, or the `!!` throws.
                        val fragment = if(it.gameCategory=="CRICKET") CricketPointSystemFragment() else it.fragment!!.newInstance() as androidx.fragment.app.Fragment

                        // Every tab fragment starts marked not visible. After the list is built,
                        // only the first is marked visible, and first() throws if the item list is
                        // empty.
                        if (fragment is BaseFragment2) {
                            fragment.setFragmentVisible(false)
                        }

                        // Each fragment gets the category twice, once as given and once lowercased
                        // with the default locale, under the two keys shown.
                        val args = Bundle()
                        args.putString("15", it.gameCategory)
                        args.putString("30",it.gameCategory.lowercase(Locale.getDefault()))
                        fragment.arguments = args

                        fragment
                    }.toCollection(ArrayList())
                    (tabData.first() as? BaseFragment2)?.setFragmentVisible(true)

                    // Titles are resolved in the same order as tabData, so the title at index i
                    // belongs to fragment i.
                    val tabTitle = point.map { self.getString(it.titleRes) }.toCollection(ArrayList())
                    // As in the backup pager, the offscreen limit equals the tab count, so no
                    // point-system page is recreated while swiping.
                    self.findCachedView<CustomViewPager>(R.id.vp_match_list).offscreenPageLimit =
                        tabData.size
                    self.findCachedView<CustomViewPager>(R.id.vp_match_list).adapter =
                        TabPagerAdapter(
                            self.supportFragmentManager,
                            tabData as List<androidx.fragment.app.Fragment>,
                            tabTitle,
                            false
                        )
                    // Old listeners are cleared first, so a repeated emission does not leave
                    // several TabSelectionListener instances reacting to one selection.
                    self.findCachedView<TabLayout>(R.id.tab_lt_games).clearOnTabSelectedListeners()
                    self.findCachedView<TabLayout>(R.id.tab_lt_games)
                        .setupWithViewPager(self.findCachedView<CustomViewPager>(R.id.vp_match_list))
                    self.findCachedView<TabLayout>(R.id.tab_lt_games)
                        .addOnTabSelectedListener(TabSelectionListener(tabData))
                    // Each tab is given the row_tab_lt custom view with its icon and title. The
                    // safe calls skip any index the TabLayout has no tab for.
                    point.forEachIndexed { index, item ->
                        self.findCachedView<TabLayout>(R.id.tab_lt_games).getTabAt(index)
                            ?.setCustomView(R.layout.row_tab_lt)
                        self.findCachedView<TabLayout>(R.id.tab_lt_games).getTabAt(index)?.customView?.findViewById<ImageView>(
                            R.id.tab_icon
                        )?.setImageResource(item.iconRes)
                        self.findCachedView<TabLayout>(R.id.tab_lt_games).getTabAt(index)?.customView?.findViewById<TextView>(
                            R.id.tab_text
                        )?.setText(item.titleRes)
                    }
                    // Both the pager and the tab are moved to tabIndex, so the screen opens on the
                    // requested game category.
                    self.findCachedView<CustomViewPager>(R.id.vp_match_list)
                        .setCurrentItem(self.tabIndex)
                    self.findCachedView<TabLayout>(R.id.tab_lt_games)
                        .getTabAt(self.tabIndex)?.select()
                }
            }
            7 -> {
                val self = target as AddComplaintFrag
                // Only a non-null response shows a success snackbar, with an empty message when
                // the response has none, and closes the screen through back navigation.
                val arg0 = value as ResAddComplaints?
                if (arg0 != null) {
                    val activity = self.activity as? BaseActivity
                    activity?.showSuccessSnackbar(arg0.message ?: "")
                    activity?.onBackPressed()
                }
            }
            8 -> {
                val self = target as ComplaintDetailFrag
                val arg0 = value as Complaint?
                if (arg0 == null) {
                    // With no complaint, the whole ticket block stays hidden.
                    self.getCachedView<ConstraintLayout>(R.id.cl_ticket_details).visibility = View.GONE
                } else {
                    // The complaint is kept on the fragment so later handlers can use it.
                    self.complaint = arg0
                    // A missing title, category or sub-category each shows "Other" in its place.
                    self.getCachedView<TextView>(R.id.tv_ticket_subject_value).text = arg0.sTitle ?: "Other"
                    self.getCachedView<TextView>(R.id.tv_ticket_subtype).text = self.getString(R.string.category, arg0.sCategory ?: "Other")
                    self.getCachedView<TextView>(R.id.tv_ticket_sub_category).text = self.getString(R.string.subCategory, arg0.sSubCategory ?: "Other")
                    // Parses the UTC timestamp and shows only the time of day in local time;
                    // with no update time the text is null.
                    self.getCachedView<TextView>(R.id.tv_ticket_time).text = arg0.dUpdatedAt?.let { AnalyticsHelper.formatDate(it, "yyyy-MM-dd'T'HH:mm:ss'Z'", "hh:mm a", timeZone = TimeZone.getTimeZone("UTC")) }
                    // The ticket number shows the numeric id as plain text.
                    self.getCachedView<TextView>(R.id.tv_ticket_number).text = arg0.id.toString()
                    // An empty description hides its view. Otherwise the text is set and the
                    // visibility is left as it is.
                    if (arg0.sDescription.isEmpty()) {
                        self.getCachedView<TextView>(R.id.tv_ticket_description).visibility = View.GONE
                    } else {
                        self.getCachedView<TextView>(R.id.tv_ticket_description).text = arg0.sDescription
                    }
                    // The screenshot is shown only for a non-empty path. Its URL is the media base
                    // URL and the path joined with no separator added, so any slash between them
                    // must already be in one of the two parts.
                    if (arg0.sImage != null && (arg0.sImage?.length ?: 0) > 0) {
                        self.getCachedView<AppCompatImageView>(R.id.iv_ticket_screenshot).loadImage(
                            BaseUrlHolder.mediaBaseUrl + arg0.sImage)
                        Log.e("Baseurl media",""+BaseUrlHolder.mediaBaseUrl +" + "+ arg0.sImage)
                        self.getCachedView<AppCompatImageView>(R.id.iv_ticket_screenshot).visibility = View.VISIBLE
                    } else {
                        self.getCachedView<AppCompatImageView>(R.id.iv_ticket_screenshot).visibility = View.GONE
                    }
                    // The comment section appears only when a non-empty comment exists. The
                    // greeting uses the user's name, then the username, then "User".
                    if (arg0.sComment != null && arg0.sComment?.isEmpty() == false) {
                        self.getCachedView<View>(R.id.cl_comments).visibility = View.VISIBLE
                        self.getCachedView<TextView>(R.id.tv_comments).text = arg0.sComment
                        self.getCachedView<TextView>(R.id.tv_user_name).text = self.getString(R.string.hello_user, self.viewModel.getUser()?.name ?: self.viewModel.getUser()?.username ?: "User")
                    }
                    when (arg0.eStatus) {
                        "P" -> {
                            self.getCachedView<AppCompatImageView>(R.id.ic_ticket_logo).loadDrawable(R.drawable.ic_ticket_open)
                        }
                        "I" -> {
                            self.getCachedView<AppCompatImageView>(R.id.ic_ticket_logo).loadDrawable(R.drawable.ic_ticket_inprogress)
                        }
                        "R" -> {
                            self.getCachedView<AppCompatImageView>(R.id.ic_ticket_logo).loadDrawable(R.drawable.iv_ticket_solved)
                        }

                    }
                    // The details block is made visible only after every field above is filled.
                    self.getCachedView<ConstraintLayout>(R.id.cl_ticket_details).visibility = View.VISIBLE
                }
            }
            9 -> {
                val self = target as MyMatchesFragment
                val arg0 = value as Boolean?
                if (self.viewModel.isLoggedIn()) {
                    self.findViewCached<LinearLayout>(R.id.layout_logged_in).visibility = View.VISIBLE
                    self.findViewCached<View>(R.id.layout_do_login).visibility = View.GONE
                } else {
                    self.findViewCached<LinearLayout>(R.id.layout_logged_in).visibility = View.GONE
                    self.findViewCached<View>(R.id.layout_do_login).visibility = View.VISIBLE
                    self.findViewCached<View>(R.id.layout_do_login).findViewById<ImageView>(
                        R.id.img_trophy).visibility = View.VISIBLE
                    // The prompt's button is wired through ClickDispatcher2 with tag 12 each time
                    // the logged-out state is shown.
                    self.findViewCached<View>(R.id.layout_do_login).findViewById<TextView>(
                        R.id.btn_no_data_view).setOnClickListener(ClickDispatcher2(self, 12))
                }
            }
            10 -> {
                val self = target as KycUploadFragment
                val arg0 = value as Boolean
                Log.d("SG-1490", "open dialog")
                // Navigation to the success dialog needs both a true value and the static
                // sPendingRefresh flag set on KycVerificationFragment. Either one alone only logs.
                if(arg0&&KycVerificationFragment.sPendingRefresh){
                    Log.d("SG-1490", "navigating to open dialog")
                    AnalyticsHelper.findNavController(self).navigate(R.id.kycSuccessDialog,null)
                }
            }
            11 -> {
                val self = target as KycVerificationDialog
                val arg0 = value as Boolean
                // A true value closes the dialog, and false leaves it open.
                if (arg0) {
                    self.dialog?.dismiss()
                }
            }
            12 -> {
                val self = target as ProfileFragment
                val arg0 = value as Boolean?
                if (self.viewModel.isLoggedIn()) {
                    // When logged in, the refreshable profile is shown, the login prompt is
                    // hidden, and the profile is refreshed before the option list is rebuilt.
                    self.findCachedView<SwipeRefreshLayout>(R.id.swipe_profile)?.setVisibility(View.VISIBLE)
                    self.findCachedView<View>(R.id.layout_do_login)?.setVisibility(View.GONE)
                    self.postStepOnUiCompat()

                    self.refreshProfile()
                    // The menu items are read once from their LiveData, so the list is a snapshot
                    // and may be null.
                    val items = self.menuItems.value
                    val binder = ProfileOptionViewBinder.INSTANCE
                    val clickHandler = ProfileItemClickHandler(self)
                    // ListAdapter gets the row layout, the items, the shared binder instance and
                    // ll_main as the clickable root inside each row.
                    val adapter = ListAdapter(R.layout.row_more_simple_list_item, items, binder, R.id.ll_main, clickHandler)

                    val decoration = DividerItemDecoration(self.context, LinearLayout.VERTICAL)
                    val divider = ContextCompat.getDrawable(
                        self.requireContext(), R.drawable.divider)
                    // If the divider drawable cannot be loaded, the decoration keeps its default
                    // divider.
                    divider?.let { decoration.setDrawable(it) }

                    self.findCachedView<RecyclerView>(R.id.rv_profile_option).apply {
                        this.adapter = adapter
                        // The divider is added only when the list has no decoration yet, so
                        // repeated emissions do not stack dividers.
                        if (itemDecorationCount == 0) addItemDecoration(decoration)
                    }

                    self.findCachedView<CircularImageView>(R.id.iv_profile).setOnClickListener(ClickDispatcher(self, 16))
                    self.findCachedView<AppCompatButton>(R.id.btn_profile_withdrawal).setOnClickListener(ClickDispatcher2(self, 24))
                    // The deposit button goes through DebouncedClickListener before reaching the
                    // KYC handler.
                    self.findCachedView<View>(R.id.btn_profile_deposit).setOnClickListener(
                        DebouncedClickListener(ViewActionAdapter(KycFeatureClickHandler(self))))
                    self.findCachedView<SwipeRefreshLayout>(R.id.swipe_profile)?.setOnRefreshListener(self)
                } else {
                    // When logged out, the prompt replaces the profile, its button gets
                    // InfoClickListener tag 1, and the page scrolls to the top.
                    self.findCachedView<SwipeRefreshLayout>(R.id.swipe_profile)?.setVisibility(View.GONE)
                    self.findCachedView<View>(R.id.layout_do_login)?.setVisibility(View.VISIBLE)
                    self.findCachedView<View>(R.id.layout_do_login)?.findViewById<TextView>(
                        R.id.btn_no_data_view)?.setOnClickListener(InfoClickListener(self, 1))

                    self.findCachedView<NestedScrollView>(R.id.nested_profile_main).scrollTo(0, 0)
                    // An empty image URL with the placeholder resource resets the avatar to the
                    // default picture.
                    self.findCachedView<CircularImageView>(R.id.iv_profile).loadImage("", R.drawable.ic_user_placeholder_main)
                    // The cash balance, wins and contest count are reset to "0" through
                    // balance_text, and the bonus through won_rs.
                    self.findCachedView<AppCompatTextView>(R.id.tv_profile_cash_balance_amount).setText(self.getString(
                        R.string.balance_text,"0"))
                    self.findCachedView<AppCompatTextView>(R.id.tv_profile_bonus_balance_amount).setText(self.getString(
                        R.string.won_rs,"0"))
                    self.findCachedView<AppCompatTextView>(R.id.tv_profile_wins_count).setText(self.getString(
                        R.string.balance_text,"0"))
                    self.findCachedView<AppCompatTextView>(R.id.tv_profile_contest_count).setText(self.getString(
                        R.string.balance_text,"0"))
                }
            }
            13 -> {
                val self = target as ActivityBookFragment
                // Generic types are erased at runtime, so this cast checks only that value is a
                // List, not what its elements are.
                val arg0 = value as List<Nothing>
                (self.binding!!.loadingView as LinearLayout).setVisibility(View.GONE)
                // The loading view is hidden first. The empty view is then shown exactly when the
                // list has no entries.
                if(arg0.isEmpty()){
                    (self.binding!!.emptyView as LinearLayout).setVisibility(View.VISIBLE)
                } else {
                    (self.binding!!.emptyView as LinearLayout).setVisibility(View.GONE)
                }
                // The new list is handed to the adapter's submitList with an empty completion
                // callback.
                self.activityBookAdapter.submitList(arg0) { }
            }
            14 -> {
                val self = target as CompletedPredictionsFragment
                val arg0 = value as List<Nothing>
                // The adapter's items are replaced wholesale and every row is rebound by
                // notifyDataSetChanged. An empty list clears the screen.
                self.adapter.run {
                   items.clear()
                    items.addAll(arg0)
                    notifyDataSetChanged()
                }
            }
            15 -> {
                val self = target as OngoingPredictionsFragment
                val arg0 = value as List<Nothing>
                // The same full replace-and-rebind is used for ongoing predictions.
                self.adapter.run {
                    items.clear()
                    items.addAll(arg0)
                    notifyDataSetChanged()
                }
            }
            16 -> {
                val self = target as OrderBookFragment
                val arg0 = value as List<Nothing>
                (self.binding!!.loadingView as LinearLayout).setVisibility(View.GONE)
                // The loading view is hidden and the list is submitted. Unlike the activity book,
                // no empty state is toggled here.
                self.orderBookAdapter.submitList(arg0) { }
            }
            17 -> {
                val self = target as AppUpdateHelper
                // The payload is not read. Any emission starts the download on AppUpdateHelper's
                // companion.
                val arg0 = value as Boolean?
                AppUpdateHelper.startDownload()
            }
            18->{
                val self = target as SignUpFragment
                val arg0 = value as Pair<Boolean?, String?>
                // The first element of the pair must be non-null, or the `!!` throws. The second
                // element may be null and is passed straight to updateFieldState for the referral
                // field.
                self.updateFieldState(
                        self.findViewCached<EditText>(R.id.edt_referral),
                        self.findViewCached<TextView>(R.id.tv_error_referral),
                        arg0.first!!,
                        arg0.second
                )
            }
            else -> {
                // Any tag not matched above lands here, so only a SplashFragment target is valid
                // for it.
                val self = target as SplashFragment
                val arg0 = value as AppUpdateHelper.UpdateType?
                FormatUtils.logMessage("Update Type= "+arg0?.name)
                // The loading text is hidden once an update type has arrived. A null type leaves
                // it as it is.
                if (arg0!=null){
                    self.findLoadingView(R.id.tv_loading).visibility = View.GONE

                }
                self.findLoadingView(R.id.tv_loading).visibility
                // A null type matches no branch, so nothing starts and the splash waits for the
                // next value.
                when (arg0) {
                    // A forced update runs the immediate update check in the fragment's
                    // lifecycleScope. CaughtExceptionLogger is passed as the coroutine context,
                    // and the coroutine is cancelled when the lifecycle is destroyed.
                    AppUpdateHelper.UpdateType.FORCE_UPDATE -> {
                        val launchSource = CaughtExceptionLogger()
                        self.lifecycleScope.launch(launchSource) { self.immediateUpdateCheck() }
                    }
                    AppUpdateHelper.UpdateType.UPDATE -> {
                        // For an optional update, isSplashDone is set before the flexible check is
                        // launched with CaughtExceptionPrinter as its context.
                        self.isSplashDone = true
                        val launchSource = CaughtExceptionPrinter()
                        self.lifecycleScope.launch(launchSource) { self.flexibleUpdateCheck() }
                    }
                    AppUpdateHelper.UpdateType.NO_UPDATE -> {
                        // With no update pending, the splash animation starts directly.
                        self.startSplashAnimation()
                    }
                    else -> {
                    }

                }
            }
        }
    }
}

/**
 * The view lookups the branches above make on their target screen (an activity, or a fragment's
 * view), typed by the caller as the screens' own cached-view helpers would be.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : View> Any.findViewCached(id: Int): T =
    (if (this is android.app.Activity) findViewById<View>(id) else (this as androidx.fragment.app.Fragment).requireView().findViewById<View>(id)) as T

/**
 * This alias and the next let branches written with different helper names share one lookup. For a
 * fragment, requireView throws if the view has not been created yet.
 */
private fun <T : View> Any.findCachedView(id: Int): T = findViewCached(id)

private fun <T : View> Any.getCachedView(id: Int): T = findViewCached(id)
