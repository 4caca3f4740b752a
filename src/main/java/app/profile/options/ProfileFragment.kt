/*
 * Fragment for the profile tab, running in one of two modes chosen by BooleanFlags.IS_RMG_ENABLED
 * in initTasks. In free mode it loads the profile, wires the picture, logout, swipe refresh and
 * three option lists, and sends option clicks through onMenuItemClick. In real-money mode it hides
 * logout and leaves setup to a CallbackObserver watching preferences.visible. ProfilePresenter
 * answers with onProfileLoaded, which stores the profile, fills the views and sends the balance to
 * HomeContainerFragment. A picture change runs from the crop result through compression and upload
 * to onBaseResponse, and KYC answers from KycPresenter reach showKycDetails, which uses the
 * kycRequested or sPendingRefresh flag set before the request to pick deposit, withdrawal or a
 * dialog.
 */
package app.profile.options

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.webkit.MimeTypeMap
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.AnalyticsHelper
import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.callbacks2.HomeContainerFragment
import id.zelory.compressor.Compressor as ImageCompressor
import app.decoration.DividerItemDecoration
import app.util.ComparatorUtils
import app.image.load
import app.matchdetails.ClickDispatcher
import app.matchdetails.ClickDispatcher2
import app.presenter.ProfilePresenter
import app.util.FormatUtils
import app.view.ProfileView
import com.canhub.cropper.CropImage
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO
import com.tornera.fantasy.api.model.profile.ProfileMoreModel
import com.tornera.fantasy.api.model.profile.ProfileRVModel
import com.tornera.fantasy.api.model.profile.User
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal
import com.tornera.fantasy.api.model.profile.response.ResProfile
import com.tornera.fantasy.main.dashboard.HomeAct
import com.tornera.fantasy.main.dashboard.more.ComplaintsFeedbackAct
import com.tornera.fantasy.main.dashboard.more.MoreWebViewAct
import com.tornera.fantasy.main.dashboard.more.OfferAct
import com.tornera.fantasy.main.dashboard.more.PointSystemAct
import com.tornera.fantasy.main.dashboard.profile.activity.ProfileInfoAct
import kotlinx.android.synthetic.main.frag_free_profile.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base2.CallbackObserver
import app.game.BooleanFlags
import app.presenter.KycPresenter
import app.view.KycView
import app.wallet.KycVerificationDialog
import com.tornera.fantasy.KycDocType
import com.tornera.fantasy.Screen
import com.tornera.fantasy.api.model.enums.KycStatus
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard
import com.tornera.fantasy.api.model.profile.response.ResBankVerification
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer
import com.tornera.fantasy.helper.tooltip.Tooltip
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct
import com.tornera.fantasy.main.dashboard.profile.activity.WithdrawAct
import java.io.File

