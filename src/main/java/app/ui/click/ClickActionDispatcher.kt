/*
 * Routes a view click to one of many dialogs, payment views, adapters, fragments and activities,
 * chosen by an integer code. A single listener class serves all of them. The constructor takes the
 * receiving object and the code, and onClick casts that object to the type the code expects before
 * running the matching step. Each branch casts without checking, so an object that does not match
 * its code throws ClassCastException only when the view is clicked. Codes 0 to 28 each expect a
 * fixed type, and every other value falls through to the invite-friends share call.
 */
package app.ui.click

import app.analytics.AnalyticsHelper
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.WalletBalanceDialog
import app.base2.BaseActivity
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.seamless.adapter.UPISeamlessAdapter
import com.fantasy.sg11.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.ReminderType
import com.tornera.fantasy.Screen
import com.tornera.fantasy.api.model.enums.FilterListTypes
import com.tornera.fantasy.api.model.home.Filtered
import com.tornera.fantasy.api.model.match_details.LeaguePrice
import com.tornera.fantasy.background.MatchNotificationWorker
import com.tornera.fantasy.main.create_team.CreateTeamAct2
import com.tornera.fantasy.main.dashboard.home.activity.BannerDetailAct
import com.tornera.fantasy.main.dashboard.leaderboard.activity.ConditionsActivity
import com.tornera.fantasy.main.dashboard.leaderboard.activity.LeaderboardDetailAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PrivateLeagueAct
import com.tornera.fantasy.main.opinion.screens.OpinionTradingActivity
import app.leaderboard.ContestFilterSheet
import app.leaderboard.JoinPaymentSheet
import app.leaderboard.LeaderboardFragment
import contest.LeaguePriceComparator
import app.leaderboard.PrizeBreakupFragment
import app.leaderboard.PromocodeAppliedCallback
import app.leaderboard.TeamPickerDialogFragment
import app.leaderboard.TeamPickerFragment
import app.fantasy.dialog.ResetTeamDialog
import java.util.Calendar
import app.lineup.SelectTeamPostLineupsFragment
import app.matchdetails.ContestListFragment
import app.matchdetails.InviteFriendsDialogFragment
import network.NetworkChecker
import app.checkout.payment.EmiPaymentMode
import app.checkout.payment.NetBankingPaymentMode
import app.checkout.payment.PayLaterModeView
import app.checkout.payment.PaymentParams
import app.checkout.payment.WalletModeHolder
import app.wallet.PromocodeFragment
import app.reminder.MatchReminderDialog
import retry.RetryFragment
import app.ui.rules.RulesPopupDialog
import savedcards.SavedCardActionHandler
import savedcards.SavedCardsAdapter
import app.upi.UpiAppsDialog
import app.util.FormatUtils
import wallet.WalletBalanceCallback

/**
 * Both properties are fixed at construction, so one instance always performs the same action on
 * the same object, and each target and action pair needs its own listener.
 */
