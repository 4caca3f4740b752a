/*
 * Runs the withdrawal screen: it shows the winning balance, the user's bank account and tax
 * details, checks the entered amount and sends a withdrawal request. initTasks wires the views,
 * asks DepositPresenter for the withdrawal limits and enqueues the bank-details and
 * tax-free-amount calls through withdrawModel, registering each call with ApiClient under the
 * class name. Results arrive through the ResponseCallbacks and DepositView overrides, which fill
 * shared state: resBankDetails, validation, payoutOptionsByKey and taxFreeAmount. Payout options
 * are requested only after bank details arrive, so pressing proceed earlier gets the
 * select-withdraw-type error. onClick reads that state to validate and submit, and onBaseResponse
 * reports the outcome.
 */
package app.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.analytics.ScreenNames
import app.api.ApiCallback
import app.api.ApiClient
import app.base2.BaseFragment2
import app.base2.DialogBuilder
import app.view.DepositView
import app.callbacks.ResponseCallbacks
import app.analytics.setEventParams
import app.presenter.DepositPresenter
import app.presenter.WithdrawSignUpCallback
import app.util.formatAmount
import app.util.hideKeyboard
import com.fantasy.sg11.R
import com.google.android.material.textfield.TextInputEditText
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.PaymentValidationType
import com.tornera.fantasy.api.model.enums.WithDrawType
import com.tornera.fantasy.api.model.home.response.ResBannerList
import com.tornera.fantasy.api.model.profile.BankUser
import com.tornera.fantasy.api.model.profile.request.ReqWithdrawAmount
import com.tornera.fantasy.api.model.profile.response.ResBankDetails
import com.tornera.fantasy.api.model.profile.response.ResBankNames
import com.tornera.fantasy.api.model.profile.response.ResCheckDepositStatus
import com.tornera.fantasy.api.model.profile.response.ResCheckPromocode
import com.tornera.fantasy.api.model.profile.response.ResDeposit
import com.tornera.fantasy.api.model.profile.response.ResDepositValidation
import com.tornera.fantasy.api.model.profile.response.ResFixDepositAmount
import com.tornera.fantasy.api.model.profile.response.ResGstAmount
import com.tornera.fantasy.api.model.profile.response.ResPaymentOptions
import com.tornera.fantasy.api.model.profile.response.ResPayoutOptions
import com.tornera.fantasy.api.model.profile.response.ResPromocodes
import com.tornera.fantasy.api.model.profile.response.ResTaxFreeAmount
import com.tornera.fantasy.api.model.profile.response.ResTdsCalculations
import com.tornera.fantasy.helper.util.Spannable

/**
 * Only the proceed button is routed through onClick; the other buttons get lambda listeners in
 * initTasks. The deposit, promocode, GST and banner callbacks required by the interfaces have
 * empty bodies here.
 */
class WithdrawFragment : BaseFragment2(), View.OnClickListener, ResponseCallbacks, DepositView {

    override fun getScreenName(): String {
        return logTag
    }

    companion object {
        const val DEFAULT_FLAG3 = 0
    }

    /**
     * Declared after getScreenName, but it is still set during construction, so getScreenName
     * never sees it unset.
     */
    private  val logTag = ScreenNames.findScreenName(WithdrawFragment::class.java)

    private  val className = WithdrawFragment::class.java.simpleName

