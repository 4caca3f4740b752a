/*
 * One View.OnClickListener class serves many screens: each instance holds a target object and an
 * integer mode, and onClick casts target to the type that mode expects and runs that screen's
 * action. Most modes go back (onBackPressed, navigateUp, dismiss), start the login activity, or
 * navigate with NavHostFragment or EventBus redirection events. The others validate a complaint
 * form, capture a photo, open confirmation or date dialogs, or toggle a list row. No state is kept
 * between clicks beyond the two constructor values. The target must match the mode, since a
 * mismatched cast throws ClassCastException, and any mode outside 0 to 28 falls to the
 * EventExpiredDialog branch.
 */
package app.matchdetails
import androidx.core.content.ContextCompat

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment2
import app.base2.DialogButtonStyler
import androidx.navigation.fragment.NavHostFragment
import androidx.camera.core.ImageCapture
import app.presenter.DepositPresenter
import com.google.firebase.messaging.FirebaseMessaging
import org.greenrobot.eventbus.EventBus
import app.listeners.EventExpiredDialog
import com.fantasy.sg11.BuildConfig as FeatureFlags
import app.leaderboard.DismissClickListener
import app.match.MyMatchesFragment
import app.match.MatchListFragment
import app.more.OfferDetailsFrag
import app.complaint.ComplaintFaqViewModel
import app.bookui.PortfolioAdapter
import app.profile.CameraCaptureCallback
import app.profile.CancelWithdrawalListener
// The profile screen of the options list holds the account settings (the logout row, kind 26).
import app.profile.options.ProfileFragment as AccountSettingsFragment
import app.tds.TdsCalculationDialog
import app.ui.form.NavigationState
import app.util.FormatUtils
import app.wallet.ApplyCouponFragment
import app.wallet.BankDetailsFragment
import app.profile.options.ProfileFragment
import app.wallet.RangeChangeHandler
import app.wallet.TransactionFilterDialog
import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.tornera.fantasy.ImagePickerOption
import com.tornera.fantasy.Redirection
import com.tornera.fantasy.helper.EditTextLayout
import com.tornera.fantasy.helper.custom.CustomViewPager
import com.tornera.fantasy.main.dashboard.InnerLoginAct
import com.tornera.fantasy.main.dashboard.more.MoreWebViewAct
import com.tornera.fantasy.main.dashboard.more.PointSystemAct
import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintAndFeedbackFragment
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintDetailFrag
import com.tornera.fantasy.main.dashboard.profile.activity.CustomCameraActivity
import com.tornera.fantasy.main.dashboard.profile.activity.LeaderBoardShipAct
import com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct
import com.tornera.fantasy.main.dashboard.profile.fragment.ChangeLanguageAct
import com.tornera.fantasy.main.dashboard.profile.fragment.ImagePickerDialog
import com.tornera.fantasy.main.dashboard.profile.fragment.KycUploadFragment
import com.tornera.fantasy.main.dashboard.profile.fragment.KycVerificationFragment
import com.tornera.fantasy.main.opinion.activities.OngoingPredictionDetailActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

