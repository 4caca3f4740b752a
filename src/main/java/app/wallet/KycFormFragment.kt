/*
 * Shows and drives the identity-document verification screen for a PAN card image and the front
 * and back images of an Aadhaar card. On start it asks KycPresenter for the saved verification
 * record, and showKycDetails draws each document's status; the PAN section is loaded only once
 * Aadhaar is accepted. Picked or cropped images come back through onActivityResult, are copied to
 * a named file and passed to onImageSelected, which stores the path and lets onValidityChanged
 * enable the submit button. Presenter callbacks such as showAadhaarCard and showError update the
 * status text, the cached kycDetail and analytics events. selectedImageType is set by a click on
 * an image slot and must be set before a result arrives, because both the file name and the
 * receiving slot depend on it.
 */
package app.wallet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.fantasy.sg11.R
import com.tornera.fantasy.Document
import com.tornera.fantasy.DocumentStatus
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.KycImageType
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.KycStatus
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard
import com.tornera.fantasy.api.model.profile.response.ResBankVerification
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer
import com.tornera.fantasy.helper.EditTextLayout
import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag
import app.profile.KycVerificationAct as KYCVerificationAct
import app.util.convertDate
import app.util.parseToMillis
import app.analytics.trackEvent
import app.base2.BaseFragment2
import app.image.ImageLoader
import app.view.KycView
import app.presenter.KycPresenter
import app.util.ComparatorUtils
import kotlinx.android.synthetic.main.fragment_kyc.*
import java.util.TimeZone

