/*
 * Creates ViewModels without saved state by passing the binding's extrasProvider, qualifier and
 * parameters to scope.a.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import binding.OrderBookBinding
import org.koin.core.scope.Scope

internal class ScopedViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    private val context: OrderBookBinding
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return context.run {
            // extrasProvider goes through unwrapped here, with no handle attached.
            scope.a(extrasProvider, qualifier, parameters) as T
        }
    }
}
