package more

import app.more.SetImageUriCoroutine
import com.tornera.fantasy.main.dashboard.more.fragments.AddComplaintFrag
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine AddComplaintFrag launches on a cropped image: compresses and checks it, keeps it
 * as the complaint's image and shows it (SetImageUriCoroutine).
 */
class ComplaintImageTask(
    private val fragment: AddComplaintFrag,
    private val imageFile: File?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        SetImageUriCoroutine(scope, fragment, imageFile)
    }
}
