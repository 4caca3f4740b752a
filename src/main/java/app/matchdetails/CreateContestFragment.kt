/*
 * Drives a form for creating a private contest: it loads size and prize limits, checks the typed
 * values against them, asks the server for an entry fee, and hands the form to
 * WinningBreakupFragment. initTasks wires the listeners and requests the limits, and
 * onPrivateValidation stores them in validationResponse; onClick needs that field before it goes
 * past its own field checks. validateContestInputs enqueues the fee request through viewModelLazy,
 * and onEntryFeeCalculated stores the result in entryFee. A tap moves on only when entryFee is
 * non-null, and restartFeeCountdown clears entryFee and cancels pendingFeeCall. Views are read
 * through findCachedView, whose cache is emptied in onDestroyView.
 */
package app.matchdetails

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import app.analytics.ScreenNames
import app.api.ApiCallback
import app.api.ApiClient
import app.base2.BaseActivity
import app.base2.BaseFragment2
import app.callbacks.PrivateLeagueCallbacks
import app.contest.privateleague.PrivateLeagueResponseListener
import app.util.FormatUtils
import com.fantasy.sg11.R
import com.google.android.material.textfield.TextInputEditText
import com.tornera.fantasy.api.model.match_details.response.ResCreatePrivateContest
import com.tornera.fantasy.api.model.private_league.response.ResCalculateEntryFee
import com.tornera.fantasy.api.model.private_league.response.ResContestCodeCheck
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation
import com.tornera.fantasy.api.model.private_league.response.ResWinningBreakup
import com.tornera.fantasy.helper.EditTextLayout
import retrofit2.Call

class CreateContestFragment : BaseFragment2(), View.OnClickListener, PrivateLeagueCallbacks, EditTextLayout.LoadingListener {
    /**
     * Value returned by getScreenName; kept apart from screenName, which is the cache key.
     */
    private val logTag = ScreenNames.findScreenName(CreateContestFragment::class.java)

    /**
     * Ends a loading state: hides the progress bar and enables the create button only when name,
     * size and prize are all non-empty. For example, name "Abcd", size "10" and prize "" leave the
     * button disabled. Runs first in validateContestInputs, onEntryFeeCalculated and onStatus.
     */
    override fun postStepOnUi() {
        val progressBar = findCachedView(R.id.progress_bar)
        (progressBar as? View)?.visibility = View.GONE
        findCachedView(R.id.btn_create_contest)?.let {
            (it as TextView).isEnabled =
                !(findCachedView(R.id.edt_contest_name) as TextInputEditText).text.isNullOrEmpty() &&
                        !(findCachedView(R.id.edt_contest_size) as TextInputEditText).text.isNullOrEmpty() &&
                        !(findCachedView(R.id.edt_contest_prize) as TextInputEditText).text.isNullOrEmpty()
        }
    }


    /**
     * Set only in onPrivateValidation; onClick checks isInitialized so a tap before the limits
     * arrive cannot throw.
     */
    lateinit var validationResponse: ResPrivateLeagueValidation
    @JvmField
    var countDownTimer: ValidationDelayTimer? = null
    /**
     * Null means no fee is known for the current inputs, so onClick starts a timer instead of
     * navigating.
     */
    var entryFee: ResCalculateEntryFee.EntryFee? = null
    /**
     * Last fee request enqueued by validateContestInputs, kept so restartFeeCountdown can cancel
     * it.
     */
    var pendingFeeCall: Call<ResCalculateEntryFee>? = null

    /**
     * Created on first use with this fragment; it supplies the ApiClient and is the listener
     * passed to both the limits request and the fee request.
     */
    val viewModelLazy by lazy { PrivateLeagueResponseListener(this) }


    override fun initTasks() {
        (findCachedView(R.id.txt_title) as AppCompatTextView).text = getString(R.string.create_a_contest)
        (findCachedView(R.id.iv_back) as AppCompatImageView).setOnClickListener { activity?.onBackPressed() }
        (findCachedView(R.id.btn_create_contest) as TextView).setOnClickListener(this)
        (findCachedView(R.id.switch_allow_multiple_teams) as SwitchCompat)
            .setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        (findCachedView(R.id.edt_contest_name) as TextInputEditText).addTextChangedListener(CreateButtonWatcher(this))
        (findCachedView(R.id.edt_contest_size) as TextInputEditText).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // On focus loss a contest size below 3 turns off the multiple-teams switch; an empty
            // field, or text that is not an int, leaves it alone.
            val size = (findCachedView(R.id.edt_contest_size) as TextInputEditText).text
            if (!hasFocus && !size.isNullOrEmpty() && size.toString().toIntOrNull()?.let { it < 3 } == true) {
                (findCachedView(R.id.switch_allow_multiple_teams) as SwitchCompat).isChecked = false
            }
        }
        (findCachedView(R.id.edt_contest_size) as TextInputEditText).addTextChangedListener(DebounceWatcher(this))
        (findCachedView(R.id.edt_contest_prize) as TextInputEditText).addTextChangedListener(FormEnableWatcher(this))

