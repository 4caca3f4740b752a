/*
 * Compresses the front and back KYC images and hands both to the repository's uploadKycImage. The
 * front file and frontExtension go directly. The back file and backExtension are wrapped in an
 * AadhaarFrontImageUpload built on the same kycVerificationModel. The Continuation argument is
 * ignored.
 */
package app.wallet

import app.presenter.AadhaarFrontImageUpload
import com.tornera.fantasy.main.dashboard.profile.fragment.KycUploadFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AddAadhaarDetailCoroutine(private val fragment: KycUploadFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each async is awaited before the next starts, so compression runs front first and then
        // back, not in parallel.
        val frontFile = scope.async { AadhaarFrontFileCoroutine(fragment).invoke() }.await()
        val backFile = scope.async { AadhaarBackFileCoroutine(fragment).invoke() }.await()

        fragment.kycVerificationModel.getRepository().uploadKycImage(
            frontFile, fragment.frontExtension,
            fragment.kycVerificationModel, Dispatchers.IO.javaClass,
            AadhaarFrontImageUpload(
                fragment.kycVerificationModel,
                backFile, fragment.backExtension, Dispatchers.IO.javaClass
            )
        )
    }
}
