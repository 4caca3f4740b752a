/*
 * Turns Aadhaar, bank and PAN verification results into LiveData that the KYC screen observes.
 * Server status strings go through the apply*Status methods, which map accepted, pending and
 * rejected onto DocumentStatus labels. The handle* methods and submitPan then read those labels to
 * log analytics, store the provider hit count and fire one-shot events. Aadhaar and bank responses
 * are passed in by the caller, while submitPan builds and sends the PAN request itself on a
 * main-thread scope that onCleared cancels. hitCount, verified, rejectReason, ocrMandatory and
 * pending are shared by all three flows, so whichever response is handled last sets them.
 */
package app.complaint

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import app.base2.BaseViewModel
import app.base2.SingleEventLiveData
import com.tornera.fantasy.api.model.BaseResponse

import app.profile.options.ProfileFragment

import com.tornera.fantasy.DocumentStatus
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.KycDocType
import com.tornera.fantasy.api.model.enums.KycStatus
import com.tornera.fantasy.api.model.profile.request.ReqPanVerify
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard
import com.tornera.fantasy.api.model.profile.response.ResBankVerification

import app.util.AppContextHolder
import app.analytics.AnalyticsHelper

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import viewmodel.KycViewModel
import viewmodel.PanVerifyCall

class KycVerificationViewModel(val repository: KycViewModel) : BaseViewModel<KycViewModel>(repository) {

    /**
     * Dispatchers.Main keeps the LiveData value writes after the PAN request on the main thread,
     * where setValue must run; the Job lets onCleared cancel everything launched here at once.
     */
    @JvmField val scope = CoroutineScope(Job() + Dispatchers.Main)
    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val enabled = SingleEventLiveData<Boolean>()
    @JvmField
    val verified = SingleEventLiveData<Boolean>()
    @JvmField
    val bankVerified = SingleEventLiveData<Boolean>()
    @JvmField
    val docType = SingleEventLiveData<String>()
    @JvmField
    val ocrMandatory = SingleEventLiveData<Boolean>()
    @JvmField
    val pending = SingleEventLiveData<Boolean>()
    @JvmField
    val aadhaarRejectReason = SingleEventLiveData<String>()
    @JvmField
    val bankFullyVerified = SingleEventLiveData<Boolean>()
    @JvmField
    val aadhaarVerified = SingleEventLiveData<Boolean>()
    @JvmField
    val rejectReason = SingleEventLiveData<String>()

    @JvmField
    val selectedDocType = SingleEventLiveData<String>()

    /**
     * Starts at 0, so the hitCount.value!! reads in the analytics maps have a value even before a
     * response carries a count.
     */
    @JvmField
    val hitCount = MutableLiveData<Int>(0)

    /**
     * The three labels start as NOT_ADDED and change only through the apply methods, or through
     * the reset in handleBankResponse.
     */
    @JvmField
    val aadhaarStatus = MutableLiveData<String>(DocumentStatus.NOT_ADDED.label)
    @JvmField
    val panStatus = MutableLiveData<String>(DocumentStatus.NOT_ADDED.label)
    @JvmField
    val bankStatus = MutableLiveData<String>(DocumentStatus.NOT_ADDED.label)

    /**
     * If the response has no eStatus, aadhaarStatus keeps its earlier label. On a fresh view model
     * it stays NOT_ADDED, and the NOT_ADDED branch below then sets rejectReason to the server
     * reason or "Not Added".
     */
    fun handleAadhaarResponse(resAadharVerify: ResAadhaarCard) {
        val status = resAadharVerify.data?.oAadhaar?.eStatus
        status?.let {
            applyAadhaarStatus(it)
        }

        // Overwrites whatever count a bank or PAN response left in the shared hitCount.
        val rawHitCount = resAadharVerify.data?.count?.aadhaarLiteHit
        rawHitCount?.let {
            hitCount.value = it.toInt()
        }

        if (aadhaarStatus.value == DocumentStatus.VERIFIED.label || aadhaarStatus.value == DocumentStatus.UNDER_REVIEW.label) {
            AnalyticsHelper.event(
                AppContextHolder.appContext,
                eventName = Event.AADHAR_SUBMIT_DETAILS.label,
                propertyMap = mapOf(
                    EventProperty.SUCCESS.label to true,
                    EventProperty.STATUS.label to aadhaarStatus.value!!,
                    EventProperty.COUNT.label to hitCount.value!!
                )
            )
            // Under review logs the same success event but sets verified to false.
            verified.value = aadhaarStatus.value == DocumentStatus.VERIFIED.label
        }

        if (aadhaarStatus.value == DocumentStatus.VERIFIED.label) {
            aadhaarVerified.value = true
        } else {
            // Runs for every label except VERIFIED. UNDER_REVIEW matches neither case here, so
            // rejectReason keeps its last value.
            when {
                aadhaarStatus.value == DocumentStatus.REJECTED.label -> rejectReason.value = resAadharVerify.data?.oAadhaar?.sRejectReason ?: "Rejected"
                aadhaarStatus.value == DocumentStatus.NOT_ADDED.label -> rejectReason.value = resAadharVerify.data?.oAadhaar?.sRejectReason ?: "Not Added"
            }

            resAadharVerify.data?.count?.aadhaarOcrMandatory?.let {
                ocrMandatory.value = it
            }

            resAadharVerify.data?.oAadhaar?.eStatus?.let {
                // Compares the raw server status, not the mapped label, so an unrecognised status
                // gives false.
                pending.value = it == KycStatus.PENDING.value
            }
        }
    }

