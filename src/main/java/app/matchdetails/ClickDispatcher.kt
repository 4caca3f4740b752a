/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds a screen
 * object and an integer kind, and onClick picks the branch for that kind, casts the object to the
 * type that branch expects and runs one action on it. Branches read views by id from the screen's
 * root view, change the screen's own fields, call its presenter, or start dialogs, the crop
 * activity and the OAuth login flow. A kind must be paired with a target of the matching type,
 * because each `as` cast throws ClassCastException on a mismatch. Kinds outside 0 to 28 expect an
 * Activity.
 */
package app.matchdetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.auth.verify.ContactVerificationFragment
import app.base2.BaseFragment2
import app.auth.verify.LoginFragment
import app.contest.privateleague.MatchDetailPresenter
import com.canhub.cropper.CropImageOptions as CropOptions
import app.util.FormatUtils
import app.image.ImageLoader
import app.listeners.BidOrderDetailsDialog
import app.listeners.EventExpiredDialog
import app.listeners.PredictionOrderPlacedDialog
import app.main.ItemPickerDialog
// The profile screen of the options list is the one that crops the profile picture (kind 20).
import app.profile.options.ProfileFragment as ProfileImageFragment
import app.tds.TdsCertificateDialog
import app.util.ComparatorUtils
import app.wallet.BankDetailFragment
import app.wallet.BankDetailsFragment
import app.wallet.BankSelectionListener
import app.profile.options.ProfileFragment
import app.wallet.PromocodeFragment
import app.wallet.WithdrawFragment
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import com.fantasy.sg11.R
import com.google.android.material.textfield.TextInputEditText
import com.tornera.fantasy.ImagePickerOption
import com.tornera.fantasy.main.dashboard.matchdetails.fragments.JoinPrivateLeagueFrag
import com.tornera.fantasy.main.dashboard.more.fragments.ComplaintListFrag
import com.tornera.fantasy.main.dashboard.profile.activity.KycVerificationActivity
import com.tornera.fantasy.main.dashboard.profile.activity.LeaderBoardShipAct
import com.tornera.fantasy.main.dashboard.profile.activity.WithdrawAct
import com.tornera.fantasy.main.dashboard.profile.fragment.ChangeLanguageAct
import com.tornera.fantasy.main.dashboard.profile.fragment.ImagePickerDialog
import com.tornera.fantasy.main.dashboard.profile.fragment.SupportedLanguages
import com.tornera.fantasy.main.opinion.activities.CompletedPredictionDetailActivity
import com.obromex.android.sdk.oAuth.TcSdk
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.UUID

