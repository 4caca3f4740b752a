/*
 * Routes click events from many screens through one View.OnClickListener. Each instance pairs a
 * target object with an integer type, and onClick casts the target to the class that type selects,
 * then runs that screen's action. Types 0 to 7 build PaymentInitiationData from a tapped view's
 * tag or from form fields and pass it to the checkout activity's payment starters. The remaining
 * types dismiss dialogs, toggle views, schedule or cancel match reminders, or open activities. The
 * caller must pair each type with a target of the matching class, and must tag the clicked view
 * with the expected class where a branch reads v.tag, or the cast throws ClassCastException.
 */
package app.ui.click

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.core.api.card.CFCard
import com.cashfree.pg.core.api.card.CFCardPayment
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardView
import com.cashfree.pg.ui.hidden.utils.PayLaterImageUrl
import com.cashfree.pg.ui.hidden.utils.WalletImageUrl
import com.fantasy.sg11.R
import com.google.android.material.chip.Chip
import com.tornera.fantasy.ReminderType
import com.tornera.fantasy.api.model.home.response.BannerScreen
import com.tornera.fantasy.api.model.match_details.LeaguePrice
import com.tornera.fantasy.background.MatchNotificationWorker
import com.tornera.fantasy.main.create_team.CreateTeamAct2
import com.tornera.fantasy.main.create_team.TeamFilterType
import com.tornera.fantasy.main.dashboard.InnerLoginAct
import com.tornera.fantasy.main.dashboard.home.activity.BannerDetailAct
import com.tornera.fantasy.main.dashboard.leaderboard.activity.LeaderboardDetailAct as BelviTraAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.LiveMatchAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamComparisonAct
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.WonInContestAdapter
import com.tornera.fantasy.main.dashboard.more.PointSystemAct
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct
import app.work.WorkManagerHelper
import app.work.runnable.CancelUniqueWorkRunnable
import app.transition.TransitionParams
import app.transition.TransitionManagerHelper
import app.util.FormatUtils
import app.error.CancellableDialog
import app.fantasy.dialog.TeamFilterDialog
import app.captain.SelectCaptainFragment
import app.reminder.MatchReminderRemoveDialog
import app.reminder.MatchReminderDialog
import app.ui.rules.RulesPopupDialog
import app.upi.UpiAppsDialog
import app.game.BooleanFlags
import app.leaderboard.ContestFilterSheet
import app.leaderboard.LeaderboardFragment
import app.leaderboard.LineupAnnouncementDialog
import app.leaderboard.JoinPaymentSheet
import app.leaderboard.PrizeBreakupFragment
import app.leaderboard.UpcomingMatchListFrag
import app.leaderboard.SelectTeamPreLineupsFragment
import app.leaderboard.LeaguePriceComparator
import app.lineup.SelectTeamPostLineupsFragment
import app.matchdetails.MatchStatsFragment
import app.matchdetails.CreateContestFragment
import app.presenter.KycPresenter
import app.checkout.payment.NetBankingPaymentMode
import app.checkout.payment.PayLaterAnalytics
import app.checkout.payment.PayLaterModeView
import app.checkout.payment.UpiModeHolder
import app.checkout.payment.WalletModeHolder

/**
 * One instance serves one view, and its type is fixed at construction, so one target can back
 * several listeners with different types. Because target is typed Any, its class is checked only
 * when a click arrives.
 */