    /**
     * Assigned in initTasks before any API call is enqueued; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var withdrawModel: WithdrawSignUpCallback
    private val validationHelper by lazy { DepositPresenter(this) }

    /**
     * Null until bank details arrive, then true only for a non-empty account number. It is also
     * set to true once a changed bank comes back from the bank screen.
     */
    private var hasBankDetails: Boolean? = null
    /**
     * Set by onBankDetails. openChangeBankFragment, sendWithdrawEvent and onActivityResult all
     * read it, so they need that response first.
     */
    lateinit var resBankDetails: ResBankDetails
    /**
     * Built on each proceed press and read by sendWithdrawEvent for the amount it logs.
     */
    private var withdrawRequest: ReqWithdrawAmount? = null
    @JvmField var lastWithdrawRequest: ReqWithdrawAmount? = null
    @JvmField var tdsCalculations: ResTdsCalculations? = null
    /**
     * Min/max withdrawal rules from onDepositValidation. While it is null, onClick accepts any
     * non-empty amount.
     */
    @JvmField var validation: ResDepositValidation.Data? = null
    /**
     * Payout options grouped by their key. It stays null until onPayoutOptions runs.
     */
    private var payoutOptionsByKey: Map<String, List<ResPayoutOptions.Data?>?>? = null
    /**
     * Parsed on first access from the same intent extra shown as the balance text. A missing or
     * non-numeric extra gives 0.0, for example "1250.50" gives 1250.5 and "abc" gives 0.0.
     */
    @JvmField val availableBalance: Lazy<Double> = lazy {
        activity?.intent?.getStringExtra("62")?.toDoubleOrNull() ?: 0.0
    }
    /**
     * Stays 0.0 until onTaxFreeAmount delivers a value, so the TDS dialog shows zero before that.
     */
    @JvmField var taxFreeAmount: Double = 0.0

    override fun getLayoutId(): Int {
        return R.layout.frag_withdraw
    }

