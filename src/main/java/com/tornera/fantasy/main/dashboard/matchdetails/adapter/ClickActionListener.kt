/*
 * Maps each numeric action code to a single click behaviour, so one listener class can serve many
 * screens, adapters and dialogs. Each instance holds a target object and a code; on every click
 * the code picks a branch, which casts the target to the type that branch expects and then calls
 * into it. Most branches only go back, dismiss or open something. The longer branches copy an
 * invite code, open an image cropper, send a promo code or submit bank details after checking
 * them.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.adapter
import androidx.core.content.ContextCompat

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.fantasy.sg11.R
import com.google.android.material.textfield.TextInputEditText
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.Screen
import com.tornera.fantasy.api.model.profile.request.ReqAddBankDetails
import com.tornera.fantasy.api.service.ProfileModule
import com.tornera.fantasy.helper.EditTextLayout
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar
import com.tornera.fantasy.main.dashboard.matchdetails.fragments.JoinPrivateLeagueFrag
import com.tornera.fantasy.main.dashboard.more.ScorecardAct
import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintAndFeedbackFragment
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintDetailFrag
import com.tornera.fantasy.main.dashboard.profile.activity.CustomCameraActivity
import com.tornera.fantasy.main.dashboard.profile.activity.ProfileInfoAct
import com.tornera.fantasy.main.dashboard.profile.activity.TaxInvoiceDownloadAct
import com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct
import com.tornera.fantasy.main.dashboard.profile.fragment.ChangeLanguageAct
import com.tornera.fantasy.main.dashboard.profile.fragment.ImagePickerDialog
import com.tornera.fantasy.main.dashboard.profile.fragment.KycVerificationFragment
import com.tornera.fantasy.main.dashboard.profile.fragment.SupportedLanguages
import app.more.OffersFragment
import com.canhub.cropper.CropImageOptions
import java.util.regex.Pattern
import app.util.AppContextHolder
import app.profile.CityPickedListener
import app.profile.TransactionFilterListener
import app.analytics.AnalyticsHelper
import app.wallet.PromocodeFragment
import app.wallet.BankDetailFragment
import app.wallet.PaymentOptionsFragment
import app.wallet.TransactionFilterDialog
import app.wallet.BankDetailsFragment
import app.matchdetails.ContestListFragment
import app.matchdetails.ExpertTeamFragment
import app.matchdetails.InviteFriendsDialogFragment
import app.matchdetails.MyTeamsFragment
import app.matchdetails.PlayerInfoFragment2
import app.matchdetails.PlayerSeasonInfoFragment
import app.matchdetails.PrivateLeagueCreateTeamAction
import app.matchdetails.WinningBreakupFragment
import app.main.ItemPickerDialog
import app.main.PickerItem
import app.base2.BaseActivity as BaseAct
import app.tds.TdsCalculationDialog
import app.bookui.PortfolioAdapter
import app.listeners.BidOrderDetailsDialog
import app.util.FormatUtils
import app.util.ComparatorUtils
import app.api.ApiCallback
import app.api.ApiClient
import app.presenter.DepositPresenter

/** Click listener shared by several screens; [id] selects the action performed on [mTarget]. */
class ClickActionListener(private val mTarget: Any, private val id: Int) : View.OnClickListener {
    /**
     * The clicked view is never read. The behaviour depends only on the id and target given to the
     * constructor, so one instance always does the same thing wherever it is attached.
     */
    override fun onClick(v: View?) {
        // Each branch casts mTarget without a check. If the id and the target type don't match,
        // the click throws ClassCastException instead of failing quietly. Ids are fixed to types
        // by position here, so renumbering a branch breaks every caller that passes that id.
        when (id) {
            0 -> {
                (mTarget as WonInContestAdapter).apply { listener.invoke() }
            }
            1 -> {
                (mTarget as ContestListFragment).apply {
                    // The create-team analytics event is built and sent before the leagueDetail
                    // check. It is logged even when no further action follows.
                    val params = mapOf(
                        EventProperty.MATCH_ID.label to matchModel.matchId.toString(),
                        EventProperty.SPORT.label to gameCategory,
                        EventProperty.MATCH_START_DATE.label to matchModel.matchStartDate.toString(),
                        EventProperty.SOURCE.label to Screen.LEAGUE.label
                    )
                    AnalyticsHelper.sendEvent(requireContext(), Event.CREATE_TEAM_EVENT.label, params)

                    // With a null leagueDetail the click records the event and does nothing else.
                    // With a league present, a PrivateLeagueCreateTeamAction bound to this
                    // fragment is handed to showRulesPopupOrProceed.
                    if (leagueDetail != null) {
                        showRulesPopupOrProceed(PrivateLeagueCreateTeamAction(this@apply))
                    }
                }
            }
            2 -> {
                (mTarget as ExpertTeamFragment).apply { showFilter(selectedFilter) }
            }
            3 -> {
                (mTarget as InviteFriendsDialogFragment).apply {
                    // Any exception thrown while reading the code view, copying or showing the
                    // snackbar is caught. The branch then ends with nothing shown to the user.
                    try{
                        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The contest code is taken from the cached text view and upper-cased
                        // before copying. For example, "ab12cd" on screen is copied as "AB12CD".
                        // The invite string resource becomes the clip label.
                        val clip = ClipData.newPlainText(
                            getString(R.string.invite_a_friend),
                            (findCachedView(R.id.tv_contest_code) as TextView).text.toString().uppercase()
                        )
                        clipboard.setPrimaryClip(clip)
                        // The success snackbar is only built when the fragment still has a view.
                        // Each later step is null-safe, so a missing view or snackbar layout skips
                        // styling and showing.
                        view?.let { TopSnackbar.make(it, getString(R.string.copied_successfully)) }
                            ?.apply {
                                // The success background is loaded through the application context
                                // held in AppContextHolder rather than the fragment's context.
                                snackbarLayout?.background = ContextCompat.getDrawable(
                                    AppContextHolder.appContext,
                                    R.drawable.top_snackbar_success_container
                                )
                            }?.show()
                    }catch (e: Exception){

                    }
                }
            }
            4 -> {
                (mTarget as JoinPrivateLeagueFrag).apply {
                    activity?.onBackPressed()
                }
            }
            5 -> {
                (mTarget as MyTeamsFragment).apply { openRulesOrCreateTeam(null) }
            }
            // Moves the player-info pager one page back with smooth scrolling. On the first page
            // the requested index is -1, which ViewPager clamps to 0, so the click has no effect
            // there.
            6 -> (mTarget as PlayerInfoFragment2).apply {
                (findCachedView(R.id.vp_player_info) as ViewPager).setCurrentItem((findCachedView(R.id.vp_player_info) as ViewPager).currentItem - 1, true)
            }
            7 -> (mTarget as PlayerSeasonInfoFragment).apply {
                // Assumes the hosting activity is a BaseAct; any other host makes this cast throw.
                val baseAct = activity as BaseAct
                val resultIntent = Intent()
                // The player id is stored under the key "90". If playerModel is null, a null extra
                // is stored.
                resultIntent.putExtra("90", playerModel?.playerId)
                // The result is set before the back press, so the previous screen receives
                // RESULT_OK along with the extra once this one closes.
                baseAct.setResult(Activity.RESULT_OK, resultIntent)
                activity?.onBackPressed()
            }
            8 -> (mTarget as WinningBreakupFragment).apply {
               submitSelectedTeams(null)
            }
            9 -> (mTarget as ScorecardAct).apply {
                onBackPressed()
            }
            10 -> (mTarget as AddComplaintFrag).apply {
                // open the cropper with guidelines off and a rectangular crop shape
                val options = CropImageOptions()
                // Guidelines are switched off and the crop shape is rectangular for complaint
                // attachments.
                options.guidelines = CropImageView.Guidelines.OFF
                options.cropShape = CropImageView.CropShape.RECTANGLE
                val context = requireContext()
                val intent = Intent()
                intent.setClass(context, CropImageActivity::class.java)
                val bundle = Bundle()
                // No source is given: the source entry is explicitly null, and only the options
                // are carried.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null)
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                // The source and options travel inside one nested bundle under a single extra key,
                // not as separate extras on the intent.
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                // The cropper's result returns to this fragment's activity-result handling under
                // request code 203. That handler has to check for the same code.
                startActivityForResult(intent, 203)
            }
            11 -> (mTarget as ComplaintAndFeedbackFragment).apply {
               activity?.onBackPressed()
            }
            12 -> (mTarget as ComplaintDetailFrag).apply {
                val bundle = Bundle().apply {
                    // The ticket number text is parsed with toInt. Text that is not a plain
                    // integer, such as an empty string or "#12", throws NumberFormatException, and
                    // nothing here catches it.
                    putInt(
                        "complaintId",
                        (getCachedView(R.id.tv_ticket_number) as TextView).text.toString()
                            .toInt()
                    )
                    // The subject text is trimmed before being passed as complaintType, so leading
                    // and trailing spaces on screen do not reach the next screen.
                    putString(
                        "complaintType",
                        (getCachedView(R.id.tv_ticket_subject_value) as TextView).text.toString()
                            .trim()
                    )
                }
                // Navigates to the add-complaint destination with the id and type bundle. The
                // complaint form opens prefilled for this ticket.
                AnalyticsHelper.findNavController(this).navigate(
                    R.id.addComplaintFragment,
                    bundle
                )
            }
            13 -> (mTarget as OffersFragment).apply {
                activity?.onBackPressed()
            }
            14 -> (mTarget as CustomCameraActivity).apply { onBackPressed() }
            15 -> (mTarget as ProfileInfoAct).apply {
                // The keyboard is hidden first so it does not cover the picker dialog.
                FormatUtils.hideKeyboard(this)
                // The city list comes from the currently selected stateId, so it only offers
                // cities of that state. cityId is passed so the picker can mark the current
                // choice.
                val model: ArrayList<PickerItem> =
                    getCountryHelper().getCityItemModel(stateId)
                // A new dialog is created on every click and stored in formatterHelper, replacing
                // the previous reference. The visibility check then runs on this new instance.
                formatterHelper = ItemPickerDialog(
                    model,
                    cityId,
                    CityPickedListener(this)
                )
                if (!formatterHelper.isVisible) formatterHelper.show(
                    supportFragmentManager,
                    formatterHelper.tag
                )
            }
            // Clicking this target's row or label just checks the radio button; it never unchecks
            // it.
            16 -> (mTarget as RadioButton).apply {isChecked = true}
            17 -> (mTarget as TaxInvoiceDownloadAct).apply{ onBackPressed() }
            18 -> (mTarget as TransactionsAct).apply {
                // The dialog receives the activity's current filter. Each callback builds a fresh
                // TransactionFilterListener bound to this activity and passes the chosen filter to
                // it.
                val fragment =
                    TransactionFilterDialog(
                        this.filter,
                        { f -> TransactionFilterListener(this).invoke(f) }
                    )
                fragment.show(
                    supportFragmentManager,
                    "Transaction Filter Dialog"
                )
            }
            19 -> (mTarget as TdsCalculationDialog).apply { dismiss() }
            20 -> (mTarget as BankDetailsFragment).apply {
                // Validation runs in order and stops at the first failing field. The order is:
                // empty account number, then empty confirmation, then IFSC format, then account
                // and confirmation mismatch. The failing field gets focus, error state and a
                // message, and no request is sent.
                if (EditTextLayout.getTextValue(findCachedView(R.id.edt_bank_detail_bank_account_number) as EditTextLayout).isNullOrBlank()) {
                   (findCachedView(R.id.edt_bank_detail_bank_account_number) as EditTextLayout).getEditText().requestFocus()
                    (findCachedView(R.id.edt_bank_detail_bank_account_number) as EditTextLayout).setErrorEnable(true)
                    (findCachedView(R.id.edt_bank_detail_bank_account_number) as EditTextLayout).setErrorMsg(getString(R.string.invalid_ifsc_message))
                } else if (EditTextLayout.getTextValue(findCachedView(R.id.edt_bank_detail_confirm_bank_account_number) as EditTextLayout).isNullOrBlank()) {
                    (findCachedView(R.id.edt_bank_detail_confirm_bank_account_number) as EditTextLayout).getEditText().requestFocus()
                    (findCachedView(R.id.edt_bank_detail_confirm_bank_account_number) as EditTextLayout).setErrorEnable(true)
                    (findCachedView(R.id.edt_bank_detail_confirm_bank_account_number) as EditTextLayout).setErrorMsg(getString(R.string.invalid_ifsc_message))
                } else if (!Pattern.compile("^[A-Z]{4}0[A-Z0-9]{6}$").matcher(EditTextLayout.getTextValue(findCachedView(R.id.edt_bank_detail_ifsc_code) as EditTextLayout)).matches()) {
                    (findCachedView(R.id.edt_bank_detail_ifsc_code) as EditTextLayout).getEditText().requestFocus()
                    (findCachedView(R.id.edt_bank_detail_ifsc_code) as EditTextLayout).setErrorEnable(true)
                    (findCachedView(R.id.edt_bank_detail_ifsc_code) as EditTextLayout).setErrorMsg(getString(
                        R.string.invalid_ifsc_message
                    ))
                } else if (EditTextLayout.getTextValue(findCachedView(R.id.edt_bank_detail_bank_account_number) as EditTextLayout) != EditTextLayout.getTextValue(findCachedView(R.id.edt_bank_detail_confirm_bank_account_number) as EditTextLayout)) {
                   (findCachedView(R.id.edt_bank_detail_confirm_bank_account_number) as EditTextLayout).getEditText().requestFocus()
                    (findCachedView(R.id.edt_bank_detail_confirm_bank_account_number) as EditTextLayout).setErrorEnable(true)
                    (findCachedView(R.id.edt_bank_detail_confirm_bank_account_number) as EditTextLayout).setErrorMsg(getString(
                        R.string.account_number_does_not_match
                    ))
                } else {
                    // The progress indicator is shown before the request is built. Hiding it is
                    // left to whatever handles the response.
                    showProgress()
                    val details = ReqAddBankDetails()
                    // Each field is read through a nullable cast. If a view is missing from the
                    // cache, that field is set to null instead of throwing.
                    details.setBankName((findCachedView(R.id.edt_bank_detail_bank_name) as EditTextLayout?)?.let { EditTextLayout.getTextValue(it) })
                    details.setBranchName((findCachedView(R.id.edt_bank_detail_bank_branch_name) as EditTextLayout?)?.let { EditTextLayout.getTextValue(it) })
                    details.setBankAcName((findCachedView(R.id.edt_bank_detail_bank_account_name) as EditTextLayout?)?.let { EditTextLayout.getTextValue(it) }
                    )
                    details.setAcNo((findCachedView(R.id.edt_bank_detail_bank_account_number) as EditTextLayout?)?.let { EditTextLayout.getTextValue(it) })
                    details.setIfsc((findCachedView(R.id.edt_bank_detail_ifsc_code) as EditTextLayout?)?.let { EditTextLayout.getTextValue(it) })
                    // A null value from the lazily held bank user leads to adding new details; any
                    // existing value leads to editing them. Both paths send the same request
                    // object.
                    if (`bankUser$delegate`.value == null) {
                        val model = withdrawModel
                        val apiClient = model.apiClient
                        // The double-bang throws NullPointerException if the profile module has
                        // not been set on the client's services.
                        val module: ProfileModule = apiClient.services.profileModule!!
                        val call = module.addBankDetails(details)
                        // Both paths enqueue with the same presenter and tag. Only the service
                        // method differs between adding and editing.
                        call.enqueue(ApiCallback(model, 17))
                        // The call is registered under this fragment's simple class name, so
                        // ApiClient can find it by that name later.
                        ApiClient.trackCall(BankDetailsFragment::class.java.simpleName, call)
                    } else {
                        val model = withdrawModel
                        val apiClient = model.apiClient
                        val module: ProfileModule = apiClient.services.profileModule!!
                        val call = module.editBankDetails(details)
                        call.enqueue(ApiCallback(model, 17))
                        ApiClient.trackCall(BankDetailsFragment::class.java.simpleName, call)
                    }
                }
            }
            21 -> (mTarget as ChangeLanguageAct).apply {
                // The confirmation prompt is always for English. This listener never passes any
                // other language.
                showLanguageConfirmation(SupportedLanguages.English)
            }

            22 -> (mTarget as RecyclerView.ViewHolder).apply {
                val itemView: View = itemView
                // The panel's current visibility decides the direction of the toggle. A visible
                // panel is hidden and its arrow points down; a hidden or invisible panel is shown
                // and its arrow points up.
                val isVisible =  itemView.findViewById<View>(R.id.ll_view_details).visibility == View.VISIBLE
                if (isVisible) {
                    itemView.findViewById<TextView>(R.id.tv_view_details)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cf_ic_down, 0)
                    itemView.findViewById<View>(R.id.ll_view_details).visibility =
                        View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tv_view_details)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cf_ic_up, 0)
                    itemView.findViewById<View>(R.id.ll_view_details).visibility =
                        View.VISIBLE
                }
                // After toggling, the nested list's adapter is refreshed so its rows lay out
                // inside the newly shown panel. If no adapter is set, nothing happens.
                itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
            }
            23 -> (mTarget as ImagePickerDialog).apply {
                dismiss()
            }
            24 -> (mTarget as KycVerificationFragment).apply {
                showDatePicker()
            }
            25 -> (mTarget as PaymentOptionsFragment).apply {
                activity?.onBackPressed()
            }
            26 -> (mTarget as PromocodeFragment).apply {
                // The progress layout is shown before the check starts. Hiding it again depends on
                // the presenter's response path.
                findCachedView(R.id.progress_layout)?.visibility = View.VISIBLE
                // The entered code is trimmed and stored in promoCode before being sent. The
                // fragment keeps the exact value that was checked, together with source, category
                // and count.
                promoCode = (findCachedView(R.id.edt_promo_code) as TextInputEditText).text.toString().trim()
                (viewModel.value as DepositPresenter).checkPromocode(source, promoCode, category, count, PromocodeFragment::class.java)
            }
            27 -> (mTarget as BankDetailFragment).apply {
                activity?.onBackPressed()
            }
            28 -> (mTarget as PortfolioAdapter).apply {
                // The adapter's empty-state callback is invoked directly; whoever supplied
                // onEmptyClick decides what follows.
                onEmptyClick.invoke()
            }
            else -> (mTarget as BidOrderDetailsDialog).apply {
               dismiss()
            }
        }
    }
}
