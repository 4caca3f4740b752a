/*
 * Fetches the KYC detail once, then applies the Aadhaar, PAN and bank statuses to the view model
 * in that order. After each status is applied, under review sets pending and rejected is rewritten
 * as not added. The rewritten statuses then drive the OCR-mandatory flag and choose which document
 * type goes into aadhaarRejectReason, so those checks must run after all three statuses are
 * applied.
 */
package app.complaint

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.tornera.fantasy.DocumentStatus
import com.tornera.fantasy.KycDocType
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail
import viewmodel.KycDetailRequest

/**
 * Loads the current KYC detail from the backend and maps each document status
 * (aadhaar / PAN / bank) onto the view model.
 */
class KycDetailLoader(private val viewModel: KycVerificationViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val repo = vm.repository
        val resKYCDetailModel =
            repo.processRequest(KycDetailRequest(repo)) as? ResKYCDetail
        // If the response or any nested field is null, the earlier aadhaarStatus stays and the
        // checks below run on that value.
        resKYCDetailModel?.kyc?.aadhar?.kycStatus?.value?.let {
            vm.applyAadhaarStatus(it)
        }

        if (vm.aadhaarStatus.value == DocumentStatus.UNDER_REVIEW.label) {
            vm.pending.value = true
        }
        if (vm.aadhaarStatus.value == DocumentStatus.REJECTED.label) {
            vm.aadhaarStatus.value = DocumentStatus.NOT_ADDED.label
        }

        resKYCDetailModel?.kyc?.pan?.kycStatus?.value?.let {
            vm.applyPanStatus(it)
        }
        if (vm.panStatus.value == DocumentStatus.UNDER_REVIEW.label) {
            vm.pending.value = true
        }
        if (vm.panStatus.value == DocumentStatus.REJECTED.label) {
            vm.panStatus.value = DocumentStatus.NOT_ADDED.label
        }

        resKYCDetailModel?.kyc?.bank?.kycStatus?.value?.let {
            vm.applyBankStatus(it)
        }
        // A bank document under review counts as pending only once PAN is verified.
        if (vm.bankStatus.value == DocumentStatus.UNDER_REVIEW.label &&
            vm.panStatus.value == DocumentStatus.VERIFIED.label
        ) {
            vm.pending.value = true
        }
        if (vm.bankStatus.value == DocumentStatus.REJECTED.label) {
            vm.bankStatus.value = DocumentStatus.NOT_ADDED.label
        }

        // These checks run after the rejected-to-not-added rewrites, so a rejected document whose
        // mandatory flag is true also sets ocrMandatory. This method only ever sets the flag true.
        if (resKYCDetailModel?.kyc?.count?.aadhaarOcrMandatory == true &&
            vm.aadhaarStatus.value == DocumentStatus.NOT_ADDED.label
        ) {
            vm.ocrMandatory.value = true
        }
        if (resKYCDetailModel?.kyc?.count?.panOcrMandetory == true &&
            vm.panStatus.value == DocumentStatus.NOT_ADDED.label
        ) {
            vm.ocrMandatory.value = true
        }
        if (resKYCDetailModel?.kyc?.count?.bankOcrMandetory == true &&
            vm.bankStatus.value == DocumentStatus.NOT_ADDED.label
        ) {
            vm.ocrMandatory.value = true
        }

        // The first unverified document wins, in Aadhaar, PAN, bank order. For example, Aadhaar
        // verified and PAN not added stores the PAN label.
        if (vm.aadhaarStatus.value != DocumentStatus.VERIFIED.label) {
            vm.aadhaarRejectReason.value = KycDocType.AADHAR.label
        } else if (vm.panStatus.value != DocumentStatus.VERIFIED.label) {
            vm.aadhaarRejectReason.value = KycDocType.PAN.label
        } else if (vm.bankStatus.value != DocumentStatus.VERIFIED.label) {
            vm.aadhaarRejectReason.value = KycDocType.BANK.label
        } else {
            vm.aadhaarRejectReason.value = ""
        }

        vm.loading.value = false
    }
}
