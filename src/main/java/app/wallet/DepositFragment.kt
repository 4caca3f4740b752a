/*
 * Runs the add-cash screen: the user types or picks an amount, the screen fetches GST and
 * promocode figures for it, then asks the server to create a deposit and hands the returned
 * session to the Cashfree web checkout. The fragment is the view for two presenters and gets every
 * server reply through its view callbacks, keyed by request codes such as 100 for preset amounts
 * and 106 for the GST figure. A payment sent for verification starts a status check, and its P, S
 * or R answer picks the result dialog. On resume, a location check geocodes the device position
 * and closes the screen outside India or in listed states. On start, a Juspay HyperServices
 * instance is initiated, and it gets the first chance at back presses and activity results.
 */
package app.wallet

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.exception.CFException
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme
import com.fantasy.sg11.R
import com.singular.sdk.Singular
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.PaymentStatus
import com.tornera.fantasy.Screen
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.PaymentValidationType
import com.tornera.fantasy.api.model.home.BannerModel
import com.tornera.fantasy.api.model.home.promo_dialog.PromoData
import com.tornera.fantasy.api.model.home.response.BannerEventRes
import com.tornera.fantasy.api.model.home.response.BannerType
import com.tornera.fantasy.api.model.home.response.ResBannerList
import com.tornera.fantasy.api.model.home.response.ResMatchList
import com.tornera.fantasy.api.model.home.response.ResNotificationCount
import com.tornera.fantasy.api.model.home.response.ResNotificationList
import com.tornera.fantasy.api.model.home.response.ResStreamButtonVisibility
import com.tornera.fantasy.api.model.home.response.ResUpcomingMatchList
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation
import com.tornera.fantasy.api.model.profile.Promocode
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO
import com.tornera.fantasy.api.model.profile.request.ReqDepositMoney
import com.tornera.fantasy.api.model.profile.request.ReqGstAmount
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
import com.tornera.fantasy.helper.tooltip.Tooltip
import com.tornera.fantasy.helper.util.Spannable
import com.tornera.fantasy.main.dashboard.home.activity.BannerDetailAct
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct
import `in`.juspay.services.HyperServices
import app.api.ApiCallback
import app.api.ApiClient
import app.analytics.ScreenNames
import app.analytics.AnalyticsHelper as Tracker
import app.base2.BaseFragment2
import app.base2.DialogBuilder
import app.base2.DialogButtonStyler
import app.callbacks2.BannerModelListener
import app.callbacks2.BannerPagerAdapter
import app.coupon.CouponCallback
import app.util.FormatUtils
import app.game.BooleanFlags
import app.home2.HomeView
import network.NetworkChecker
import permission.PermissionUtils
import app.presenter.DepositPresenter
import app.presenter.ProfilePresenter
import app.view.DepositView
import app.view.ProfileView
import app.tooltip.TooltipAnimator
import app.lanvalor.UdapSync
import app.ui.form.NavigationState
import app.util.applySpans
import kotlinx.android.synthetic.main.frag_deposit.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.util.Locale
import java.util.UUID

/** The name this file's own code calls the class by (its Java callers say DepositFragment). */
typealias DepositFrag = DepositFragment

/**
 * One fragment acts as the deposit, home and profile view, the location listener and the Cashfree
 * checkout callback. Replies from all of these arrive here, so screen state such as the promocode,
 * the validation limits and the preset amounts lives in its fields.
 */
