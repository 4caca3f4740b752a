/*
 * Base fragment that inflates a subclass layout, wraps it in a full-size FrameLayout, reports the
 * screen to the tracker and runs the subclass's initTasks either once the activity is created or
 * later through setFragmentVisible. The progress dialog is built lazily from Koin for the current
 * context and dropped on detach, because the instance is retained across activities. Network calls
 * tagged with getCacheKey are cancelled in onDestroy. Static launch helpers build intents with
 * slide or bottom-in animations, and the mask overloads map Java-style default-argument bits onto
 * them.
 */
package app.base2

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.analytics.ScreenTracker
import app.api.ApiClient
import app.util.AppContextHolder
import app.decoration.ContextHelper
import app.ui.form.FlagState
import app.util.applyConfiguration
import app.util.logMessage
import com.fantasy.sg11.R
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar
import network.AppPreferences
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

abstract class BaseFragment2 : Fragment() {
    /**
     * Resolved from Koin on first access with the fragment's context as the parameter, so it must
     * not be read before the fragment is attached.
     */
    val viewModel: AppPreferences by lazy { get { parametersOf(context) } }
    val cacheManager: ApiClient by lazy { get() }
    private val navigator: ScreenTracker by lazy { get() }
    val preferences: FlagState by lazy { get() }
    private var progressDialogRef: ContextHelper? = null
    /**
     * Builds the dialog once per attachment and caches it in progressDialogRef; onDetach clears
     * the reference so the next access builds a dialog for the new host.
     */
    private val progressDialog: ContextHelper
        get() = progressDialogRef ?: get<ContextHelper> { parametersOf(context) }.also { progressDialogRef = it }


    /**
     * Cleared by clearCache on every onDestroyView.
     */
    private val cache: MutableMap<Any, Any?> = mutableMapOf()
    /**
     * Starts true so onActivityCreated runs initTasks; setFragmentVisible(false) before that
     * defers the first init until the fragment is shown.
     */
    @JvmField
    var needsInit = true
    var contentView: View? = null
        private set
    private var container: FrameLayout? = null
    private var overlayView: View? = null
    private var rootFragment = false

    abstract fun getLayoutId(): Int
    abstract fun getScreenName(): String?
    abstract fun getCacheKey(): String?

