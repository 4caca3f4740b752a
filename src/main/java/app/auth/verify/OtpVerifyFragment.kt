/*
 * Runs the one-time-code screen used to sign in or to change an email or mobile number. The
 * arguments pick the target, the channel and the flow. The user types the six-digit code, or it is
 * filled from a consented SMS, and it goes to LoginModel, which reports back through the
 * OtpCallbacks overrides. The SMS receiver is registered in onStart and unregistered in onStop,
 * and it launches the consent dialog whose result onActivityResult parses. A 46-second countdown
 * hides the resend link and restarts whenever onOtpSent runs.
 */
package app.auth.verify

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.fantasy.sg11.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.singular.sdk.Events
import com.singular.sdk.Singular
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.LoginMedium
import com.tornera.fantasy.api.model.enums.OTPHandler
import com.tornera.fantasy.api.model.login.response.ResCheckExist
import com.tornera.fantasy.api.model.login.response.ResSendOtpSuccess
import com.tornera.fantasy.api.model.login.response.ResSocialLogin
import com.tornera.fantasy.api.model.login.response.ResVerifyEmailNumber
import com.tornera.fantasy.api.model.profile.response.ResProfile
import com.tornera.fantasy.api.model.profile.response.ResSocialVerify
import com.tornera.fantasy.api.model.sign_up.response.ResTrueCaller
import com.tornera.fantasy.main.dashboard.HomeAct
import com.tornera.fantasy.main.dashboard.profile.activity.ChangeEmailMobileAct
import app.service.AnalyticsService
import app.base2.BaseScreenFragment
import app.callbacks.OtpCallbacks
import app.login.LoginModel
import network.TypefaceSpan as CustomTypefaceSpan
import app.signup.SignUpFragment
import app.analytics.AnalyticsHelper
import kotlinx.android.synthetic.main.frag_otp_verify.*
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.regex.Pattern

/**
 * LoginModel is built with this fragment as its argument, and the send and verify outcomes come
 * back through the OtpCallbacks overrides further down.
 */
class OtpVerifyFragment : BaseScreenFragment(), OtpCallbacks {
    /**
     * Passed to startActivityForResult for the consent dialog, and onActivityResult only reads the
     * SMS when the returned code equals it.
     */
    private val requestCode = 200
    /**
     * Read from argument key "73" and empty when that key is absent. It is passed unchanged to
     * both send calls in resendOtp.
     */
    var numberEmailType: String = ""
    /**
     * Read from argument key "34". The title shows it, every verify and resend request sends it,
     * and the change flow returns it to ChangeEmailMobileAct under that same key.
     */
    @JvmField var emailMobile: String = ""
    /**
     * The class's simple name is the key, so every instance of this screen shares one cache key.
     */
    override fun getCacheKey(): String = simpleName

    /**
     * Resolved from Koin on first read with the hosting activity as a parameter, so the first read
     * must happen after attach. initTasks starts the session and onDestroyView ends it.
     */
    @JvmField val serviceLazy: Lazy<AnalyticsService> =
        inject<AnalyticsService> { parametersOf(requireActivity()) }
    private val simpleName = OtpVerifyFragment::class.java.simpleName
    /**
     * Chooses the first title line in initTasks and the channel passed to resend requests.
     */
    @JvmField var otpHandler = OTPHandler.SMS