// Shared click listener: mode selects the screen, target is the object that screen passes in.
internal class ClickDispatcher2(private val target: Any, private val mode: Int) : View.OnClickListener {
    /**
     * Nothing is cached between clicks, so each branch reads views, view models and flags from the
     * target at the moment of the click.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val myContestsFragment = target as MyContestsFragment
                // The no-data button sits inside layout_do_login, and its tag decides whether the
                // click means go home or continue to contests or login.
                val noDataBtn = myContestsFragment.requireView().requireViewById<View>(R.id.layout_do_login).requireViewById<TextView>(R.id.btn_no_data_view)
                // When the tag is NoDataMyContest, the current screen is closed and a HOME
                // redirection with an empty category and index 0 is posted for whichever
                // subscriber handles NavigationState events.
                if (noDataBtn.tag == "NoDataMyContest") {
                    if (myContestsFragment.activity != null) {
                        myContestsFragment.activity!!.onBackPressed()
                    }
                    EventBus.getDefault().post(NavigationState.RedirectionState(Redirection.HOME, "", 0))
                } else {
                    // Logged-in users are moved to page 0 of the parent MatchDetailFragment's
                    // category pager, and if the parent is any other type the click does nothing;
                    // guests are sent to InnerLoginAct.
                    if (myContestsFragment.viewModel.isLoggedIn()) {
                        if (myContestsFragment.parentFragment is MatchDetailFragment) {
                            val parentFragment = myContestsFragment.parentFragment
                            (parentFragment as MatchDetailFragment).requireView().requireViewById<CustomViewPager>(R.id.vp_match_category).currentItem = 0
                        }
                    } else {
                        BaseFragment2.launchActivity(myContestsFragment, InnerLoginAct::class.java)
                    }
                }
            }
            1 -> {
                val myTeamsFragment = target as MyTeamsFragment
                if (myTeamsFragment.viewModel.isLoggedIn()) {
                    // openRulesOrCreateTeam is called with null here, and guests get the login
                    // screen instead.
                    myTeamsFragment.openRulesOrCreateTeam(null)
                } else {
                    BaseFragment2.launchActivity(myTeamsFragment, InnerLoginAct::class.java)
                }
            }
            2 -> {
                val playerInfoFragment2 = target as PlayerInfoFragment2
                // Modes 2, 3, 4, 10 and 23 only go back, and the ?. call skips this when the
                // fragment has no activity.
                playerInfoFragment2.activity?.onBackPressed()
            }
            3 -> {
                val playerSeasonInfoFragment = target as PlayerSeasonInfoFragment
                playerSeasonInfoFragment.activity?.onBackPressed()
            }
            4 -> {
                val winningBreakupFragment = target as WinningBreakupFragment
                winningBreakupFragment.activity?.onBackPressed()
            }
            5 -> {
                val moreWebViewAct = target as MoreWebViewAct
                moreWebViewAct.onBackPressed()
            }
            6 -> {
                val pointSystemAct = target as PointSystemAct
                val intents = Intent()
                // The selected games-tab index is returned under the extra key "66" with
                // RESULT_OK, and finish() then delivers that result to the caller.
                intents.putExtra("66", (pointSystemAct.findCachedViewById(R.id.tab_lt_games) as TabLayout).getSelectedTabPosition())
                pointSystemAct.setResult(Activity.RESULT_OK, intents)
                pointSystemAct.finish()
            }
            7 -> {
                val addComplaintFrag = target as AddComplaintFrag
                // isSuccess starts true and any failed check clears it after showing one error
                // message; because the checks are nested, only the first failing rule is reported.
                var isSuccess = true
                // Subject rule: the trimmed length must be from 5 to 50 inclusive, and a null
                // input counts as 0, so it fails the minimum. For example, "Hi" (2) fails and a
                // 50-character subject passes.
                if (((addComplaintFrag.findCachedViewById(R.id.edt_user_subject) as EditTextLayout).getInputText()?.trim()?.length ?: 0) <= 50) {
                    if (((addComplaintFrag.findCachedViewById(R.id.edt_user_subject) as EditTextLayout).getInputText()?.trim()?.length ?: 0) >= 5) {
                        // Description rule: the trimmed length must be at least 10 and below 250,
                        // so 9 characters fail, 249 pass and 250 fail.
                        if ((addComplaintFrag.findCachedViewById(R.id.edt_description) as EditText).text.trim().length < 250) {
                            if ((addComplaintFrag.findCachedViewById(R.id.edt_description) as EditText).text.trim().length < 10) {
                                addComplaintFrag.showErrorMessage("Description can contain min 10 and max 250 characters")
                                isSuccess = false
                            }
                        } else {
                            addComplaintFrag.showErrorMessage("Description can contain min 10 and max 250 characters")
                            isSuccess = false
                        }
                    } else {
                        addComplaintFrag.showErrorMessage("subject can contain min 5 to max 50 characters")
                        isSuccess = false
                    }
                } else {
                    addComplaintFrag.showErrorMessage("subject can contain min 5 to max 50 characters")
                    isSuccess = false
                }
                // On success the complaint (imageFile, trimmed description, subject,
                // complaintCode, trimmed subType) is submitted. The returned LiveData is observed
                // with the fragment's watcher under the view lifecycle, so updates stop once the
                // view is destroyed.
                if (isSuccess) {
                    (addComplaintFrag.viewModelLazy.value as ComplaintFaqViewModel).addComplaintApi(addComplaintFrag.imageFile,
                            (addComplaintFrag.findCachedViewById(R.id.edt_description) as EditText?)?.text.toString().trim(),
                            (addComplaintFrag.findCachedViewById(R.id.edt_user_subject) as EditTextLayout).getInputText(),
                            addComplaintFrag.complaintCode,
                            addComplaintFrag.subType.toString().trim())
                            .observe(addComplaintFrag.viewLifecycleOwner, addComplaintFrag.watcher)
                }
            }
            8 -> {
                val complaintAndFeedbackFragment = target as ComplaintAndFeedbackFragment
                NavHostFragment.findNavController(complaintAndFeedbackFragment).navigate(R.id.complaintListingFragment, null)
            }
            9 -> {
                val complaintDetailFrag = target as ComplaintDetailFrag
                // Resetting errorEvent before navigateUp means later observers of the shared view
                // model read null rather than the last error.
                complaintDetailFrag.viewModel2.errorEvent.value = null
                NavHostFragment.findNavController(complaintDetailFrag).navigateUp()
            }
            10 -> {
                val offerDetailsFrag = target as OfferDetailsFrag
                offerDetailsFrag.activity?.onBackPressed()
            }
            11 -> {
                val matchListFragment = target as MatchListFragment
                // The index is 1 only for exactly "FOOTBALL", since the comparison is
                // case-sensitive; every other category, "football" included, sends 0.
                EventBus.getDefault().post(NavigationState.RedirectionState(Redirection.HOME, matchListFragment.gameCategory, if (matchListFragment.gameCategory == "FOOTBALL") 1 else 0))
            }
            12 -> {
                val myMatchesFragment = target as MyMatchesFragment
                // This branch always opens login and does not check the login state.
                BaseFragment2.launchActivity(myMatchesFragment, InnerLoginAct::class.java)
            }
            13 -> {
                val customCameraActivity = target as CustomCameraActivity
                val imageCaptureRef = customCameraActivity.imageCapture
                // While imageCapture is null the click does nothing.
                if (imageCaptureRef != null) {
                    // The photo is named with a millisecond timestamp inside the output directory,
                    // and Locale.US keeps the digits ASCII whatever the device locale.
                    val photoFile = File(customCameraActivity.outputDirectory,
                            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS",
                                    Locale.US)
                                    .format(System.currentTimeMillis()) + ".jpg")
                    // The result goes to a CameraCaptureCallback holding the same file, and the
                    // main executor runs that callback on the UI thread.
                    imageCaptureRef.takePicture(ImageCapture.OutputFileOptions.Builder(photoFile).build(), ContextCompat.getMainExecutor(customCameraActivity), CameraCaptureCallback(photoFile, customCameraActivity))
                }
            }
            14 -> {
                val leaderBoardShipAct = target as LeaderBoardShipAct
                // The leaderboard switches to tab index 2 first, and then the tabs and list are
                // rebuilt.
                leaderBoardShipAct.selectedTab = 2
                leaderBoardShipAct.refreshTabsAndList()
            }
            15 -> {
                val transactionsAct = target as TransactionsAct
                // The confirmation text shows the pending withdrawal's amount, or "0" when there
                // is no pending withdrawal or no amount. The Yes action goes to
                // CancelWithdrawalListener.
                FormatUtils.showConfirmationDialog(transactionsAct, transactionsAct.getString(R.string.confirmation),
                        transactionsAct.getString(R.string.confirm_cancel_withdraw_request,
                                transactionsAct.pendingWithdrawal?.amount
                                        ?: "0"),
                        transactionsAct.getString(R.string.yes),
                        CancelWithdrawalListener(transactionsAct))
            }
            16 -> {
                val tdsCalculationDialog = target as TdsCalculationDialog
                tdsCalculationDialog.dismiss()
            }
            17 -> {
                val bankDetailsFragment = target as BankDetailsFragment
                if (bankDetailsFragment.activity != null) {
                    bankDetailsFragment.activity!!.onBackPressed()
                }
            }
            18 -> {
                val changeLanguageAct = target as ChangeLanguageAct
                changeLanguageAct.onBackPressed()
            }
            19 -> {
                val transactionFilterDialog = target as TransactionFilterDialog
                // The picker opens on the filter's current toDate and reports each pick to
                // RangeChangeHandler, and setting maxDate to the current time blocks future dates.
                val datePickerDialog = transactionFilterDialog.createDatePickerDialog(transactionFilterDialog.toDate,
                        RangeChangeHandler(transactionFilterDialog)::invoke)
                datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                datePickerDialog.show()
            }
            20 -> {
                val applyCouponFragment = target as ApplyCouponFragment
                val progressLayout = applyCouponFragment.findCachedView(R.id.progress_layout)
                // The progress overlay is shown before the promo check starts, and the ?. skips it
                // when the view is not found.
                progressLayout?.visibility = View.VISIBLE
                // The trimmed code is stored on the fragment and then passed to the presenter
                // together with the source tag and the ApplyCouponFragment class, while the two
                // null arguments are left unset.
                applyCouponFragment.appliedPromoCode = (applyCouponFragment.findCachedView(R.id.edt_promo_code) as TextInputEditText).text.toString().trim()
                (applyCouponFragment.presenter.value as DepositPresenter).checkPromocode(null, applyCouponFragment.appliedPromoCode, applyCouponFragment.sourceTag.toString(), null, ApplyCouponFragment::class.java)
            }
            21 -> {
                val imagePickerDialog = target as ImagePickerDialog
                // The gallery choice is reported to the listener before the dialog is dismissed.
                imagePickerDialog.optionSelectListener.onOptionSelected(ImagePickerOption.GALLERY.getLabel())
                imagePickerDialog.dismiss()
            }
            22 -> {
                val kycUploadFragment = target as KycUploadFragment
                val intents = Bundle()
                // The address travels as the "url" argument of the web view destination reached by
                // the kycUpload action.
                intents.putString("url", "https://contest-app.example/privacy-policy-app")
                NavHostFragment.findNavController(kycUploadFragment).navigate(R.id.action_kycUploadFragment_to_webViewFragment, intents)
            }
            23 -> {
                val kycVerificationFragment = target as KycVerificationFragment
                kycVerificationFragment.activity?.onBackPressed()
            }
            24 -> {
                val profileFragment = target as ProfileFragment
                // Two build flags decide the outcome. With the first flag off, the user only sees
                // the coming-soon message. With it on, KYC checking either fetches KYC details and
                // marks ProfileFragment.sPendingRefresh, or navigateAfterKyc runs directly.
                if (FeatureFlags.REFERRAL_CODE_MODIFICATION_ENABLED_FALSE) {
                    if (FeatureFlags.HAS_FEATURE_KYC_CHECK) {
                        profileFragment.kycPresenter.fetchKycDetails(ProfileFragment::class.java)
                        ProfileFragment.sPendingRefresh = true
                    } else {
                        profileFragment.navigateAfterKyc()
                    }
                } else {
                    val message = profileFragment.getString(R.string.coming_soon)
                    profileFragment.showMessage(message)
                }
            }
            25 -> {
                val viewHolder = target as RecyclerView.ViewHolder
                val itemView = viewHolder.itemView
                // The details panel's current visibility decides the toggle: a visible panel is
                // collapsed and gets the down arrow, and a hidden one is expanded and gets the up
                // arrow.
                val isVisible = itemView.requireViewById<LinearLayout>(R.id.ll_view_details).visibility == View.VISIBLE
                if (isVisible) {
                    itemView.requireViewById<TextView>(R.id.tv_view_details).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cf_ic_down, 0)
                    itemView.requireViewById<LinearLayout>(R.id.ll_view_details).visibility = View.GONE
                } else {
                    itemView.requireViewById<TextView>(R.id.tv_view_details).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cf_ic_up, 0)
                    itemView.requireViewById<LinearLayout>(R.id.ll_view_details).visibility = View.VISIBLE
                }
                // After toggling, the nested list in the row rebinds all its items, and a missing
                // adapter is skipped.
                itemView.requireViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
            }
            26 -> {
                val accountSettingsFragment = target as AccountSettingsFragment
                val title = accountSettingsFragment.getString(R.string.logout)
                val message = accountSettingsFragment.getString(R.string.confirm_logout)
                val positiveBtn = accountSettingsFragment.getString(R.string.logout)
                // The DialogLogout style applies to the dialog, and setCancelable(false) means
                // only Cancel or Logout can close it.
                val dialogBuilder = AlertDialog.Builder(accountSettingsFragment.requireContext(), R.style.DialogLogout)
                dialogBuilder.setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setNegativeButton(R.string.cancel, DismissClickListener(2))
                        .setPositiveButton(positiveBtn) { _, _ ->
                            // Logging out, as the profile-more screen does (MultiClickListener kind
                            // 2): the stored session is cleared, push moves to the "Idle" topic and
                            // the login screen starts a new task (Intent.FLAG_ACTIVITY_CLEAR_TASK).
                            accountSettingsFragment.viewModel.resetPreferences()
                            FirebaseMessaging.getInstance().subscribeToTopic("Idle")
                            BaseFragment2.launchActivity(accountSettingsFragment, InnerLoginAct::class.java, null, arrayListOf(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        }
                val dialog = dialogBuilder.create()
                // Button styling is applied in the show listener because AlertDialog buttons exist
                // only once the dialog is shown.
                dialog.setOnShowListener(DialogButtonStyler(dialog, accountSettingsFragment, 2))
                dialog.show()
            }
            27 -> {
                val ongoingPredictionDetailActivity = target as OngoingPredictionDetailActivity
                ongoingPredictionDetailActivity.onBackPressed()
            }
            28 -> {
                val portfolioAdapter = target as PortfolioAdapter
                // Calls the adapter's empty-state callback.
                portfolioAdapter.onEmptyClick.invoke()
            }
            else -> {
                // Every mode not listed above, negative values included, lands here and expects an
                // EventExpiredDialog.
                val eventExpiredDialog = target as EventExpiredDialog
                eventExpiredDialog.dismiss()
            }
        }
    }
}