    /**
     * Follows the same order as handleAadhaarResponse: map the status, take the count, log
     * analytics, then set events. A rejected account also resets its label afterwards.
     */
    fun handleBankResponse(resBankDetails: ResBankVerification) {
        val status = resBankDetails.data?.bankDetail?.eStatus
        status?.let {
            applyBankStatus(it)
        }

        resBankDetails.data?.count?.pennyDropHit?.let {
            hitCount.value = it.toInt()
        }

        if (bankStatus.value == DocumentStatus.VERIFIED.label || bankStatus.value == DocumentStatus.UNDER_REVIEW.label) {
            AnalyticsHelper.event(
                AppContextHolder.appContext,
                eventName = Event.BANK_SUBMIT_DETAILS.label,
                propertyMap = mapOf(
                    EventProperty.SUCCESS.label to true,
                    EventProperty.STATUS.label to bankStatus.value!!,
                    EventProperty.COUNT.label to hitCount.value!!
                )
            )
        }

        if (bankStatus.value == "Pending") {
            verified.value = false
        }

        // bankFullyVerified also needs the dialog flag, plus PAN and Aadhaar labels that this same
        // instance has already marked VERIFIED.
        if (bankStatus.value == DocumentStatus.VERIFIED.label) {
            verified.value = true

            // all three documents verified
            if (ProfileFragment.dialogShown && panStatus.value == DocumentStatus.VERIFIED.label && aadhaarStatus.value == DocumentStatus.VERIFIED.label) {
                bankFullyVerified.value = true
            }
        }

        // LiveData notifies active observers on each setValue, so bankStatus observers see
        // REJECTED and then NOT_ADDED. Once this method returns, the label never reads REJECTED.
        when (bankStatus.value) {
            DocumentStatus.REJECTED.label -> {
                rejectReason.value = resBankDetails.data?.bankDetail?.sRejectReason ?: "Reason for rejection"
                // a rejected bank account can be added again
                bankStatus.value = DocumentStatus.NOT_ADDED.label
            }
        }

        // Unlike the Aadhaar flow, ocrMandatory and pending are set here for every status,
        // including verified.
        resBankDetails.data?.count?.bankOcrMandetory?.let {
            ocrMandatory.value = it
        }

        resBankDetails.data?.bankDetail?.eStatus?.let {
            pending.value = it == KycStatus.PENDING.value
        }
    }

    /**
     * docType is also exposed as response, so observers of either name get this value.
     */
    fun setDocType(kycDocType: String) {
        docType.value = kycDocType
    }

    /**
     * Any status other than accepted, pending or rejected leaves the label unchanged. The other
     * two apply methods follow the same rule.
     */
    fun applyAadhaarStatus(eStatus: String) {
        when (eStatus) {
            KycStatus.ACCEPTED.value -> {
                aadhaarStatus.value = DocumentStatus.VERIFIED.label
            }

            KycStatus.PENDING.value -> {
                aadhaarStatus.value = DocumentStatus.UNDER_REVIEW.label
            }

            KycStatus.REJECTED.value -> {
                aadhaarStatus.value = DocumentStatus.REJECTED.label
            }
        }
    }

    fun applyBankStatus(eStatus: String) {
        when (eStatus) {
            KycStatus.ACCEPTED.value -> {
                bankStatus.value = DocumentStatus.VERIFIED.label
            }

            KycStatus.PENDING.value -> {
                bankStatus.value = DocumentStatus.UNDER_REVIEW.label
            }

            KycStatus.REJECTED.value -> {
                bankStatus.value = DocumentStatus.REJECTED.label
            }
        }
    }

    fun applyPanStatus(eStatus: String) {
        when (eStatus) {
            KycStatus.ACCEPTED.value -> {
                panStatus.value = DocumentStatus.VERIFIED.label
            }

            KycStatus.PENDING.value -> {
                panStatus.value = DocumentStatus.UNDER_REVIEW.label
            }

            KycStatus.REJECTED.value -> {
                panStatus.value = DocumentStatus.REJECTED.label
            }
        }
    }

    @JvmField
    val aadhaarPageIndex = ObservableField<String>("")
    @JvmField
    val aadhaarNumber = MutableLiveData("")
    @JvmField
    val submitting = MutableLiveData(false)