class ProfileFragment() : BaseFragment2(), ProfileView, KycView,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * The class's simple name, also returned by getCacheKey.
     */
    private val tag = ProfileFragment::class.java.simpleName
    /**
     * Created on first use with this fragment as its view, so every profile, upload and error
     * callback below comes back here.
     */
    private val presenter by lazy { ProfilePresenter(this) }
    /**
     * Path of the cropped picture file, set on a successful crop and left empty when none could be
     * resolved; onBaseResponse shows the picture from here after the upload succeeds.
     */
    var imagePath = ""
    var imageExtension = ""
    /**
     * Replaced whole on each onProfileLoaded; an edit-profile result swaps only its user before
     * rebinding.
     */
    var profile = ResProfile()


    companion object {

        const val MAX_RESULT_ZERO = 0

        /** Whether the KYC dialog this tab opened is up; the KYC screens and its buttons read it. */
        @JvmField var dialogShown = false

        /** Set when Withdraw asked for the KYC details, so their answer leads on to the withdrawal. */
        @JvmField var sPendingRefresh = false

        @JvmField var flag = false

        const val DEFAULT_STATE = false

        /** The option rows' click handlers call the menu through the class. */
        @JvmStatic
        fun onMenuItemClick(fragment: ProfileFragment, item: String) = fragment.onMenuItemClick(item)

    }

    /**
     * Built lazily because getString needs an attached context. The titles are also the keys
     * onMenuItemClick matches, so renaming a string changes both the row and its routing.
     */
    private val profileMenuItems: ArrayList<ProfileMoreModel> by lazy {
        arrayListOf<ProfileMoreModel>().apply {
            add(ProfileMoreModel(getString(R.string.more_option_edit_profile), R.drawable.ic_edit_profile))
            add(ProfileMoreModel(getString(R.string.share_app), R.drawable.ic_share_app))
        }
    }
    private val infoMenuItems: ArrayList<ProfileMoreModel> by lazy {
        arrayListOf<ProfileMoreModel>().apply {
            add(ProfileMoreModel(getString(R.string.more_option_about_us), R.drawable.ic_about_us))
            add(ProfileMoreModel(getString(R.string.more_option_point_system), R.drawable.ic_fantasy_point_system))
            add(ProfileMoreModel(getString(R.string.privacy_policy), R.drawable.ic_privacy_policy))
            add(ProfileMoreModel(getString(R.string.terms_condition), R.drawable.ic_terms_conditions))
        }
    }
    private val supportMenuItems: ArrayList<ProfileMoreModel> by lazy {
        arrayListOf<ProfileMoreModel>().apply {
            add(ProfileMoreModel(getString(R.string.offers_title), R.drawable.ic_offers))
            add(ProfileMoreModel(getString(R.string.complaints_feedback), R.drawable.ic_complaint_feedback))
        }
    }

    /**
     * Compares the title against localized strings in order; the first match wins, and a title
     * that matches none does nothing.
     */
    fun onMenuItemClick(item: String) {
        when (item) {
            getString(R.string.more_option_edit_profile) -> {
                // Request code 100 comes back to onActivityResult, which binds the edited user;
                // the host activity's extras are passed on unchanged.
                launchActivityForResult(
                    ProfileInfoAct::class.java,
                    100,
                    requireActivity().intent.extras
                )
            }

            getString(R.string.share_app) -> FormatUtils.shareText(requireActivity(),
                "Join me on PlayHub and win big! Get started and enjoy. https://playhub.example/")

            getString(R.string.terms_condition) -> {
                openWebPage("https://playhub.example/terms-and-conditions-apk",
                    getString(R.string.terms_condition))
            }

            getString(R.string.privacy_policy) -> openWebPage("https://playhub.example/privacy-policy-app",
                getString(R.string.privacy_policy))

            getString(R.string.more_option_about_us) -> openWebPage("https://playhub.example/about-app",
                getString(R.string.more_option_about_us))

            // 117 is handled in onActivityResult to switch the home tab; 118 and 119 have no
            // branch there, so those results are dropped.
            getString(R.string.more_option_point_system) -> launchActivityForResult(
                PointSystemAct::class.java,
                117
            )

            getString(R.string.offers_title) -> launchActivityForResult(
                OfferAct::class.java,
                118
            )


            getString(R.string.complaints_feedback) -> launchActivityForResult(
                ComplaintsFeedbackAct::class.java,
                119
            )
        }
    }

    override fun initTasks() {
        if (BooleanFlags.IS_RMG_ENABLED) {
            // The real-money tab: the log-in state decides what it shows (CallbackObserver kind 12).
            // Logging out is on the More screen there, not on this tab.
            ll_logout.visibility = View.GONE
            // Returning here leaves the free-mode wiring below undone, so in this mode this method
            // attaches no option lists, no refresh listener and no profile request.
            preferences.visible.observe(viewLifecycleOwner, CallbackObserver(this, 12))
            return
        }
        // Starts the request; the answer arrives in onProfileLoaded and a failure in onApiError.
        loadProfile()
        iv_profile.setOnClickListener(ClickDispatcher(this, 20))
        ll_logout.setOnClickListener(ClickDispatcher2(this, 26))
        swipe_profile.setOnRefreshListener(this)
        // All three lists share one row layout and click target id, and differ only in their
        // items, binder and click handler.
        rv_top.apply {
            adapter = ListAdapter(
                R.layout.row_more_simple_list_item,
                profileMenuItems,
                ProfileOptionBinderThree.instance,
                R.id.ll_main,
                ProfileOptionClickHandlerThree(this@ProfileFragment)
            )
            val mDividerItemDecoration =
                DividerItemDecoration(requireContext(), this@ProfileFragment.resources.getDimensionPixelSize(R.dimen._15dp))
            addItemDecoration(mDividerItemDecoration)
        }
        rv_mid.apply {
            adapter=ListAdapter(
                R.layout.row_more_simple_list_item,
                infoMenuItems,
                ProfileOptionBinderTwo.instance,
                R.id.ll_main,
                ProfileOptionClickHandlerTwo(this@ProfileFragment)
            )
            val mDividerItemDecoration =
                DividerItemDecoration(requireContext(), this@ProfileFragment.resources.getDimensionPixelSize(R.dimen._15dp))
            addItemDecoration(mDividerItemDecoration)
        }
        rv_bottom.apply {
            adapter = ListAdapter(
                R.layout.row_more_simple_list_item,
                supportMenuItems,
                ProfileOptionBinder.instance,
                R.id.ll_main,
                ProfileOptionClickHandler(this@ProfileFragment)
            )
            val mDividerItemDecoration =
                DividerItemDecoration(requireContext(), this@ProfileFragment.resources.getDimensionPixelSize(R.dimen._15dp))
            addItemDecoration(mDividerItemDecoration)
        }
        tv_app_version.text = getString(R.string.version_name, "4.2.2")
    }

    override fun onLeaderboardLoaded(resLeaderShipBoard: ResLeaderShipBoard) {
        // not needed here
    }

    /**
     * The only base response handled here is a picture upload, so success reloads the picture from
     * the local file at imagePath and not from a server address.
     */
    override fun onBaseResponse(baseResponse: BaseResponse) {
        postStepOnUi()
        showSuccessMessage(getString(R.string.profile_pic_update_success))
        iv_profile.load(imagePath,R.drawable.ic_user_placeholder_main,true)
    }

    fun loadProfile() {
        presenter.getProfileInfo(ProfileFragment::class.java)
    }

    /**
     * MoreWebViewAct reads the title and address under these two keys; request 110 has no branch
     * in onActivityResult.
     */
    private fun openWebPage(url: String, webTitle: String) {
        val data = Bundle().apply {
            putString("27", webTitle)
            putString("61", url)
        }
        launchActivityForResult(MoreWebViewAct::class.java, 110, data)
    }

    /**
     * Each preference write calls apply on its own, so every value is queued as a separate
     * background commit. With a null user nothing is written and the spinner keeps running.
     */
    private fun bindProfileData() {
        postStepOnUi()
        if (profile.user != null) {
            profile.user?.let { user ->
                viewModel.saveUser(user)
                // A null username or id is stored as an empty string, while the refer code below
                // is stored as it comes.
                viewModel.editor.putString("4", user.username ?: "").apply()
                viewModel.editor.putString("5", user.id ?: "").apply()
                viewModel.editor.putBoolean("6", user.isDepositFirstTime).apply()
                viewModel.editor.putBoolean("7", user.isJoinLeagueFirstTime).apply()
                tv_username.text = user.displayName
                tv_profile_contest_count.text =
                    user.totalJoinLeague.toString()
                tv_profile_contests_won.text =
                    user.totalLeaguesWon.toString()
                tv_profile_coins.text = user.totalAmount
                iv_profile.load(user.profilePic,R.drawable.ic_user_placeholder_main)
                viewModel.editor.putString("3", user.referCode).apply()
            }
            swipe_profile?.isRefreshing = false
        }
    }

    override fun onScorePoints(scorePointDTO: ScorePointDTO) {
        // not needed here
    }

    /**
     * The order matters: the profile is stored first so bindWallet and bindProfileData read the
     * new data, and the user is saved before getUser is read for analytics and the balance.
     */
    override fun onProfileLoaded(resProfile: ResProfile) {
        profile = resProfile
        profileData = resProfile
        if (BooleanFlags.IS_RMG_ENABLED) bindWallet(resProfile)
        viewModel.saveUser(resProfile.user)
        // The "14" preference is set only after a user was tracked, so with no saved user it stays
        // false and the next load tries again; both branches track the user.
        if (!viewModel.prefs.getBoolean("14",false)){
            viewModel.getUser()?.let { user: User ->
                AnalyticsHelper.trackUser(user,requireContext())
                viewModel.editor.putBoolean("14", true).apply()
            }
        }else{
            viewModel.getUser()?.let { user: User -> AnalyticsHelper.trackUser(user,requireContext()) }
        }
        bindProfileData()
        // The balance reaches the container only when the host is HomeAct and the fragment under
        // that tag is a HomeContainerFragment; it may be null.
        if (activity is HomeAct) {
            val totalAmount = viewModel.getUser()?.totalAmount
            (activity as HomeAct).supportFragmentManager.findFragmentByTag(
                HomeContainerFragment::class.java.simpleName
            )?.let {
                if (it is HomeContainerFragment) {
                    it.updateWalletBalance(totalAmount)
                }
            }
        }
    }

    override fun onPendingWithdrawal(response: ResPendingWithdrawal) {
        //no impl
    }

    override fun onAffiliateLoaded(affiliateResponseDTO: AffiliateResponseDTO) {
        // not needed here
    }

    override fun onTdsCertificate(response: ResDownloadTDSCertificate) {
        // not needed here
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            117 -> {
                // All three conditions must hold; the int under "66" picks the home tab, and 0 is
                // used only when that extra is not an int.
                if (data?.hasExtra("66") == true && resultCode == Activity.RESULT_OK && activity is HomeAct) {
                    (activity as HomeAct).selectHomeTab(
                        data.getIntExtra("66", 0)
                    )
                }
            }

            100 -> {
                // The returned user is shown at once, then loadProfile fetches the server copy,
                // which replaces it when onProfileLoaded runs.
                if (resultCode == Activity.RESULT_OK && data?.getSerializableExtra("4") != null) {
                    profile.user = data.getSerializableExtra("4") as User
                    bindProfileData()
                    loadProfile()
                }
            }
            203 /* CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE */ -> {
                // A missing or different extra gives a null result, so the branches below read it
                // null-safely.
                val result = data?.getParcelableExtra<Parcelable>(CropImage.CROP_IMAGE_EXTRA_RESULT) as? CropImage.ActivityResult
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        imageExtension =
                            MimeTypeMap.getFileExtensionFromUrl(result?.uriContent?.path)
                        // With no URI or no file this falls back to "", which is then compressed
                        // and uploaded as is.
                        imagePath =
                            result?.uriContent?.let { ComparatorUtils.getFileFromUri(it, requireContext(), "Profile") }?.path ?: ""
                        postStepOnUiCompat()
                        // The coroutine runs in the fragment's lifecycle scope and is cancelled
                        // with it; the compressed file is uploaded with the auth token, and
                        // success comes back in onBaseResponse.
                        lifecycleScope.launch(Dispatchers.Main) {

                            /** For Compressing profile Image */
                            val userImageFile = async {
                                ImageCompressor.compress(
                                    requireContext(),
                                    File(
                                        imagePath
                                    )
                                )
                            }.await()
                            presenter.uploadProfilePicture(
                                viewModel.getAuthToken(),
                                userImageFile,
                                imageExtension,
                                Dispatchers.IO::class.java
                            )
                        }
                    }
                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        // A null error or message shows an empty text; any other result code is
                        // ignored.
                        showErrorMessage(result?.error?.message ?: "")
                    }
                }
            }
        }
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_free_profile
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view tree; without clearing, findCachedView would
        // write to views no longer on screen after the view is recreated.
        cachedViews.clear()
    }

    /**
     * A swipe reloads the profile. The spinner is stopped in bindProfileData once a user is bound,
     * or in onApiError when the request fails.
     */
    override fun onRefresh() {
        loadProfile()
    }
    override fun getCacheKey() = tag

    override fun onApiError(requestCodeResId: Int, responseCode: Int, displayMessageResId: String?) {
        // Runs for a failure of any request, and the safe call covers a view that is already gone.
        swipe_profile?.isRefreshing = false
    }

    // The real-money profile tab (what the option rows, KYC dialog and wallet buttons knew as
    // app.wallet.ProfileFragment): balances, the option list, deposit and withdrawal behind the
    // KYC check, and a log-in prompt for a guest.

    @JvmField var tooltip: Tooltip? = null

    /** The last loaded profile; the More screen receives it. */
    @JvmField var profileData = ResProfile()

    /** Set when Add Cash asked for the KYC details, so their answer leads on to the deposit. */
    @JvmField var kycRequested = false

    /**
     * Read-only accessors that let other classes reach the picture state and the presenter without
     * the mutable fields.
     */
    val fileExtension get() = imageExtension
    val profilePicPath get() = imagePath
    val profilePresenter get() = presenter
    /**
     * Created on first use; its answers come back through the KycView methods below.
     */
    val kycPresenter by lazy { KycPresenter(this) }

    /**
     * The option rows of the real-money tab (CallbackObserver's profile branch binds them), titled
     * with the strings ProfileItemClickHandler routes on.
     */
    val menuItems: LiveData<List<ProfileRVModel>> by lazy {
        // Set once to these six fixed rows; nothing here posts a new value.
        MutableLiveData(
            listOf(
                ProfileRVModel(getString(R.string.kyc_n_verify_details), R.drawable.ic_placeholder_kyc_doc),
                ProfileRVModel(getString(R.string.tab_title_more), R.drawable.show_more),
                ProfileRVModel(getString(R.string.profile_option_leaderboard), R.drawable.ic_tab_leaderboard),
                ProfileRVModel(getString(R.string.profile_option_change_language), R.drawable.ic_tick_select_language),
                ProfileRVModel(getString(R.string.recent_transactions), R.drawable.ic_recent_transactions),
                ProfileRVModel(getString(R.string.refer_n_earn), R.drawable.iv_notification_refer_bonus)
            )
        )
    }

    /** Reloads the profile, under the name the real-money tab's log-in branch calls. */
    fun refreshProfile() = loadProfile()

    /**
     * View id to view, filled on first lookup and emptied in onDestroyView.
     */
    private val cachedViews = HashMap<Int, View>()

    /**
     * The first call for an id uses requireView, which throws when there is no view; later calls
     * return the cached view. The cast is unchecked, so asking for the wrong type fails only where
     * the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T =
        (cachedViews[id] ?: requireView().findViewById<View>(id).also { cachedViews[id] = it }) as T

    fun showMessage(message: String) = showSuccessMessage(message)

    fun openDeposit() = launchActivity(DepositAct::class.java)

    /**
     * The current winning balance goes to the withdrawal screen under "62" and may be null when no
     * user is loaded.
     */
    fun navigateAfterKyc() =
        launchActivity(WithdrawAct::class.java, androidx.core.os.bundleOf("62" to profile.user?.nCurrentWinningBalance))

    /**
     * Uses findCachedView and not the synthetic properties; a null user returns early, leaving the
     * spinner running and the old balances on screen.
     */
    private fun bindWallet(resProfile: ResProfile) {
        val user = resProfile.user ?: return
        findCachedView<android.widget.TextView>(R.id.tv_profile_cash_balance_amount).text =
            getString(R.string.balance_text, user.totalAmount)
        findCachedView<android.widget.TextView>(R.id.tv_profile_bonus_balance_amount).text =
            getString(R.string.balance_text, user.nCurrentBonus)
        findCachedView<android.widget.TextView>(R.id.tv_profile_wins_count).text =
            getString(R.string.balance_text, user.nTotalWinningAmount)
        findCachedView<android.widget.TextView>(R.id.tv_profile_contest_count).text =
            user.totalJoinLeague.toString()
        findCachedView<android.widget.TextView>(R.id.tv_username).text = user.displayName
        findCachedView<android.widget.ImageView>(R.id.iv_profile).load(user.profilePic, R.drawable.ic_user_placeholder_main)
        findCachedView<SwipeRefreshLayout>(R.id.swipe_profile).isRefreshing = false
    }

    /**
     * The KYC answer for Add Cash (kycRequested) or Withdraw (sPendingRefresh): a deposit waits
     * only for an Aadhaar that is present and not accepted; a withdrawal needs PAN and Aadhaar
     * accepted. Otherwise the KYC dialog for the missing document opens.
     */
    override fun showKycDetails(response: ResKYCDetail) {
        // With both flags set, only the withdrawal is handled and kycRequested stays set for the
        // next answer. For a withdrawal with PAN accepted and Aadhaar null, the second branch
        // opens the Aadhaar dialog. For a deposit with Aadhaar null, the deposit opens; any other
        // non-accepted Aadhaar status opens the dialog.
        postStepOnUi()
        val aadhaar = response.kyc?.aadhar?.kycStatus
        val pan = response.kyc?.pan?.kycStatus
        if (sPendingRefresh) {
            sPendingRefresh = false
            when {
                pan != KycStatus.ACCEPTED -> showKycDialog(KycDocType.PAN.label)
                aadhaar != KycStatus.ACCEPTED -> showKycDialog(KycDocType.AADHAR.label)
                else -> navigateAfterKyc()
            }
        } else if (kycRequested) {
            kycRequested = false
            if (aadhaar != null && aadhaar != KycStatus.ACCEPTED) showKycDialog(KycDocType.AADHAR.label) else openDeposit()
        }
    }

    private fun showKycDialog(docType: String) {
        // Set before showing, on the companion, so it outlives this fragment instance.
        dialogShown = true
        KycVerificationDialog(docType, Screen.PROFILE.label, null).show(childFragmentManager, "Kyc Popup")
    }

    /**
     * The other KycView callbacks have no effect on this tab.
     */
    override fun showSubmitResult(response: BaseResponse) = Unit
    override fun showUpdateResult(response: BaseResponse) = Unit
    override fun showBankVerification(response: ResBankVerification) = Unit
    override fun showAadhaarCard(response: ResAadhaarCard) = Unit
    override fun showBankMessage(path: String) = Unit
    override fun showKycDisclaimer(response: ResKYCDisclaimer) = Unit
    /**
     * Only calls postStepOnUi; unlike onApiError it does not stop the refresh spinner.
     */
    override fun showError(requestId: Int, statusCode: Int, message: String) = postStepOnUi()
}
