/*
 * Holds the KYC and media base URLs in static fields, loaded from shared preferences or fetched
 * from the API when nothing is cached. A lazily resolved ItemPickerRepository from the global Koin
 * context supplies both the preferences and the API. After a first fetch starts, the fields stay
 * empty until the background coroutine finishes.
 */
package app.main
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

import com.tornera.fantasy.api.model.UrlResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class BaseUrlHolder: KoinComponent  {

    companion object {
        val storeLazy: Lazy<ItemPickerRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val component: KoinComponent = BaseUrlHolder()
            // BaseUrlHolder implements only KoinComponent, so this always resolves from the root
            // scope of the instance getKoin returns.
            val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().getScope("-Root-")
            scope.get(ItemPickerRepository::class, null, null) as ItemPickerRepository
        }

        fun getStore(): ItemPickerRepository {
            return storeLazy.value
        }

        var kycBaseUrl = ""
        @JvmField var mediaBaseUrl = ""
        @JvmStatic fun loadBaseUrls() {
            kycBaseUrl = getStore().pref.prefs.getString("8", "") ?: ""
            mediaBaseUrl = getStore().pref.prefs.getString("9", "")?:""
            // Nothing cached yet: fetch the URLs and store them under the same keys
            if(kycBaseUrl.isEmpty()){
                GlobalScope.launch {
                    val urls = getStore().processRequest<UrlResponse> { suspendCoroutineUninterceptedOrReturn { getStore().api.getURLs(it) } }?.urls
                    // A null result or null urls leaves the fields and stored values unchanged, so
                    // the next call fetches again.
                    if (urls != null) {
                        kycBaseUrl = urls.kyc
                        mediaBaseUrl = urls.media
                        val kycEditor = getStore().pref.editor
                        kycEditor.putString("8", urls.kyc)
                        kycEditor.apply()
                        val mediaEditor = getStore().pref.editor
                        mediaEditor.putString("9", urls.media)
                        mediaEditor.apply()
                    }
                }
            }
        }
    }
     override fun getKoin(): Koin = GlobalContext.get()

}
