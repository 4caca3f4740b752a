/*
 * Provides a shared base for the app's screens, wiring locale handling, connectivity monitoring, a
 * progress dialog, top snackbars and navigation helpers around an abstract screen contract.
 * onCreate is final, so subclasses plug in through getLayoutResId, init, getDefaultScreenTag and
 * getSessionId, and init runs last, after the layout, the no-internet sheet and rootView exist.
 * The network callback is created once in onCreate, registered in onResume and unregistered in
 * onPause, so registration follows the foreground period. The locale flows through LocaleHelper in
 * attachBaseContext, createConfigurationContext and getDelegate, and changeLocale restarts the
 * screen so the new locale takes effect. The companion maps a bit mask of defaulted arguments onto
 * the Kotlin methods for callers that cannot use default arguments.
 */
package app.base2

import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics.ScreenTracker
import app.api.ApiClient
import app.api.ApiClient2
import app.util.AppContextHolder
import app.decoration.ContextHelper
import app.ui.form.FlagState
import app.util.FormatUtils
import com.fantasy.sg11.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import com.tornera.fantasy.api.service.HomeModule
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar
import com.tornera.fantasy.main.dashboard.HomeAct
import kotlinx.coroutines.launch
import network.AppPreferences
import network.NetworkChecker
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.util.Locale
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl
import com.zeugmasolutions.localehelper.Locales
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Several lifecycle and context hooks here are final (onCreate, attachBaseContext, getDelegate,
 * onSaveInstanceState), so subclasses cannot change the setup order and extend it only through the
 * abstract members.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Resolved lazily by Koin on first access, with this activity passed as the definition
     * parameter.
     */
    val configRepository: AppPreferences by inject { parametersOf(this) }
    /**
     * Used in onDestroy to cancel calls registered under getSessionId().
     */
    val sessionManager:ApiClient by inject()
    /**
     * Receives screen reports from navigate().
     */
    val navigator:ScreenTracker by inject()
    val featureFlags: FlagState by inject()
    /**
     * Consulted once in onCreate to decide whether the no-internet sheet opens immediately; later
     * connectivity changes are delivered to networkCallback instead.
     */
    val  networkChecker: NetworkChecker by inject()

    // state
    val localeState=LocaleHelperActivityDelegateImpl()

    /**
     * Set near the end of onCreate to the content frame; snackbars anchor to it, so showing one
     * before that point throws UninitializedPropertyAccessException.
     */
    lateinit var rootView:View
    /**
     * Only touched through showProgress and hideProgress, which check its state first and log any
     * exception instead of propagating it.
     */
    private val progressDialog:  ContextHelper by inject { parametersOf(this) }
    /**
     * Assigned in onCreate; onResume and onPause rely on it being set.
     */
    lateinit var connectivityManager: ConnectivityManager

    /**
     * Its enabled value is observed in onCreate with this activity as lifecycle owner and its
     * observers are removed in onDestroy.
     */
    private val eventBus: FlagState by inject()

    /**
     * Called as the last step of onCreate, after rootView is set, so implementations can use views
     * and snackbars here.
     */
    abstract fun init()

    /**
     * Passed to setContentView in onCreate before init runs.
     */
    abstract fun getLayoutResId(): Int

    /**
     * Fallback tag for navigate() when no explicit tag is given; may be null.
     */
    abstract fun getDefaultScreenTag(): String?

    abstract fun getSessionId(): String


   /**
    * Built in onCreate, registered in onResume and unregistered in onPause; the pairing keeps at
    * most one registration at a time.
    */
   lateinit var networkCallback: NetworkStateCallback
   /**
    * Non-cancelable sheet created in onCreate, shown at once when offline, and dismissed in
    * onDestroy.
    */
   var noInternetDialog: BottomSheetDialog? = null

    /**
     * Reports a screen to navigator. A non-empty screenTag is used as given; null or "" falls back
     * to getDefaultScreenTag(). onCreate calls it with no arguments, so each screen reports its
     * own class once on creation.
     */
    fun navigate(
        context: Class<*> = this::class.java,
        screenTag: String? = null
    ) {
        if (!screenTag.isNullOrEmpty()) {
            navigator.trackScreen(context, screenTag)
        } else {
            navigator.trackScreen(context, getDefaultScreenTag())
        }
    }



     /**
      * Builds an explicit intent to target, copies bundle extras and ORs in each flag, then starts
      * it. isBottomAnim picks bottom_in/fade_out over slide_in/slide_out; the options bundle is
      * built either way but only passed when includeOptions is true, otherwise the platform
      * default transition is used.
      */
     fun launchActivity(
        target: Class<*>,
        bundle: Bundle? = null,
        flags: ArrayList<Int>? = null,
        includeOptions: Boolean = true,
        isBottomAnim: Boolean = false
    ) {
        val intent = Intent(this, target)

        // extras
        bundle?.let { intent.putExtras(it) }

        // flags
        flags?.forEach { intent.addFlags(it) }

        // animations
        val options = if (isBottomAnim) {
            ActivityOptions.makeCustomAnimation(
                applicationContext,
                R.anim.bottom_in,
                R.anim.fade_out
            ).toBundle()
        } else {
            ActivityOptions.makeCustomAnimation(
                applicationContext,
                R.anim.slide_in,
                R.anim.slide_out
            ).toBundle()
        }

        if (includeOptions) startActivity(intent, options)
        else startActivity(intent)
    }




    /**
     * Same intent and animation setup as launchActivity, but started with requestCode so the
     * result returns to onActivityResult; 0 is used when the caller gives no code.
     */
    fun launchActivityForResult(
        target: Class<*>,
        requestCode: Int = 0,
        bundle: Bundle? = null,
        flags: List<Int>? = null,
        includeOptions: Boolean = true,
        isBottomAnim: Boolean = false
    ) {
        val intent = Intent(this, target)

        bundle?.let { intent.putExtras(it) }
        flags?.forEach { intent.addFlags(it) }

        val options = if (isBottomAnim) {
            ActivityOptions.makeCustomAnimation(
                applicationContext,
                R.anim.bottom_in,
                R.anim.fade_out
            ).toBundle()
        } else {
            ActivityOptions.makeCustomAnimation(
                applicationContext,
                R.anim.slide_in,
                R.anim.slide_out
            ).toBundle()
        }

        if (includeOptions) {
            startActivityForResult(intent, requestCode, options)
        } else {
            startActivityForResult(intent, requestCode)
        }
    }




     fun showFragment(
        fragment: Fragment,
        frameLayoutId: Int,
        addToBackStack: Boolean,
        isAnimation: Boolean = true,
        paramsBundle: Bundle? = null,
        clearPreviousStack: Boolean = true,   // true adds the fragment, false replaces the container
        isBottomAnim: Boolean = false
    ) {
        try {
            // Skips when the activity is finishing or the fragment is already added; adding an
            // already-added fragment makes the FragmentManager throw IllegalStateException.
            if (!isFinishing && !fragment.isAdded) {

                FormatUtils.hideKeyboard(this)

                val fragmentManager = supportFragmentManager
                val transaction = fragmentManager.beginTransaction()

                // animations
                if (isAnimation) {
                    if (isBottomAnim) {
                        transaction.setCustomAnimations(
                            R.anim.bottom_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.bottom_out
                        )
                    } else {
                        transaction.setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right
                        )
                    }
                }

                // The simple class name serves as both the fragment tag and the back-stack entry
                // name, so two instances of one class share a tag.
                val tag = fragment.javaClass.simpleName

                if (addToBackStack) {
                    transaction.addToBackStack(tag)
                }

                // Arguments are set before the transaction commits, so the fragment can read them
                // in its first lifecycle callbacks.
                paramsBundle?.let { fragment.arguments = it }

                // With add, fragments already in the container stay underneath the new one;
                // replace removes them first.
                if (clearPreviousStack) {
                    transaction.add(frameLayoutId, fragment, tag)
                } else {
                    transaction.replace(frameLayoutId, fragment, tag)
                }

                transaction.commit()
                // Runs the commit synchronously, so the fragment is attached before this method
                // returns and callers can look it up right away.
                fragmentManager.executePendingTransactions()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




     /**
      * Shows a top snackbar on rootView styled with the error background; the snackbar view is
      * null-checked before the background is applied.
      */
     fun showErrorSnackbar(message: String) {
        TopSnackbar
            .make(rootView,message)
            .apply{
                view?.background=ContextCompat.getDrawable(
                    AppContextHolder.context(),
                    R.drawable.top_snackbar_error_container
                )
            }.show()
    }

     /**
      * Same as showErrorSnackbar but with the success background, and it accepts a null message.
      */
     fun showSuccessSnackbar(message: String?) {
        TopSnackbar
            .make(rootView,message)
            .apply{
                view?.background=
                    ContextCompat.getDrawable(AppContextHolder.context(),
                        R.drawable.top_snackbar_success_container
                    )
            }.show()
    }

    /**
     * finish() only schedules teardown, so currentFocus is still readable on the next line and the
     * keyboard is hidden from the focused view.
     */
    fun finishAndHideKeyboard() {
        this.finish()
        this.currentFocus?.let { FormatUtils.hideKeyboardFromView(it, this) }
    }
    /**
     * Wraps the base context with the stored locale before any resources are read.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

     /**
      * Dismisses only while the window's root view is shown; any failure is logged under a fixed
      * message rather than thrown.
      */
     fun hideProgress() {
        try {
            if (window.decorView.rootView.isShown)
                progressDialog.dismiss()
        }catch (e:Exception){
            FormatUtils.logError("hideProgressError")
        }
    }


    /**
     * Contexts created for configuration overrides get the same locale wrapping as the base
     * context, so resources read from them match the selected language.
     */
    final override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        return LocaleHelper.onAttach(context) // Wrap the context with the selected locale
    }


     /**
      * Pops the top fragment synchronously when the back stack has entries; when it is empty, or
      * the pop throws, it falls back to onBackPressed. Does nothing while finishing.
      */
     fun handleBackNavigation() {
        if (!isFinishing) {
            FormatUtils.hideKeyboard(this)
            if (supportFragmentManager.backStackEntryCount > 0) {
                try {
                    supportFragmentManager.popBackStackImmediate()
                } catch (e: Exception) {
                    e.printStackTrace()
                    onBackPressed()
                }
            } else {
                onBackPressed()
            }
        }
    }

     /**
      * Both buttons only close the dialog. Their text color is set in the show listener because
      * AlertDialog creates its buttons when the dialog is shown, and getButton returns null before
      * that.
      */
     fun showKycAlert(){
        val dialogDailyAttempt = AlertDialog.Builder(this, R.style.DialogLogout)
            .setTitle("KYC Alert!!")
            .setMessage("Your KYC is not completed yet, please complete your KYC for unrestricted access.")
            .setCancelable(true)
            .setPositiveButton("Continue"
            ) { _, _ -> }
            .setNegativeButton("Cancel",
                DialogInterface.OnClickListener { _, _ -> })

        val alertDialog = dialogDailyAttempt.create()
        alertDialog.setOnShowListener {
            alertDialog.getButton(
                AlertDialog.BUTTON_POSITIVE
            ).setTextColor(this@BaseActivity.getColor(R.color.colorPrimary))
            alertDialog.getButton(
                AlertDialog.BUTTON_NEGATIVE
            ).setTextColor(this@BaseActivity.getColor(R.color.colorPrimary))
        }
        alertDialog.show()
    }


    /**
     * Routes the AppCompat delegate through localeState for locale handling; being final, it keeps
     * every subclass on the wrapped delegate.
     */
    final override fun getDelegate(): AppCompatDelegate {
        val delegate = super.getDelegate()
        // reuse the locale-aware wrapper once it has been created
        return localeState.getAppCompatDelegate(delegate)
    }


    /**
     * Stores the locale's language and country in a preferences file named after LocaleHelper,
     * updates the JVM default and LocaleHelper, then finishes and relaunches this same class so
     * attachBaseContext applies the new locale. Example: if Locales.RTL contains the new language,
     * the relaunched onCreate lays the window out right to left.
     */
    fun changeLocale(locale: Locale) {
        val context = applicationContext
        val prefs = context.getSharedPreferences(LocaleHelper::class.java.name, MODE_PRIVATE)
        prefs.edit()
            .putString("Locale.Helper.Selected.Language", locale.language)
            .putString("Locale.Helper.Selected.Country", locale.country)
            .apply()

        Locale.setDefault(locale)
        LocaleHelper.setLocale(context, locale)

        finishAndHideKeyboard()
        launchActivity(target = this::class.java)
    }

    /** Called by BaseFragment2.onStop: a stopped screen leaves no progress dialog behind. */
    fun onFragmentStop() = hideProgress()

    /**
     * Checks isShowing first, so a second call while the dialog is up does nothing; failures are
     * logged under the same message hideProgress uses.
     */
    fun showProgress() {
         try {
             if (!progressDialog.isShowing)
                 progressDialog.show()
         }catch (e:Exception){
             FormatUtils.logError("hideProgressError")
         }
    }




    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout direction comes from the JVM default locale's language, which changeLocale sets
        // before restarting.
        window.decorView.layoutDirection = if (Locales.RTL.contains(Locale.getDefault().language)) View.LAYOUT_DIRECTION_RTL
        else View.LAYOUT_DIRECTION_LTR
        setContentView(getLayoutResId())
        try {
            val config = resources.configuration
            // Any failure is ignored so the screen still opens.
            FormatUtils.applyConfiguration(this, config)
        }catch (_:Exception){}

        // The observation is bound to this lifecycle, so updates arrive only while the screen is
        // active; onDestroy also removes the observers explicitly.
        eventBus.enabled.observe(this, CallbackObserver(this, 0))

        connectivityManager =getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        //
        // 1) Create the network callback
        //
        networkCallback = NetworkStateCallback(this)

        //
        // 2) Create the no-internet dialog
        //
        noInternetDialog = BottomSheetDialog(
            this,
            R.style.CustomBottomSheetDialogTheme
        )
        val dialogView = View.inflate(this, R.layout.dialog_no_internet, null)
        noInternetDialog?.setContentView(dialogView)
        noInternetDialog?.setCancelable(false)

        // Checked once at creation; setCancelable(false) keeps the user from dismissing the sheet.
        if (!networkChecker.isNetworkAvailable()) noInternetDialog?.show()

        dialogView.findViewById<MaterialButton>(R.id.btn_retry)
            ?.setOnClickListener { }

        // Reports this screen with its default tag.
        navigate()

        // The active-sports request is skipped when sharedState already holds a value. It runs in
        // lifecycleScope, so it is cancelled if this screen is destroyed first.
        if(HomeAct.sharedState.value==null) {
            lifecycleScope.launch{
                runCatching {
                    // The !! turns a null Retrofit instance into an exception that runCatching
                    // captures and prints, the same as a network failure.
                    val retrofit = inject<ApiClient2>().value.buildRetrofit()!!
                    val module = retrofit.create(HomeModule::class.java)
                    // Calls the service's suspending getActiveSports by handing it this
                    // coroutine's continuation directly; the returned body or the suspension
                    // marker is handled by suspendCoroutineUninterceptedOrReturn.
                    val response: JsonObject = suspendCoroutineUninterceptedOrReturn { module.getActiveSports(it) }
                    // Data is published only when the body's status field reads 200; any other
                    // status is dropped without a message. postValue is used because it can be
                    // called off the main thread.
                    if (FormatUtils.getInt(response, "status") == 200) {
                        HomeAct.sharedState.postValue(FormatUtils.getJsonElement(response, "data"))
                    }
                }.exceptionOrNull()?.printStackTrace()
            }
        }
        // Set after the layout and network setup but before init, so init may show snackbars.
        rootView = findViewById(android.R.id.content)!!
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels calls registered under this screen's session id.
        sessionManager.cancelCalls(getSessionId())
        eventBus.enabled.removeObservers(this)
        // Dismissing here keeps the sheet from outliving its window.
        noInternetDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        localeState.onPaused()
        // Pairs with the registration in onResume; this call is valid only because the callback
        // was registered on the preceding resume.
        connectivityManager.unregisterNetworkCallback(networkCallback)
        FormatUtils.hideKeyboard(this)
    }


    override fun onResume() {
        super.onResume()
        localeState.onResumed(this)   // Activity will restart with new locale
        // Register network callback
        val builder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        // The request accepts networks with cellular or Wi-Fi transport. The callback is
        // registered on each resume and removed on each pause, because ConnectivityManager rejects
        // registering the same callback twice.
        connectivityManager.registerNetworkCallback(builder, networkCallback)

        try {
            val config = resources.configuration
            // Repeats the onCreate configuration step each time the screen returns to the
            // foreground, ignoring failures as there.
            FormatUtils.applyConfiguration(this, config)
        }catch (_:Exception){}
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        val bundleIntent= intent.extras
        super.onSaveInstanceState(bundleIntent?:outState)
    }

    final override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    /**
     * Example: a caller passing mask 18 to the static launchActivity (bits 2 and 16 set) drops
     * bundle and forces isBottomAnim to false while keeping its flags. Both launch entries pass
     * includeOptions as true whatever its bit says.
     */
    companion object{
        /**
         * Passing zero through the flags list ORs in nothing, so the intent's flags stay
         * unchanged.
         */
        const val NO_FLAGS=0

        /*
         * The compiled default-argument entries the Java screens call: each bit of mask marks an
         * argument left at its default, counted from the first argument after the activity.
         */

        /** Bits: bundle 2, flags 4, includeOptions 8, isBottomAnim 16. */
        @JvmStatic
        fun launchActivity(activity: BaseActivity, target: Class<*>, bundle: Bundle?, flags: List<Int>?, isBottomAnim: Boolean, mask: Int) =
            activity.launchActivity(target, if (mask and 2 != 0) null else bundle, if (mask and 4 != 0) null else flags?.let { ArrayList(it) }, true, if (mask and 16 != 0) false else isBottomAnim)

        /** Bits: bundle 4, flags 8, includeOptions 16, isBottomAnim 32. */
        @JvmStatic
        fun launchActivityForResult(activity: BaseActivity, target: Class<*>, requestCode: Int, bundle: Bundle?, flags: List<Int>?, isBottomAnim: Boolean, mask: Int) =
            activity.launchActivityForResult(target, requestCode, if (mask and 4 != 0) null else bundle, if (mask and 8 != 0) null else flags, true, if (mask and 32 != 0) false else isBottomAnim)

        /** Bits: withAnimation 8, bundle 16, add 32, hideBottomBar 64. */
        @JvmStatic
        fun addFragment(activity: BaseActivity, fragment: Fragment, containerId: Int, addToBackStack: Boolean, withAnimation: Boolean, bundle: Bundle?, add: Boolean, hideBottomBar: Boolean, mask: Int) =
            activity.addFragment(fragment, containerId, addToBackStack, if (mask and 8 != 0) true else withAnimation, if (mask and 16 != 0) null else bundle, if (mask and 32 != 0) true else add, if (mask and 64 != 0) false else hideBottomBar)
    }

    /**
     * Shows a fragment in containerId as showFragment does: added on top when add is true,
     * replacing the container's fragment otherwise; hideBottomBar slides it in from the bottom.
     */
    fun addFragment(
        fragment: Fragment,
        containerId: Int,
        addToBackStack: Boolean,
        withAnimation: Boolean = true,
        bundle: Bundle? = null,
        add: Boolean = true,
        hideBottomBar: Boolean = false
    ) = showFragment(fragment, containerId, addToBackStack, withAnimation, bundle, add, hideBottomBar)


}
