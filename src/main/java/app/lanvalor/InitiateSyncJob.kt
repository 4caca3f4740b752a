package app.lanvalor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The sync coroutine UdapSync.sync launches; callers hand it to launch in UdapSync.scope. */
class InitiateSyncJob(
    private val isAppLaunch: Boolean,
    private val udapSync: UdapSync,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        udapSync.initiateSync(isAppLaunch)
    }
}