    @JvmField
    val name = ObservableField<String>("")
    @JvmField
    val panNumber = ObservableField<String>("")
    @JvmField
    val dateOfBirth = ObservableField<String>("")
    @JvmField
    val ocrValue = ObservableField<String>("")
    /**
     * Cleared by submitPan when a PAN submission starts.
     */
    @JvmField var lastDobDisplay: String = ""
    @JvmField
    val bankAccountNumber = MutableLiveData("")
    @JvmField
    val bankPageIndex = ObservableField<String>("")
    @JvmField
    val ifscCode = MutableLiveData("")
    @JvmField
    val panPageIndex = ObservableField<String>("")
    @JvmField
    val bankName = MutableLiveData("")
    /**
     * Sent unchanged in every PAN request.
     */
    @JvmField
    var referenceId = ""

    // The KYC screen's names for some of the fields above (KycVerificationFragment and its observers).
    @JvmField val isLoading = loading
    /**
     * isLoading and fetching hold the same object as loading, not copies, so a value set through
     * any of the three names reaches observers of all three.
     */
    @JvmField val fetching = loading
    /** The document type picked on the details screen; the screen opens its upload step for it. */
    @JvmField val response = docType
    /** The status the bonus label is hidden for once it reads VERIFIED. */
    @JvmField val documentStatus = aadhaarStatus
    /** A failed submission whose message the screen shows. */
    @JvmField val event = SingleEventLiveData<BaseResponse>()
    /** The PAN date of birth the date picker sets. */
    @JvmField val selectedDate = dateOfBirth

    fun submitPan() {
        AnalyticsHelper.event(
            AppContextHolder.appContext,
            eventName = Event.PAN_KYC_CLICKED.label,
            propertyMap = null
        )
        // Reset first so that the PAN analytics do not report a count from an earlier Aadhaar or
        // bank response when the PAN response has none.
        hitCount.value = 0

        loading.value = true
        selectedDocType.value = KycDocType.PAN.label
        // Converts the picker's display text into the request format. For example, "05 Mar, 1990"
        // parses and is written out as "1990-03-05". Month names are parsed in the default locale.
        val sourceFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
        val date = sourceFormat.parse(dateOfBirth.get().toString())
        lastDobDisplay = ""
        val targetFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val formattedDate = date?.let { targetFormat.format(it) }
        // Launched on the main-thread scope, so the status and event updates below run on the main
        // thread after processRequest returns.
        scope.launch {
            val resPanVerify = repository.processRequest(
                PanVerifyCall(
                    repository,
                    ReqPanVerify(
                        panNumber = panNumber.get().toString().trim(),
                        dob = formattedDate.toString(),
                        panFullName = name.get().toString().trim(),
                        referenceId = referenceId
                    )
                )
            )

            // If there is no response, none of the status handling runs, and only loading is
            // cleared.
            if (resPanVerify != null) {
                resPanVerify.data?.oPan?.eStatus?.let {
                    applyPanStatus(it)
                }

                val rawCount = resPanVerify.data?.count?.panPlusHit
                rawCount?.let {
                    hitCount.value = it.toInt()
                }

                if (panStatus.value == DocumentStatus.VERIFIED.label || panStatus.value == DocumentStatus.UNDER_REVIEW.label) {
                    AnalyticsHelper.event(
                        AppContextHolder.appContext,
                        eventName = Event.PAN_SUBMIT_DETAILS.label,
                        propertyMap = mapOf(
                            EventProperty.SUCCESS.label to true,
                            EventProperty.STATUS.label to panStatus.value!!,
                            EventProperty.COUNT.label to hitCount.value!!
                        )
                    )
                }

                // Verified PAN logs a separate PAN_VERIFIED event. Unlike the Aadhaar flow, an
                // under-review PAN leaves verified untouched rather than setting it to false.
                if (panStatus.value == DocumentStatus.VERIFIED.label) {
                    AnalyticsHelper.event(
                        AppContextHolder.appContext,
                        eventName = Event.PAN_VERIFIED.label,
                        propertyMap = null
                    )
                    verified.value = true
                }

                if (panStatus.value == DocumentStatus.REJECTED.label) {
                    rejectReason.value = resPanVerify.data?.oPan?.sRejectReason ?: "Rejected"
                }

                resPanVerify.data?.count?.panOcrMandetory?.let {
                    ocrMandatory.value = it
                }

                resPanVerify.data?.oPan?.eStatus?.let {
                    pending.value = it == KycStatus.PENDING.value
                }
            }
            // Cleared after the handling whether or not a response arrived.
            loading.value = false
        }
    }

    override fun onCleared() {
        // Cancelling the scope stops an unfinished PAN submission, so it cannot write LiveData
        // after the view model is cleared.
        scope.cancel()
        super.onCleared()
    }
}
