/*
 * Dispatches one View click to one of many actions, chosen by the integer actionId fixed at
 * construction, and casts the stored target to the type that action expects. Ids 1 to 9 drive the
 * payment checkout: deleting a saved card, starting UPI and saved-card payments, toggling the
 * wallet and pay-later sections, and opening the net-banking list. Ids 0 and 10 to 28 close
 * dialogs, apply team or filter choices, and move between screens. Whoever builds the listener
 * must pair each id with the matching target type, because a mismatch only fails with a
 * ClassCastException at click time. Any id outside 0 to 28 falls to the last branch, which treats
 * the target as a PrivateLeagueAct.
 */
package app.ui.click

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.core.impl.s0_2
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.core.api.CFCorePaymentGatewayService
import com.cashfree.pg.core.api.base.CFPayment
import com.cashfree.pg.core.api.card.CFCard
import com.cashfree.pg.core.api.card.CFCardPayment
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException
import com.cashfree.pg.core.api.state.PaymentMode
import com.cashfree.pg.core.api.ui.PaymentInitiationData
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.cashfree.pg.core.hidden.analytics.UserEvents
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails
import com.cashfree.pg.core.hidden.utils.ValidationUtil
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardView
import com.fantasy.sg11.R
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.tornera.fantasy.api.model.home.FilterOptions
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel
import com.tornera.fantasy.main.create_team.TeamFilterType
import com.tornera.fantasy.main.dashboard.LiveMatchesAct
import com.tornera.fantasy.main.dashboard.home.dialog.promo_dialog.PromoDialog
import com.tornera.fantasy.main.dashboard.leaderboard.activity.LeaderboardDetailAct
import com.tornera.fantasy.main.dashboard.leaderboard.activity.LeaderboardDetailAct as BelviTraAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PrivateLeagueAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct
import com.tornera.fantasy.main.dashboard.notification.NotificationAct
import app.callbacks2.WalletBalanceDialog
import app.upi.UpiAppsDialog
import app.checkout.payment.NetBankingPaymentMode
import app.checkout.payment.PayLaterModeView
import app.checkout.payment.UpiModeHolder
import app.checkout.payment.WalletModeHolder
import app.checkout.data.CheckoutRepository
import app.checkout.data.DeleteSavedCardCallback
import app.checkout.listeners.CardDeleteResultListener
import app.checkout.listeners.UpiAppSelectedListener
import app.callbacks.SavedCardsAdapter
import app.callbacks.SavedCardsCallback
import app.fantasy.dialog.ResetTeamDialog
import app.fantasy.dialog.TeamFilterDialog
import app.captain.SelectCaptainFragment
import app.base2.DialogParams
import app.functions.NullaryFunction
import app.leaderboard.TeamPickerDialogFragment
import app.leaderboard.TeamPickerFragment
import app.leaderboard.ContestFilterSheet
import app.leaderboard.LeaderboardFragment
import app.leaderboard.SelectTeamPreLineupsFragment
import app.main.ItemPickerDialog
import app.reminder.MatchReminderRemoveDialog
import app.reminder.MatchReminderDialog
import app.util.ArrayUtils
import java.util.Collections

/**
 * Click listener shared by many screens; [actionId] selects the action run on [target].
 */