class ClickDispatcher(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    /**
     * Branches read the target's fields at click time rather than at construction, so they see the
     * latest values held by the screen.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> { // Net banking bank click
                val holder = target as DepositFragment
                // The tapped view's tag must be a BankItem; its name, index and image URL become a
                // NET_BANKING initiation.
                val item = v.tag as NetBankingPaymentMode.BankItem

                val initData = PaymentInitiationData(PaymentMode.NET_BANKING)
                initData.setName(item.bankName)
                initData.setCode(item.bankIndex)
                initData.setImageURL(item.bankImageUrl)

                // The host must be a CashfreeNativeCheckoutActivity. The sheet is dismissed only
                // after startNetBanking has been called.
                val activity = holder.host as CashfreeNativeCheckoutActivity
                activity.b.startNetBanking(initData)
                holder.dismiss()
            }
            1 -> { // QuickCheckoutDialog action
                val holder = target as QuickCheckoutDialog
                // The pay button's tag holds the already prepared PaymentInitiationData, and its
                // paymentMode picks the starter. UPI_COLLECT and UPI_INTENT both go to
                // startUpiCollect. Modes with no case, such as CARD, start nothing, but the dialog
                // is still dismissed.
                val data = holder.payButton.tag as PaymentInitiationData
                val callback = holder.callback as CashfreeNativeCheckoutActivity
                val checkout = callback.b

                when (data.paymentMode) {
                    PaymentMode.UPI_COLLECT, PaymentMode.UPI_INTENT -> checkout.startUpiCollect(data)
                    PaymentMode.NET_BANKING -> checkout.startNetBanking(data)
                    PaymentMode.WALLET -> checkout.startWallet(data)
                    PaymentMode.PAY_LATER -> checkout.startPayLater(data)
                    else -> {}
                }
                holder.dismiss()
            }
            2 -> { // SavedCardDeleteDialog dismiss
                val holder = target as SavedCardDeleteDialog
                holder.dismiss()
            }
            3 -> { // CardView pay click
                val holder = target as CardView
                // Card fields come from the holder's card object and the save flag from its
                // checkbox. They go to the builders unchecked, and any CFInvalidArgumentException
                // from building is caught below, so no payment starts for rejected input.
                val card = holder.I
                val name = card.a
                val number = card.b
                val expiryMonth = card.c
                val expiryYear = card.d
                val cvv = card.e
                val isSaveCard = holder.C.isChecked

                val activity = holder.a_5 as CashfreeNativeCheckoutActivity
                val checkout = activity.b
                val analyticsData = PayLaterAnalytics()
                // The pay event is logged before the card is built, so it is recorded even when
                // building throws. payment_started is logged only after both builders succeed.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, analyticsData)

                try {
                    val card = CFCard.CFCardBuilder()
                        .setCardHolderName(name)
                        .setCardNumber(number)
                        .setCardExpiryMonth(expiryMonth)
                        .setCardExpiryYear(expiryYear)
                        .setCVV(cvv)
                        .build()

                    // The payment binds the card to the checkout's current session and carries the
                    // user's choice to save the card.
                    val cfCardPayment = CFCardPayment.CFCardPaymentBuilder()
                        .setSession(checkout.session)
                        .setCard(card)
                        .setSaveCardDetail(isSaveCard)
                        .build()

                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, analyticsData)

                    // The built payment and a CARD initiation go together to the host activity's X
                    // method.
                    val initiateData = PaymentInitiationData(PaymentMode.CARD)
                    (checkout.checkoutHost as CashfreeNativeCheckoutActivity).X(cfCardPayment, initiateData)
                } catch (e: CFInvalidArgumentException) {
                    e.printStackTrace()
                }
            }
            4 -> { // NetBankingPaymentMode click
                val holder = target as NetBankingPaymentMode
                val item = v.tag as NetBankingPaymentMode.BankItem

                val initData = PaymentInitiationData(PaymentMode.NET_BANKING)
                initData.setCode(item.bankIndex)
                initData.setImageURL(item.bankImageUrl)
                initData.setName(item.bankName)
                // Unlike case 0, this path sets the save-method flag from the holder's expanded
                // state and dismisses nothing after starting net banking.
                initData.setSaveMethod(holder.expanded)

                val activity = holder.listener as CashfreeNativeCheckoutActivity
                activity.b.startNetBanking(initData)
            }
            5 -> { // PayLaterModeView click
                val holder = target as PayLaterModeView
                val item = v.tag as PaymentOption

                // The selection is logged for analytics before the phone field is checked, so the
                // event is sent even when the error branch runs.
                val analyticsData = PayLaterAnalytics(item)
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, analyticsData)

                val editText = holder.phoneInput
                // The error branch runs only when the field's text is null. Any other text is
                // passed on as the phone number without further checks here.
                if (editText.text != null) {
                    val phone = editText.text.toString()
                    // The option's nick serves twice: it keys the logo URL lookup and becomes the
                    // initiation id.
                    val url = PayLaterImageUrl.e(item.nick)

                    val initData = PaymentInitiationData(PaymentMode.PAY_LATER)
                    initData.setId(item.nick)
                    initData.setName(item.sanitizedName)
                    initData.setPhoneNo(phone)
                    initData.setCode(item.code)
                    initData.setImageURL(url)
                    // The save-method flag follows the holder's expanded state.
                    initData.setSaveMethod(holder.expanded)

                    val callback = holder.callback as CashfreeNativeCheckoutActivity
                    callback.b.startPayLater(initData)
                } else {
                    val editTextLayout = holder.phoneLayout
                    editTextLayout.setError("Please Enter a valid phone no.")
                    editTextLayout.isErrorEnabled = true
                }
            }
            6 -> { // UpiModeHolder collect section toggle
                val holder = target as UpiModeHolder
                val collectBody = holder.collectBody
                // 0 is View.VISIBLE and 8 is View.GONE. Collapsing hides the body at once.
                // Expanding starts a delayed transition on the card before the visibility change,
                // so the transition captures the change and animates it.
                if (collectBody.visibility == 0) {
                    collectBody.visibility = 8
                    holder.collectArrow.onCollapse()
                } else {
                    TransitionManagerHelper.beginDelayedTransition(holder.collectCard, TransitionParams())
                    collectBody.visibility = 0
                    holder.collectArrow.onExpand()
                }
            }
            7 -> { // WalletModeHolder click
                val holder = target as WalletModeHolder
                // The tapped view's tag must be the wallet's PaymentOption.
                val item = v.tag as PaymentOption

                val editText = holder.phoneInput
                if (editText.text != null) {
                    val phone = editText.text.toString()
                    val url = WalletImageUrl.e(item.nick)

                    val initData = PaymentInitiationData(PaymentMode.WALLET)
                    // The display name comes from getDisplay here, where the pay later path uses
                    // sanitizedName.
                    initData.setName(item.getDisplay())
                    initData.setImageURL(url)
                    initData.setPhoneNo(phone)
                    initData.setCode(item.code)
                    initData.setId(item.nick)
                    // The save-method flag comes from the holder's active field here, while the
                    // net banking and pay later paths use expanded.
                    initData.setSaveMethod(holder.active)

                    val activity = holder.host as CashfreeNativeCheckoutActivity
                    activity.b.startWallet(initData)
                } else {
                    val editTextLayout = holder.phoneLayout
                    editTextLayout.setError("Please Enter a valid phone no.")
                    editTextLayout.isErrorEnabled = true
                }
            }
            8 -> { // UpiAppsDialog
                val holder = target as UpiAppsDialog
                holder.onBackPressed()
            }
            9 -> { // CancellableDialog cancel
                val holder = target as CancellableDialog
                holder.cancel()
            }
            10 -> { // TeamFilterDialog
                val holder = target as TeamFilterDialog
                // This listener always selects TEAM_A. onFilterSelected fires only when that
                // differs from the filter the dialog was opened with. The dialog's w1 is called
                // with false, false either way.
                val type = TeamFilterType.TEAM_A
                holder.selectedFilter = type
                if (type != holder.inheritedFilter) {
                    holder.onFilterSelected(type)
                }
                holder.w1(false, false)
            }
            11 -> { // SelectCaptainFragment save, ignoring clicks within a second of the last one
                val holder = target as SelectCaptainFragment
                // Locking on the fragment serialises clicks, and startTime holds the time of the
                // last accepted one. For example, with startTime at 10,000 ms, a click at 11,000
                // fails 11,000 < 11,000 and is dropped, while one at 11,001 passes.
                synchronized(holder) {
                    val currentTime = System.currentTimeMillis()
                    if (holder.startTime + 1000 < currentTime) {
                        holder.startTime = System.currentTimeMillis()

                        val activity = holder.activity
                        if (activity != null) {
                            // The keyboard is hidden only while the fragment is attached, since
                            // activity is null otherwise.
                            FormatUtils.hideKeyboard(activity)
                        }

                        // Captains are assigned before validation so that validateTeam sees them.
                        // submitTeam runs only when validation passes and the host is a
                        // CreateTeamAct2.
                        holder.assignCaptains()
                        if (holder.validateTeam()) {
                            val activity = holder.activity
                            if (activity is CreateTeamAct2) {
                                activity.submitTeam()
                            }
                        }
                    }
                }
            }
            12 -> { // BannerDetailAct
                val activity = target as BannerDetailAct
                // The banner's screen picks the action. Any screen other than refer-and-earn and
                // deposit just closes the activity.
                when (activity.bannerModel.bannerScreen) {
                    BannerScreen.REFER_AND_EARN -> { // Refer
                        // A logged-out user is sent to InnerLoginAct and the share is skipped. In
                        // both cases this activity then finishes.
                        val isLoggedIn = activity.configRepository.isLoggedIn()
                        if (!isLoggedIn) {
                            activity.launchActivity(InnerLoginAct::class.java)
                        }
                        if (isLoggedIn) {
                            // refer_message is filled with the refer code first and the refer link
                            // second, matching its placeholder order.
                            val message = activity.getString(
                                R.string.refer_message,
                                activity.configRepository.referCode,
                                activity.configRepository.referLink
                            )
                            FormatUtils.shareText(activity, message)
                        }
                        activity.finish()
                    }
                    BannerScreen.DEPOSIT -> { // Deposit
                        val isLoggedIn = activity.configRepository.isLoggedIn()
                        if (!isLoggedIn) {
                            activity.launchActivity(InnerLoginAct::class.java)
                        }
                        // For logged-out users the deposit path stops here and leaves this
                        // activity open, unlike the refer path.
                        if (!isLoggedIn) return

                        // With deposits disabled, a coming-soon snackbar shows and the method
                        // returns before the progress bar is made visible.
                        if (!BooleanFlags.IS_DEPOSIT_ENABLED) {
                            activity.showErrorSnackbar(activity.getString(R.string.coming_soon))
                            return
                        }

                        (activity.findViewById<ProgressBar>(R.id.pb_proceed)).visibility = View.VISIBLE

                        // With the KYC feature on, the presenter fetches KYC details tagged with
                        // BannerDetailAct. Otherwise DepositAct opens for a result under request
                        // code 104. Both paths leave the progress bar visible.
                        val hasKycCheck = BooleanFlags.HAS_FEATURE_KYC_CHECK
                        if (hasKycCheck) {
                            (activity.helper.value as KycPresenter)
                                .fetchKycDetails(BannerDetailAct::class.java)
                        } else {
                            activity.launchActivityForResult(
                                DepositAct::class.java,
                                104
                            )
                        }
                    }
                    else -> {
                        activity.finish()
                    }
                }
            }
            13 -> { // MatchReminderRemoveDialog
                val dialog = target as MatchReminderRemoveDialog
                val context = dialog.requireContext()
                val match = dialog.match
                // The string Reminder_<matchId> is used both as the preference key removed and as
                // the unique work name cancelled. For example, match 42 clears key Reminder_42 and
                // cancels unique work Reminder_42.
                val prefs = context.getSharedPreferences("MatchNotification", Context.MODE_PRIVATE)
                val matchId = match.matchId
                
                val editor = prefs.edit()
                val taskName = "Reminder_$matchId"
                
                editor.remove(taskName)
                // apply writes to disk asynchronously, so the removal is in memory at once but may
                // reach storage later.
                editor.apply()
                
                val workManager = WorkManagerHelper.getInstance(context)
                val cancel = CancelUniqueWorkRunnable(
                    workManager,
                    taskName,
                    true
                )
                // The cancellation runs on the work manager's task executor, not on the UI thread
                // that received the click.
                workManager.taskExecutor.execute(cancel)

                // The listener is told of the change before the dialog's w1 call and before the
                // toast.
                dialog.removeListener.onReminderChanged()
                dialog.w1(false, false)
                
                Toast.makeText(dialog.requireContext(), "Reminder removed successfully.", Toast.LENGTH_SHORT).show()
            }
            14 -> { // MatchReminderDialog
                val dialog = target as MatchReminderDialog
                // This click always sets the thirty-minute reminder. The tracked label and the
                // scheduled notification type both use the thirty-minute value.
                dialog.trackReminderSet(ReminderType.THIRTY_MINUTE.label)
                
                MatchNotificationWorker.schedule(
                    dialog.requireContext(),
                    dialog.match,
                    MatchNotificationWorker.MatchNotificationType.BEFORE_30_MINUTES
                )
                
                dialog.reminderListener.onReminderChanged()
                dialog.w1(false, false)
                
                Toast.makeText(dialog.requireContext(), "Reminder set successfully.", Toast.LENGTH_SHORT).show()
            }
            15 -> { // RulesPopupDialog
                val holder = target as RulesPopupDialog
                // The callback is invoked before the dialog's w1 call.
                holder.callback.onViewFullSystem()
                holder.w1(false, false)
            }
            16 -> { // ContestFilterSheet
                val fragment = target as ContestFilterSheet
                fragment.v1()
            }
            17 -> { // LeaderboardFragment
                val fragment = target as LeaderboardFragment
                fragment.showDownloadConfirmDialog()
            }
            18 -> { // LineupAnnouncementDialog
                val holder = target as LineupAnnouncementDialog
                holder.w1(false, false)
            }
            19 -> { // JoinPaymentSheet clear promocode
                // Each view is reached through requireView, which throws IllegalStateException if
                // the fragment has no view at click time.
                val holder = target as JoinPaymentSheet
                (holder.requireView().findViewById<TextView>(R.id.tv_applied_promocode)).text = null
                (holder.requireView().findViewById<TextView>(R.id.btn_apply_promocode)).text = holder.getString(
                    R.string.apply_promocode
                )
                (holder.requireView().findViewById<TextView>(R.id.btn_apply_promocode)).setTextColor(
                    holder.getResources().getColor(R.color.text_default)
                )
                (holder.requireView().findViewById<LinearLayout>(R.id.ll_promocode_applied)).visibility = 8
                (holder.requireView().findViewById<TextView>(R.id.tv_discount)).text = holder.getString(
                    R.string.zero
                )
                // The applied promo is cleared before the balance and payable texts are
                // recomputed, so both are computed without a discount.
                holder.appliedPromo = null

                holder.updateBalanceViews()
                holder.updatePayableText()
            }
            20 -> { // PrizeBreakupFragment
                val holder = target as PrizeBreakupFragment
                // Deselecting the current-fill chip hides both current-fill labels and the
                // empty-state image before the prize list is rebuilt.
                holder.requireView().findViewById<Chip>(R.id.chip_current_fill).isSelected = false
                (holder.requireView().findViewById<TextView>(R.id.tv_curr_fill)).visibility = 8
                (holder.requireView().findViewById<TextView>(R.id.tv_curr_fill_single)).visibility = 8
                (holder.requireView().findViewById<ImageView>(R.id.iv_no_data)).visibility = 8

                val model = holder.leagueModel
                val prizes = model.resLeaguePrize
                // sortedWith returns a new sorted list. The league model's own list keeps its
                // original order. A league without a prize list shows an empty one.
                holder.leaguePrizes = prizes.orEmpty().sortedWith(LeaguePriceComparator()).toMutableList() as ArrayList<LeaguePrice>

                (holder.requireView().findViewById<RecyclerView>(R.id.rv_prize_breakup)).visibility = 0
                (holder.requireView().findViewById<LinearLayout>(R.id.ll_rank_wp)).visibility = 0
                // setupPrizeList runs after leaguePrizes is replaced, so it reads the sorted copy
                // while the list and rank header are already visible.
                holder.setupPrizeList()
            }
            21 -> { // SelectTeamPreLineupsFragment
                val holder = target as SelectTeamPreLineupsFragment
                // The safe call makes the click do nothing when no bottom sheet is held.
                holder.bottomSheet?.dismiss()
            }
            22 -> { // UpcomingMatchListFrag
                val holder = target as UpcomingMatchListFrag
                val bundle = Bundle()
                // tab_index passes the fragment's current tab to PointSystemAct, which opens for a
                // result under request code 117.
                bundle.putInt("tab_index", holder.tabIndex)
                holder.launchActivityForResult(PointSystemAct::class.java, 117, bundle)
            }
            23 -> { // SelectTeamPostLineupsFragment
                val holder = target as SelectTeamPostLineupsFragment
                // The safe call makes the click do nothing when no backup dialog is held.
                holder.backupDialog?.dismiss()
            }
            24 -> { // BelviTraAct
                val activity = target as BelviTraAct
                activity.onBackPressed()
            }
            25 -> { // LiveMatchAct
                val activity = target as LiveMatchAct
                activity.onBackPressed()
            }
            26 -> { // TeamComparisonAct
                val activity = target as TeamComparisonAct
                activity.finish()
            }
            27 -> { // WonInContestAdapter
                val adapter = target as WonInContestAdapter
                // The adapter only forwards the tap to its listener and changes none of its own
                // state.
                adapter.listener.onShowMore()
            }
            28 -> { // CreateContestFragment back
                val holder = target as CreateContestFragment
                // activity is null once the fragment is detached, and then the back press is
                // skipped.
                val activity = holder.activity
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
            else -> { // MatchStatsFragment
                // Every type not matched above lands here, not only 29, and target is cast to
                // MatchStatsFragment.
                val holder = target as MatchStatsFragment
                val recyclerView = holder.requireView().findViewById<RecyclerView>(R.id.rv_away_expanded_recent_matches)
                // Each click flips the away side's expanded recent-matches list between VISIBLE
                // (0) and GONE (8), based on its current visibility.
                recyclerView.visibility = if (holder.requireView().findViewById<RecyclerView>(R.id.rv_away_expanded_recent_matches).visibility == 0) 8 else 0
            }
        }
    }
}