/**
 * One instance can be set on several views, since the clicked view is used only by kind 3, which
 * hands it to applySort.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // requireView() throws IllegalStateException if the fragment's view is not
                // created, so this branch needs the fragment to be on screen.
                with(target as JoinPrivateLeagueFrag) {
                    // Empty text, null text and any code rejected by isValidContestCode all land
                    // here, because `!= true` also catches the null that a missing text produces.
                    // An empty field gives isEmpty() == true and shows the empty-code message.
                    if (requireView().requireViewById<TextInputEditText>(R.id.edt_enter_contest_code).text?.isEmpty() == true ||
                        requireView().requireViewById<TextInputEditText>(R.id.edt_enter_contest_code).text?.toString()
                            ?.let { ComparatorUtils.isValidContestCode(it) } != true
                    ) {
                        requireView().requireViewById<TextInputEditText>(R.id.edt_enter_contest_code).requestFocus()
                        showErrorMessage(getString(R.string.empty_enter_contest_code_message))
                    } else if (requireView().requireViewById<TextInputEditText>(R.id.edt_enter_contest_code).text?.toString()
                            ?.let { ComparatorUtils.isValidContestCode(it) } == true &&
                        requireView().requireViewById<TextInputEditText>(R.id.edt_enter_contest_code).text?.toString()
                            ?.let { ComparatorUtils.isValidContestCodeFormat(it) } != true
                    ) {
                        // Reached only when isValidContestCode accepts the text but
                        // isValidContestCodeFormat does not, so the two checks give two different
                        // messages.
                        requireView().requireViewById<TextInputEditText>(R.id.edt_enter_contest_code).requestFocus()
                        showErrorMessage(getString(R.string.invalid_invite_code))
                    } else {

                        showLoader()
                        // With no joined league ids held yet, they are fetched first for this
                        // match, and an empty match id is sent when matchModel or its matchId is
                        // null. Otherwise checkContestCode runs at once.
                        if (joinedLeagues.isEmpty()) {
                            showLoader()
                            (joinLeaguePresenter.value as MatchDetailPresenter).fetchJoinedLeagueIds(
                                JoinPrivateLeagueFrag::class.java, matchModel?.matchId ?: ""
                            )
                        } else {
                            checkContestCode()
                        }
                    }
                }
            }

            1 -> {
                with(target as MatchStatsFragment) {
                    // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE, so the list
                    // alternates between shown and GONE.
                    requireView().requireViewById<RecyclerView>(R.id.rv_home_expanded_recent_matches).visibility =
                        if (requireView().requireViewById<RecyclerView>(R.id.rv_home_expanded_recent_matches).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }

            2 -> {
                with(target as PlayerInfoFragment2) {
                    // Moves one page forward with smooth scrolling. ViewPager clamps the index, so
                    // on the last page the pager stays where it is.
                    requireView().requireViewById<ViewPager>(R.id.vp_player_info).setCurrentItem(
                        requireView().requireViewById<ViewPager>(
                            R.id.vp_player_info
                        ).currentItem + 1,
                        true
                    )
                }
            }

            3 -> with(target as PlayerStatsFragment) {
                applySort(view)
            }

            // activity is null once the fragment is detached, and then the click does nothing.
            4 -> {
                (target as Fragment).activity?.onBackPressed()
            }

            5 -> {
                with(target as WinningBreakupFragment) {
                    postStepOnUiCompat()
                    // Teams are loaded only when both match and its matchId are non-null, and a
                    // null contestName is sent as an empty string.
                    match?.matchId?.let { matchId ->
                        joinPresenter.loadMyTeams(
                            contestName ?: "",
                            matchId,
                            WinningBreakupFragment::class.java
                        )
                    }
                }
            }

            6 -> {
                (target as ComponentActivity).onBackPressed()
            }

            7 -> {
                (target as Fragment).activity?.onBackPressed()
            }

            8 -> {
                with(target as ComplaintListFrag) {
                    // The value "I" is kept in the fragment's statusFilter field and also passed
                    // to filterComplaints, while the icon and caption switch to the in-progress
                    // resources.
                    statusFilter = "I"
                    ImageLoader.load(
                        requireView().requireViewById<ImageView>(R.id.info_ticket_image),
                        R.drawable.infp_inprogress
                    )
                    requireView().requireViewById<TextView>(R.id.info_ticket_text).text =
                        getString(R.string.info_inProgress)
                    filterComplaints(statusFilter)
                }
            }

            9 -> {
                (target as ComponentActivity).onBackPressed()
            }

            10 -> {
                with(target as LeaderBoardShipAct) {
                    selectedTab = 1
                    refreshTabsAndList()
                }
            }

            11 -> {
                with(target as TdsCertificateDialog) {
                    dismiss()
                }
            }

            12 -> {
                with(target as BankDetailsFragment) {
                    // The picker gets the full bank list and the current selection, and
                    // BankSelectionListener wraps this fragment so that the choice is handed to
                    // it.
                    val dialog = ItemPickerDialog(
                        bankItems,
                        selectedBankName,
                        BankSelectionListener(this)
                    )
                    // Shown through childFragmentManager, so the dialog belongs to this fragment
                    // rather than to the activity.
                    dialog.show(
                        childFragmentManager,
                        dialog.tag
                    )
                }
            }

            13 -> {
                with(target as ChangeLanguageAct) {
                    showLanguageConfirmation(SupportedLanguages.Bengali)
                }
            }

            14 -> {
                (target as Fragment).activity?.onBackPressed()
            }

            15 -> {
                with(target as ImagePickerDialog) {
                    // The listener is called before dismiss, and it receives the CAMERA option's
                    // label rather than the enum value.
                    optionSelectListener.onOptionSelected(ImagePickerOption.CAMERA.label)
                    dismiss()
                }
            }

            16 -> {
                with(target as ProfileFragment) {
                    // Square, oval-shaped crop without guidelines
                    val options = CropOptions()
                    options.guidelines = CropImageView.Guidelines.OFF
                    options.cropShape = CropImageView.CropShape.OVAL
                    options.aspectRatioX = 1
                    options.aspectRatioY = 1
                    // fixAspectRatio locks the 1:1 ratio, so the crop box cannot be dragged into a
                    // non-square shape.
                    options.fixAspectRatio = true
                    val context = requireContext()
                    // The options are validated before they are parcelled into the intent (the
                    // CropImageOptions constructor checks them, so a copy runs the checks).
                    options.copy()
                    val intent = Intent()
                    intent.setClass(context, CropImageActivity::class.java)
                    val bundle = Bundle()
                    // The options and a null source go inside a Bundle stored under
                    // CROP_IMAGE_EXTRA_BUNDLE, the extra keys used by CropImageActivity.
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null)
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    // The result comes back to this fragment's onActivityResult under request code
                    // 203.
                    startActivityForResult(intent, 203)
                }
            }

            17 -> {
                (target as PromocodeFragment).navigateToApplyCouponFragment()
            }

            18 -> {
                with(target as BankDetailFragment) {
                    val fragment = BankDetailsFragment()
                    // setTargetFragment with request code 103 marks this fragment as the target of
                    // the new BankDetailsFragment.
                    fragment.setTargetFragment(this, 103)

                    // activity is cast to WithdrawAct, so this branch works only inside that host.
                    // The bank data from resBankDetails.data travels in a bundle under key "6".
                    WithdrawAct.openFragment(
                        activity as WithdrawAct, fragment,
                        true, true,
                        FormatUtils.toBundle(
                            Pair(
                                "6",
                                resBankDetails.data
                            )
                        ), 8
                    )
                }
            }

            19 -> {
                with(target as WithdrawFragment) {
                    BaseFragment2.launchActivity(this, KycVerificationActivity::class.java)
                }
            }

            20 -> {
                // Builds the same oval 1:1 crop request as kind 16, reached through the alias
                // import of the same ProfileFragment class.
                with(target as ProfileImageFragment) {
                    // Square, oval-shaped crop without guidelines
                    val options = CropOptions()
                    options.guidelines = CropImageView.Guidelines.OFF
                    options.cropShape = CropImageView.CropShape.OVAL
                    options.aspectRatioX = 1
                    options.aspectRatioY = 1
                    options.fixAspectRatio = true
                    val context = requireContext()
                    options.copy()
                    val intent = Intent()
                    intent.setClass(context, CropImageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null)
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    startActivityForResult(intent, 203)
                }
            }

            21 -> {
                (target as CompletedPredictionDetailActivity).onBackPressed()
            }

            22 -> {
                with(target as BidOrderDetailsDialog) {
                    dismiss()
                }
            }

            23 -> {
                with(target as EventExpiredDialog) {
                    dismiss()
                }
            }

            24 -> {
                with(target as PredictionOrderPlacedDialog) {
                    dismiss()
                }
            }

            25 -> {
                (target as Fragment).activity?.onBackPressed()
            }

            26 -> {
                with(target as LoginFragment) {
                    // The keyboard is hidden first. Everything after it runs only when TcSdk
                    // reports the OAuth flow usable, and otherwise the click ends here.
                    activity?.let { FormatUtils.hideKeyboard(it) }
                    if (TcSdk.getInstance().isOAuthFlowUsable()) {
                        // PKCE: random code verifier and its SHA-256 code challenge
                        val byteLen = 64
                        val secureRandom = SecureRandom()
                        val randomBytes = ByteArray(byteLen)
                        secureRandom.nextBytes(randomBytes)
                        // 64 random bytes encode to an 86-character URL-safe verifier with no
                        // padding and no line breaks.
                        val codeVerifier = Base64.encodeToString(
                            randomBytes,
                            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                        )
                        // The verifier stays on the fragment, and only its hash is handed to
                        // TcSdk.
                        savedMobile = codeVerifier
                        var hashBase64: String? = null
                        try {
                            val messageDigest =
                                MessageDigest.getInstance("SHA-256")
                            messageDigest.update(codeVerifier.toByteArray(charset("US-ASCII")))
                            // A SHA-256 digest is 32 bytes, which encodes to a 43-character
                            // challenge.
                            val digest = messageDigest.digest()
                            hashBase64 = Base64.encodeToString(
                                digest,
                                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                            )
                        } catch (ignored: NoSuchAlgorithmException) {
                        } catch (ignored: UnsupportedEncodingException) {
                        }
                        // If either exception was caught, hashBase64 stays null. Then savedSession
                        // is null, no challenge is set, the toast appears, and the flow still goes
                        // on to request an authorization code.
                        savedSession = hashBase64
                        savedSession?.let {
                            TcSdk.getInstance()
                                .setCodeChallenge(it)
                        }
                        // A fresh random UUID is used as the OAuth state on every click.
                        val nonce = UUID.randomUUID().toString()
                        if (savedSession != null) {
                            TcSdk.getInstance().setCodeChallenge(savedSession!!)
                        } else
                            Toast.makeText(
                                requireContext(),
                                "code challenge is required",
                                Toast.LENGTH_SHORT
                            ).show()
                        TcSdk.getInstance().setOAuthState(nonce)
                        TcSdk.getInstance().setOAuthScopes(
                            arrayOf(
                                "profile",
                                "phone"
                            )
                        )
                        // This fragment is passed to TcSdk as the caller of the authorization
                        // request, after the challenge, state and the profile and phone scopes are
                        // set.
                        TcSdk.getInstance().getAuthorizationCode(this)
                    }
                }
            }

            27 -> {
                with(target as ContactVerificationFragment) {
                    emailSelected = false
                    updateModeUi()
                }
            }

            28 -> {
                with((target as Fragment)) {
                    // Unlike kinds 4, 7, 14 and 25, this goes through the OnBackPressedDispatcher,
                    // so registered back callbacks get first say. requireActivity throws
                    // IllegalStateException if the fragment is detached.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }

            else -> {
                // Every kind without its own branch lands here and needs an Activity target. The
                // URL comes from the sdk_disclaimer_url string resource and is opened with
                // ACTION_VIEW by whichever app handles it.
                with(target as Activity) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.sdk_disclaimer_url))
                        )
                    )
                }

            }
        }
    }
}
