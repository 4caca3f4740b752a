/*
 * Compresses a picked image for the complaint fragment and checks the compressed file's size and
 * MIME type. It then either shows an error on the fragment or stores the file there and reveals
 * its preview card.
 */
package app.more

import android.view.View
import android.webkit.MimeTypeMap
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.fantasy.sg11.R
import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag
import id.zelory.compressor.Compressor
import app.image.ImageLoader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun SetImageUriCoroutine(lifecycleScope: CoroutineScope, frag: AddComplaintFrag, imageFile: File?) {
    // imageFile must be non-null, or the !! throws before compression starts. Awaiting at once
    // suspends until the compressed file exists.
    val multipartCompressedImageFile = lifecycleScope.async {
        Compressor.compress(
            frag.requireContext(),
            imageFile!!
        )
    }.await()
    // Bytes divided by 1024*1024.0 give megabytes. For example, 6,291,456 bytes is 6.0 and is
    // rejected.
    val isValid: Pair<Boolean, String?>
    // Files larger than 5 MB are rejected
    if ((multipartCompressedImageFile.length() / (1024 * 1024.0)) > 5.0) {
        isValid = Pair(false, frag.getString(R.string.validation_message_max_20mb_file))
    } else {
        val mime = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(
                    multipartCompressedImageFile.absolutePath
                )
            ) ?: ""

        val ext = if (mime.isEmpty()) "" else mime
        // Because ext always equals mime here, this rejects only an extension that maps to no MIME
        // type.
        isValid = if ((if (ext.isEmpty() && !mime.isBlank()) "image/$mime" else ext).isBlank()) {
            Pair(false, "Invalid Image")
        } else {
            Pair(true, null)
        }
    }
    if (!isValid.first) {
        frag.showErrorMessage(isValid.second ?: "")
    } else {
        // On success the fragment keeps the compressed file.
        frag.imageFile = multipartCompressedImageFile
        val im = frag.requireView().findViewById<AppCompatImageView>(R.id.img_complaint)
        ImageLoader.loadImage(im, imageFile?.path, 0, true, 6)
        frag.requireView().findViewById<CardView>(R.id.cv_image).visibility = View.VISIBLE
    }
}
