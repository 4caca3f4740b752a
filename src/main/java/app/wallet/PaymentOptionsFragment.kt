/*
 * Lists the payment options for the deposit request passed in the arguments and reports how the
 * deposit ended. initTasks must run first: it creates depositModel, which the verify callback
 * later needs, and schedules the options fetch. onPaymentOptions sorts the options, copies them
 * into paymentOptions and binds them to the list with PaymentOptionBinder and DepositTypeSelector.
 * Gateway results come in through onPaymentVerify and onPaymentFailure, and a status check comes
 * back through onDepositStatus. Each outcome becomes a result dialog and, for status checks, an
 * analytics event. The title, the dialogs and the events all show reqDepositMoney's amount.
 */
package app.wallet

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.SpannableString
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.base2.BaseFragment2
import app.base2.DialogBuilder
import app.base2.ListAdapter
import app.analytics.AnalyticsHelper
import app.analytics.ScreenNames
import app.presenter.DepositPresenter
import app.util.FormatUtils
import app.view.DepositView
import app.view.ProfileView
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.fantasy.sg11.R
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.PaymentStatus
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.home.response.ResBannerList
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO
import com.tornera.fantasy.api.model.profile.PaymentOptions
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO
import com.tornera.fantasy.api.model.profile.request.ReqDepositMoney
import com.tornera.fantasy.api.model.profile.response.ResCheckDepositStatus
import com.tornera.fantasy.api.model.profile.response.ResCheckPromocode
import com.tornera.fantasy.api.model.profile.response.ResDeposit
import com.tornera.fantasy.api.model.profile.response.ResDepositValidation
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate
import com.tornera.fantasy.api.model.profile.response.ResFixDepositAmount
import com.tornera.fantasy.api.model.profile.response.ResGstAmount
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard
import com.tornera.fantasy.api.model.profile.response.ResPaymentOptions
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal
import com.tornera.fantasy.api.model.profile.response.ResProfile
import com.tornera.fantasy.api.model.profile.response.ResPromocodes
import com.tornera.fantasy.helper.util.Spannable
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.frag_payment_options.*