class ClickActionDispatcher(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    /**
     * Only branches 6 and 7 read the clicked view, using its tag and restyling it, and 7 also logs
     * it. The other branches ignore the view.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (target as ConfirmDialog).apply {
                    listener.onConfirm()
                    dismiss()
                }
            }
            1 -> {
                (target as QrVerificationDialog).apply {
                    verificationListener.onPVCancelled()
                    dismiss()
                }
            }
            2 -> {
                (target as QuickCheckoutDialog).apply {
                    dismiss()
                }
            }
            3 -> {
                (target as SavedCardDeleteDialog).apply {
                    dismiss()
                }
            }
            // A new EMI info sheet is built on every click from the payment mode's EMI options and
            // order details. It is shown only while the activity is neither finishing nor
            // destroyed, since showing a fragment on a dead activity can throw
            // IllegalStateException.
            4 -> {
                (target as EmiPaymentMode).apply {
                    (callbacks as CashfreeNativeCheckoutActivity).apply {
                        S()
                        F = EmiInfoSheet(
                            emiOptions,
                            orderDetails,
                            C,
                            this
                        )
                        if (!isFinishing && !isDestroyed) {
                            F.show(
                                supportFragmentManager,
                                "EmiInfoBottomSheetDialog"
                            )
                        }
                    }
                }
            }
            // The selection highlight is cleared first by passing NO_POSITION. selectedFlag then
            // picks the direction: true collapses the body and clears the flag, and false expands
            // it, sets the flag and reports NET_BANKING to the checkout activity.
            5 -> {
                (target as NetBankingPaymentMode).apply {
                    highlightSelection(RecyclerView.NO_POSITION)
                    selectedFlag.let {
                        val checkoutActivity = (listener as CashfreeNativeCheckoutActivity)
                        // The flag and the body visibility must change together so the next click
                        // takes the opposite path.
                        if (it) {
                            bodyLayout.visibility = View.GONE
                            selectedFlag = false
                            arrowToggle.collapse()
                            checkoutActivity.V()
                        } else {
                            bodyLayout.visibility = View.VISIBLE
                            selectedFlag = true
                            arrowToggle.expand()
                            checkoutActivity.Z(PaymentMode.NET_BANKING)
                        }
                    }
                }
            }
            6 -> (target as PayLaterModeView).apply {
                // Each option card must carry its PaymentOption as its tag, because the cast fails
                // otherwise. The pay button receives the same tag.
                selectOption(view.tag as PaymentOption)
                (view as MaterialCardView).strokeColor =
                    Color.parseColor(theme.navigationBarBackgroundColor)
                (phoneLayout.isErrorEnabled) = false
                payButton.tag = view.tag
                // The button is enabled only when the phone text has exactly 10 characters. With 9
                // or 11 characters, or null text, it stays disabled.
                payButton.isEnabled = !(phoneInput.text == null || phoneInput.text.toString()
                    .length != 10)
            }
            // This follows the same selection flow as code 6 but logs a payment-method-select
            // event first and leaves the phone layout's error state as it is.
            7 -> (target as WalletModeHolder).apply {
                AnalyticsUtil.addEvent(
                    UserEvents.cfevent_payment_method_select,
                    PaymentParams(view)
                )
                selectOption(view.tag as PaymentOption)
                (view as MaterialCardView).strokeColor =
                    Color.parseColor(theme.navigationBarBackgroundColor)
                payButton.tag = view.tag
                payButton.isEnabled = !(phoneInput.text == null || phoneInput.text.toString()
                    .length != 10)
            }
            8 -> {
                (target as SavedCardsAdapter.SavedCardViewHolder).apply {
                    // The holder must still be bound when clicked, because its adapterPosition is
                    // used as an index into the adapter's card list.
                    val cards = adapter.cards[adapterPosition]
                    (adapter.listener as SavedCardActionHandler).apply {
                        val checkoutActivity = owner.callbacks as CashfreeNativeCheckoutActivity
                        // Any delete dialog already showing is dismissed before a new one replaces
                        // it in the activity's field, so this path never stacks two of them.
                        checkoutActivity.J?.let {
                            if (it.isShowing) {
                                it.dismiss()
                            }
                        }
                        checkoutActivity.J = SavedCardDeleteDialog(
                            checkoutActivity, checkoutActivity.C,
                            cards, checkoutActivity
                        )
                        checkoutActivity.J.show()
                    }
                }
            }
            9 -> (target as UPISeamlessAdapter.f).K.a(true)
            // Only the card view is hidden here, and the dialog itself stays open.
            10 -> (target as UpiAppsDialog).cardView.visibility = View.GONE
            11 -> (target as RetryFragment).onRetryClicked()
            12 -> {
                (target as BaseActivity).apply {
                    // The no-internet dialog is closed only when the connectivity check passes.
                    // With no network the click leaves it showing, and a null dialog is skipped.
                    if (NetworkChecker(this).isNetworkAvailable()) noInternetDialog?.dismiss()
                }
            }
            13 -> {
                (target as CreateTeamAct2).handleBackNavigation()
            }
            14 -> (target as ResetTeamDialog).dismiss()
            15 -> (target as BannerDetailAct).onBackPressed()
            // The reminder is always fifteen minutes before the match. Scheduling calls
            // requireContext, so the dialog must still be attached when it is clicked.
            16 -> (target as MatchReminderDialog).apply {
                trackReminderSet(ReminderType.FIFTEEN_MINUTE.label)
                MatchNotificationWorker.MatchNotificationScheduler.schedule(
                    requireContext(),
                    match,
                    MatchNotificationWorker.MatchNotificationType.BEFORE_15_MINUTES
                )
                reminderListener.onReminderSet()
                dismiss()
                Toast.makeText(requireContext(), "Reminder set successfully.", Toast.LENGTH_SHORT)
                    .show()
            }
            17 -> (target as RulesPopupDialog).apply { listener.onContinue(); dismiss() }
            // Entry fee, prize pool and team count filters are rebuilt from the sheet's item
            // lists, while the contest-type and league-type filters keep their current objects.
            18 -> (target as ContestFilterSheet).apply {
                entryFilter = Filtered(FilterListTypes.ENTRY, entryFeeItems)
                prizePoolFilter = Filtered(FilterListTypes.PRIZE_POOL, prizePoolItems)
                noOfTeamsFilter = Filtered(FilterListTypes.NUMBER_OF_TEAMS, noOfTeamsItems)

                // Both lists are cleared first, otherwise repeated clicks would keep appending.
                // After the refill both lists hold the same five filters before the listener is
                // called.
                selectedFilters.clear()
                selectedFiltersCopy.clear()
                selectedFiltersCopy.apply {
                    add(entryFilter)
                    add(noOfTeamsFilter)
                    add(prizePoolFilter)
                    add(contestTypeFilter)
                    add(leagueTypeFilter)
                }.also { selectedFilters.addAll(selectedFiltersCopy) }
                listener?.apply()
                dismiss()
            }
            19 -> (target as LeaderboardFragment).showDownloadConfirmDialog()
            20 -> (target as JoinPaymentSheet).apply {
                // With an entry fee of 49 and 3 selected teams, 147 is passed through
                // formatDecimal with arguments 0 and 3, and the team count 3 is passed alongside
                // it.
                val model = selectedTeams
                val amount = FormatUtils.formatDecimal(
                    entryFee * model.size, 0, 3
                )
                val number = model.size
                val promocodeFragment = PromocodeFragment(
                    amount, matchKey, number,
                    PromocodeAppliedCallback(this)
                )
                // Showing the fragment through childFragmentManager ties the promo code screen to
                // this sheet.
                promocodeFragment.show(childFragmentManager, promocodeFragment.tag)
            }
            21 -> (target as PrizeBreakupFragment).apply {
                val chipCurrFill = findChildView(R.id.chip_current_fill) as Chip
                chipCurrFill.isSelected = true

                // A null model or null prize list leaves leaguePrizes as a new empty list.
                // Otherwise it gets a sorted copy, and the model's own list is not changed.
                leaguePrizes = leagueModel?.resCurrLeaguePrize
                    ?.sortedWith(LeaguePriceComparator())?.toCollection(
                        ArrayList()
                    ) as? ArrayList<LeaguePrice> ?: ArrayList<LeaguePrice>()
                val imNoData = findChildView(R.id.iv_no_data) as ImageView
                // The image shows only when the list exists and is empty. A null list also gives
                // an empty leaguePrizes, but the image stays hidden.
                imNoData.visibility =
                    if (leagueModel?.resCurrLeaguePrize?.size == 0) View.VISIBLE else View.GONE
                // The list and header are rebound after leaguePrizes is replaced, so they draw the
                // new data.
                rvPrizeBreakup()
                bindLeagueHeader(leagueModel)
            }
            22 -> (target as TeamPickerDialogFragment).apply { dismiss() }
            23 -> (target as TeamPickerFragment).apply {
                // The listener is told first, then the event is logged, and the fragment's
                // activity is sent back last.
                listener.onCreateTeam()
                // Stays 0 when there is no match or no start time: 2 h 35 min 10 s left is 9310 s,
                // 9310 / 60 = 155. After the start time the difference is negative, so the value
                // is negative.
                var i = 0L
                match?.apply {
                    matchStartTime?.let {
                        // The parsed value is compared against the device clock in milliseconds.
                        val gmtTime = AnalyticsHelper.parseTimeMillis(it)
                        // Minutes left until the match starts
                        i = (((gmtTime - Calendar.getInstance().timeInMillis) / 1000) / 60)
                    }
                }
                // Missing match or league values reach the event as the text "null" because they
                // are placed inside string templates. The minutes value is passed as a Long.
                AnalyticsHelper.logEvent(
                    requireContext(),
                    Event.CREATE_TEAM_EVENT.label,
                    mapOf(
                        "${EventProperty.MATCH_ID.label}" to "${match?.matchId}",
                        "${EventProperty.SPORT.label}" to gameCategory,
                        "${EventProperty.MATCH_START_DATE.label}" to "${match?.matchStartDate}",
                        "${EventProperty.TIME_LEFT_MIN.label}" to i,
                        "${EventProperty.SOURCE.label}" to "${Screen.LEAGUE.label}",
                        "${EventProperty.CONTEST_ID.label}" to "${leagues?.matchLeagueId}"
                    )
                )
                requireActivity().onBackPressed()
            }
            24 -> (target as SelectTeamPostLineupsFragment).apply { backupDialog?.dismiss() }
            25 -> (target as ConditionsActivity).apply { onBackPressed() }
            26 -> (target as LeaderboardDetailAct).apply {
                // Nothing is launched when series is null. A null HTML field is passed as the text
                // "null".
                series?.let {
                    val data = "${it.termsConditionsHtml}"
                    // The HTML travels under the CONDITIONS_HTML key, which the conditions screen
                    // must read under the same name. Code 25 closes that screen.
                    launchActivity(
                        ConditionsActivity::class.java,
                        FormatUtils.bundleOf("CONDITIONS_HTML" to "$data")
                    )
                }
            }
            27 -> (target as PrivateLeagueAct).apply {
                // The popup is labelled with the private-contest screen name.
                val screenName = Screen.PRIVATE_CONTEST.label
                val walletBalanceDialog = WalletBalanceDialog(screenName)
                // Created but not attached to the dialog
                WalletBalanceCallback(this)
                walletBalanceDialog.show(supportFragmentManager, "Wallet Balance Popup")
            }
            28 -> (target as ContestListFragment).apply {
                val args = Bundle()
                // The match goes under key "14" and the sport under key "15". The opinion trading
                // screen must read these same keys, and the result handler must check request code
                // 1011.
                args.putSerializable("14", matchModel)
                args.putSerializable("15", gameCategory)
                launchActivityForResult(
                    OpinionTradingActivity::class.java,
                    1011, args
                )
            }
            else -> (target as InviteFriendsDialogFragment).shareContest(false)
        }
    }
}