class ActionClickListener(val `target`: Any, val actionId: Int) : View.OnClickListener {
    /**
     * Each click runs exactly one branch. No state is kept between clicks, so a branch depends
     * only on target, the clicked view and the objects reachable from them.
     */
    override fun onClick(view: View) {
        when (actionId) {
            // Only dismisses the ConfirmDialog; no callback runs.
            0 -> (target as ConfirmDialog).dismiss()
            1 -> {
                // The dialog's deleteCallback must be the checkout activity, whose handler
                // supplies the repository. The result listener is built from that activity and
                // this card's instrument ID.
                val deleteDialog: SavedCardDeleteDialog = target as SavedCardDeleteDialog
                val activity: CashfreeNativeCheckoutActivity = deleteDialog.deleteCallback as CashfreeNativeCheckoutActivity
                val instrumentID: String = deleteDialog.savedCard.getInstrumentID()
                val handler = activity.b
                val resultListener = CardDeleteResultListener(activity, instrumentID)
                val repository = handler.repository
                val payment: CFPayment = CheckoutRepository.getPayment()
                val callback = DeleteSavedCardCallback(repository, resultListener)
                // The request uses the session from CheckoutRepository.getPayment(), and the
                // outcome reaches resultListener through DeleteSavedCardCallback. This branch does
                // not dismiss the dialog.
                CFCorePaymentGatewayService.getInstance().deleteSavedCard(payment.getCfSession(), instrumentID, callback)
            }
            2 -> {
                // The tapped view's tag must be a ModeTag. Its name, id and image data are copied
                // into a UPI_INTENT request, which is started through the sheet listener's
                // activity.
                val sheet: UpiBottomSheet = target as UpiBottomSheet
                val tag: UpiModeHolder.ModeTag = view.getTag() as UpiModeHolder.ModeTag
                val it: PaymentInitiationData = PaymentInitiationData(PaymentMode.UPI_INTENT)
                it.setName(tag.name)
                it.setId(tag.id)
                it.setImageRawData(tag.imageRawData)
                (sheet.listener as UpiAppSelectedListener).activity.b.startPayment(it)
                // The sheet is dismissed only after startPayment returns, so an exception there
                // leaves it open.
                sheet.dismiss()
            }
            3 -> {
                val holder: CardView = target as CardView
                // When J is set, u, s and the activity's V run in that order and the branch
                // returns before w. Otherwise only w runs.
                if (holder.J) {
                    holder.u()
                    holder.s()
                    (holder.a_5 as CashfreeNativeCheckoutActivity).V()
                    return
                }
                holder.w()
            }
            4 -> {
                val holder: NetBankingPaymentMode = target as NetBankingPaymentMode
                // The options are sorted in a fresh copy, so holder.paymentOptions keeps its own
                // order.
                val array = ArrayList(holder.paymentOptions)
                Collections.sort(array, s0_2(2))
                val details: OrderDetails = holder.orderDetails
                val activity: CashfreeNativeCheckoutActivity = holder.listener as CashfreeNativeCheckoutActivity
                val dialog: Dialog? = activity.E
                // Any dialog still stored in E and showing is dismissed before E is replaced, so
                // this path never leaves two of these dialogs visible.
                if (dialog != null && dialog.isShowing()) {
                    activity.E.dismiss()
                }
                activity.E = CheckoutDialog(activity, array, details, activity.C, activity)
                // Showing a dialog on a finishing or destroyed activity raises a window error. E
                // is still reassigned even when the new dialog is not shown.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.E.show()
                }
            }
            5 -> {
                val it: PayLaterModeView = target as PayLaterModeView
                // The selection is cleared on both paths. Content visibility, isExpanded and the
                // arrow animation then flip together, so isExpanded always matches what is shown.
                // Collapsing calls V, and expanding calls Z with PAY_LATER.
                it.setSelection(null)
                if (it.isExpanded) {
                    it.contentView.setVisibility(View.GONE)
                    it.isExpanded = false
                    it.arrowAnimator.collapse()
                    (it.listener as CashfreeNativeCheckoutActivity).V()
                } else {
                    it.contentView.setVisibility(View.VISIBLE)
                    it.isExpanded = true
                    it.arrowAnimator.expand()
                    (it.listener as CashfreeNativeCheckoutActivity).Z(PaymentMode.PAY_LATER)
                }
            }
            6 -> {
                val holder: UpiModeHolder = target as UpiModeHolder
                val tag: UpiModeHolder.ModeTag = view.getTag() as UpiModeHolder.ModeTag
                // Only UPI_COLLECT checks the id, which must be a non-empty VPA that passes
                // ValidationUtil. For example, an empty id under UPI_COLLECT shows the error on
                // upiIdInput and starts no payment. Every other mode goes straight to payment.
                if (tag.paymentMode === PaymentMode.UPI_COLLECT && (ArrayUtils.isEmpty(tag.id) || !ValidationUtil.isUpiVpaValid(tag.id))) {
                    val emptyupipackage: TextInputLayout = holder.upiIdInput
                    emptyupipackage.setError("Please enter a valid upi id.")
                    emptyupipackage.setErrorEnabled(true)
                } else {
                    val it: PaymentInitiationData = PaymentInitiationData(tag.paymentMode)
                    it.setId(tag.id)
                    it.setImageRawData(tag.imageRawData)
                    it.setName(tag.name)
                    // holder.saveMethod is passed into the request, unlike in the UPI_INTENT
                    // request built for actionId 2.
                    it.setSaveMethod(holder.saveMethod)
                    (holder.listener as CashfreeNativeCheckoutActivity).b.startPayment(it)
                }
            }
            7 -> {
                val holder: WalletModeHolder = target as WalletModeHolder
                // Same toggle as actionId 5, but for the wallet section, passing WALLET to Z on
                // expand.
                holder.setSelection(null)
                if (holder.isExpanded) {
                    holder.contentView.setVisibility(View.GONE)
                    holder.isExpanded = false
                    holder.arrowAnimator.collapse()
                    (holder.listener as CashfreeNativeCheckoutActivity).V()
                } else {
                    holder.contentView.setVisibility(View.VISIBLE)
                    holder.isExpanded = true
                    holder.arrowAnimator.expand()
                    (holder.listener as CashfreeNativeCheckoutActivity).Z(PaymentMode.WALLET)
                }
            }

            8 -> {
                val holder: SavedCardsAdapter.SavedCardViewHolder = target as SavedCardsAdapter.SavedCardViewHolder
                val adapter: SavedCardsAdapter = holder.savedCardsAdapter
                val listener = adapter.listener
                // The card is looked up by the index that holder.d() returns, so
                // adapter.savedCards must still line up with the rows on screen.
                val cards: SavedCardsResponse.SavedCards = adapter.savedCards.get(holder.d())
                val cvv: String = holder.cvvInput.text.toString()
                val handler = ((listener as SavedCardsCallback).host.checkoutCallback as CashfreeNativeCheckoutActivity).b
                val instrumentID: String = cards.getInstrumentID()
                val params = PaymentEventParams()
                // The pay event is logged before the card is built. If either builder throws
                // CFInvalidArgumentException, only this first event is recorded, no payment
                // starts, and the exception is only printed.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, params)
                try {
                    val card: CFCard = CFCard.CFCardBuilder().setInstrumentId(instrumentID).setCVV(cvv).build()
                    val payment: CFCardPayment = CFCardPayment.CFCardPaymentBuilder().setSession(handler.session).setCard(card)
                        .build()
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, params)
                    val paymentCallback = handler.paymentCallback
                    // This request carries only the CARD mode. No name, id or image is set, unlike
                    // the UPI requests.
                    val data: PaymentInitiationData = PaymentInitiationData(PaymentMode.CARD)
                    (paymentCallback as CashfreeNativeCheckoutActivity).X(payment, data)
                } catch (e: CFInvalidArgumentException) {
                    e.printStackTrace()
                }
            }
            9 -> {
                val dialog: UpiAppsDialog = target as UpiAppsDialog
                // The visibility of appListView picks the direction: 0.0 when the list is visible,
                // 1.0 otherwise. Repeated clicks therefore alternate as long as visibility follows
                // the animation.
                if (dialog.appListView.getVisibility() == View.VISIBLE) {
                    dialog.animateTo(0.0f)
                } else {
                    dialog.animateTo(1.0f)
                }
            }
            10 -> {
                val params: DialogParams = target as DialogParams
                val clickListener = params.clickListener
                // The positive callback runs before the dismissal. Both fields are nullable, and
                // each step is skipped when its field is null.
                if (clickListener != null) {
                    clickListener.onPositiveClick()
                }
                val dialog = params.dialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            11 -> {
                val dialog: ItemPickerDialog = target as ItemPickerDialog
                // The current selectedItem is handed to the listener before v1 runs.
                dialog.listener.onItemSelected(dialog.selectedItem)
                dialog.v1()
            }
            12 -> {
                val dialog: ResetTeamDialog = target as ResetTeamDialog
                // onReset runs before w1(false, false), so the reset happens even though the
                // dialog then closes.
                dialog.onReset.invoke()
                dialog.w1(false, false)
            }
            13 -> {
                val dialog: TeamFilterDialog = target as TeamFilterDialog
                // TEAM_B is assigned before the comparison, so the callback fires only when
                // currentFilter is not already TEAM_B. The dialog closes either way. Identity
                // comparison works because both sides are enum constants.
                dialog.selectedFilter = TeamFilterType.TEAM_B
                if (dialog.selectedFilter !== dialog.currentFilter) {
                    dialog.onFilterSelected.invoke(dialog.selectedFilter)
                }
                dialog.w1(false, false)
            }
            14 -> {
                val fragment: SelectCaptainFragment = target as SelectCaptainFragment
                val it: ArrayList<MyTeamPlayerModel> = ArrayList<MyTeamPlayerModel>()
                // Gathers every selected player across all roles into one flat list, in role order
                // and then player order. If playerRoles.d() gives null, the list stays empty and
                // the preview still opens.
                val arrayList: ArrayList<PlayerRoleModel>? = fragment.playerRoles.d() as ArrayList<PlayerRoleModel>?
                if (arrayList != null) {
                    for (playerRoleModel in arrayList) {
                        val arrayList2: ArrayList<MyTeamPlayerModel>?
                        val players = playerRoleModel.getPlayers()
                        if (players != null) {
                            arrayList2 = ArrayList()
                            for (t in players) {
                                if (t.isPlayerSelected()) {
                                    arrayList2.add(t)
                                }
                            }
                        } else {
                            arrayList2 = null
                        }
                        it.addAll(arrayList2!!)
                    }
                }
                val model: MatchModel = fragment.matchModel
                val bundle: Bundle = TeamPreviewAct.getBundle(false, fragment.matchId, model)
                val teamModel: MyTeamModel = MyTeamModel()
                teamModel.setPlayerList(it)
                // The team travels through the static TeamPreviewAct.teamList, not the bundle, so
                // it must be set before launchActivity. It replaces any earlier list.
                TeamPreviewAct.teamList = arrayListOf(teamModel)
                fragment.launchActivity(TeamPreviewAct::class.java, bundle)
            }
            15 -> (target as LiveMatchesAct).onBackPressed()
            16 -> {
                val dialog: WalletBalanceDialog = target as WalletBalanceDialog
                // The clicked view is passed along with the cash-balance info string.
                dialog.showInfoTooltip(R.string.cash_balance_info, view)
            }
            17 -> {
                val dialog: MatchReminderRemoveDialog = target as MatchReminderRemoveDialog
                // Ids 17, 18 and 19 only close their dialog through w1(false, false), with no
                // other action.
                dialog.w1(false, false)
            }
            18 -> {
                val dialog: MatchReminderDialog = target as MatchReminderDialog
                dialog.w1(false, false)
            }
            19 -> {
                val dialog: PromoDialog = target as PromoDialog
                dialog.w1(false, false)
            }
            20 -> {
                // Clears every chosen filter and refreshes the lists
                val dialog: ContestFilterSheet = target as ContestFilterSheet
                // The stored selections are emptied and every FilterOptions in the five option
                // lists is marked unselected before the adapters are reached. The adapters
                // therefore see only cleared state.
                dialog.selectedFilters.clear()
                (dialog.findCachedViewById(R.id.cg_entry_fee) as ChipGroup).d()
                (dialog.findCachedViewById(R.id.cg_prize_pool) as ChipGroup).d()
                (dialog.findCachedViewById(R.id.cg_no_of_teams) as ChipGroup).d()
                dialog.selectedEntryFees.clear()
                dialog.selectedPrizePools.clear()
                dialog.selectedTeamCounts.clear()
                dialog.selectedContestTypes.clear()
                dialog.selectedTeamTypes.clear()
                dialog.appliedFilters.clear()
                val it: Iterator<FilterOptions> = dialog.entryFeeOptions.iterator()
                while (it.hasNext()) {
                    it.next().setSelected(false)
                }
                val it2: Iterator<FilterOptions> = dialog.prizePoolOptions.iterator()
                while (it2.hasNext()) {
                    it2.next().setSelected(false)
                }
                val it3: Iterator<FilterOptions> = dialog.teamCountOptions.iterator()
                while (it3.hasNext()) {
                    it3.next().setSelected(false)
                }
                val it4: Iterator<FilterOptions> = dialog.contestTypeOptions.iterator()
                while (it4.hasNext()) {
                    it4.next().setSelected(false)
                }
                val it5: Iterator<FilterOptions> = dialog.filterOptions.iterator()
                while (it5.hasNext()) {
                    it5.next().setSelected(false)
                }
                (dialog.findCachedViewById(R.id.rv_no_of_teams) as RecyclerView).getAdapter()?.g()
                (dialog.findCachedViewById(R.id.rv_prize_pool) as RecyclerView).getAdapter()?.g()
                (dialog.findCachedViewById(R.id.rv_contest_type) as RecyclerView).getAdapter()?.g()
                (dialog.findCachedViewById(R.id.rv_filter) as RecyclerView).getAdapter()?.g()
            }
            21 -> (target as LeaderboardFragment).refreshData()
            22 -> {
                // The alertDialog may be null, in which case the click does nothing.
                val dialog = (target as SelectTeamPreLineupsFragment).alertDialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            23 -> {
                val dialog: TeamPickerDialogFragment = target as TeamPickerDialogFragment
                var obj: MyTeamModel? = null
                // With at least one team selected, the first entry of dialog.teams whose id is
                // among the selected ids is reported. For example, with teams [A(id 1), B(id 2)]
                // and selection {B, A}, A is reported. If no id matches, no callback fires but the
                // dialog still closes. With no selection, a message shows and the dialog stays
                // open.
                if (!dialog.teamAdapter.selectedTeams.isEmpty()) {
                    val iterator: Iterator<MyTeamModel> = dialog.teams.iterator()
                    while (iterator.hasNext()) {
                        val next: MyTeamModel = iterator.next()
                        // The id list is rebuilt for each team the loop visits.
                        val teamIds = dialog.teamAdapter.selectedTeams.map { it.getTeamId() }
                        if (teamIds.contains(next.getTeamId())) {
                            obj = next
                            break
                        }
                    }
                    val myTeamModel: MyTeamModel? = obj
                    if (myTeamModel != null) {
                        dialog.listener.onTeamSelected(myTeamModel)
                    }
                    dialog.w1(false, false)
                } else {
                    dialog.showMessage(dialog.getString(R.string.please_select_team))
                }
            }
            24 -> {
                val dialog: TeamPickerFragment = target as TeamPickerFragment
                // An empty selection shows the please-select toast. More than maxAllowedEntries
                // shows the limit: 3 selected with a maximum of 2 shows the message with 2.
                // Exactly the maximum passes.
                if (dialog.teamAdapter.selectedTeams.isEmpty()) {
                    dialog.showToast(dialog.getString(R.string.please_select_team))
                } else if (dialog.teamAdapter.selectedTeams.size > dialog.maxAllowedEntries) {
                    dialog.showToast(dialog.getString(R.string.select_only_n_teams, dialog.maxAllowedEntries))
                } else {
                    // The listener receives the selection before the back press, and ni.i_2.H is
                    // set to false last.
                    dialog.listener.onTeamsSelected(dialog.teamAdapter.selectedTeams)
                    dialog.requireActivity().onBackPressed()
                    ni.i_2.H = false
                }
            }
            // Runs the stored function and nothing else.
            25 -> (target as NullaryFunction).invoke()
            26 -> (target as LeaderboardDetailAct).onBackPressed()
            27 -> {
                // BelviTraAct is an import alias of LeaderboardDetailAct, so this opens a new
                // LeaderboardDetailAct over the current one without finishing it. The series item
                // at selectedPosition is passed under key "67". Nothing happens when
                // selectedPosition is null.
                val belviTraAct: BelviTraAct = target as BelviTraAct
                val position: Int? = belviTraAct.selectedPosition
                if (position != null) {
                    belviTraAct.openActivity(
                        LeaderboardDetailAct::class.java,
                        bundleOf("67" to belviTraAct.seriesItems.get(position)),
                        finishCurrent = false
                    )
                }
            }
            // NotificationAct is opened for a result with request code 40.
            28 -> (target as MatchDetailAct).openActivityForResult(NotificationAct::class.java, 40)
            else -> (target as PrivateLeagueAct).onBackPressed()
        }
    }
}