    companion object {
        /**
         * Launches a new activity from the given fragment.
         *
         * @param k the fragment that starts the activity
         * @param clazz the activity class to launch
         * @param bundle the Bundle containing extra data to pass to the new activity
         * @param flagList the list of Intent flags to set on the launched activity
         * @param bottomAnimation whether to start the activity with the custom animation options
         * @param logEvent whether to use the bottom-in and fade-out animations instead of the slide animations
         */
        @JvmStatic
        fun launchActivity(
            k: BaseFragment2,
            clazz: Class<*>,
            bundle: Bundle? = null,
            flagList: ArrayList<Int>? = null,
            bottomAnimation: Boolean = true,
            logEvent: Boolean = false
        ) {
            val intent = Intent(k.activity, clazz).apply {
                bundle?.let { putExtras(it) }
                flagList?.takeIf { it.isNotEmpty() }?.forEach { addFlags(it) }
            }
            // logEvent chooses bottom_in/fade_out; otherwise slide_in/slide_out is used.
            val transactionOptions =
                if (logEvent) ActivityOptions.makeCustomAnimation(
                    k.context,
                    R.anim.bottom_in,
                    R.anim.fade_out
                )
                    .toBundle()
                else ActivityOptions.makeCustomAnimation(k.context, R.anim.slide_in, R.anim.slide_out)
                    .toBundle()
            // bottomAnimation decides whether the built options are passed at all; when false,
            // logEvent has no effect.
            if (bottomAnimation) k.startActivity(
                intent,
                transactionOptions
            ) else k.startActivity(intent)
        }

        // Same as launchActivity but has no flag list and starts the activity for requestCode.
        @JvmStatic
        fun launchActivityForResult(
            k: BaseFragment2,
            clazz: Class<*>,
            requestCode: Int,
            bundle: Bundle? = null,
            bottomAnimation: Boolean = true,
            logEvent: Boolean = false
        ) {
            val intent = Intent(k.activity, clazz)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            val transactionOptions =
                if (logEvent) ActivityOptions.makeCustomAnimation(
                    k.context,
                    R.anim.bottom_in,
                    R.anim.fade_out
                )
                    .toBundle()
                else ActivityOptions.makeCustomAnimation(k.context, R.anim.slide_in, R.anim.slide_out)
                    .toBundle()
            if (bottomAnimation) k.startActivityForResult(
                intent,
                requestCode,
                transactionOptions
            ) else k.startActivityForResult(intent, requestCode)
        }

        /*
         * The compiled default-argument entries the Java listeners call: each bit of mask marks an
         * argument left at its default, counted from the first argument after the fragment.
         */

        /** Bits: bundle 2, flagList 4, bottomAnimation 8, logEvent 16. */
        @JvmStatic
        fun launchActivity(k: BaseFragment2, clazz: Class<*>, bundle: Bundle?, flagList: ArrayList<Int>?, logEvent: Boolean, mask: Int) =
            launchActivity(k, clazz, if (mask and 2 != 0) null else bundle, if (mask and 4 != 0) null else flagList, true, if (mask and 16 != 0) false else logEvent)

        /** Bits: bundle 4, flags 8, bottomAnimation 16, logEvent 32. */
        @JvmStatic
        fun launchActivityForResult(k: BaseFragment2, clazz: Class<*>, requestCode: Int, bundle: Bundle?, logEvent: Boolean, mask: Int) =
            launchActivityForResult(k, clazz, requestCode, if (mask and 4 != 0) null else bundle, true, if (mask and 32 != 0) false else logEvent)
    }

    /** The companion's launch, started from this fragment. */
    fun launchActivity(
        clazz: Class<*>,
        bundle: Bundle? = null,
        flagList: ArrayList<Int>? = null,
        bottomAnimation: Boolean = true,
        logEvent: Boolean = false
    ) = launchActivity(this, clazz, bundle, flagList, bottomAnimation, logEvent)

    /** The companion's launch for a result, started from this fragment. */
    fun launchActivityForResult(
        clazz: Class<*>,
        requestCode: Int,
        bundle: Bundle? = null,
        bottomAnimation: Boolean = true,
        logEvent: Boolean = false
    ) = launchActivityForResult(this, clazz, requestCode, bundle, bottomAnimation, logEvent)

    /** The same as setFragmentVisible. */
    fun updateFragmentVisibility(isFragVisible: Boolean) = setFragmentVisible(isFragVisible)

    /**
     * Trace: needsInit true, setFragmentVisible(false) skips init and stores false; a later
     * setFragmentVisible(true) while added runs initTasks and stores true, so a repeated true call
     * does not init again.
     */
    fun setFragmentVisible(isFragVisible: Boolean) {
        // isAdded guards against running initTasks on a fragment with no host.
        if (!needsInit && isAdded) {
            Log.d("DebugBaseFrag", "Name= ${this.javaClass.name}--> isFragVisible is set, init called")
            initTasks()
        }
        // Stored after the check, so the current call's value only affects the next call.
        needsInit = isFragVisible
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When needsInit was set to false before this point, init waits for setFragmentVisible.
        if (needsInit) {
            Log.d("DebugBaseFrag", "Name= ${this.javaClass.name}--> initTasks, init called")
            initTasks()
        }

        // Exceptions from applying the configuration are swallowed, so a failure here does not
        // stop the lifecycle.
        try {
            applyConfiguration(requireActivity(), resources.configuration)
        } catch (ex: Exception) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment survives configuration changes, which is why onDetach must drop the dialog
        // bound to the old activity.
        retainInstance = true
        try {
            applyConfiguration(requireActivity(), resources.configuration)
        } catch (ex: Exception) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because it is added to the wrapping container below.
        this.contentView = inflater.inflate(getLayoutId(), parent, false)
        // Passing null extras makes the tracker record getScreenName for this class.
        navigateTo(this::class.java, null)

        this.container = FrameLayout(requireContext()).also {
            it.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            it.addView(
                contentView
            )
        }

        // The wrapper is returned as the fragment's view, while contentView keeps the inflated
        // layout for snackbars and subclasses.
        return container
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending calls registered under this fragment's cache key.
        cacheManager.cancelCalls(getCacheKey())
    }

