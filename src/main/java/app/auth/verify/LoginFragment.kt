/*
 * Runs the login screen: an auto-advancing onboarding banner, a phone number field that sends an
 * OTP, a login path through TcSdk, and a phone-number hint picker from the Credentials API.
 * initTasks wires all of this through requireView, so it needs the view to exist. It must also run
 * before requestOtp or onTrueCallerResult, because it creates loginModel. Server results come back
 * through the OtpCallbacks methods: onOtpSent opens OtpVerifyFragment, onTrueCallerResult either
 * starts a social login or opens a prefilled SignUpFragment, and onSocialLogin saves the token and
 * opens HomeAct. onViewCreated installs the two-press back handling and the keyboard offset
 * listener, and onDestroy stops the banner timer and clears TcSdk.
 */
package app.auth.verify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.singular.sdk.Events
import com.singular.sdk.Singular
import com.fantasy.sg11.R
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.LoginMedium
import com.tornera.fantasy.api.model.enums.AuthType
import com.tornera.fantasy.api.model.enums.LoginType
import com.tornera.fantasy.api.model.enums.OTPHandler
import com.tornera.fantasy.api.model.login.response.ResCheckExist
import com.tornera.fantasy.api.model.login.response.ResSendOtpSuccess
import com.tornera.fantasy.api.model.login.response.ResSocialLogin
import com.tornera.fantasy.api.model.login.response.ResVerifyEmailNumber
import com.tornera.fantasy.api.model.profile.response.ResProfile
import com.tornera.fantasy.api.model.profile.response.ResSocialVerify
import com.tornera.fantasy.api.model.sign_up.response.ResTrueCaller
import com.tornera.fantasy.helper.EditTextLayout
import com.tornera.fantasy.helper.util.Spannable
import com.tornera.fantasy.main.dashboard.HomeAct
import com.tornera.fantasy.main.dashboard.more.MoreWebViewAct
import com.obromex.android.sdk.oAuth.TcSdk
import com.obromex.android.sdk.oAuth.TcSdkOptions
import app.analytics.AnalyticsHelper
import app.login.LoginModel
import app.base2.BaseActivity
import app.base2.BaseScreenFragment
import app.callbacks.OtpCallbacks
import app.game.BooleanFlags
import app.util.FormatUtils
import app.listeners.ActionClickListener
import app.matchdetails.CheckedChangeListener
import app.matchdetails.ClickDispatcher
import app.api.ApiCallback
import app.api.ApiClient
import onboarding.OnboardingBannerAdapter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.signup.SignUpFragment
import app.util.ComparatorUtils
import app.service.AnalyticsService

/**
 * Login screen with Truecaller login and mobile number OTP login.
 */
class LoginFragment : BaseScreenFragment(), EditTextLayout.Callback, OtpCallbacks {

    /**
     * Built in initTasks only when an activity is present; if it stays null, the pager is given no
     * adapter.
     */
    var onboardingAdapter: OnboardingBannerAdapter? = null
    /**
     * Filled from argument key "94" in initTasks; null when there are no arguments or the key is
     * absent.
     */
    var stringArgs: ArrayList<String>? = null
    /**
     * The simple class name. It is returned as the cache key, and the same string tags the social
     * login call passed to ApiClient.trackCall.
     */
    val tag2: String = this::class.java.getSimpleName()
    /**
     * Resolved lazily by Koin on first use with the hosting activity as its parameter, so first
     * access throws if the fragment is not attached. It starts the session in initTasks and
     * supplies the token in requestOtp.
     */
    val trueCallerManager: AnalyticsService by inject { parametersOf(requireActivity()) }
    /**
     * Passed under key "82" to SignUpFragment on both sign-up paths.
     */
    val truecallerLoginType: String = LoginType.TRUECALLER.value

    // login model (otp send + social login)
    lateinit var loginModel: LoginModel