    /**
     * Starts the resend countdown and the analytics session before the arguments are read, so the
     * timer runs even when no arguments arrive.
     */
    override fun initTasks() {
        resendTimer.start()
        serviceLazy.value.startSession(null, null)

        // Every verify and resend request goes through this helper, which is null until this line
        // runs.
        otpHelper = LoginModel(this)
        // With no arguments the defaults stay: sign-in flow, mobile mode, an empty target and SMS.
        arguments?.let {
            isChangeFlow = it.getBoolean("33", false)
            isEmail = it.getBoolean("2", false)
            emailMobile = it.getString("34", "")
            numberEmailType = it.getString("73", "")
            val handler = it.getString("otpHandler", "SMS")
            // Only the exact string "SMS" keeps SMS. Any other value, including a misspelt one,
            // selects WHATSAPP.
            otpHandler = if (handler == "SMS") OTPHandler.SMS else OTPHandler.WHATSAPP
        }

        if (isEmail) {
            btn_change_number.setText(getString(R.string.change_email))
            verify_email.visibility = View.VISIBLE
        } else {
            btn_change_number.setText(getString(R.string.change_mobile_number))
            verify_email.visibility = View.GONE
        }

        // Mobile targets always get a +91 prefix, so 9876543210 shows as +91 9876543210. Email is
        // shown as given.
        val mobileNo = "+91 $emailMobile"
        val emailyNo = emailMobile
        val displayText = if (isEmail) emailyNo else mobileNo

        // Define the fonts
        val manropeFontMedium = ResourcesCompat.getFont(
            requireContext(),
            R.font.manrope_medium
        )

        // Build the spannable text
        val spannableBuilder = SpannableStringBuilder()

        // First part in Manrope Medium
        val firstPartSpans = arrayOf<Any>(
            SilentLinkSpan(),
            CustomTypefaceSpan(manropeFontMedium!!)
        )
        // The first line carries both spans and the Manrope Medium typeface. getFont returns null
        // if the font cannot load, and the !! above then throws.
        spannableBuilder.inSpans(*firstPartSpans) {
            color(ContextCompat.getColor(requireContext(), R.color.text_default)) {
                val b = when (otpHandler) {
                    OTPHandler.SMS -> R.string.we_have_sent_otp
                    else -> R.string.whatsapp_sent_otp
                }
                append(resources.getString(b))
            }
        }
        // The newline puts the target on its own line below the sentence.
        spannableBuilder.append("\n")
        spannableBuilder.inSpans(ThirdSilentLinkSpan()) {
            color(ContextCompat.getColor(requireContext(), R.color.text_default)) {
                append(getString(R.string.display_mobile_number, displayText))
            }
        }

        // Frozen into an immutable copy before display. LinkMovementMethod routes touches on the
        // text to any ClickableSpan inside it.
        val spannableString = SpannedString(spannableBuilder)
        otp_title.let {
            it.movementMethod = LinkMovementMethod.getInstance()
            it.setText(spannableString)
        }
        // Filling every box verifies at once, the same path the confirm button takes.
        otp_view.setOtpCompletionListener {
            handleOtpVerifyClick()
        }

        otp_view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any edit hides the error. The selected state is set only at exactly six characters,
            // so deleting one digit from 482913 clears it.
            override fun afterTextChanged(s: Editable?) {
                tv_otp_validation_msg.isVisible = false
                if (s != null && s.length == 6) {
                    otp_view.isSelected = true
                } else {
                    otp_view.isSelected = false
                }
            }


        })

        // Both back controls go through the dispatcher. While backCallback is enabled they reach
        // it and open the confirmation sheet instead of leaving.
        verify_email.backBtn.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        iv_back_otp.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        btn_confirm_otp.setOnClickListener {
            handleOtpVerifyClick()
        }
        tv_resend_code.setOnClickListener {
            resendOtp()
        }
        btn_change_number.setOnClickListener {
            showChangeConfirmationDialog()
        }

        // Wait for an incoming SMS that needs the user's consent
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)

        // Set the hint color
        val hintColor = ContextCompat.getColor(requireContext(), R.color.otp_text_hint)
        otp_view.setHintTextColor(hintColor)

        val disabledLineColor = ContextCompat.getColor(requireContext(), R.color.otp_text_hint)

        otp_view.setLongClickable(false)

        // Register the listener
        val mOtpView = otp_view
        mOtpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // Runs on the same edits as the watcher above. isInvisible hides the error but keeps
            // its layout space, so the field does not jump.
            override fun afterTextChanged(s: Editable?) {
                tv_otp_validation_msg.isInvisible = true
                otp_view.isSelected = s != null && s.length == 6

            }

        })

    }

    /**
     * Counts 46 seconds in one-second ticks. While it runs the timer label stands in for the
     * resend link, and onFinish swaps them back.
     */
    private val resendTimer = object : CountDownTimer(46000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {

            tv_timer.isVisible = true
            // Whole seconds are zero-padded after a fixed 00:, so 9000 ms left shows 00:09.
            tv_timer.text =
                " 00:" + String.format("%02d", millisUntilFinished / 1000)

            tv_resend_code.isVisible = false
            // The prompt switches between this waiting wording and the plain wording set in
            // onFinish.
            tv_did_not_get_otp.text =
                requireContext().getText(R.string.i_didn_t_get_a_code_resend)
            tv_otp_validation_msg.isVisible
        }

        @SuppressLint("SetTextI18n")
        override fun onFinish() {
            tv_timer.isVisible = false
            tv_did_not_get_otp.text =
                requireContext().getText(R.string.i_didn_t_get_a_code)
            tv_resend_code.isVisible = true
        }
    }

    /**
     * isChangeFlow picks the change-number send or the normal send. Both carry the same target,
     * type and channel, and onOtpSent restarts the countdown on success.
     */
    private fun resendOtp() {
        if (isChangeFlow) {
            otpHelper?.changeNumberSendOtp(emailMobile, numberEmailType, otpHandler)
        } else {
            otpHelper?.sendOtpResponse(emailMobile, numberEmailType, otpHandler)
        }
    }

    /**
     * Only the trimmed length is checked, so any six characters are sent. Shorter or longer input
     * shows the validation message and sends nothing. Email and mobile make the same calls:
     * changeVerifyNumber in the change flow, otherwise verifyOtpResponse.
     */
    private fun handleOtpVerifyClick() {
        val otp = otp_view.text.toString().trim()
        if (otp.length != 6) {
            tv_otp_validation_msg.apply {
                isVisible = true
                text = getString(R.string.please_enter_valid_otp)
            }
            return
        }
        if (isEmail) {
            if (isChangeFlow) {
                otpHelper?.changeVerifyNumber(emailMobile, otp)
            } else {
                otpHelper?.verifyOtpResponse(emailMobile, otp)
            }
        } else {
            if (isChangeFlow) {
                otpHelper?.changeVerifyNumber(emailMobile, otp)
            } else {
                otpHelper?.verifyOtpResponse(emailMobile, otp)
            }
        }
    }


    /**
     * Called from onEmailNumberVerified after a sign-in code is accepted. alreadyRegistered is
     * true when the server returned a token. Sends the Singular login event plus an analytics
     * login event marked successful.
     */
    fun logLoginEvent(alreadyRegistered: Boolean) {
        Singular.event(Events.sngLogin.toString())
        AnalyticsHelper.trackEvent(
            requireContext(),
            Event.LOGIN_EVENT.label,
            mapOf(
                EventProperty.TYPE.label to LoginMedium.OTP.label,
                EventProperty.SUCCESS.label to true,
                EventProperty.ALREADY_REGISTERED.label to alreadyRegistered,
            )
        )
    }

    /**
     * Acts only on SMS_RETRIEVED_ACTION with SUCCESS status, whose consent intent it launches
     * under requestCode. Other status codes are ignored, and if no activity can show the consent
     * dialog, nothing happens.
     */
    @JvmField val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val status_ = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (status_.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent: Intent? =
                            extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Start activity to show consent dialog to user
                            startActivityForResult(consentIntent!!, requestCode)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Broadcasts are accepted only from senders holding the SmsRetriever send permission. The
     * receiver is exported so the system service can reach it. A failed registration is swallowed,
     * which leaves only manual entry.
     */
    override fun onStart() {
        super.onStart()
        try {
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            ContextCompat.registerReceiver(
                requireActivity(),
                smsReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Pairs with onStart. Unregistering a receiver that is not registered throws, and the empty
     * catch absorbs that, for example after onActivityResult has already removed it.
     */
    override fun onStop() {
        super.onStop()
        try {
            requireActivity().unregisterReceiver(smsReceiver)
        } catch (_: Exception) {
        }
    }

    /**
     * Changes the activity window's flags as soon as the fragment attaches, before its view
     * exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded) {
            // Bound to viewLifecycleOwner, so it is removed with the view and a new one is added
            // each time a view is created.
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showChangeConfirmationDialog()
                }
            }
            // Register the OnBackPressedCallback
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback!!)
        }
        // Re-enabled on every new view, because onEmailNumberVerified may have disabled it before
        // leaving for sign-up.
        backCallback?.isEnabled = true
    }


    override fun onDestroyView() {
        super.onDestroyView()
        serviceLazy.value.endSession(null, null)
        resendTimer.cancel()
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_otp_verify
    }

    @JvmField var otpHelper: LoginModel? = null
    /**
     * Chooses the button text, the dialog wording, and whether the email header with its own back
     * button is shown.
     */
    @JvmField var isEmail: Boolean = false
    /**
     * Routes sends and verifies to the change calls, and makes an accepted code finish
     * ChangeEmailMobileAct instead of signing in.
     */
    @JvmField var isChangeFlow: Boolean = false
    var counter = 0
    @JvmField var backCallback: OnBackPressedCallback? = null

    /**
     * Yes pops the back stack only when this fragment is still the one in its container, so a late
     * tap after navigating away pops nothing. Cancel just closes the sheet.
     */
    fun showChangeConfirmationDialog() {
        if (!isAdded) return // Fragment must be attached

        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val sheetView = View.inflate(requireContext(), R.layout.dialog_confirmation_email_phone_change, null)
        if (isEmail) {
            sheetView.findViewById<TextView>(R.id.tv_already_withdraw)
                .setText(getString(R.string.are_you_sure_you_want_to_edit_email))
        } else {
            sheetView.findViewById<TextView>(R.id.tv_already_withdraw)
                .setText(getString(R.string.are_you_sure_you_want_to_edit_mobile_number))
        }
        bottomSheetDialog.setContentView(sheetView)
        sheetView.findViewById<MaterialButton>(R.id.btn_yes).setOnClickListener {
            bottomSheetDialog.dismiss()

            if (isAdded && parentFragmentManager.findFragmentById(id) === this) {
                parentFragmentManager.popBackStack()
            }
        }

        sheetView.findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * Takes the first run of six digits in the consented SMS. "Code 482913 for login" gives
     * 482913, and a longer run such as 1234567 gives 123456. No message or no match sets an empty
     * string.
     */
    override fun onActivityResult(
        requestCode_: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode_, resultCode, data)
        if (requestCode_ == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            val message: String? = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            var oneTimePassword = ""
            oneTimePassword = message?.run {
                val pattern: Pattern = Pattern.compile("(\\d{6})")
                val matcher =
                    pattern.matcher(this)
                when {
                    matcher.find() -> {
                        matcher.group(1) ?: ""
                    }

                    else -> ""
                }
            } ?: ""
            // Setting the text runs both watchers, just as typing does.
            otp_view.setText(oneTimePassword)
            // Removes the receiver after one code is read, so no further SMS are offered until the
            // next onStart registers it again.
            requireActivity().unregisterReceiver(smsReceiver)
        }
    }


    /**
     * 200 is the only success code: it hides the error and restores the border colour. Any other
     * code shows msg under the field, recolours the line and logs a failed login with msg as the
     * error. A null msg shows no text.
     */
    fun handleOtpVerifyResult(statusCode: Int, msg: String?) {
        when (statusCode) {
            200 -> {
                tv_otp_validation_msg.isInvisible = true
                otp_view.setLineColor(
                    ContextCompat.getColor(requireContext(), R.color.edittext_border)
                )
            }

            else -> {
                tv_otp_validation_msg.isVisible = true
                tv_otp_validation_msg.text = msg
                otp_view.setLineColor(
                    ContextCompat.getColor(requireContext(), R.color.text_default)
                )

                AnalyticsHelper.trackEvent(
                    requireContext(),
                    Event.LOGIN_EVENT.label,
                    mapOf(
                        EventProperty.TYPE.label to LoginMedium.OTP.label,
                        EventProperty.SUCCESS.label to false,
                        EventProperty.ALREADY_REGISTERED.label to false,
                        EventProperty.ERROR.label to msg
                    )
                )
            }
        }
    }

    /**
     * sub_code is ignored. Every error passes its status code on, so a 200 here would take the
     * success branch.
     */
    override fun onError(status_code: Int, sub_code: Int, msg: String?) {
        hideProgress2()
        handleOtpVerifyResult(statusCode = status_code, msg = msg)
    }

    /**
     * Cancelling before starting resets the count to the full 46 seconds, so repeated resends
     * never stack two countdowns.
     */
    override fun onOtpSent(otpRes: ResSendOtpSuccess) {
        hideProgress2()
        // Reset and restart the timer
        resendTimer.cancel()
        resendTimer.start()
        // Clear any existing validation messages
        tv_otp_validation_msg.isInvisible = true

        // Show success message
        val successMessage = getString(R.string.otp_sent_mobile_success)

        showSuccessMessage(successMessage)
    }

    /**
     * The change flow returns emailMobile to ChangeEmailMobileAct and finishes it. The cast throws
     * if another activity hosts this screen.
     */
    override fun onEmailNumberVerified(data: ResVerifyEmailNumber) {
        hideProgress2()
        if (isChangeFlow) {
            val act = activity as ChangeEmailMobileAct
            act.setResult(Activity.RESULT_OK, Intent().putExtra("34", emailMobile))
            act.finish()
        } else {
            // A null or blank token marks a new user. The back callback is disabled first, so this
            // back press leaves the screen instead of opening the sheet. Sign-up then opens with
            // the target, the typed code and all the original arguments.
            if (data.apiToken.isNullOrBlank()) {
                backCallback?.isEnabled = false
                activity?.onBackPressed()
                logLoginEvent(false)
                val bundle2 = SignUpFragment()
                openFragment(
                    bundle2,
                    addToBackStack = true,
                    animate = true,
                    reset = true,
                    bndl = bundleOf(
                        "0" to emailMobile,
                        "83" to otp_view.text.toString(),
                    ).also { bundle ->
                        arguments?.let { bundle.putAll(it) }
                    }
                )
            } else {
                // A token marks an existing user. It is saved, HomeAct opens, and this activity
                // finishes.
                logLoginEvent(true)
                val prefs = viewModel
                // The blank check above already excludes null, so this !! cannot throw.
                prefs.saveAuthToken(data.apiToken!!)
                launchActivity(this, HomeAct::class.java)
                requireActivity().finish()
            }
        }
    }

    /**
     * Left empty: this screen takes no action on profile, social login, existence, TrueCaller or
     * social-verify results.
     */
    override fun onProfileLoaded(resProfile: ResProfile) {
    }

    override fun onSocialLogin(resSocialLogin: ResSocialLogin) {
    }

    override fun onCheckExist(resCheckExist: ResCheckExist) {

    }

    override fun onTrueCallerResult(resTrueCaller: ResTrueCaller) {

    }

    override fun onSocialVerify(resSocialVerify: ResSocialVerify) {

    }

    /** A failed captcha or resend request: only the progress is taken down. */
    fun onRequestFailed() {
        // Only the progress indicator is removed. The error text, timer and field stay as they
        // were.
        hideProgress2()
    }

    /** The view with this id in the OTP layout, or null before the view exists. */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    companion object {
        @JvmField val DEFAULT_INDEX = 0
        @JvmField val INIT_MARKER = 0
        const val DEFAULT_STATE = 0
        const val DEFAULT_REQUEST = 0
    }
}