class KycFormFragment : BaseFragment2(), View.OnClickListener,
    EditTextLayout.OnValidityChangedListener, KycView {
    /**
     * Created in initTasks, and it must exist before fetchKycDetails is called; it reports back
     * through this fragment's KycView methods.
     */
    lateinit var kycVerificationModel: KycPresenter
    /**
     * Latest verification record. It is filled from the fragment arguments or by showKycDetails,
     * updated in place by showAadhaarCard, and read by the submit click to choose between the
     * complaint screen and the progress indicator.
     */
    var kycDetail: ResKYCDetail? = null
    private val logTag: String = KycFormFragment::class.java.simpleName
    /**
     * An empty string means no new image has been chosen for that slot; onValidityChanged relies
     * on this when deciding whether to enable the submit button.
     */
    var panImagePath = ""
    var aadharFrontPath = ""
    var aadharBackPath = ""
    /**
     * Which slot the next returned image belongs to; set in onClick and read by onActivityResult
     * and onImageSelected. While it is null, a returned image is saved under an empty name and is
     * not shown in any slot.
     */
    private var selectedImageType: KycImageType? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_kyc
    }

    fun onPrepareView() {
    }

    /**
     * Wires the click listeners, creates the presenter and starts loading the record with the
     * progress indicator shown; hideProgress2 in showKycDetails or showError ends the indicator.
     */
    override fun initTasks() {
        txt_title.text = getString(R.string.profile_option_kyc_verification)
        iv_upload_pan.setOnClickListener(this)
        iv_upload_aadhar_front.setOnClickListener(this)
        iv_upload_aadhar_back.setOnClickListener(this)
        btn_submit_kyc.setOnClickListener(this)
        iv_back.setOnClickListener(this)

        kycVerificationModel = KycPresenter(this)
        showProgress();
        kycVerificationModel.fetchKycDetails(this::class.java)
        // A record passed in the arguments is used until showKycDetails replaces kycDetail with
        // the fetched one.
        if (arguments?.getSerializable("48") != null) {
            kycDetail = requireArguments().getSerializable("48") as ResKYCDetail
        }
    }

    /**
     * Stores the path for the current slot, previews it with 6dp rounded corners, hides the add
     * icon and clears old messages, then rechecks whether submit can be enabled.
     */
    private fun onImageSelected(imagePath: String) {
        when (selectedImageType) {
            KycImageType.PAN -> {
                panImagePath = imagePath
                ImageLoader.load(
                    iv_upload_pan,
                    imagePath,
                    0,
                    roundCornersInDP = 6
                )
                iv_add_pan.visibility = View.GONE
                tv_disclaimer_pan.text = ""
                tv_status_kyc_pan.text = ""
                // Passing false makes the button depend only on the PAN path.
                onValidityChanged(false)
            }
            KycImageType.AADHAAR_FRONT -> {
                aadharFrontPath = imagePath
                ImageLoader.load(
                    iv_upload_aadhar_front,
                    imagePath,
                    0,
                    roundCornersInDP = 6
                )
                iv_add_aadhaar_front.visibility = View.GONE
                tv_disclaimer_aadhaar.text = ""
                // The shared Aadhaar status line is cleared only once both sides have an image;
                // while only the front is picked, it stays.
                if (aadharBackPath.isNotEmpty()) tv_status_kyc_aadhar.text = ""
                onValidityChanged(true)
            }
            // A BANK selection takes the same route as the Aadhaar back side and fills the same
            // path and image view.
            KycImageType.AADHAAR_BACK, KycImageType.BANK -> {
                aadharBackPath = imagePath
                ImageLoader.load(
                    iv_upload_aadhar_back,
                    imagePath,
                    0,
                    roundCornersInDP = 6
                )
                iv_Add_aadhaar_back.visibility = View.GONE
                tv_disclaimer_aadhaar.text = ""
                if (aadharFrontPath.isNotEmpty()) tv_status_kyc_aadhar.text = ""
                onValidityChanged(true)
            }
            null -> {}
        }
    }

    /**
     * Chooses the submit button state for a document under review from how long ago it was last
     * updated. updatedAt is read as a UTC timestamp, reformatted into a readable date, then parsed
     * back to milliseconds.
     */
    private fun showReviewStatus(updatedAt: String) {
        val now = System.currentTimeMillis()
        val date = convertDate(
            inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            outputFormat = "MMMM dd, yyyy hh:mm:ss a",
            inputTimeZone = TimeZone.getTimeZone("UTC"),
            inputDate = updatedAt
        )
        val parsedTime = parseToMillis(date)
        // If the update was 25 hours ago, the difference is 90,000,000 ms, above the limit, so the
        // button becomes an enabled contact action; at 3 hours, 10,800,000 ms, it stays disabled
        // as under review.
        if (now - parsedTime  > 86400000) { // 24 hours later
            btn_submit_kyc.text = getString(R.string.contact_us)
            btn_submit_kyc.isEnabled = true
        } else {
            btn_submit_kyc.text = getString(R.string.btn_under_review)
            btn_submit_kyc.isEnabled = false
        }
    }
    override fun showBankVerification(resBankVerification: ResBankVerification) {

    }

    override fun showBankMessage(sPath: String) {

    }

    /**
     * Always shows the message and hides progress. For the two upload requests with code 400 or
     * 500 it also puts the message under the matching document, and the Aadhaar text takes the
     * rejected colour.
     */
    override fun showError(requestType: Int, errorCode: Int, message: String) {
        showErrorMessage(message)
        // 131: PAN upload, 141: Aadhaar upload
        if ((requestType == 131) && (errorCode == 400 || errorCode == 500)) {
            // The view is looked up through view, so nothing happens if the fragment's view is
            // already gone.
            view?.findViewById<TextView>(R.id.tv_disclaimer_pan)?.text = message
        } else if ((requestType == 141) && (errorCode == 400 || errorCode == 500)) {
            view?.findViewById<TextView>(R.id.tv_disclaimer_aadhaar)?.let {
                it.text = message
                it.setTextColor(ContextCompat.getColor(requireContext(), R.color.disclaimer_rejected_color))
            }
        }
        hideProgress2()
    }

    override fun showKycDisclaimer(response: ResKYCDisclaimer) {

    }

    /**
     * Stores the fetched record, ends progress, then sets button and notes visibility: both hide
     * only when PAN and Aadhaar are accepted. For example, PAN accepted with Aadhaar pending keeps
     * them shown.
     */
    override fun showKycDetails(resKYCDetail: ResKYCDetail) {
        kycDetail = resKYCDetail
        hideProgress2()
        if (resKYCDetail.kyc?.pan?.kycStatus == KycStatus.ACCEPTED) {
            if (
                resKYCDetail.kyc?.aadhar?.kycStatus == KycStatus.ACCEPTED
            ) {
                btn_submit_kyc.isVisible = false
                ll_notes.isVisible = false
            } else {
                btn_submit_kyc.isVisible = true
                ll_notes.isVisible = true
            }
        } else {
            btn_submit_kyc.isVisible = true
            ll_notes.isVisible = true
        }

        // Returns here when there is no view, no Aadhaar data, or the fragment is hidden, so in
        // those cases only the button and notes are updated.
        if (view == null || kycDetail?.kyc?.aadhar == null || !isVisible) {
            return;
        }
        val aadhar = kycDetail?.kyc?.aadhar ?: return
        // Stored images load with a placeholder and 2dp corners; a missing image leaves its slot
        // untouched.
        if (aadhar.aadharFrontImage != null) {
            if (iv_upload_aadhar_front != null) {
                ImageLoader.load(
                    iv_upload_aadhar_front,
                    aadhar.aadharFrontImage,
                    R.drawable.ic_placeholder_kyc_doc,
                    roundCornersInDP = 2
                )

            }
            iv_upload_aadhar_front?.visibility = View.VISIBLE
        }
        if (aadhar.aadharBackImage != null) {
            if (iv_upload_aadhar_back != null) {
                ImageLoader.load(
                    iv_upload_aadhar_back,
                    aadhar.aadharBackImage,
                    R.drawable.ic_placeholder_kyc_doc,
                    roundCornersInDP = 2
                )

            }
            iv_upload_aadhar_back?.visibility = View.VISIBLE
        }
        iv_upload_aadhar_front?.setOnClickListener(this)
        iv_upload_aadhar_back?.setOnClickListener(this)

        // Writes the Aadhaar status value to the shared editor under a fixed key; the PAN status
        // is written the same way further down.
        viewModel.editor.putString("11", aadhar.kycStatus!!.value).apply()

        // The Aadhaar status decides which controls stay usable; only ACCEPTED goes on to load and
        // show the PAN section.
        when (aadhar.kycStatus) {
            KycStatus.ACCEPTED -> {
                // Accepted images are locked: clicks are turned off and listeners removed, so no
                // new pick can start.
                iv_upload_aadhar_front.isClickable = false
                iv_upload_aadhar_back.isClickable = false
                if (view?.findViewById<TextView>(R.id.tv_disclaimer_aadhaar) != null) {
                    tv_disclaimer_aadhaar.setText(getString(R.string.document_verified))
                }
                view?.findViewById<ImageView>(R.id.iv_upload_aadhar_front)?.setOnClickListener(null)
                view?.findViewById<ImageView>(R.id.iv_upload_aadhar_back)?.setOnClickListener(null)
                tv_disclaimer_aadhaar?.isVisible = true
                iv_add_aadhaar_front.visibility = View.GONE
                iv_Add_aadhaar_back.visibility = View.GONE
                tv_status_kyc_aadhar.visibility = View.GONE
                iv_verified_aadhaar_front.visibility = View.GONE
                iv_verified_aadhaar_back.visibility = View.GONE
                tv_disclaimer_aadhaar?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.disclaimer_approved_color
                    )
                )
                groupPan?.isVisible = true
                // Same guard as for Aadhaar: the PAN block is skipped when there is no view, no
                // PAN data, or the fragment is hidden.
                if (view == null || kycDetail?.kyc?.pan == null || !isVisible) {
                    return;
                }
                val pan = kycDetail?.kyc?.pan ?: return
                if (pan.panCardImage != null) {
                    if (iv_upload_pan != null) {
                        ImageLoader.load(
                            iv_upload_pan,
                            pan.panCardImage,
                            R.drawable.ic_placeholder_kyc_doc,
                            roundCornersInDP = 2
                        )
                        iv_upload_pan.visibility = View.VISIBLE

                    }

                }
                iv_upload_pan?.setOnClickListener(this)
                viewModel.editor.putString("10", pan.kycStatus!!.value).apply()
                // PAN follows the same pattern as Aadhaar. Accepted locks the slot in the approved
                // colour, rejected shows the reason and re-enables picking, pending locks it and
                // applies the review timer, and any other value only shows the add icon.
                when (pan.kycStatus) {
                    KycStatus.ACCEPTED -> {
                        iv_upload_pan.isClickable = false
                        tv_disclaimer_pan?.setText(getString(R.string.document_verified))
                        view?.findViewById<ImageView>(R.id.iv_upload_pan)?.setOnClickListener(null)
                        tv_disclaimer_pan?.isVisible = true
                        iv_add_pan?.visibility = View.GONE
                        iv_verified_pan?.visibility = View.GONE
                        tv_status_kyc_pan?.visibility = View.GONE
                        tv_disclaimer_pan?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.disclaimer_approved_color
                            )
                        )
                    }
                    KycStatus.REJECTED -> {
                        iv_upload_pan.isClickable = true
                        tv_disclaimer_pan?.text = kycDetail?.kyc?.pan?.sRejectReason
                        tv_disclaimer_pan?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.disclaimer_rejected_color
                            )
                        )
                        tv_disclaimer_pan?.isVisible = true
                        iv_add_pan?.visibility = View.VISIBLE
                        tv_status_kyc_pan?.visibility = View.GONE
                    }
                    KycStatus.PENDING -> {
                        iv_upload_pan.isClickable = false
                        tv_disclaimer_pan?.setText(getString(R.string.document_pending))
                        tv_disclaimer_pan?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.disclaimer_pending_color
                            )
                        )

                        view?.findViewById<ImageView>(R.id.iv_upload_pan)?.setOnClickListener(null)
                        tv_disclaimer_pan?.isVisible = true
                        iv_add_pan?.visibility = View.GONE
                        tv_status_kyc_pan?.visibility = View.GONE
                        // Runs only when an update time is present; otherwise the button keeps its
                        // earlier state.
                        kycDetail?.kyc?.pan?.updatedAt?.let { showReviewStatus(it) }
                    }
                    else -> {
                        iv_upload_pan.isClickable = true
                        iv_add_pan?.visibility = View.VISIBLE
                        iv_verified_pan?.visibility = View.GONE
                    }
                }


            }
            // A rejected Aadhaar keeps both slots open for a new pick and shows the stored reject
            // reason.
            KycStatus.REJECTED -> {
                iv_upload_aadhar_front.isClickable = true
                iv_upload_aadhar_back.isClickable = true
                tv_disclaimer_aadhaar?.text = kycDetail?.kyc?.aadhar?.sRejectReason
                tv_disclaimer_aadhaar?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.disclaimer_rejected_color
                    )
                )
                tv_disclaimer_aadhaar?.isVisible = true
                iv_add_aadhaar_front.visibility = View.VISIBLE
                iv_Add_aadhaar_back.visibility = View.VISIBLE
                tv_status_kyc_aadhar.visibility = View.GONE
            }
            KycStatus.PENDING -> {
                iv_upload_aadhar_front.isClickable = false
                iv_upload_aadhar_back.isClickable = false
                tv_disclaimer_aadhaar?.setText(getString(R.string.document_pending))
                tv_disclaimer_aadhaar?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.disclaimer_pending_color
                    )
                )
                view?.findViewById<ImageView>(R.id.iv_upload_aadhar_front)?.setOnClickListener(null)
                view?.findViewById<ImageView>(R.id.iv_upload_aadhar_back)?.setOnClickListener(null)
                tv_disclaimer_aadhaar?.isVisible = true
                iv_add_aadhaar_front.visibility = View.GONE
                iv_Add_aadhaar_back.visibility = View.GONE
                tv_status_kyc_aadhar.visibility = View.GONE
                // The button is enabled first, then showReviewStatus may disable it again or turn
                // it into the contact action, so this order decides the final state.
                btn_submit_kyc.isEnabled = true
                kycDetail?.kyc?.aadhar?.updatedAt?.let { showReviewStatus(it) }
            }
            else -> {

                // Any other status leaves both slots open for picking, with the add icons shown.
                iv_upload_aadhar_front.isClickable = true
                iv_upload_aadhar_back.isClickable = true
                iv_add_aadhaar_front.visibility = View.VISIBLE
                iv_Add_aadhaar_back.visibility = View.VISIBLE
            }
        }

    }

    override fun showSubmitResult(baseResponse: BaseResponse) {
    }

    override fun showUpdateResult(baseResponse: BaseResponse) {

    }

    /**
     * Image slot clicks only record which document the next image is for. The submit click opens
     * the complaint screen while either document is pending; otherwise it shows progress.
     */
    override fun onClick(view: View?) {
        when (view) {
            iv_upload_pan -> {
                selectedImageType = KycImageType.PAN
            }
            iv_upload_aadhar_front -> {
                selectedImageType = KycImageType.AADHAAR_FRONT
            }
            iv_upload_aadhar_back -> {
                selectedImageType = KycImageType.AADHAAR_BACK
            }
            btn_submit_kyc -> {
                // PENDING on either document is enough; for example, PAN rejected with Aadhaar
                // pending still opens the complaint screen inside fm_kyc. The host activity must
                // be KYCVerificationAct for the cast to succeed.
                if(kycDetail?.kyc?.pan?.kycStatus== KycStatus.PENDING || kycDetail?.kyc?.aadhar?.kycStatus == KycStatus.PENDING) {
                    (activity as KYCVerificationAct).addFragment(
                        AddComplaintFrag(),
                        R.id.fm_kyc,
                        true,
                        true,
                        null,
                        true
                    )
                }else{
                    showProgress();
                }

            }
            iv_back -> activity?.onBackPressed()
        }
    }

    override fun getScreenName(): String? {
        return null
    }

    // true checks both Aadhaar images, false checks the PAN image
    override fun onValidityChanged(isAadhaar: Boolean) {
        // For example, with the front path set and the back path empty the result is false, so
        // submit stays disabled until the back image arrives.
        if (isAadhaar) {
            btn_submit_kyc.isEnabled = aadharFrontPath.isNotEmpty() && aadharBackPath.isNotEmpty()
        } else {
            btn_submit_kyc.isEnabled = panImagePath.isNotEmpty()
        }
    }

    override fun getCacheKey(): String {
        return logTag
    }

    /**
     * Applies an Aadhaar upload response. Besides updating the UI, it writes the new status into
     * kycDetail so that a later submit click sees it, and logs an upload event with the matching
     * document status.
     */
    override fun showAadhaarCard(resAadhaarCard: ResAadhaarCard) {
        hideProgress2()
        val aadharStatus = resAadhaarCard?.data?.oAadhaar?.eStatus
        //Pending = P; Accepted = A; Rejected = R
        if (aadharStatus == "P") {
            // Under review: the slots are locked, the review timer decides the button state, and
            // any pending message in the response is shown.
            iv_upload_aadhar_front.isClickable = false
            iv_upload_aadhar_back.isClickable = false
            tv_disclaimer_aadhaar.setText(getString(R.string.document_pending))
            trackUploadEvent(
                Document.AADHAR.label,
                DocumentStatus.UNDER_REVIEW.label
            )
            tv_disclaimer_aadhaar.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.disclaimer_pending_color
                )
            )
            tv_status_kyc_aadhar.setVisibility(View.GONE);
            kycDetail?.kyc?.aadhar?.kycStatus= KycStatus.PENDING
            resAadhaarCard?.data?.oAadhaar?.updatedAt?.let {
                showReviewStatus(it)
            }
            resAadhaarCard?.data?.oAadhaar?.pendingMessage?.let {
                showErrorMessage(it)
            }
        } else if (aadharStatus == "A") {
            // Accepted: the images are locked, the PAN section is revealed, and submit is disabled
            // until a PAN image is chosen in onImageSelected.
            iv_upload_aadhar_front.isClickable = false
            iv_upload_aadhar_back.isClickable = false
            iv_verified_aadhaar_front.setVisibility(View.GONE);
            iv_verified_aadhaar_back.setVisibility(View.GONE);
            tv_status_kyc_aadhar.setVisibility(View.GONE);
            iv_add_aadhaar_front.setVisibility(View.GONE);
            tv_disclaimer_aadhaar.setText(getString(R.string.document_verified));
            tv_disclaimer_aadhaar.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.disclaimer_approved_color
                )
            )
            groupPan.setVisibility(View.VISIBLE);
            btn_submit_kyc.isEnabled = false;
            kycDetail?.kyc?.aadhar?.kycStatus= KycStatus.ACCEPTED
            trackUploadEvent(
                Document.AADHAR.label,
                DocumentStatus.VERIFIED.label
            )
        } else if (aadharStatus == "R") {
            // Rejected: both slots reopen for picking, and the cached status becomes REJECTED.
            iv_upload_aadhar_front.isClickable = true
            iv_upload_aadhar_back.isClickable = true
            kycDetail?.kyc?.aadhar?.kycStatus= KycStatus.REJECTED
            // A null or empty reject reason falls back to the default Aadhaar rejection text.
            tv_disclaimer_aadhaar.setText(resAadhaarCard?.data?.oAadhaar?.sRejectReason.let {
                if (it.isNullOrEmpty()) {
                    getString(R.string.document_rejected_aadhaar)
                } else it
            })
            tv_disclaimer_aadhaar.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.disclaimer_rejected_color
                )
            )
            tv_status_kyc_aadhar.setVisibility(View.GONE);

            trackUploadEvent(
                Document.AADHAR.label,
                DocumentStatus.REJECTED.label
            )
        }
    }

    /**
     * Sends one analytics event carrying the document and status labels; it needs an attached
     * context.
     */
    private fun trackUploadEvent(document: String, status: String) {
        requireContext().trackEvent(
            event = Event.KYC_UPLOAD_EVENT.label,
            properties = mapOf(
                EventProperty.STATUS.label to status,
                EventProperty.DOCUMENT.label to document
            )
        )
    }

    /**
     * Three results feed one flow: a plain path result goes straight to a file, a picked image is
     * sent on to the cropper, and the crop result is saved and shown. Each saved file is named
     * after selectedImageType, for example pan or Front.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            122 -> {
                // Image handed back as a file path string
                if (resultCode == Activity.RESULT_OK) {
                    // A missing path becomes an empty URI string before the copy.
                    val imagePath = data?.getStringExtra("imagePath")
                    val uri = Uri.parse(imagePath ?: "")
                    val ext = MimeTypeMap.getFileExtensionFromUrl(uri.path)
                    val context = requireContext()
                    val fileName = when (selectedImageType) {
                        KycImageType.PAN -> "pan"
                        KycImageType.AADHAAR_FRONT -> "Front"
                        KycImageType.AADHAAR_BACK -> "Back"
                        KycImageType.BANK -> "Bank"
                        null -> ""
                    }
                    // Copies the image into a file named for the current slot, then hands its path
                    // to onImageSelected.
                    val compressedFile = ComparatorUtils.getFileFromUri(uri, context, fileName)
                    onImageSelected(compressedFile.path ?: "")
                }
            }
            123 -> {
                // The returned data URI becomes the crop source.
                if (resultCode == Activity.RESULT_OK && data!=null) {
                    val sourceUri: Uri? = data?.data
                    val context = requireContext()
                    // The crop frame is fixed at 15 by 10, a 3:2 rectangle, with no guidelines and
                    // no border line.
                    val options = CropImageOptions().apply {
                        guidelines = CropImageView.Guidelines.OFF
                        cropShape = CropImageView.CropShape.RECTANGLE
                        aspectRatioX = 15
                        aspectRatioY = 10
                        fixAspectRatio = true
                        borderLineThickness = 0f
                    }
                    options.copy()
                    val intent = Intent()
                    // The cropper is started explicitly, with the source and options packed in a
                    // bundle; its result comes back under code 203 to the branch below.
                    intent.setClass(context, CropImageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", sourceUri)
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    startActivityForResult(intent, 203)
                }
            }
            203 -> {
                // The result extra is cast safely, so a missing extra or one of another type
                // yields null, and the saved path then falls back to an empty string.
                val parcelableExtra: Parcelable? = data?.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")
                val result: CropImageView.CropResult? = parcelableExtra as? CropImage.ActivityResult
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val ext = MimeTypeMap.getFileExtensionFromUrl(result?.uriContent?.path)
                        val compressedFile = result?.uriContent?.let {
                            val context = requireContext()
                            val fileName = when (selectedImageType) {
                                KycImageType.PAN -> "pan"
                                KycImageType.AADHAAR_FRONT -> "Front"
                                KycImageType.AADHAAR_BACK -> "Back"
                                KycImageType.BANK -> "Bank"
                                null -> ""
                            }
                            ComparatorUtils.getFileFromUri(
                                it,
                                context, fileName
                            )
                        }
                        // The file takes the same slot-based name as in the path branch, and the
                        // image goes to the same slot handler.
                        onImageSelected(compressedFile?.path?:"")
                    }
                    // Result code 204 carries a crop error; its message is shown, or an empty
                    // message if none is present.
                    204 -> {
                        showErrorMessage(result?.error?.message?:"")
                    }
                }
            }

            else -> {}
        }
    }
}