    /**
     * Subclasses can override this to release more state; it runs on each onDestroyView.
     */
    protected open fun clearCache() = this.cache.clear()

    /** The same as clearCache (the name the Java fragments call). */
    fun clearViewCache() = clearCache()

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onDetach() {
        super.onDetach()
        // The instance is retained, so it outlives its activity: the dialog built for that activity
        // goes with it, and the next one is built for the new host.
        progressDialogRef?.dismiss()
        // Clearing the reference makes the progressDialog getter build a new dialog on next use.
        progressDialogRef = null
    }

    override fun onStop() {
        super.onStop()
        // Only a BaseActivity host is told that the fragment stopped.
        if (activity is BaseActivity) {
            (activity as BaseActivity).onFragmentStop()
        }
    }

    protected abstract fun initTasks()

    /** Marks the fragment an activity shows at its root (HomeAct's home container). */
    fun setRootFragment(root: Boolean) {
        rootFragment = root
    }

    /**
     * Shows the progress dialog on the UI thread; it does nothing when the fragment has no
     * activity.
     */
    open fun postStepOnUiCompat() {
        activity?.runOnUiThread {
            showProgress()
        }
    }

    /**
     * Hides the progress dialog on the UI thread; it does nothing when the fragment has no
     * activity.
     */
    open fun postStepOnUi() {
        activity?.runOnUiThread {
            hideProgress2()
        }
    }

    fun navigateTo(name: Class<*>, extras: String?) {
        // An empty extras string is treated like null and falls back to getScreenName.
        if (extras != null && extras.isNotEmpty()) navigator.trackScreen(
            name,
            extras
        ) else navigator.trackScreen(name, getScreenName())
    }

    /**
     * Accessing progressDialog here may build a dialog just to dismiss it; failures are only
     * logged.
     */
    fun hideProgress2() {
        try {
            progressDialog.dismiss()
        } catch (ex: Exception) {
            ex.message?.let { logMessage(it) }
        }
    }

    open fun showProgress() {
        try {
            // The isShowing check keeps repeated calls from showing the dialog twice.
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        } catch (ex: Exception) {
            ex.message?.let { logMessage(it) }
        }

    }


    fun showSuccessMessage(msg: String?) {
        // A BaseActivity host shows its own snackbar; otherwise a top snackbar on contentView is
        // used, and nothing appears when contentView is null.
        if (activity is BaseActivity) {
            (activity as BaseActivity).showSuccessSnackbar(msg)
        } else {
            contentView?.let {
                val snackbar = TopSnackbar.make(it, msg)
                // The background drawable is loaded with the application-wide context from
                // AppContextHolder, not the fragment's context.
                snackbar.view?.setBackground(
                    ContextCompat.getDrawable(
                        AppContextHolder.getContext(),
                        R.drawable.top_snackbar_success_container
                    )
                )
                snackbar.show()
            }
        }
    }

    fun showErrorMessage(message: String) {
        // Same routing as showSuccessMessage, but with the error background.
        if (activity is BaseActivity) {
            (activity as BaseActivity).showErrorSnackbar(message)
        } else {
            contentView?.let {
                val snackbar = TopSnackbar.make(it, message)
                snackbar.view?.setBackground(
                    ContextCompat.getDrawable(
                        AppContextHolder.getContext(),
                        R.drawable.top_snackbar_error_container
                    )
                )
                snackbar.show()
            }
        }
    }

}