    /**
     * Keyed by view id and filled lazily by findCachedView.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /** Caches and returns a view by ID */
    fun findCachedView(id: Int): View? {
        // If the fragment has no view or the id is not found, the non-local return yields null
        // without inserting anything, so a later call tries the lookup again. Found views stay
        // cached until clearCache.
        return viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }
    }

    /**
     * Uses the same simple class name that every ApiClient.addCall in this class uses.
     */
    override fun getCacheKey(): String = className

    /** The progress shown by initTasks (BaseFragment2.hideProgress2). */
    private fun hideProgress() = hideProgress2()

    /**
     * Order matters: withdrawModel must exist before the proceed listener can fire and before the
     * calls below. One progress indicator covers both initial calls, and the response handlers
     * hide it.
     */
    override fun initTasks() {
        (findCachedView(R.id.txt_title) as AppCompatTextView).text = getString(R.string.withdrawal)

        (findCachedView(R.id.tv_available_balance) as TextView).text = getString(
            R.string.balance_text,
            activity?.intent?.getStringExtra("62").orEmpty().formatAmount()
        )

        withdrawModel = WithdrawSignUpCallback(this@WithdrawFragment)
        (findCachedView(R.id.btn_proceed_withdraw) as TextView).setOnClickListener(this)
        (findCachedView(R.id.img_cross) as AppCompatImageView).setOnClickListener { handleNegativeClick() }
        (findCachedView(R.id.iv_back) as AppCompatImageView).setOnClickListener { activity?.finish() }
        (findCachedView(R.id.cl_add_bank) as CardView).setOnClickListener { openChangeBankFragment(true) }
        (findCachedView(R.id.tv_change_bank) as TextView).setOnClickListener { openChangeBankFragment(true) }
        (findCachedView(R.id.tv_calculation_info) as TextView).setOnClickListener { openWhyTdsTaxDialog() }
        // Asks for the withdrawal-type limits. onDepositValidation later stores them and shows
        // them in the min/max label.
        validationHelper.validateDeposit(PaymentValidationType.WITHDRAWAL, WithdrawFragment::class.java)
        showProgress()

        val bankDetailsCall = withdrawModel.apiClient.services.profileModule!!.getBankDetails()
        // The integer given to ApiCallback goes with withdrawModel on each call. Each call here
        // uses a different value.
        bankDetailsCall.enqueue(ApiCallback(withdrawModel, 15))
        ApiClient.addCall(WithdrawFragment::class.java.simpleName, bankDetailsCall)

        val taxFreeAmountCall = withdrawModel.apiClient.services.profileModule!!.getTaxFreeAmount()
        taxFreeAmountCall.enqueue(ApiCallback(withdrawModel, 104))
        ApiClient.addCall(WithdrawFragment::class.java.simpleName, taxFreeAmountCall)

        (findCachedView(R.id.edt_withdraw_amount) as TextInputEditText)
            .addTextChangedListener(AmountTextWatcher(this))
    }

    /**
     * Hides the progress, stores the details and logs the screen-open event with the displayed
     * balance and the bank flag. It then switches between the add-bank and change-bank cards, and
     * only after that requests the payout options.
     */
    override fun onBankDetails(resBankDetails: ResBankDetails) {
        hideProgress()
        this.resBankDetails = resBankDetails
        val bankAccountNo = resBankDetails.data?.bankAccountNo
        hasBankDetails = !bankAccountNo.isNullOrEmpty()
        requireContext().setEventParams(
            Event.WITHDRAW_OPEN_EVENT.getLabel(),
            mapOf(
                Pair(
                    EventProperty.WINNING_BALANCE.getLabel(),
                    (findCachedView(R.id.tv_available_balance) as TextView).text.toString()
                ),
                Pair(EventProperty.BANK_DETAIL_AVAILABLE.getLabel(), hasBankDetails.toString())
            )
        )
        // INVISIBLE rather than GONE keeps the hidden card's space, so the layout does not shift
        // when the cards swap.
        if (!bankAccountNo.isNullOrEmpty()) {
            (findCachedView(R.id.cl_add_bank) as CardView).visibility = View.INVISIBLE
            (findCachedView(R.id.cl_change_bank) as CardView).visibility = View.VISIBLE

            (findCachedView(R.id.tv_bank_name) as TextView).text = resBankDetails.data?.bankName
            (findCachedView(R.id.tv_bank_account_number) as TextView).text = resBankDetails.data?.bankAccountNo
        } else {
            (findCachedView(R.id.cl_change_bank) as CardView).visibility = View.INVISIBLE
            (findCachedView(R.id.cl_add_bank) as CardView).visibility = View.VISIBLE
        }

        val payoutOptionsCall = withdrawModel.apiClient.services.profileModule!!.getPayoutOptions()
        payoutOptionsCall.enqueue(ApiCallback(withdrawModel, 70))
        ApiClient.addCall(WithdrawFragment::class.java.simpleName, payoutOptionsCall)
    }

    override fun onPromocodes(resPromocodes: ResPromocodes) {}
    override fun onCheckPromocode(response: ResCheckPromocode) {}
    override fun onDepositStatus(resCheckDepositStatus: ResCheckDepositStatus) {}
    override fun onDeposit(resDepositAmount: ResDeposit) {}
    override fun onPaymentOptions(response: ResPaymentOptions) {}
    override fun onBankDetailsUpdated(response: ResBankDetails) {}
    override fun onBankNames(response: ResBankNames) {}
    override fun onFixDepositAmount(resFixDeposit: ResFixDepositAmount) {}


    override fun onPayoutOptions(resPayoutOptions: ResPayoutOptions) {
        hideProgress()
        // For example, two options with key A and one with key B give A mapped to two items and B
        // to one. A null data list leaves the map null.
        payoutOptionsByKey = resPayoutOptions.data?.groupBy { it?.key!! }
    }

    /**
     * Non-null assertions on withdrawRequest and the bank name mean it is called only after a
     * request was built and bank details were loaded. The amount is a Float string, so an input of
     * 500 is logged as "500.0".
     */
    private fun sendWithdrawEvent(error: String?, success: Boolean) {
        requireContext().setEventParams(
            Event.WITHDRAW_SUBMITTED_EVENT.getLabel(),
            mapOf(
                Pair(EventProperty.AMOUNT.getLabel(), withdrawRequest!!.withdraw_amount.toString()),
                Pair(
                    EventProperty.WINNING_BALANCE.getLabel(),
                    (findCachedView(R.id.tv_available_balance) as TextView).text.toString()
                ),
                Pair(EventProperty.BANK_NAME.getLabel(), resBankDetails.data?.bankName!!),
                Pair(EventProperty.SUCCESS.getLabel(), success),
                Pair(EventProperty.ERROR.getLabel(), error)
            )
        )
    }

    /**
     * Any status other than 200 shows the server message in a plain dialog and logs a failed
     * submit. Status 200 shows a toast and a success dialog whose middle span bolds the amount.
     * That amount is read from the edit field at response time, not from withdrawRequest.
     */
    override fun onBaseResponse(resWithdrawAmount: BaseResponse) {
        hideProgress()
        if (resWithdrawAmount.status != 200) {
            val dialogBuilder = DialogBuilder(requireContext())
            dialogBuilder.titleRes = R.string.app_name
            dialogBuilder.messageText = resWithdrawAmount.message.toString()
            dialogBuilder.buttonTextRes = R.string.cancel
            dialogBuilder.build().dialog?.show()
            sendWithdrawEvent(resWithdrawAmount.message.toString(), false)
        } else {
            Toast.makeText(context, resWithdrawAmount.message, Toast.LENGTH_SHORT).show()
            // The trailing space here and the leading space in part3 keep the three spans
            // separated once they are joined.
            val part1 = Spannable.StyledSpan(
                "${getString(R.string.withdraw_request_sent_part1)} ",
                Spannable.Type.NONE
            )
            val part2 = Spannable.StyledSpan(
                getString(
                    R.string.withdraw_request_sent_part2,
                    (findCachedView(R.id.edt_withdraw_amount) as TextInputEditText).text.toString()
                ),
                Spannable.Type.BOLD,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_black_dark
                )
            )
            val part3 = Spannable.StyledSpan(
                " ${getString(R.string.withdraw_request_sent_part3)}",
                Spannable.Type.NONE
            )
            // The base text is empty, so the message consists only of the three spans in order.
            val messageSpannable = Spannable.build("", listOf(part1, part2, part3))
            val dialogBuilder = DialogBuilder(requireContext())
            dialogBuilder.iconRes = R.drawable.ic_dialog_success
            dialogBuilder.titleText = getString(R.string.dialog_title_withdraw_success)
            dialogBuilder.messageSpannable = messageSpannable
            dialogBuilder.buttonTextRes = R.string.okay
            dialogBuilder.buttonListener = CloseOnResultCallback(this@WithdrawFragment)
            dialogBuilder.build().dialog?.show()
            // Success is logged with an empty error string rather than null.
            sendWithdrawEvent("", true)
        }
    }

    /**
     * Error code 102 shows a toast and closes the activity; any other code shows an in-screen
     * error. The progress is hidden on both paths.
     */
    override fun onApiError(errorCode: Int, statusCode: Int, message: String) {
        if (errorCode == 102) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            activity?.finish()
        } else {
            showErrorMessage(message)
        }
        hideProgress()
    }

    override fun onBannerList(resBannerList: ResBannerList) {}

    /**
     * A response with null data leaves the earlier rules and label unchanged. The minimum is shown
     * raw, while the maximum goes through formatAmount.
     */
    override fun onDepositValidation(response: ResDepositValidation) {
        if (response.data != null) {
            validation = response.data
            // Cast to a nullable type, so a layout without this view just skips setting the label.
            val tvMinMax = findCachedView(R.id.tvWithdrawMinMax) as TextView?
            tvMinMax?.text =
                resources.getString(
                    R.string.min_max_withdrawal_amount,
                    response.data!!.min.toString(),
                    response.data!!.max.toString().formatAmount()
                )
        }
    }

    override fun onGstAmount(resGstAmount: ResGstAmount) {}

    /**
     * Stores the result and shows the TDS group. If the amount field is empty, it puts "0" in both
     * figures and hides the group again, so stale figures are not left visible after the field is
     * cleared.
     */
    override fun onTdsCalculations(resTdsCalculations: ResTdsCalculations) {
        tdsCalculations = resTdsCalculations
        (findCachedView(R.id.gv_how_tds_calculated) as Group).visibility = View.VISIBLE
        if ((findCachedView(R.id.edt_withdraw_amount) as TextInputEditText).text.toString().isNotEmpty()) {
            (findCachedView(R.id.tv_withdraw_amount) as TextView).text =
                getString(
                    R.string.balance_text,
                    resTdsCalculations.data?.nAmountAfterTax.toString().formatAmount()
                )
            (findCachedView(R.id.tv_amount_tax_to_govt) as TextView).text =
                getString(
                    R.string.balance_text,
                    resTdsCalculations.data?.ntdsAmount.toString().formatAmount()
                )
        } else {
            (findCachedView(R.id.tv_withdraw_amount) as TextView).text = "0"
            (findCachedView(R.id.tv_amount_tax_to_govt) as TextView).text = "0"
            (findCachedView(R.id.gv_how_tds_calculated) as Group).visibility = View.GONE
        }
    }

    /**
     * Does nothing when the loaded details have no data. Both the add-bank and change-bank clicks
     * pass true.
     */
    private fun openChangeBankFragment(addingNewBank: Boolean) {
        resBankDetails.data?.let {
            onChangeBankRequest(addingNewBank, it)
        }
    }

    /**
     * Launches with request code 103 and puts the flag and the current BankUser in the extras.
     * onActivityResult reads the updated user back from key "6".
     */
    private fun onChangeBankRequest(addingNewBank: Boolean, data: BankUser?) {
        val intent = context?.let {
           Intent(
                it, ChangeBankDetailsFragment::class.java
            )
        }
        intent?.run {
            putExtras(Bundle().apply {
                putBoolean("64", addingNewBank)
                putSerializable("6", data)
            })
        }
        // Without an attached context there is no intent, so nothing is launched.
        intent?.let { startActivityForResult(it, 103) }
    }

    private fun handleNegativeClick() {
        requireActivity().onBackPressed()
    }

    /**
     * Reacts only to the bank screen's request code with RESULT_OK. The result must carry a
     * BankUser under "6", because the non-null cast throws otherwise. Replacing
     * resBankDetails.data means later bank changes and the submit event use the new bank.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            val bankUser = intent?.extras?.getSerializable("6") as BankUser
            resBankDetails.data = bankUser
            hasBankDetails = true
            (findCachedView(R.id.cl_add_bank) as CardView).visibility = View.INVISIBLE
            (findCachedView(R.id.cl_change_bank) as CardView).visibility = View.VISIBLE
            (findCachedView(R.id.tv_bank_name) as TextView).text = bankUser.bankName
            (findCachedView(R.id.tv_bank_account_number) as TextView).text = bankUser.bankAccountNo
        }
    }



    /**
     * Flow for proceed: hide the keyboard, validate the amount, find the bank payout option, build
     * and enqueue the request, then log the submit event. An invalid amount returns before
     * anything is sent or logged.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_proceed_withdraw -> {
                activity?.hideKeyboard()

                val isAmountValid = (findCachedView(R.id.edt_withdraw_amount) as TextInputEditText).text.let { text ->
                    when {
                        text.isNullOrEmpty() -> {
                            (findCachedView(R.id.edt_withdraw_amount) as TextInputEditText).requestFocus()
                            showErrorMessage(getString(R.string.enter_withdraw_amount))
                            false
                        }
                        else -> {
                            // Text that is not a number becomes 0.0 and is then checked against
                            // the minimum. For example, "abc" with a min of 100 shows the min
                            // message.
                            val enteredAmount = text.toString().toDoubleOrNull() ?: 0.0

                            // Without rules, or without a minimum, the amount passes and the
                            // maximum is not checked either. With min 100 and max 10000: 50 fails
                            // on min, 20000 fails on max and 500 passes.
                            validation?.let { rule ->
                                val min = rule.min ?: return@let true
                                if (enteredAmount < min) {
                                    showErrorMessage(rule.minMessage.orEmpty())
                                    return@let false
                                }

                                // A maximum of 0 means no upper limit
                                val max = rule.max
                                if (max != null && max != 0.0 && enteredAmount > max) {
                                    showErrorMessage(rule.maxMessage.orEmpty())
                                    return@let false
                                }

                                true
                            } ?: true
                        }
                    }
                }

                if (!isAmountValid) return

                // Bank is the only payout type looked up; if the server sent no option with that
                // key, the user is told to pick a withdrawal type.
                val bankOptions = payoutOptionsByKey?.get(WithDrawType.Bank.getValue())
                if (bankOptions == null) {
                    showErrorMessage(getString(R.string.select_withdraw_type))
                } else {
                    showProgress()
                    // A field that does not parse as a Float leaves withdraw_amount null.
                    withdrawRequest = ReqWithdrawAmount().apply {
                        withdraw_amount =
                            (findCachedView(R.id.edt_withdraw_amount) as TextInputEditText).text.toString()
                                .toFloatOrNull()
                    }

                    // When several options share the bank key, only the first entry's key and id
                    // are used.
                    val selectedType = bankOptions[0]?.key
                    val selectedTypeId = bankOptions[0]?.id

                    // The request is sent only when that option has an id.
                    if (selectedTypeId != null) {
                        val withdrawCall = withdrawModel.apiClient.services.profileModule!!
                            .withdrawAmount(selectedTypeId, withdrawRequest!!)
                        withdrawCall.enqueue(ApiCallback(withdrawModel, 16))
                        ApiClient.addCall(WithdrawFragment::class.java.simpleName, withdrawCall)
                    }
                }

                // Logged whenever the amount passed validation, even if no bank option was found.
                // The entered value goes through Float, so "250" becomes "250.0". The actual and
                // tax values are copied from the TDS text views as displayed.
                requireContext().setEventParams(
                    Event.WITHDRAW_REQUEST_SUBMIT.getLabel(),
                    mapOf(
                        Pair(
                            EventProperty.ENTERED_WITHDRAW_AMOUNT.getLabel(),
                            (findCachedView(R.id.edt_withdraw_amount) as TextInputEditText).text.toString()
                                .toFloatOrNull().toString()
                        ),
                        Pair(
                            EventProperty.ACTUAL_WITHDRAW_AMOUNT.getLabel(),
                            (findCachedView(R.id.tv_withdraw_amount) as TextView).text.toString()
                        ),
                        Pair(
                            EventProperty.TAX_ON_WITHDRAW_AMOUNT.getLabel(),
                            (findCachedView(R.id.tv_amount_tax_to_govt) as TextView).text.toString()
                        )
                    )
                )
            }
        }
    }

    /**
     * Null data keeps the previous value. The label shows the raw Double string, so 10000 appears
     * as "10000.0", while the TDS dialog formats the same number.
     */
    override fun onTaxFreeAmount(resTaxFreeAmount: ResTaxFreeAmount) {
        resTaxFreeAmount.data?.taxFreeAmount?.let { taxFreeAmount ->
            this.taxFreeAmount = taxFreeAmount.toDouble()
            (findCachedView(R.id.tv_tax_info) as TextView).text =
                getString(R.string.tv_no_tax_range_label, this.taxFreeAmount.toString())
        }
    }

    /**
     * Uses whatever taxFreeAmount holds when opened, which is 0.0 if the tax-free response has not
     * arrived.
     */
    private fun openWhyTdsTaxDialog() {
        val dialogBuilder = DialogBuilder(requireContext())
        dialogBuilder.titleRes = R.string.tds_care_calculated_title
        dialogBuilder.messageText =
            getString(R.string.tds_care_calculated_message1, taxFreeAmount.toString().formatAmount())
        dialogBuilder.buttonTextRes = R.string.okay
        dialogBuilder.build().dialog?.show()
    }
    @JvmField var timestamp: Long = 0

    /**
     * The cached views belong to the destroyed hierarchy, so they are dropped before a new view
     * could be created and looked up.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
        viewCache.clear()
    }

}