    @JvmField var savedMobile: String? = null
    @JvmField var savedToken: String? = null
    var savedSession: String? = null

    /**
     * Set in onViewCreated and stays null when there was no activity or dispatcher. It is disabled
     * just before the second back press is forwarded.
     */
    var backCallback: OnBackPressedCallback? = null
    /**
     * True until the exit warning toast has been shown once.
     */
    var firstBackPress = true
    /**
     * Channel passed to sendOtp and forwarded to OtpVerifyFragment as "otpHandler"; it starts as
     * SMS.
     */
    @JvmField var otpHandler: OTPHandler = OTPHandler.SMS

    companion object {
        const val ZERO = 0
        const val DEFAULT_STATE = 0

        /**
         * Static so Java callers can use it. It opens MoreWebViewAct for a result with request
         * code 110, putting str2 under "27" and str under "61".
         */
        @JvmStatic
        fun openLink(fragment: LoginFragment, str: String?, str2: String?) {
            val arguments = Bundle()
            arguments.putString("27", str2)
            arguments.putString("61", str)
            launchActivityForResult(fragment, MoreWebViewAct::class.java, 110, arguments)
        }
    }

    // Moves the onboarding banner to the next page every 3 seconds
    @JvmField val bannerTimer = object : CountDownTimer(3000, 1000) {
        // Runs once the 3000 ms countdown ends; the 1000 ms ticks are ignored.
        override fun onFinish() {
            try {
                // Moves the pager forward by one page. Any exception is swallowed, for example
                // when requireView throws because the view is already gone.
                requireView().findViewById<ViewPager>(R.id.vp_onboarding_banner).setCurrentItem(requireView().findViewById<ViewPager>(R.id.vp_onboarding_banner).currentItem + 1)
            } catch (_: Exception) {
            }
            // Restarting from inside onFinish makes the timer loop. Only the cancel in onDestroy
            // stops it.
            start()
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    /**
     * Runs the whole screen setup in order: TcSdk, the banner, the argument read, loginModel,
     * click listeners, the styled title and checkbox text, the hint picker, and the age checkbox.
     */
    override fun initTasks() {
        // Clears any earlier TcSdk state before init, so setup starts fresh even when it runs
        // again.
        TcSdk.clear()
        // TrueCallerOAuthCallback(this) receives the OAuth outcome. The numeric style options are
        // passed to the builder as given.
        val builder = TcSdkOptions.Builder(requireContext(), TrueCallerOAuthCallback(this))
            .buttonColor(Color.parseColor("#FFCD05"))
            .buttonTextColor(Color.parseColor("#FFFFFF"))
            .loginTextPrefix(0)
            .ctaText(1)
            .buttonShapeOptions(128)
            .footerType(1)
        TcSdk.init(builder.build())

        // The container is shown only when the flag is false and TcSdk reports the OAuth flow as
        // usable; in every other case it is hidden.
        if (!BooleanFlags.trueFlagSeptendenary && TcSdk.getInstance().isOAuthFlowUsable) {
            requireView().findViewById<LinearLayout>(R.id.ll_true_caller_container).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_true_caller_container).visibility = View.GONE
        }

        // Starts the session with both arguments null.
        trueCallerManager.startSession(null, null)

        // Three images paired with labels "1" to "3"; the pager is passed so the adapter can refer
        // to it.
        onboardingAdapter = activity?.let {
            OnboardingBannerAdapter(
                it,
                arrayListOf(R.drawable.login_ss_1, R.drawable.login_ss_2, R.drawable.login_ss_3),
                arrayListOf("1", "2", "3"),
                requireView().findViewById<ViewPager>(R.id.vp_onboarding_banner)
            )
        }

        // Adds one indicator tab per banner image, so this count must stay equal to the three
        // drawables given to the adapter.
        for (i in 0 until 3) {
            requireView().findViewById<TabLayout?>(R.id.tab_onboarding_indicator)?.addTab(requireView().findViewById<TabLayout>(R.id.tab_onboarding_indicator).newTab())
        }

        requireView().findViewById<ViewPager>(R.id.vp_onboarding_banner).adapter = onboardingAdapter
        requireView().findViewById<ViewPager>(R.id.vp_onboarding_banner).addOnPageChangeListener(OnboardingPageListener(this))
        // Starts on index 1, the second image, rather than the first.
        requireView().findViewById<ViewPager>(R.id.vp_onboarding_banner).setCurrentItem(1)

        // Started only after the adapter is set, so the first advance finds a filled pager.
        bannerTimer.start()
        requireView().findViewById<Group>(R.id.groupDefaultOnBoarding).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.cl_onboarding).visibility = View.VISIBLE

        // Only key "94" is kept, in stringArgs; with no arguments, stringArgs stays null.
        if (arguments != null) {
            stringArgs = requireArguments().getStringArrayList("94")
            requireArguments().getStringArrayList("95")
            stringArgs?.isEmpty()
        }

        // Created here because loginModel is lateinit. requestOtp or onTrueCallerResult running
        // before this line would throw UninitializedPropertyAccessException.
        loginModel = LoginModel(this)

        requireView().findViewById<MaterialButton>(R.id.btn_login).setOnClickListener(ButtonClickListener(this, 0))

        // WhatsApp login
        requireView().findViewById<MaterialButton>(R.id.btn_login_whatsapp).setOnClickListener(
            ActionClickListener(this, 2)
        )

        requireView().findViewById<MaterialButton>(R.id.btn_true_caller_login).setOnClickListener(
            ClickDispatcher(this, 26)
        )

        requireView().findViewById<TextInputEditText>(R.id.edt_mobile_number).addTextChangedListener(MobileNumberWatcher(this))

        val activity = requireContext()
        // Builds the title from two string resources, each with its own colour span and link span.
        val sb = SpannableStringBuilder()
        val linkSpan = SilentLinkSpan()
        // spanOpenIdx and clickSpan both hold the length before the append, so both spans cover
        // exactly the appended text. For example, the first segment runs from 0 to the length of
        // play_fantasy_sports.
        val spanOpenIdx = sb.length
        val colorRes = ContextCompat.getColor(activity, R.color.black)
        val fgSpan = ForegroundColorSpan(colorRes)
        val clickSpan = sb.length
        sb.append(activity.getString(R.string.play_fantasy_sports))
        sb.setSpan(fgSpan, clickSpan, sb.length, 17)
        sb.setSpan(linkSpan, spanOpenIdx, sb.length, 17)

        // The separating space gets no span, so it is neither coloured nor clickable.
        sb.append(" ")
        val linkSpan2 = SecondSilentLinkSpan()
        val spanOpenIdx2 = sb.length
        val colorResId = ContextCompat.getColor(activity, R.color.text_default)
        val fontColor = ForegroundColorSpan(colorResId)
        val spanFontColorIdx2 = sb.length
        sb.append(activity.getString(R.string.win_big))
        sb.setSpan(fontColor, spanFontColorIdx2, sb.length, 17)
        sb.setSpan(linkSpan2, spanOpenIdx2, sb.length, 17)

        // Copies the built text and its spans into an immutable SpannedString before display.
        val result = SpannedString(sb)
        val tv = requireView().findViewById<MaterialTextView>(R.id.login_title)
        // Link spans in a TextView receive taps only when LinkMovementMethod is set.
        tv.setMovementMethod(LinkMovementMethod.getInstance())
        tv.setText(result)

        // The trailing space keeps the age text from running into the terms link.
        val ageLinkText =
            Spannable.StyledSpan(getString(R.string.above_eighteen_message_login) + " ", Spannable.Type.NONE, ContextCompat.getColor(
                requireContext(), R.color.status))

        // Each tap builds a new TermsLinkHandler and calls it with the tapped argument; the
        // privacy link does the same with PrivacyLinkHandler.
        val tosText = Spannable.StyledSpan(getString(R.string.terms_of_service), Spannable.Type.BOLD_UNDERLINE, ContextCompat.getColor(
                requireContext(), R.color.text_default
            ), { TermsLinkHandler(this)(it) })

        val andText = Spannable.StyledSpan(" " + getString(R.string.and) + " ", Spannable.Type.NONE, ContextCompat.getColor(
                requireContext(), R.color.status))

        val privacyText = Spannable.StyledSpan(getString(R.string.privacy_policy), Spannable.Type.BOLD_UNDERLINE, ContextCompat.getColor(
                requireContext(), R.color.text_default
            ), { PrivacyLinkHandler(this)(it) })

        // The four pieces are joined in order. trim then removes the outer whitespace, including
        // any trailing space.
        val combinedText = Spannable.applySpans("", listOf(ageLinkText, tosText, andText, privacyText))
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_age).setText(SpannableString.valueOf(combinedText.trim()))

