/*
 * Compresses the image at frontImagePath and validates it against frontExtension. On failure, the
 * validation message goes to the kycVerificationModel as an error. Otherwise an upload URL is
 * requested for a "BANK" document. That request is enqueued with a BankProofUploadCallback and
 * registered with ApiClient.trackCall, so invoke returns without waiting for the response.
 */
package app.wallet

import app.api.ApiCallback
import app.api.ApiClient
import app.api.BankProofUploadCallback
import com.tornera.fantasy.api.ResponseError
import com.tornera.fantasy.main.dashboard.profile.fragment.KycUploadFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AddBankDetailCoroutine(private val fragment: KycUploadFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = scope.async { BankPassbookFileCoroutine(fragment).invoke() }.await()
        val presenter = fragment.kycVerificationModel
        val extension = fragment.frontExtension
        val callerClass = Dispatchers.IO.javaClass
        val repository = presenter.getRepository()
        // The validation yields a pair: first tells whether the file passes, and second is the
        // message reported when it does not.
        val validationResult = repository.validateImageFile(file, extension)
        if (!validationResult.first) {
            val responseError = ResponseError()
            responseError.message = validationResult.second
            presenter.onError(responseError, 132, 412)
        } else {
            // This throws if the services expose no profile module.
            val module = repository.getServices().getProfileModule()!!
            // The request body carries only the file's name and MIME type.
            val buildJsonBody = repository.buildJsonBody(
                "sFileName",
                file.name,
                "sContentType",
                repository.getMimeType(file)
            )
            val call = module.getUrlToUploadKycImage("BANK", buildJsonBody)
            call.enqueue(ApiCallback(BankProofUploadCallback(repository, file, callerClass, presenter), 78))
            // The call is tracked under the simple name of Dispatchers.IO's class, the same class
            // handed to the callback.
            ApiClient.trackCall(callerClass.simpleName, call)
        }
    }
}
