package app.wallet

import app.profile.options.ProfileFragment
import id.zelory.compressor.Compressor as ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.io.File

/**
 * Prepares the selected profile picture file, then uploads it.
 */
class ProfilePicUploadCoroutine(private val scope: CoroutineScope, private val fragment: ProfileFragment) {
    /**
     * await suspends until the file is processed, so the upload never starts with an unprepared
     * file.
     */
    suspend fun run() {
        val selectedFile = scope.async { SelectFileCoroutine(fragment).run() }.await()
        // coroutine dispatcher whose class is sent along with the upload
        val context = kotlinx.coroutines.Dispatchers.IO
        fragment.profilePresenter.uploadProfilePicture(fragment.viewModel.getAuthToken(), selectedFile,
                fragment.fileExtension, context.javaClass)

    }
    class SelectFileCoroutine(private val fragment: ProfileFragment) {
        /**
         * The path is read from the fragment at call time and then processed through ImageUtils.
         */
        suspend fun run() = ImageUtils.compress(fragment.requireContext(), File(fragment.profilePicPath))
    }
}