        // The progress shown here is hidden by hideProgress2 in onPrivateValidation.
        showProgress()
        val responseListener = viewModelLazy
        responseListener.getApiClient().fetchPrivateLeagueValidation(responseListener, CreateContestFragment::class.java)
    }


    /**
     * Reverse of postStepOnUi: it shows progress and disables the button while a fee request is
     * being sent.
     */
    override fun postStepOnUiCompat() {
        (findCachedView(R.id.progress_bar) as ProgressBar).visibility = View.VISIBLE
        (findCachedView(R.id.btn_create_contest) as TextView).isEnabled = false
    }

    /**
     * Returns true only after a fee request has been enqueued. It returns false, with no message,
     * when size or prize is empty, when data.data is null, or when a broken limit has no message.
     * Calling it a second time sends another request.
     */
    fun validateContestInputs(data: ResPrivateLeagueValidation): Boolean {
        postStepOnUi()
        val contestSize = (findCachedView(R.id.edt_contest_size) as TextInputEditText).text.toString()
        val contPrize = (findCachedView(R.id.edt_contest_prize) as TextInputEditText).text.toString()

        if (contestSize.isNotEmpty()) {
            if (contPrize.isNotEmpty()) {
                data.data?.let {
                    // Max Contest Size Validation
                    if (it.contestSizeValidation?.max?.let { max -> max < contestSize.toLong() } == true) {
                        // If the limit is broken but its message is null, this let yields null,
                        // nothing is shown, and control falls through to the final return false.
                        it.contestSizeValidation?.maxMessage?.let { message ->
                            showErrorMessage(message)
                            (findCachedView(R.id.tv_entry_fee) as TextView).text = " - "
                            (findCachedView(R.id.tv_creator_bonus) as TextView).text = " - "

                            return false
                        }
                    } else if (it.contestSizeValidation?.min?.let { min -> min > contestSize.toLong() } == true) {
                        it.contestSizeValidation?.minMessage?.let { message ->
                            showErrorMessage(message)
                            (findCachedView(R.id.tv_entry_fee) as TextView).text = " - "
                            (findCachedView(R.id.tv_creator_bonus) as TextView).text = " - "

                            return false
                        }
                        // Max Prize Pool Validation
                    } else if (it.contestPrizeValidation?.max?.let { max -> max < contPrize.toLong() } == true) {
                        it.contestPrizeValidation?.maxMessage?.let { message ->
                            showErrorMessage(message)
                            (findCachedView(R.id.tv_entry_fee) as TextView).text = " - "
                            (findCachedView(R.id.tv_creator_bonus) as TextView).text = " - "

                            return false
                        }
                    } else if (it.contestPrizeValidation?.min?.let { min -> min > contPrize.toLong() } == true) {
                        it.contestPrizeValidation?.minMessage?.let { message ->
                            showErrorMessage(message)
                            (findCachedView(R.id.tv_entry_fee) as TextView).text = " - "
                            (findCachedView(R.id.tv_creator_bonus) as TextView).text = " - "

                            return false
                        }
                    } else if (findCachedView(R.id.edt_contest_size) != null) {
                        if (!(findCachedView(R.id.edt_contest_size) as TextInputEditText).text.isNullOrEmpty() && !(findCachedView(
                                R.id.edt_contest_prize
                            ) as TextInputEditText).text.isNullOrEmpty()) {
                            // The button stays disabled until postStepOnUi runs again from the fee
                            // result or an error.
                            postStepOnUiCompat()
                            val responseListener = viewModelLazy
                            // Both fields were checked non-empty just above; trim drops
                            // surrounding spaces before toInt.
                            val totalPayout = (findCachedView(R.id.edt_contest_prize) as TextInputEditText).text.toString().trim().toInt()
                            val maxEntries = (findCachedView(R.id.edt_contest_size) as TextInputEditText).text.toString().trim().toInt()
                            val multipleEntry = (findCachedView(R.id.switch_allow_multiple_teams) as SwitchCompat).isChecked
                            val apiClient = responseListener.getApiClient()
                            // The request body pairs nTotalPayout, nMax and bMultipleEntry with
                            // the prize, the size and the switch state.
                            val call = apiClient.getServices().getPrivateLeagueModule()!!.calculateEntryFee(
                                apiClient.buildJsonBody(
                                    "nTotalPayout", totalPayout,
                                    "nMax", maxEntries,
                                    "bMultipleEntry", multipleEntry
                                )
                            )
                            call.enqueue(ApiCallback(responseListener, 52))
                            ApiClient.trackCall(CreateContestFragment::class.java.simpleName, call)
                            // Overwrites any earlier call without cancelling it; only
                            // restartFeeCountdown cancels.
                            pendingFeeCall = call
                            return true
                        }
                    }
                    // Value of the let when no branch returns, so the method goes on to return
                    // false.
                    Unit
                }

            }
        }
        return false
    }


    override fun getScreenName(): String = logTag

    override fun getLayoutId(): Int {
        return R.layout.frag_create_contest
    }


    /**
     * Fills the size and prize hint labels from the limits; a missing limit is passed to getString
     * as null.
     */
    override fun onPrivateValidation(response: ResPrivateLeagueValidation) {
        hideProgress2()
        validationResponse = response
        findCachedView(R.id.textView5)?.let {
            (it as TextView).text = resources.getString(
                R.string.contest_min_max_size,
                validationResponse.data?.contestSizeValidation?.min,
                validationResponse.data?.contestSizeValidation?.max
            )
        }
        findCachedView(R.id.tvMaxContestPrize)?.let {
            (it as TextView).text = resources.getString(
                R.string.contest_min_max_prize,
                validationResponse.data?.contestPrizeValidation?.min,
                validationResponse.data?.contestPrizeValidation?.max
            )
        }
    }

    /**
     * Cancels the fee request in flight and drops the old fee, so a tap cannot move on with a fee
     * for earlier inputs. It then starts a fresh ValidationDelayTimer built with 1000L.
     */
    override fun restartFeeCountdown() {
        pendingFeeCall?.cancel()
        entryFee = null
        countDownTimer?.cancel()
        countDownTimer = ValidationDelayTimer(1000L, this).also { it.start() }
    }

    /**
     * Only the create button is handled; the back icon has its own listener in initTasks.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_create_contest -> {
                var isValid = true
                // Name checks come first: empty, then fewer than 4 characters. "abc" fails the
                // second, and focus moves to the failing field.
                if ((findCachedView(R.id.edt_contest_name) as TextInputEditText).text?.isEmpty() == true) {
                    (findCachedView(R.id.edt_contest_name) as TextInputEditText).requestFocus()

                    showErrorMessage(getString(R.string.enter_contest_name))
                    isValid = false
                } else if ((findCachedView(R.id.edt_contest_name) as TextInputEditText).text?.length!! < 4) {
                    (findCachedView(R.id.edt_contest_name) as TextInputEditText).requestFocus()

                    showErrorMessage(getString(R.string.contest_name_validation))
                    isValid = false
                } else if ((findCachedView(R.id.edt_contest_size) as TextInputEditText).text?.isEmpty() == true) {
                    (findCachedView(R.id.edt_contest_size) as TextInputEditText).requestFocus()

                    showErrorMessage(getString(R.string.enter_contest_size))
                    isValid = false
                } else if ((findCachedView(R.id.edt_contest_size) as TextInputEditText).text.toString().toIntOrNull() == null) {
                    (findCachedView(R.id.edt_contest_size) as TextInputEditText).requestFocus()

                    showErrorMessage(getString(R.string.enter_valid_contest_size))
                    isValid = false
                } else if ((findCachedView(R.id.edt_contest_prize) as TextInputEditText).text?.isEmpty() == true) {
                    (findCachedView(R.id.edt_contest_prize) as TextInputEditText).requestFocus()

                    showErrorMessage(getString(R.string.enter_contest_prize))
                    isValid = false
                } else if ((findCachedView(R.id.edt_contest_prize) as TextInputEditText).text.toString().toIntOrNull() == null) {
                    (findCachedView(R.id.edt_contest_prize) as TextInputEditText).requestFocus()

                    showErrorMessage(getString(R.string.enter_valid_contest_prize))
                    isValid = false
                }
                // Limits and fee are checked only after every field check above has passed.
                if (isValid && ::validationResponse.isInitialized) {
                    // A tap before onPrivateValidation has set validationResponse does nothing.
                    if (validateContestInputs(validationResponse)) {
                        // No fee yet, so a timer is started with 0L in place of the 1000L that
                        // restartFeeCountdown uses.
                        if (entryFee == null) {
                            entryFee = null
                            countDownTimer?.cancel()
                            countDownTimer = ValidationDelayTimer(0L, this).also { it.start() }
                        } else {
                            // Uses the fragment's own arguments as the bundle for
                            // WinningBreakupFragment, creating one if none was supplied.
                            if (arguments == null) {
                                arguments = Bundle()
                            }
                            // Form values are stored under numeric string keys that
                            // WinningBreakupFragment reads; the size goes in both as an Int and as
                            // text.
                            arguments?.putString("39", (findCachedView(R.id.edt_contest_name) as TextInputEditText).text.toString().trim())
                            arguments?.putInt("37", (findCachedView(R.id.edt_contest_size) as TextInputEditText).text.toString().trim().toInt())
                            arguments?.putInt("38", (findCachedView(R.id.edt_contest_prize) as TextInputEditText).text.toString().trim().toInt())
                            arguments?.putBoolean("40", (findCachedView(R.id.switch_allow_multiple_teams) as SwitchCompat).isChecked)
                            arguments?.putBoolean("41", (findCachedView(R.id.switch_allow_confirm_contest) as SwitchCompat).isChecked)
                            // Falls back to 0.0 when the fee object or its entryFee is null.
                            arguments?.putDouble("42", entryFee?.entryFee?.toDouble() ?: 0.0)
                            arguments?.putString("43", (findCachedView(R.id.edt_contest_size) as TextInputEditText).text.toString())

                            (activity as BaseActivity).addFragment(
                                WinningBreakupFragment(),
                                R.id.container,
                                true,
                                bundle = arguments
                            )
                        }
                    }
                }


            }


        }
    }


    /**
     * The timer is cancelled here, not in onDestroyView. Any exception from cancel is ignored so
     * that teardown goes on.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            countDownTimer?.cancel()
        } catch (ex: Exception) {
        }
    }

    /**
     * Shows the fee and the creator bonus, or blanks both when the response has no data.
     */
    override fun onEntryFeeCalculated(resCalculateEntryFee: ResCalculateEntryFee) {
        postStepOnUi()
        // Assigned before the null check, so a response with no data leaves entryFee null and
        // onClick keeps waiting.
        entryFee = resCalculateEntryFee.data
        if (resCalculateEntryFee.data != null) {
            findCachedView(R.id.tv_entry_fee)?.let {
                (it as TextView).text = getString(
                    R.string.rs_amount,
                    FormatUtils.formatAmount(resCalculateEntryFee.data?.entryFee ?: "")
                )
            }
            findCachedView(R.id.tv_creator_bonus)?.let {
                (it as TextView).text = getString(
                    R.string.rs_amount_no_space,
                    FormatUtils.formatFloat(
                        resCalculateEntryFee.data!!.creatorBonus - resCalculateEntryFee.data!!.creatorBonusGst,
                        2,
                        2
                    )
                )
            }
        } else {
            findCachedView(R.id.tv_entry_fee)?.let {
                (it as TextView).text = ""
            }
            findCachedView(R.id.tv_creator_bonus)?.let {
                (it as TextView).text = ""
            }
        }
    }

    /**
     * Error path for requests. It re-enables the form, shows the message (an empty string when
     * none), and blanks both fee labels, but it leaves entryFee as it was.
     */
    override fun onStatus(code: Int, result: Int, errorMessage: String?) {
        postStepOnUi()
        showErrorMessage(errorMessage.orEmpty())
        findCachedView(R.id.tv_entry_fee)?.let {
            (it as TextView).text = ""
        }
        findCachedView(R.id.tv_creator_bonus)?.let {
            (it as TextView).text = ""
        }
    }

    /**
     * This screen does not create contests, check codes or load breakups, so these callbacks do
     * nothing.
     */
    override fun onPrivateContestCreated(response: ResCreatePrivateContest) {}

    override fun onContestCodeChecked(resContestCodeCheck: ResContestCodeCheck) {
    }

    override fun onWinningBreakup(resWinningBreakup: ResWinningBreakup) {
    }


    /**
     * Maps view id to view for the current view hierarchy; cleared in onDestroyView so views from
     * a destroyed layout are not returned.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    private val screenName = CreateContestFragment::class.java.simpleName
    
    /**
     * Returns the cached view, or else looks it up in view and caches it. A lookup that returns
     * null is not cached, so it is retried on a later call. Before onCreateView or after
     * onDestroyView this returns null.
     */
    fun findCachedView(viewId: Int): View? {
        viewCache[viewId]?.let { return it }
        
        return view?.findViewById<View>(viewId)?.also { foundView ->
            viewCache[viewId] = foundView
        }
    }
    
    /**
     * Loading changes reported through EditTextLayout need no action here.
     */
    override fun onLoadingStateChanged(isLoading: Boolean) {
    }
    
    /**
     * Clears the cache after the base teardown, so a recreated layout is looked up again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
    
    /**
     * Clear all cached views
     */
    override fun clearCache() {
        viewCache.clear()
    }
    
    /**
     * Uses the simple class name, not logTag.
     */
    override fun getCacheKey(): String {
        return screenName
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