        // Without this movement method, the two links inside the checkbox label would not respond
        // to taps.
        requireView().findViewById<AppCompatCheckBox?>(R.id.cb_age)?.setMovementMethod(LinkMovementMethod.getInstance())

        // Google Smart Lock: show the phone number hint picker
        if (Build.VERSION.SDK_INT < 34) {
            // Asks for phone-number hints only, with a cancel button and no add-account button.
            val pickerConfig = CredentialPickerConfig.Builder().setShowAddAccountButton(false).setShowCancelButton(true).setForNewAccount(false).build()
            val hintRequest = HintRequest.Builder().setHintPickerConfig(pickerConfig).setPhoneNumberIdentifierSupported(true).build()
            // The intent is null when the fragment has no activity; the picker is then skipped.
            val intent = this.activity?.let { Credentials.getClient(it).getHintPickerIntent(hintRequest) }
            if (intent != null) {
                // The picked number comes back in onActivityResult under request code 124.
                startIntentSenderForResult(intent.intentSender, 124, null, 0, 0, 0, null)
            }
        }

        // Outside this flag, the checkbox keeps its layout visibility and gets no listener, and
        // updateButtons ignores it.
        if (BooleanFlags.HAS_FEATURE_CHECK_AT_LOGIN) {
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_age).visibility = View.VISIBLE
            requireView().findViewById<AppCompatCheckBox>(R.id.cb_age).setOnCheckedChangeListener(CheckedChangeListener(this, 2))
        }
    }

    override fun getCacheKey(): String? {
        return tag2
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_login
    }

    override fun onEmptyHook() {}

    /**
     * The account check leads to sign-up. It logs the event as not yet registered and passes only
     * the login type; the prefill keys are null.
     */
    override fun onCheckExist(obj: ResCheckExist) {
        trackLoginEvent(false)
        openFragment(
            SignUpFragment(),
            true,
            true,
            true,
            bundleOf(
                "0" to null,
                "79" to null,
                "80" to null,
                "81" to null,
                "82" to truecallerLoginType
            )
        )
    }

    /**
     * Always reports the TRUECALLER medium with success true. alreadyRegistered is false from
     * onCheckExist and true from onSocialLogin.
     */
    private fun trackLoginEvent(alreadyRegistered: Boolean) {
        Singular.event(Events.sngLogin.toString())
        AnalyticsHelper.logEvent(requireContext(), Event.LOGIN_EVENT.label, mapOf(
                EventProperty.TYPE.label to LoginMedium.TRUECALLER.label,
                EventProperty.SUCCESS.label to true,
                EventProperty.ALREADY_REGISTERED.label to alreadyRegistered
            ))
    }

    // ---------------- OTP SEND ----------------

    fun requestOtp() {
        // Hides the keyboard, then fetches a token before sending the OTP.
        postStepOnUiCompat()
        activity?.let { FormatUtils.hideKeyboard(it) }
        // The token arrives asynchronously, so the number is read inside the callback, with the
        // field's text as it is at that moment.
        trueCallerManager.requestToken({ token ->
            loginModel.sendOtp(
                requireView().findViewById<TextInputEditText>(R.id.edt_mobile_number).text.toString(),
                this@LoginFragment.otpHandler,
                LoginType.MOBILE,
                AuthType.LOGIN,
                token,
                LoginFragment::class.java
            )
        }, { error ->
            hideProgress2()
            // On token failure, progress is hidden and the error shown; no OTP is sent.
            showErrorMessage(error)
        })
    }

    override fun onOtpSent(response: ResSendOtpSuccess) {
        // Logs a successful OTP send, then moves on to verification.
        AnalyticsHelper.logEvent(requireContext(), Event.OTP_EVENT.label, mapOf(
                EventProperty.SUCCESS.label to true
            ))
        activity?.let { FormatUtils.hideKeyboard(it) }
        postStepOnUi()
        // The number is read before the field is cleared, so it can be forwarded.
        val mobile = requireView().findViewById<TextInputEditText>(R.id.edt_mobile_number).text.toString()
        requireView().findViewById<TextInputEditText>(R.id.edt_mobile_number).setText("")

        activity?.let { FormatUtils.hideKeyboard(it) }
        val args = bundleOf(
            "34" to mobile,
            "73" to "login",
            "otpHandler" to otpHandler.value
        )
        // putAll overwrites matching keys. For example, a "73" in this fragment's arguments
        // replaces "login" in the bundle sent on.
        if (arguments != null) {
            args.putAll(requireArguments())
        }
        openFragment(OtpVerifyFragment(), true, true, true, args)
    }

    /**
     * Request code 98 with type 522 shows the message and logs a failed TRUECALLER login. Other
     * types under 98 show nothing, and every other request code shows data, or an empty string
     * when data is null.
     */
    override fun onError(requestCode: Int, type: Int, data: String?) {
        postStepOnUi()
        if (requestCode == 98) {
            if (type == 522) {
                showErrorMessage(data ?: "")
                AnalyticsHelper.logEvent(requireContext(), Event.LOGIN_EVENT.label, mapOf(
                        EventProperty.TYPE.label to LoginMedium.TRUECALLER.label,
                        EventProperty.SUCCESS.label to false,
                        EventProperty.ERROR.label to data
                    ))
                return
            }
            return
        }
        showErrorMessage(data ?: "")
    }

    // ---------------- LOGIN RESPONSES ----------------

    override fun onProfileLoaded(obj: ResProfile) {}

    override fun onSocialLogin(obj: ResSocialLogin) {
        // The auth token is saved before the event is logged and HomeAct is opened.
        viewModel.saveAuthToken(obj.authorization.toString())
        trackLoginEvent(true)
        launchActivity(this, HomeAct::class.java)
        // Finishing the activity keeps Back on the home screen from returning to login.
        activity?.finish()
    }

    override fun onEmailNumberVerified(obj: ResVerifyEmailNumber) {}

    override fun onSocialVerify(obj: ResSocialVerify) {}

    override fun onTrueCallerResult(resTrueCaller: ResTrueCaller) {
        // Only an existing account takes the social login path; any other result goes to sign-up
        // below.
        if (resTrueCaller.data?.isExist == true) {
            val mobile = resTrueCaller.data?.oProfile?.sMobNum
            if (mobile != null) {
                val token = resTrueCaller.data?.oProfile?.sToken
                if (token != null) {
                    // loginModel supplies the API client, and the call's results are routed back
                    // through it.
                    val loginType = loginModel
                    val truecallerType = LoginType.TRUECALLER.value
                    val constructRef = loginType.getApiClient()
                    // The body is key/value pairs: the number, the social type and the social
                    // token, with payload, signature and algorithm sent as empty strings.
                    val loginCall = constructRef.getServices()
                        .getEntryModule()!!.socialLogin(
                            constructRef.buildJsonBody(
                                "sLogin",
                                mobile,
                                "sSocialType",
                                truecallerType,
                                "sPayLoad",
                                "",
                                "sSignature",
                                "",
                                "sSignatureAlgorithm",
                                "",
                                "sSocialToken",
                                token
                            )
                        )
                    // ApiCallback delivers the response to loginModel under request code 97.
                    loginCall.enqueue(ApiCallback(loginType, 97))
                    // Registers the call under the class's simple name.
                    ApiClient.trackCall(LoginFragment::class.java.getSimpleName(), loginCall)
                }
            }
            // When the number or token is missing for an existing account, it returns here and
            // nothing else happens.
            return
        }
        // New users go to sign-up, prefilled with the number, name, login type and token from the
        // profile.
        openFragment(
            SignUpFragment(),
            true,
            true,
            true,
            bundleOf(
                "0" to resTrueCaller.data?.oProfile?.sMobNum,
                "79" to resTrueCaller.data?.oProfile?.sName,
                "82" to truecallerLoginType,
                "97" to resTrueCaller.data?.oProfile?.sToken
            )
        )
    }

    // ---------------- UI HELPERS ----------------

    override fun updateButtons(z: Boolean) {
        // With the age check on, each button is enabled only when the number is valid and the
        // checkbox is ticked. A null text makes the let yield null, so the comparison is false.
        if (BooleanFlags.HAS_FEATURE_CHECK_AT_LOGIN) {
            requireView().findViewById<MaterialButton>(R.id.btn_login).isEnabled =
                requireView().findViewById<TextInputEditText>(R.id.edt_mobile_number).text?.let {
                    ComparatorUtils.isValidMobile(it.toString())
                } == true && requireView().findViewById<AppCompatCheckBox>(R.id.cb_age).isChecked
            // isSelected mirrors isEnabled so the selected style follows the enabled state.
            requireView().findViewById<MaterialButton>(R.id.btn_login).isSelected =
                requireView().findViewById<MaterialButton>(R.id.btn_login).isEnabled

            requireView().findViewById<MaterialButton>(R.id.btn_login_whatsapp).isEnabled =
                requireView().findViewById<TextInputEditText>(R.id.edt_mobile_number).text?.let {
                    ComparatorUtils.isValidMobile(it.toString())
                } == true && requireView().findViewById<AppCompatCheckBox>(R.id.cb_age).isChecked
            requireView().findViewById<MaterialButton>(R.id.btn_login_whatsapp).isSelected =
                requireView().findViewById<MaterialButton>(R.id.btn_login_whatsapp).isEnabled
        } else {
            // Without the age check, only number validity counts, and isSelected is left
            // unchanged.
            requireView().findViewById<MaterialButton>(R.id.btn_login).isEnabled =
                ComparatorUtils.isValidMobile(
                    requireView().findViewById<TextInputEditText>(R.id.edt_mobile_number).text.toString()
                )
            requireView().findViewById<MaterialButton>(R.id.btn_login_whatsapp).isEnabled =
                ComparatorUtils.isValidMobile(
                    requireView().findViewById<TextInputEditText>(R.id.edt_mobile_number).text.toString()
                )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Adjusts the window flags on attach, before the view is created.
        activity?.window?.clearFlags(1024)
        activity?.window?.addFlags(2048)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is forwarded to TcSdk, and no other branch runs.
        if (requestCode == 100) {
            activity?.let { TcSdk.getInstance().onActivityResultObtained(it, requestCode, resultCode, data) }
            return
        }
        // Only a successful hint picker result is used; a cancelled one leaves the field
        // unchanged.
        if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
            data!!
            val parcelableExtra: Credential? = data.getParcelableExtra("com.google.android.gms.credentials.Credential")
            if (parcelableExtra != null) {
                val stringExtra = parcelableExtra.id
                // An empty credential id is ignored.
                if (stringExtra.length > 0) {
                    var mobile = stringExtra
                    // replace removes every "+91", not only the leading one. For example,
                    // "+911234567890" becomes "1234567890".
                    if (mobile.startsWith("+91")) {
                        mobile = mobile.replace("+91", "")
                    }
                    // Uses view? because the view may already be gone when the result arrives.
                    view?.findViewById<TextInputEditText>(R.id.edt_mobile_number)?.setText(mobile)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears TcSdk so its state does not outlive the screen.
        TcSdk.clear()
        // Cancelling stops the self-restarting banner loop.
        try { bannerTimer.cancel() } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        // The callback goes on the activity's dispatcher. With no activity or dispatcher, none is
        // installed and backCallback stays null.
        val dispatcher = activity?.onBackPressedDispatcher
        val callback = if (activity != null && dispatcher != null) {
            val backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When the fragment is not added, Back goes to
                    // BaseActivity.handleBackNavigation.
                    if (this@LoginFragment.isAdded) {
                        val activity2 = this@LoginFragment.activity
                        val childFragmentManager = activity2?.supportFragmentManager
                        val findFragmentById = if (activity2 != null && childFragmentManager != null) {
                            // Reads the fragment currently in fm_container from the activity's
                            // support fragment manager.
                            childFragmentManager.findFragmentById(R.id.fm_container)
                        } else {
                            null
                        }
                        // If another fragment, such as OTP verification, is showing, Back is
                        // handled by the activity's own navigation.
                        if (findFragmentById !is LoginFragment) {
                            (this@LoginFragment.activity as BaseActivity).handleBackNavigation()
                            return
                        }
                        // First press only warns, the second one leaves the app
                        if (this@LoginFragment.firstBackPress) {
                            // The first press on the login screen only shows the exit warning.
                            Toast.makeText(this@LoginFragment.requireContext(), this@LoginFragment.getString(R.string.please_press_back_again_to_exit_the_app), 0).show()
                            this@LoginFragment.firstBackPress = false
                            this@LoginFragment.backCallback?.isEnabled = true
                            return
                        }
                        // Disabling the callback first makes the dispatcher skip it, so
                        // onBackPressed reaches the default handling.
                        this@LoginFragment.backCallback?.isEnabled = false
                        this@LoginFragment.activity?.onBackPressed()
                        return
                    }
                    (this@LoginFragment.activity as BaseActivity).handleBackNavigation()
                }
            }
            dispatcher.addCallback(backPressedCallback)
            backPressedCallback
        } else {
            null
        }
        backCallback = callback
        // Enabled as soon as it is registered.
        callback?.isEnabled = true

        // Applies fixed system UI flags and a white status bar for this screen.
        activity?.window?.decorView?.setSystemUiVisibility(9984)
        activity?.window?.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.white))
        // findViewById returns null when the layout has no parent_view; that case is only logged.
        if (requireView().findViewById<FrameLayout>(R.id.parent_view) == null) {
            Log.e("InitDynamicBottomCard", "parent_view is null")
        } else {
            // Posting defers the measurement until after layout, so the height and visible frame
            // are real. For example, a height of 2400 and a frame bottom of 2274 give an offset of
            // 126.
            requireView().findViewById<FrameLayout>(R.id.parent_view).post {
                // Once laid out, lifts the bottom card above the keyboard; the gap already below
                // the visible frame (the navigation bar) is measured first and left out.
                val parentView = view?.findViewById<FrameLayout>(R.id.parent_view) ?: return@post
                val frame = android.graphics.Rect()
                parentView.getWindowVisibleDisplayFrame(frame)
                // The listener gets the offset, so the later keyboard adjustments leave out the
                // space below the visible frame.
                parentView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this, parentView.height - frame.bottom))
            }
        }
    }

    /** The view with this id in the login layout, or null before the view exists. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
