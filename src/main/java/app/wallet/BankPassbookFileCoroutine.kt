/*
 * Compresses the image at the fragment's frontImagePath with the Compressor library, for use as
 * the bank proof upload.
 */
package app.wallet

import id.zelory.compressor.Compressor as ImageFileUtils
import com.tornera.fantasy.main.dashboard.profile.fragment.KycUploadFragment
import java.io.File

class BankPassbookFileCoroutine(private val fragment: KycUploadFragment) {
    suspend operator fun invoke() = ImageFileUtils.compress(fragment.requireContext(), File(fragment.frontImagePath))
}