class PaymentOptionsFragment : BaseFragment2(),
        DepositView, ProfileView,
        CFCheckoutResponseCallback {




    // Sorts options in ascending order; compareValues ranks a null value below any non-null one.
    class OrderComparator : Comparator<PaymentOptions> {
        override fun compare(o1: PaymentOptions, o2: PaymentOptions): Int {
            return compareValues(o1.order, o2.order)
        }
    }


    // Read once, on first access, from the Serializable argument under "11"; if the argument is
    // missing or has another type, the cast throws at that point.
    val reqDepositMoney: ReqDepositMoney by lazy { arguments?.getSerializable("11") as ReqDepositMoney }
    // Assigned in initTasks; onPaymentVerify calls it, so callbacks that arrive before initTasks
    // would hit an uninitialized property.
    lateinit var depositModel: DepositPresenter

    // The adapter is built on this same list, so the list is cleared and refilled in place rather
    // than replaced.
    val paymentOptions: ArrayList<PaymentOptions> = ArrayList()

    // Sorts the response's own list in place, and only when it holds two or more entries. Clearing
    // before adding keeps a repeated response from duplicating rows. A null data field still swaps
    // the shimmer for an empty list.
    override fun onPaymentOptions(response: ResPaymentOptions) {
        response.data?.let {
            if (it.size > 1) {
                it.sortWith(OrderComparator())
            }
        }
        hideProgress2()
        paymentOptions.clear()
        response.data?.let { paymentOptions.addAll(it) }
        rv_deposit_types.adapter = ListAdapter(R.layout.row_deposit_type, paymentOptions, PaymentOptionBinder(this), R.id.root, DepositTypeSelector(this))
        shimmer_deposit_types.visibility = View.GONE
        rv_deposit_types.visibility = View.VISIBLE
    }

    override fun onPromocodes(resPromocodes: ResPromocodes) {
    }

    override fun onBannerList(resBannerList: ResBannerList) {
    }

    override fun onGstAmount(resGstAmount: ResGstAmount) {
    }




    override fun onPendingWithdrawal(response: ResPendingWithdrawal) {
    }

    override fun onLeaderboardLoaded(resLeaderShipBoard: ResLeaderShipBoard) {
    }

    override fun onCheckPromocode(response: ResCheckPromocode) {
    }

    override fun onAffiliateLoaded(affiliateResponseDTO: AffiliateResponseDTO) {

    }



    override fun onTdsCertificate(response: ResDownloadTDSCertificate) {
    }

    override fun onBaseResponse(baseResponse: BaseResponse) {
    }

    // The presenter is created before the fetch is posted, so the delayed lambda always finds it.
    // The fetch runs 500 ms later on the looper of the thread that calls this method.
    override fun initTasks() {
        println("@@@@ reqDepositMoney" + reqDepositMoney.amount?.let { FormatUtils.formatAmount(it) })
        depositModel = DepositPresenter(this)
        txt_title.text = getString(R.string.payment_options)
        // The amount fills the format argument of the add-cash string; a null amount is passed
        // through as null.
        tv_add_cash.text = getString(R.string.add_cash_500, reqDepositMoney.amount)
        iv_back.setOnClickListener(ClickActionListener(this, 25))
        Handler().postDelayed({ depositModel.getPaymentOptions(PaymentOptionsFragment::class.java) }, 500)
    }

    // The safe calls tolerate views that are already gone. After a failed load the list replaces
    // the shimmer even though it may be empty.
    override fun onApiError(requestCode: Int, code: Int, message: String) {
        hideProgress2()
        showErrorMessage(message)
        shimmer_deposit_types?.visibility = View.GONE
        rv_deposit_types?.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int = R.layout.frag_payment_options
    override fun getScreenName(): String = ScreenNames.findScreenName(PaymentOptionsFragment::class.java)

    override fun getCacheKey(): String = PaymentOptionsFragment::class.java.simpleName

    // Only reacts to request code 105 with RESULT_OK and non-null data. If the "13" extra is
    // missing, the status is 0, which matches no branch in showDepositStatusDialog.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 105) {

            showDepositStatusDialog(data.getIntExtra("13", 0))
        }
    }

    // Maps 1 to success, 2 to failure and 3 to pending. Any other value keeps the defaults: an
    // empty title and message with the success icon. In each message the amount's toString text is
    // drawn bold in the dark text colour.
    fun showDepositStatusDialog(status: Int) {
        var title = ""
        var message = SpannableString("")
        var iconId = R.drawable.ic_dialog_success
        when (status) {
            1 -> {
                // Flag "6" is written back to false only when it is currently true; otherwise the
                // preferences are left untouched.
                if (viewModel.prefs.getBoolean("6", false))
                    viewModel.editor.run {
                        putBoolean("6", false)
                        apply()
                    }
                title = getString(R.string.dialog_deposit_title_success)
                message = Spannable.applySpans(getString(
                        R.string.dialog_deposit_message_success, reqDepositMoney.amount), *arrayOf(
                        Spannable.StyledSpan(reqDepositMoney.amount.toString(), Spannable.Type.BOLD, ContextCompat.getColor(
                                requireContext(), R.color.text_color_black_dark))))
            }
            2 -> {
                title = getString(R.string.dialog_deposit_title_failure)
                message = Spannable.applySpans("" + getString(R.string.dialog_deposit_message_failure, reqDepositMoney.amount), *arrayOf(
                        Spannable.StyledSpan(reqDepositMoney.amount.toString(), Spannable.Type.BOLD, ContextCompat.getColor(
                                requireContext(), R.color.text_color_black_dark))))
                iconId = R.drawable.ic_dialog_error
            }
            3 -> {
                title = getString(R.string.dialog_deposit_title_pending)
                message = Spannable.applySpans(getString(R.string.dialog_deposit_message_pending, reqDepositMoney.amount), *arrayOf(
                        Spannable.StyledSpan(reqDepositMoney.amount.toString(), Spannable.Type.BOLD, ContextCompat.getColor(
                                requireContext(), R.color.text_color_black_dark))))
                iconId = R.drawable.ic_pending_symbol
            }
        }
        DialogBuilder(requireContext()).apply {
            iconRes = iconId
            titleText = title
            messageSpannable = message
            buttonTextRes = R.string.okay
            // The chosen title goes to DepositResultCallback inside a Ref.ObjectRef, together with
            // this fragment.
            buttonListener = DepositResultCallback(this@PaymentOptionsFragment, Ref.ObjectRef<String>().also { it.element = title }) }.build().dialog?.show()
    }

    // The amount is sent as a string, so a null amount is logged as "null".
    fun sendDepositEvent(depositStatus: String) {
        AnalyticsHelper.logEvent(
                requireContext(), Event.DEPOSIT_COMPLETE_EVENT.label, mapOf(
                EventProperty.STATUS.label to depositStatus,
                EventProperty.AMOUNT.label to reqDepositMoney.amount.toString()))
    }

    override fun onFixDepositAmount(resFixDeposit: ResFixDepositAmount) {

    }

    @JvmField var selectedOption: PaymentOptions? = null

    /** The message DepositTypeSelector shows for an option without a deposit type. */
    fun showMessage(message: String) = showErrorMessage(message)

    override fun onScorePoints(scorePointDTO: ScorePointDTO) {

    }

    override fun onProfileLoaded(resProfile: ResProfile) {

    }

    override fun onDepositValidation(response: ResDepositValidation) {

    }

    // Only ends the progress indicator; the deposit response itself is not read.
    override fun onDeposit(resDepositAmount: ResDeposit) {
        hideProgress2()
    }

    // A null value is only logged; a non-null one is passed on to checkDepositAmount.
    override fun onPaymentVerify(soFarPayout: String?) {
        Log.e("Verify", soFarPayout.toString())
        soFarPayout?.let { depositModel.checkDepositAmount(it, PaymentOptionsFragment::class.java) }
    }

    // Shows the failure dialog directly, without a status check and without an analytics event.
    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse?, soFarPayout: String?) {
        Log.e("Failure", "Failure")
        showDepositStatusDialog(2)
    }

    // A null data field becomes the string "null", which matches no branch. "R" shows the failure
    // dialog but logs REFUNDED, and "C" does nothing.
    override fun onDepositStatus(resCheckDepositStatus: ResCheckDepositStatus) {
        val paymentStatus = resCheckDepositStatus.data?.ePaymentStatus.toString()
        when (paymentStatus) {
            "S" -> {showDepositStatusDialog(1)
                sendDepositEvent(PaymentStatus.SUCCESS.label)
            }
            "P" -> {showDepositStatusDialog(3)
                sendDepositEvent(PaymentStatus.PENDING.label)
            }
            "R" -> {showDepositStatusDialog(2)
                sendDepositEvent(PaymentStatus.REFUNDED.label)
            }
            "C" -> {
            }
        }

    }
}