class DepositFragment : BaseFragment2(), BannerModelListener, HomeView, DepositView, LocationListener, ProfileView,
    CFCheckoutResponseCallback {
    /**
     * Set in initTasks from the user's deposit count. It picks the revenue event name on the first
     * successful deposit, then is cleared so later successes on this screen count as ordinary
     * deposits.
     */
    private var isFirstDeposit = false
    /**
     * Stays null until fetchCurrentLocation runs. onPause and onLocationChanged unregister this
     * fragment through it.
     */
    private var locationManager: LocationManager? = null
    /**
     * Holds the first location that passed the country and state checks. A later accepted fix
     * never replaces it.
     */
    var currentLocation: Location? = null
    /**
     * The tooltip now on screen. It is null again once that tooltip is dismissed, so showTooltip
     * never leaves two open.
     */
    var tooltip: Tooltip? = null
    /**
     * Created once in onStart and kept across restarts of the fragment.
     */
    var hyperServices: HyperServices? = null
    /**
     * The preset deposit amounts for slots 1 to 3, filled by onFixDepositAmount. They stay null
     * when the server sends no value for a slot.
     */
    @JvmField var firstAmount: Int? = null
    @JvmField var secondAmount: Int? = null
    @JvmField var thirdAmount: Int? = null
    /**
     * The code sent with GST and deposit requests. clearPromocode sets it to an empty string, not
     * null.
     */
    private var promoCode: String? = null
    private var bannerAdapter: BannerPagerAdapter? = null
    /**
     * The server's deposit limits. Reading it before onDepositValidation has run throws
     * UninitializedPropertyAccessException, so getLimitedAmount depends on the validation reply
     * having come back first.
     */
    lateinit var validation: ResDepositValidation.Data

    companion object {
        /**
         * Passed as the numeric case of one click listener in initTasks.
         */
        const val DEFAULT_INT = 0

        /** The result dialog for JuspayEventListener; mask is the default-argument mask of its Java call. */
        @JvmStatic
        fun showDepositResultDialog(fragment: DepositFragment, depositStatus: Int, errorMessage: String?, mask: Int) =
            fragment.showDepositResultDialog(depositStatus, errorMessage)

        /**
         * Builds the JSON message that starts the HyperServices session. The outer object carries
         * a fresh random request id and the service name, and the inner payload carries the
         * initiate action and the account fields. A JSON error is only printed, and the partly
         * filled object is still returned.
         */
        fun buildInitiatePayload(): JSONObject? {
            val `object` = JSONObject()
            val object1 = JSONObject()
            try {
                object1.put("action", "initiate")
                object1.put("merchantId", "YOUR_MERCHANT_ID")
                object1.put("clientId", "YOUR_CLIENT_ID")
                object1.put("environment", "production")
                `object`.put("requestId", UUID.randomUUID().toString() + "")
                `object`.put("service", "in.juspay.hyperpay")
                `object`.put("payload", object1)
            } catch (e1: java.lang.Exception) {
                e1.printStackTrace()
            }
            return `object`
        }
    }

    /**
     * The screen name resolved from this class. getScreenName reports it.
     */
    private val TAG = ScreenNames.findScreenName(DepositFrag::class.java)

    override fun getScreenName(): String = TAG

    /**
     * Uses the class's simple name. The same string tags every request registered with ApiClient
     * in this file, so those requests are grouped under one key.
     */
    override fun getCacheKey(): String = DepositFrag::class.java.simpleName

    /**
     * Built on first use with this fragment as its view. Its replies come back through the
     * DepositView and HomeView callbacks below.
     */
    private val mPresenter by lazy { DepositPresenter(this) }

    /**
     * Used only after a successful deposit, to reload the profile, which then arrives in
     * onProfileLoaded.
     */
    private val profilePresenter by lazy { ProfilePresenter(this) }

    /**
     * Injected by Koin. initTasks uses it to skip the sync when the network is down.
     */
    private val configLazy: NetworkChecker by inject()

    private val paymentLazy: UdapSync by inject()

    fun getPresenter(): DepositPresenter = mPresenter

    override fun getLayoutId(): Int = R.layout.frag_deposit

    /**
     * Sets up the screen once the layout exists. It focuses the amount field with the keyboard
     * open, binds listeners, pre-fills any amount passed in the intent, then starts the
     * validation, banner and preset-amount requests. Those replies fill the screen later through
     * the callbacks below.
     */
    override fun initTasks() {
        // Asks for the soft keyboard right away, so the user can type an amount without tapping
        // the field.
        val mgr = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        edt_deposit_amount.requestFocus()
        mgr.showSoftInput(edt_deposit_amount, 0)
        txt_title.text = getString(R.string.add_cash)
        iv_100_secure.visibility = View.VISIBLE

        // Each click target gets a listener object that holds this fragment and a numeric case.
        iv_back.setOnClickListener(DepositFieldClickListener(this, 0))
        tv_add_first_amount.setOnClickListener(DepositSubmitClickListener(this, 0))
        tv_add_second_amount.setOnClickListener(DepositFieldClickListener(this, 1))
        tv_add_third_amount.setOnClickListener(DepositActionClickListener(this, 1))
        btn_proceed.setOnClickListener(DepositSubmitClickListener(this, 1))
        btn_remove_promocode_deposit.setOnClickListener(DepositFieldClickListener(this, 2))
        tv_applyed_coupon.setOnClickListener(DepositActionClickListener(this, 2))
        iv_applyed_coupon.setOnClickListener(DepositSubmitClickListener(this, 2))
        // Ticking or unticking the restriction box sets the proceed button's state directly.
        cb_restriction.setOnCheckedChangeListener { _, isChecked -> btn_proceed.isEnabled = isChecked }
        val handler = Handler()
        // The watcher gets a main-thread Handler along with the fragment.
        edt_deposit_amount.addTextChangedListener(DepositAmountWatcher(this, handler))
        ivPromoInfo.setOnClickListener(DepositActionClickListener(this, 3))
        tvGstWhy.setOnClickListener(DepositActionClickListener(this, DEFAULT_INT))

        // When the intent carries this extra, its amount fills the field. A fraction is rounded up
        // to a whole number: 250.0 gives "250", and 99.5 gives "100". Text that does not parse
        // becomes 0.0 and so shows "0".
        val amount = activity?.intent?.getStringExtra("42")
        amount?.let {
            val totalAmount = activity?.intent?.getStringExtra("42")?.toDoubleOrNull() ?: 0.0
            val finalAmount =
                if (totalAmount % 1 == 0.0) totalAmount.toInt().toString() else Math.ceil(totalAmount).toInt()
                    .toString()
            edt_deposit_amount.setText(finalAmount)
            // Puts the cursor after the pre-filled amount, so further typing appends to it.
            edt_deposit_amount.setSelection(finalAmount.length)
        }

        // The min and max limits arrive in onDepositValidation.
        getPresenter().validateDeposit(PaymentValidationType.DEPOSIT, DepositFrag::class.java)

        // The adapter shares the banners list. showBanners fills that list in place and notifies
        // the adapter, and the observer and page listener see those changes.
        bannerAdapter = BannerPagerAdapter(requireActivity(), banners, this, vp_home_banner as ViewPager)

        bannerAdapter!!.registerDataSetObserver(BannerIndicatorObserver(this))
        vp_home_banner.adapter = bannerAdapter
        vp_home_banner.addOnPageChangeListener(BannerPageListener(this))

        // The banner list is requested only when this flag is on. It uses request code 71 and is
        // registered under this screen's key.
        if (BooleanFlags.HAS_FEATURE_BANNERS) {
            val presenter = getPresenter()
            val homeModule = presenter.getApiClient().getServices().getHomeModule()!!
            val bannersCall = homeModule.getBannersList("D")
            bannersCall.enqueue(ApiCallback(presenter, 71))
            ApiClient.addCall(DepositFrag::class.java.simpleName, bannersCall)
        }

        val presenter = getPresenter()
        val profileModule = presenter.getApiClient().getServices().getProfileModule()!!
        // Preset amounts are requested with request code 100. They fill the three quick-add chips
        // in onFixDepositAmount.
        val fixDepositCall = profileModule.getFixDepositAmount()
        fixDepositCall.enqueue(ApiCallback(presenter, 100))
        ApiClient.addCall(DepositFrag::class.java.simpleName, fixDepositCall)

        fm_header.findViewById<AppCompatTextView>(R.id.txt_title).text = getString(R.string.add_cash)
        // A balance passed in the intent is shown when it is not zero. Otherwise the stored user's
        // total balance is shown, and with no user that is the text "null".
        if (intentAmount != 0.0 && intentAmount.toString().isNotEmpty()) {
            txt_available_balance.text = getString(
                R.string.balance_text,
                FormatUtils.formatAmount(intentAmount.toString())
            )
        } else {
            txt_available_balance.text = getString(
                R.string.balance_text,
                viewModel.getUser()?.nCurrentTotalBalance.toString()
            )
        }
        // A deposit count of exactly "0" marks this as the user's first deposit.
        isFirstDeposit = viewModel.getUser()?.nTotalDepositCount == "0"
        // Proceed starts enabled only when the field already holds text, which happens when the
        // intent pre-filled an amount.
        btn_proceed.isEnabled = edt_deposit_amount.text.toString().isNotEmpty()

        btn_proceed.text = getString(
            R.string.add_xx_amount, FormatUtils.formatAmount(edt_deposit_amount.text.toString())
        )

        // HyperServices gets the first chance at the back press. The activity is finished only
        // when the SDK does not handle it.
        requireActivity().onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (hyperServices?.onBackPressed() == true) {
                    Log.e("sdk-back", "called")
                } else {
                    activity?.finish()
                }
            }
        })

        // The sync runs only when the network checker reports a connection.
        if (configLazy.isNetworkAvailable()) {
            paymentLazy.syncEntry()
        }
    }

    /**
     * Routes a failed request by its request code. Codes 58 and 67 are ignored with no message.
     * Code 69 re-runs the screen set-up and shows the error. Code 106, the GST request, shows the
     * error and clears the GST panel. Any other code only shows the message.
     */
    override fun onStatus(code: Int, statusCode: Int, errorMessage: String) {
        when (code) {
            58, 67 -> {
            }

            69 -> {
                postStepOnUi()
                showErrorMessage(errorMessage)
            }

            106 -> {
                showErrorMessage(errorMessage)
                resetGstDetails()
            }

            else -> {
                showErrorMessage(errorMessage)
            }
        }
    }

    override fun showResult(response: BaseResponse) {}

    override fun onBannerList(resBannerList: ResBannerList) = showBanners(resBannerList)

    /**
     * Every API error goes to onStatus with the same request code, so both paths behave alike.
     */
    override fun onApiError(requestCode: Int, responseCode: Int, message: String) = onStatus(requestCode, responseCode, message)

    /** Public for DepositSubmitClickListener, which re-runs the screen's set-up before checking a promocode. */
    public override fun postStepOnUiCompat() = super.postStepOnUiCompat()

    /** A view of this screen by id, for the Java listeners (the synthetic view accessors' lookup). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /** HomeView's progress end: the deposit screen's own progress. */
    override fun hideProgress() = hideProgress2()

    /** The progress this screen's requests run under (BaseFragment2.showProgress). */
    private fun showProgress2() = showProgress()

    /** Juspay's "hide_loader" event. */
    fun hideLoader() = hideProgress2()

    /** Juspay reported the payment charged: the status check that follows runs under the progress. */
    fun onPaymentCharged() = showProgress2()

    /**
     * A failed checkout hides the progress and shows the failure dialog with the SDK's message
     * appended. A null error response appends the text "null".
     */
    override fun onPaymentFailure(errorResponse: CFErrorResponse?, orderId: String?) {
        Log.e("Failure", "${errorResponse?.message}" + "-- " + errorResponse?.code)
        hideProgress2()
        showDepositResultDialog(2, errorResponse?.message.toString())
    }

    /**
     * A checkout that reaches verification starts a server status check for the order under the
     * progress. Its answer arrives in onDepositStatus. A null order id does nothing.
     */
    override fun onPaymentVerify(orderId: String?) {
        Log.e("Verify", orderId.toString())
        orderId?.let { orderId ->
            showProgress2()
            getPresenter().checkDepositAmount(orderId, DepositFrag::class.java)
        }
    }

    override fun onStart() {
        super.onStart()
        // The host activity must be a DepositAct, or this cast throws.
        val depositAct = activity as DepositAct
        if (hyperServices == null) {
            hyperServices = HyperServices(depositAct)
        }
        // One HyperServices is kept across onStart calls, and initiate runs only when that
        // instance reports it is not yet initialised.
        if (!hyperServices!!.isInitialised) {
            buildInitiatePayload()
            hyperServices!!.initiate(buildInitiatePayload(), JuspayEventListener(this))
        }
    }

    /**
     * Builds and shows the result dialog for status 1 (success), 2 (failure) or 3 (pending). The
     * amount in the field is bolded inside the message. Any other status gets the success icon
     * with an empty title and message. The title is handed to the button callback.
     */
    private fun showDepositResultDialog(depositStatus: Int, errorMessage: String? = null) {
        var title = ""
        var message: android.text.Spannable = SpannableString("")
        // Prepare UI state based on deposit status
        val dialogIcon: Int = when (depositStatus) {
            1 -> {
                // On success, a stored true flag under this key is reset to false. A flag that is
                // already false is left unwritten.
                if (viewModel.prefs.getBoolean("6", false)) {
                    val editor = viewModel.editor
                    editor.putBoolean("6", false)
                    editor.apply()
                }
                title = getString(R.string.dialog_deposit_title_success)
                val text = edt_deposit_amount.text.toString()
                val template = getString(R.string.dialog_deposit_message_success, text)
                message = template.applySpans(
                    Spannable.StyledSpan(
                        text,
                        Spannable.Type.BOLD,
                        ContextCompat.getColor(requireContext(), R.color.text_color_black_dark)
                    )
                )
                R.drawable.ic_dialog_success
            }

            2 -> {
                title = getString(R.string.dialog_deposit_title_failure)
                // On failure, the error text is appended straight after the template. For status 2
                // with no message, nothing is appended.
                message = getString(
                    R.string.dialog_deposit_message_failure, edt_deposit_amount.text.toString()
                ).plus(errorMessage ?: "").applySpans(
                    Spannable.StyledSpan(
                        edt_deposit_amount.text.toString(),
                        Spannable.Type.BOLD,
                        ContextCompat.getColor(requireContext(), R.color.text_color_black_dark)
                    )
                )
                R.drawable.ic_dialog_error
            }

            3 -> {
                title = requireContext().getString(R.string.dialog_deposit_title_pending)
                val text = edt_deposit_amount.text.toString()
                message = requireContext().getString(R.string.dialog_deposit_message_pending, text).applySpans(
                    Spannable.StyledSpan(
                        text,
                        Spannable.Type.BOLD,
                        ContextCompat.getColor(requireContext(), R.color.text_color_black_dark)
                    )
                )
                R.drawable.ic_pending_symbol
            }

            else -> R.drawable.ic_dialog_success
        }

        val dialogBuilder = DialogBuilder(requireContext())
        dialogBuilder.iconRes = dialogIcon
        dialogBuilder.titleText = title
        dialogBuilder.messageSpannable = message
        dialogBuilder.buttonTextRes = R.string.okay
        // The title is wrapped in a Ref holder for the callback. The callback can then tell which
        // result was shown.
        dialogBuilder.buttonListener = DepositDialogCallback(this@DepositFragment, Ref.ObjectRef<String>().also { it.element = title })

        dialogBuilder.build().dialog?.show()
    }

    /**
     * Shown when a location fix could not be read or geocoded. It cannot be cancelled, so the user
     * must pick Retry.
     */
    fun showLocationErrorDialog() {
        val alertDialog = AlertDialog.Builder(context, R.style.DialogLogout)
            .setTitle("Location Error")
            .setMessage("Failed to retrieve location, please try again!")
            .setCancelable(false)
            .setPositiveButton("Retry", PermissionDialogClickListener(this, 1))
            .create()

        alertDialog.setOnShowListener(DialogButtonStyler(alertDialog, this, 1))

        alertDialog.show()

    }

    /**
     * Stores the reloaded profile after a successful deposit. It then posts the hidden navigation
     * state on the EventBus.
     */
    override fun onProfileLoaded(resProfile: ResProfile) {
        viewModel.saveUser(resProfile.user)
        EventBus.getDefault().post(NavigationState.HiddenState.INSTANCE)
    }

    override fun onPaymentOptions(response: ResPaymentOptions) {}

    override fun showNotifications(response: ResNotificationList) {}

    override fun showNotificationCount(response: ResNotificationCount) {}

    override fun showLiveMatches(resMatchList: ResMatchList) {}

    override fun showUpcomingMatches(resMatchList: ResUpcomingMatchList) {}

    override fun showMatchList(resOpinionMatchList: ResMatchList) {}

    override fun onLeaderboardLoaded(resLeaderShipBoard: ResLeaderShipBoard) {}

    /**
     * An empty or null list leaves the current banners untouched. With more than one banner, the
     * pager starts at item 1 and the auto-scroll timer starts.
     */
    override fun showBanners(resBannerList: ResBannerList) {
        if (!resBannerList.banners.isNullOrEmpty()) {
            banners.clear()
            resBannerList.banners?.let { banners.addAll(it) }
            bannerAdapter?.notifyDataSetChanged()

            if (banners.size > 1) {
                vp_home_banner.currentItem = 1
                bannerTimer.start()
            }
        }
    }

    /**
     * Counts down 5 s, then moves the pager one page ahead and restarts itself. The result is an
     * endless 5-second auto-scroll, stopped only by onDestroyView. Errors from the pager are
     * swallowed so the loop continues.
     */
    @JvmField val bannerTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            try {
                var cur = vp_home_banner.currentItem
                cur += 1

                vp_home_banner.currentItem = cur
            } catch (ex: Exception) {
            }
            start()
        }
    }
    private val banners = ArrayList<BannerModel>()
    override fun showPromo(resInAppPromo: PromoData) {}
    override fun showBannerEvent(bannerEventRes: BannerEventRes) {}


    /**
     * A link banner opens its link, and only if that link is non-null. Any other banner opens the
     * detail screen with the banner in the bundle.
     */
    override fun onBannersLoaded(banner: BannerModel) {
        if (banner.bannerType == BannerType.LINK) {
            banner.link?.let {
                FormatUtils.openLink(requireContext(), it) }
        } else {
            val bundle = Bundle().apply {
                putSerializable("46", banner)
            }
            launchActivity(BannerDetailAct::class.java, bundle)
        }
    }

    override fun showPrivateLeagueValidation(response: ResPrivateLeagueValidation) {}

    override fun showStreamButton(response: ResStreamButtonVisibility) {
    }

    fun sfGetProfile() {
    }

    override fun onScorePoints(scorePointDTO: ScorePointDTO) {}

    /**
     * Adds a quick-add amount to what is typed and caps the sum at the server maximum, which is
     * 25000 when the server sends none. For example, 24000 typed plus 2000 gives "25000". An empty
     * or unparsable field counts as 0, so 500 gives "500". The result is truncated to a whole
     * number.
     */
    fun getLimitedAmount(amount: Int): String {
        val currentInput =
            edt_deposit_amount.text.toString().toDoubleOrNull() ?: 0.0

        val maxLimit = validation.max ?: 25000.0
        Log.d("SG-2509", "maxLimit-> $maxLimit")

        val newAmount = currentInput + amount

        return if (newAmount > maxLimit) {
            maxLimit.toInt().toString()
        } else {
            newAmount.toInt().toString()
        }
    }

    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}


    /**
     * Checks a location fix. Nothing happens if the fragment is detached or its activity is
     * finishing. The fix is geocoded off the main thread, and every dialog is shown back on the
     * main thread.
     */
    override fun onLocationChanged(loc: Location) {
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }
        if (context == null) {
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val geocoder = Geocoder(requireContext(), Locale.getDefault())
            try {
                // Asks for one address only, and the first result decides the checks.
                val addresses = geocoder.getFromLocation(loc.latitude, loc.longitude, 1) as List<Address>

                // An empty geocoder result counts as a failure. The user sees a toast and the
                // retry dialog, and the error is logged.
                if (addresses.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(requireContext(), "Could not verify your location.", Toast.LENGTH_SHORT).show()
                        showLocationErrorDialog()
                        Tracker.logScreenError(requireContext(), Screen.DEPOSIT.getLabel(), "onLocationChanged", "else", "")
                    }
                } else {
                    // A null state or country here throws on assignment. The catch below handles
                    // it like any other geocoding failure.
                    val state: String = addresses[0].adminArea
                    val country: String = addresses[0].countryName

                    // Any country other than India gets a dialog that cannot be cancelled and
                    // whose OK button closes the activity. The comparison ignores case.
                    if (!country.equals("India", ignoreCase = true)) {
                        withContext(Dispatchers.Main) {
                            val alertDialog = AlertDialog.Builder(requireContext(), R.style.DialogLogout)
                                .setTitle("Location not supported!")
                                .setMessage("Sorry, but it appears that you are currently located outside of India.")
                                .setCancelable(false)
                                .setPositiveButton("OK", FinishActivityClickListener(this@DepositFragment, 3))
                                .create()
                            alertDialog.setOnShowListener(AlertDialogShowListener(alertDialog, this@DepositFragment, 3))
                            alertDialog.show()
                        }
                    } else {
                        // A state matching this list, ignoring case, gets the regulatory dialog.
                        // Its OK button also closes the activity.
                        val restrictedStates = listOf("Assam", "Nagaland", "Odisha", "Sikkim", "Telangana", "Andhra Pradesh")

                        if (restrictedStates.any { state.equals(it, ignoreCase = true) }) {
                            withContext(Dispatchers.Main) {
                                val alertDialog =
                                    AlertDialog.Builder(requireContext(), R.style.DialogLogout).setTitle(
                                        "Location not supported!"
                                    ).setMessage("Sorry, it appears that your current location is restricted due to regulatory reasons.").setCancelable(false)
                                        .setPositiveButton("OK", FinishActivityClickListener(this@DepositFragment, 1)).create()
                                alertDialog.setOnShowListener(AlertDialogShowListener(alertDialog, this@DepositFragment, 1))
                                alertDialog.show()
                            }
                        } else {
                            // An accepted fix stops further updates. Only the first accepted fix
                            // is stored.
                            locationManager?.removeUpdates(this@DepositFragment)

                            if (currentLocation == null) {
                                currentLocation = loc
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    showLocationErrorDialog()
                    Tracker.logScreenError(
                        requireContext(), Screen.DEPOSIT.getLabel(), "onLocationChanged", "catch", ex.message.toString())
                }
            }
            // Runs after every branch, including the failure and rejection paths. Each delivered
            // fix therefore ends location updates, and a new check needs fetchCurrentLocation
            // again.
            locationManager?.removeUpdates(this@DepositFragment)
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    /**
     * Opens the coupon sheet over the container, and only when the host is a DepositAct. Back
     * closes it through the back stack. Applying a code shows it as applied, stores it and
     * re-requests the GST figure with auto-apply on. The amount field loses focus either way.
     */
    fun openPromocodeSheet() {
        if (activity is DepositAct) {
            val dialog: ApplyCouponFragment = ApplyCouponFragment(
                edt_deposit_amount.text.toString(),
                object : CouponCallback {
                    override fun onPromocodeApplied(promocode: Promocode, coupon: String) {
                        ll_promocode_applied_deposit.visibility = View.VISIBLE
                        tv_applyed_coupon.text = getString(R.string.promocode_applied_statement_depost)
                        tv_applyed_coupon.setTextColor(resources.getColor(R.color.mega_text_green))
                        tv_applied_promocode_deposit.text = coupon
                        promoCode = coupon

                        fetchGstAmount(edt_deposit_amount.text, true)
                    }
                })
            dialog.setTargetFragment(this@DepositFragment, 120)
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.run {
                add(R.id.container_deposit, dialog, ApplyCouponFragment::class.java.simpleName)
                addToBackStack(ApplyCouponFragment::class.java.simpleName)
                commit()
            }
        }
        edt_deposit_amount.clearFocus()
    }

    /**
     * Once the promocode check passes, the screen set-up re-runs and the deposit request is sent.
     */
    override fun onCheckPromocode(response: ResCheckPromocode) {
        postStepOnUi()
        submitDeposit()
    }

    override fun onPromocodes(resPromocodes: ResPromocodes) {
    }

    override fun onTdsCertificate(response: ResDownloadTDSCertificate) {}

    override fun onPendingWithdrawal(response: ResPendingWithdrawal) {
    }

    /**
     * Handles the status check started in onPaymentVerify. P shows the pending dialog, S the
     * success dialog and R the failure dialog, and each is tracked with the amount in the field.
     */
    override fun onDepositStatus(resCheckDepositStatus: ResCheckDepositStatus) {
        hideProgress2()
        when (resCheckDepositStatus.data?.ePaymentStatus.toString()) {
            "P" -> {
                showDepositResultDialog(3)
                Tracker.trackEvent(
                    requireContext(),
                    Event.DEPOSIT_COMPLETE_EVENT.getLabel(),
                    mapOf(
                        Pair(EventProperty.STATUS.getLabel(), PaymentStatus.PENDING.getLabel()),
                        Pair(EventProperty.AMOUNT.getLabel(), edt_deposit_amount.text.toString())
                    ))
            }

            "S" -> {
                showDepositResultDialog(1)
                profilePresenter.getProfileInfo(DepositFrag::class.java)
                // The revenue amount is read from the field, and it must parse as a number here.
                // The event name depends on isFirstDeposit, which is cleared right after.
                Singular.customRevenue(
                    if (isFirstDeposit) "FTDeposit" else "Deposit",
                    "INR",
                    edt_deposit_amount.text.toString().toDouble()
                )
                isFirstDeposit = false
                Tracker.trackEvent(
                    requireContext(),
                    Event.DEPOSIT_COMPLETE_EVENT.getLabel(),
                    mapOf(
                        Pair(EventProperty.STATUS.getLabel(), PaymentStatus.SUCCESS.getLabel()),
                        Pair(EventProperty.AMOUNT.getLabel(), edt_deposit_amount.text.toString())
                    )
                )
            }

            "R" -> {
                // A refunded deposit shows the failure dialog. Any status other than P, S or R
                // shows no dialog; only the progress is hidden.
                showDepositResultDialog(2)
                Tracker.trackEvent(
                    requireContext(),
                    Event.DEPOSIT_COMPLETE_EVENT.getLabel(),
                    mapOf(
                        Pair(EventProperty.STATUS.getLabel(), PaymentStatus.REFUNDED.getLabel()),
                        Pair(EventProperty.AMOUNT.getLabel(), edt_deposit_amount.text.toString())
                    )
                )
            }
        }
    }

    override fun onBaseResponse(baseResponse: BaseResponse) {}


    /**
     * Fills the three quick-add chips from the server's positions 1, 2 and 3. Entries at other
     * positions and null entries are skipped. A value that is not a whole number throws from
     * parseInt. A null value leaves the slot null and puts "null" through the formatter.
     */
    override fun onFixDepositAmount(resFixDeposit: ResFixDepositAmount) {
        if (!resFixDeposit.data.isNullOrEmpty()) {
            for (data in resFixDeposit.data!!) {
                if (null != data) {
                    if (data.nPosition == 1) {
                        firstAmount = if (null != data.sValue) {
                            Integer.parseInt(data.sValue!!)
                        } else {
                            null
                        }
                        tv_add_first_amount.text = getString(
                            R.string.first_withdraw_amount,
                            FormatUtils.formatAmount(firstAmount.toString())
                        )
                    }
                }
                if (null != data) {
                    if (data.nPosition == 2) {
                        secondAmount = if (null != data.sValue) {
                            Integer.parseInt(data.sValue!!)
                        } else {
                            null
                        }
                        tv_add_second_amount.text = getString(
                            R.string.first_withdraw_amount,
                            FormatUtils.formatAmount(secondAmount.toString())
                        )
                    }
                }
                if (null != data) {
                    if (data.nPosition == 3) {
                        thirdAmount = if (null != data.sValue) {
                            Integer.parseInt(data.sValue!!)
                        } else {
                            null
                        }

                        tv_add_third_amount.text = getString(
                            R.string.first_withdraw_amount,
                            FormatUtils.formatAmount(thirdAmount.toString())
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores the limits and shows them. The max is written in crore from 10,000,000 up and in lakh
     * from 100,000 up, and plain below that. For example, 10,000,000 gives "1.0 Crore", 500,000
     * gives "5.0 Lakh" and 50,000 is formatted as an amount. A null response body leaves
     * validation unset.
     */
    override fun onDepositValidation(response: ResDepositValidation) {
        if (response.data != null) {
            val data = response.data
            validation = data!!
            Log.d("SG-2509", "maxLimit-> ${validation.max}")
            val tvMaxDeposit = view?.findViewById<TextView>(R.id.tv_max_deposit)
            tvMaxDeposit?.let {
                it.text = resources.getString(
                    R.string.deposit_min_max,
                    "${validation.min}",
                    if ((validation.max?.div(10000000) ?: 0.0) >= 1) "${validation.max?.div(10000000)?.toString()} Crore" else if ((validation.max?.div(
                            100000
                        ) ?: 0.0) >= 1
                    ) "${validation.max?.div(100000)} Lakh" else FormatUtils.formatAmount(
                        "${validation.max}"
                    )
                )
            }
        }
    }

    override fun onComplete() {
    }

    override fun onAffiliateLoaded(affiliateResponseDTO: AffiliateResponseDTO) {
    }

    /**
     * Read from the intent on first use. A missing or unparsable extra gives 0.0, which makes
     * initTasks show the stored balance instead.
     */
    private val intentAmount: Double by lazy {
        activity?.intent?.getStringExtra("62")?.toDoubleOrNull() ?: 0.0
    }

    /**
     * Fills the GST panel from the request with code 106. The amount field is read again at reply
     * time, so a field emptied or set to zero in the meantime clears the panel instead. Repay-GST
     * cash and promo bonus rows show only when the server sends them, and a bonus of 0 or less
     * hides its rows. A missing promocode in the reply clears the applied code.
     */
    override fun onGstAmount(resGstAmount: ResGstAmount) {
        hideProgress2()
        if (edt_deposit_amount.text.toString().isNotEmpty() && edt_deposit_amount.text.toString().toDouble() > 0.0) {
            tvAmount?.text = getString(R.string.rupee_symol, "${resGstAmount.data?.finalAmount}")
            tvGstAmount?.text = getString(
                R.string.rupee_symol, FormatUtils.formatAmount("${resGstAmount.data?.gst}")
            )
            if (!resGstAmount.data?.nRepayGSTAmount.isNullOrEmpty()) {
                view?.findViewById<TextView>(R.id.tvGstCash)?.visibility = VISIBLE
                view?.findViewById<ImageView>(R.id.tv_b)?.visibility = VISIBLE
                view?.findViewById<TextView>(R.id.tv_plus_b)?.visibility = VISIBLE
                view?.findViewById<ImageView>(R.id.iv_plus_b)?.visibility = VISIBLE
                view?.findViewById<TextView>(R.id.tvGstCashAmount)?.visibility = VISIBLE
                view?.findViewById<TextView>(R.id.tvGstCashAmount)?.text =
                    FormatUtils.formatAmount(resGstAmount.data.nRepayGSTAmount)
            } else {
                view?.findViewById<TextView>(R.id.tvGstCash)?.visibility = GONE
                view?.findViewById<ImageView>(R.id.tv_b)?.visibility = GONE
                view?.findViewById<TextView>(R.id.tvGstCashAmount)?.visibility = GONE
            }
            if (resGstAmount.data?.sPromocode.isNullOrEmpty()) {
                clearPromocode()
            } else {
                ll_promocode_applied_deposit.visibility = View.VISIBLE
                tv_applyed_coupon.text = resources.getString(R.string.promocode_applied_statement_depost)
                tv_applyed_coupon.setTextColor(resources.getColor(R.color.mega_text_green))
                tv_applied_promocode_deposit.text = resGstAmount.data.sPromocode
            }
            if (resGstAmount.data?.promoCodeBonus.isNullOrEmpty() || (resGstAmount.data?.promoCodeBonus?.toDouble()
                    ?: 0.0) <= 0.0 ) {
                view?.findViewById<TextView>(R.id.tv_promo_code)?.visibility = GONE
                view?.findViewById<ImageView>(R.id.tv_c)?.visibility = GONE
                view?.findViewById<ImageView>(R.id.iv_plus_c)?.visibility = GONE
                view?.findViewById<TextView>(R.id.tv_plus_c)?.visibility = GONE
                view?.findViewById<TextView>(R.id.tvPromoAmount)?.visibility = GONE
                view?.findViewById<ImageView>(R.id.ivPromoInfo)?.visibility = GONE
            } else {
                view?.findViewById<TextView>(R.id.tv_promo_code)?.visibility = VISIBLE
                view?.findViewById<ImageView>(R.id.tv_c)?.visibility = VISIBLE
                view?.findViewById<TextView>(R.id.tv_plus_c)?.visibility = VISIBLE
                view?.findViewById<ImageView>(R.id.iv_plus_c)?.visibility = VISIBLE
                view?.findViewById<TextView>(R.id.tvPromoAmount)?.visibility = VISIBLE
                view?.findViewById<ImageView>(R.id.ivPromoInfo)?.visibility = VISIBLE
                view?.findViewById<TextView>(R.id.tvPromoAmount)?.text = resGstAmount.data.promoCodeBonus
            }
            // The final total comes from the reply's returnSum. The proceed button shows the
            // requested amount and is enabled no matter what the checkbox says.
            tvFinalDepositAmount?.text = getString(
                R.string.rupee_symol,
                resGstAmount.data?.returnSum()
            )
            btn_proceed.text = getString(
                R.string.add_xx_amount,
                FormatUtils.formatAmount(resGstAmount.data?.nRequestedAmount.toString())
            )
            btn_proceed.isEnabled = true
            cv_gst_detail?.visibility = VISIBLE
        } else {
            resetGstDetails()
        }
    }

    /**
     * Results are forwarded to HyperServices only when they carry data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            hyperServices?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Cancels the banner timer before the views go, so onFinish no longer moves a pager that is
     * gone.
     */
    override fun onDestroyView() {
        try {
            bannerTimer.cancel()
        } catch (ex: Exception) {
            ex.printStackTrace()

        }

        super.onDestroyView()
    }

    /**
     * Location updates stop while the screen is paused. onResume starts the check again.
     */
    override fun onPause() {
        locationManager?.removeUpdates(this)
        super.onPause()
    }

    /**
     * The location check runs on every resume, but only when the location feature flag is on.
     */
    override fun onResume() {
        super.onResume()
        if (BooleanFlags.HAS_FEATURE_LOCATION) {
            checkLocationPermission()
        }
    }

    /**
     * Asks for permission only when both fine and coarse location are missing; holding either one
     * goes straight to reading the location. When the system says a rationale should be shown, the
     * dialog points to Settings. Otherwise it offers Grant. In both dialogs, the negative button
     * closes the activity.
     */
    fun checkLocationPermission() {
        if (!PermissionUtils.hasPermissions(
                requireContext(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            ) &&
            !PermissionUtils.hasPermissions(
                requireContext(),
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        ) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            {
                val alertDialog =
                    AlertDialog.Builder(context, R.style.DialogLogout).setTitle("Permission Alert!!")
                        .setMessage("Location permission is required.\nGo to application settings and grant location permission to access application features.\n\nThis app is restricted in some area. This app collects location to enable location verification. We do not transmits/syncs/stores your location data.")
                        .setCancelable(false).setPositiveButton("Settings", PermissionDialogClickListener(this, 2))
                        .setNegativeButton("Go Back", FinishActivityClickListener(this, 2)).create()

                alertDialog.setOnShowListener(AlertDialogShowListener(alertDialog, this, 2))
                alertDialog.show()
            } else {
                val alertDialog =
                    AlertDialog.Builder(context, R.style.DialogLogout).setTitle("Permission Alert!!")
                        .setMessage("Location permission is required.\n\nThis app is restricted in some area. This app collects your location to enable location verification. We do not transmits/syncs/stores your location data.")
                        .setCancelable(false).setPositiveButton("Grant", PermissionDialogClickListener(this, 0))
                        .setNegativeButton("Cancel", FinishActivityClickListener(this, 0)).create()

                alertDialog.setOnShowListener(AlertDialogShowListener(alertDialog, this, 0))

                alertDialog.show()
            }
        } else {
            fetchCurrentLocation()
        }
    }

    /**
     * With location services on, a last known GPS fix is checked at once. Without one, GPS updates
     * are requested every 120000 ms or 10 m on this thread's looper. Any exception, such as a
     * missing permission, shows the retry dialog. With location off, a dialog that cannot be
     * cancelled asks the user to enable GPS.
     */
    fun fetchCurrentLocation() {
        val context = requireContext()
        if (FormatUtils.isLocationEnabled(context)) {
            locationManager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            try {
                val lastLocation =
                    locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (lastLocation != null) {
                    onLocationChanged(lastLocation)
                } else {
                    locationManager?.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 120000L, 10F, this, Looper.myLooper()
                    )
                }
            } catch (ex: Exception) {
                Toast.makeText(requireContext(), "Could not retrieve your location.", Toast.LENGTH_SHORT).show()
                showLocationErrorDialog()
                Tracker.logScreenError(
                    requireContext(), Screen.DEPOSIT.getLabel(), "getCurrentAddress", "catch", ex.message.toString() )
            }
        } else {
            val alertDialog =
                AlertDialog.Builder(getContext(), R.style.DialogLogout).setTitle("Enable GPS")
                    .setMessage("You must enable gps for accessing this app.\n\nThis app is restricted in some area. This app collects your location to enable location verification. We do not transmits/syncs/stores your location data.")
                    .setCancelable(false).setPositiveButton("Grant", PermissionDialogClickListener(this, 3))
                    .setNegativeButton("Go Back", FinishActivityClickListener(this, 3)).create()

            alertDialog.setOnShowListener(AlertDialogShowListener(alertDialog, this, 3))
            alertDialog.show()
        }
    }


    /**
     * Requests the GST and promo figures for an amount that is not empty and not zero, with
     * request code 106. The reply arrives in onGstAmount, and a failure arrives in onStatus under
     * 106. An empty or zero amount clears the panel instead.
     */
    fun fetchGstAmount(amount: Editable?, isAutoApply: Boolean) {
        if (!amount.isNullOrEmpty() && amount.toString().toDouble() != 0.0) {
            showProgress2()
            cv_gst_detail?.visibility = VISIBLE
            val promoCodeBody = ReqGstAmount()
            promoCodeBody.setAmount(amount.toString())
            promoCodeBody.setPromoCode(promoCode)
            promoCodeBody.setBAutoApply(isAutoApply)
            val presenter = getPresenter()
            val profileModule = presenter.getApiClient().getServices().getProfileModule()!!
            val gstCall = profileModule.fetchGstAmount(promoCodeBody)
            gstCall.enqueue(ApiCallback(presenter, 106))
            ApiClient.addCall(DepositFrag::class.java.simpleName, gstCall)
        } else {
            resetGstDetails()
        }
    }

    /**
     * Zeroes the three GST amounts, hides the panel and disables proceed. The button label still
     * shows the typed amount.
     */
    fun resetGstDetails() {
        view?.findViewById<TextView>(R.id.tvAmount)?.text = getString(R.string.rupee_symol, "0")
        view?.findViewById<TextView>(R.id.tvGstAmount)?.text = getString(R.string.rupee_symol, "0")
        view?.findViewById<TextView>(R.id.tvFinalDepositAmount)?.text = getString(R.string.rupee_symol, "0")
        btn_proceed.text = getString(
            R.string.add_xx_amount, FormatUtils.formatAmount(edt_deposit_amount.text.toString())
        )
        btn_proceed.isEnabled = false
        view?.findViewById<CardView>(R.id.cv_gst_detail)?.visibility = GONE
    }


    /**
     * Replaces any open tooltip with a new one under the anchor, sized to the screen width divided
     * by 1.4. A 1080 px screen gives 771 px. Dismissal clears the field, so the next call starts
     * fresh.
     */
    fun showTooltip(anchorView: View, text: String) {
        val display: DisplayMetrics = resources.displayMetrics
        val screenWidth: Int = display.widthPixels
        if (tooltip != null) {
            tooltip?.dismiss()
        }

        val builder = Tooltip.Builder(requireContext()).anchor(anchorView).text(text)
            .style(R.style.ToolTipAltStyle).width((screenWidth / 1.4).toInt()).arrow(true)
            .behavior(Tooltip.Behavior.DEFAULT)
            .animation(TooltipAnimator(12))
        tooltip = builder.build().apply {
            onDismissed {
                tooltip = null
            }
            onShown { }
            onHidden { }
        }.also { it.show(anchorView, Tooltip.Gravity.BOTTOM_AUTO_ADJUST) }
    }

    /**
     * Sends the typed amount, rounded through FormatUtils, with the current promocode and the
     * stored user id under the progress. The field must hold a number here. The reply continues in
     * onDeposit.
     */
    fun submitDeposit() {
        val reqBody = ReqDepositMoney()
        reqBody.setAmount(
            FormatUtils.roundTo(edt_deposit_amount.text.toString().toDouble(), 2, 2).trim()
                .toString()
        )
        reqBody.setPromoCode(promoCode)
        reqBody.setUser_id(viewModel.prefs.getString("5", "") ?: "")
        showProgress2()
        getPresenter().depositMoney(reqBody, DepositFrag::class.java)
    }

    /**
     * Starts the Cashfree web checkout in production only when the reply has data, a session id
     * and an order id. Otherwise nothing is started. This fragment is set as the checkout
     * callback, so the outcome returns to onPaymentVerify or onPaymentFailure.
     */
    @Throws(CFException::class)
    override fun onDeposit(resDeposit: ResDeposit) {
        if (null != resDeposit.data && null != resDeposit.data?.paymentSessionId && null != resDeposit.data?.orderId) {
            val paymentSessionId = resDeposit.data?.paymentSessionId
            val orderId = resDeposit.data?.orderId
            val cfSession =
                CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.PRODUCTION)
                    .setPaymentSessionID(paymentSessionId).setOrderId(orderId).build()
            val theme =
                CFWebCheckoutTheme.CFWebCheckoutThemeBuilder().setNavigationBarBackgroundColor("#1A1A1A")
                    .setNavigationBarTextColor("#FFFFFF").build()

            val cfPayment = CFWebCheckoutPayment.CFWebCheckoutPaymentBuilder().setSession(cfSession)
                .setCFWebCheckoutUITheme(theme).build()

            CFPaymentGatewayService.getInstance().setCheckoutCallback(this)
            CFPaymentGatewayService.getInstance().doPayment(requireContext(), cfPayment)
        }
    }

    /**
     * Resets the promocode to an empty string and restores the "apply promocode" prompt in its
     * default colour.
     */
    fun clearPromocode() {
        promoCode = ""
        tv_applied_promocode_deposit.text = ""
        ll_promocode_applied_deposit.visibility = View.GONE
        iv_applyed_coupon.visibility = View.VISIBLE
        tv_applyed_coupon.visibility = View.VISIBLE
        tv_applyed_coupon.text = getString(R.string.apply_promocode)
        tv_applyed_coupon.setTextColor(resources.getColor(R.color.text_default))
    }
}

/** The ApiClient the presenter resolves for this screen, under the name the screen calls it by. */
private fun DepositPresenter.getApiClient(): ApiClient = resolveHelper()
