/*
 * Builds ViewModels from a Koin scope, giving each one the SavedStateHandle that the superclass
 * supplies. Construction fails with error when the binding has no stateRegistryOwner. create hands
 * scope.a a lambda, along with the binding's qualifier and parameters, and casts the result to the
 * requested type.
 */
package app.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import binding.OrderBookBinding
import extras.Extras
import org.koin.core.scope.Scope
import state.HandleViewModel

/**
 * An extension of [AbstractSavedStateViewModelFactory] specialized for Scoped viewModel creation.
 */
internal class SavedStateScopedViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    private val context: OrderBookBinding
) : AbstractSavedStateViewModelFactory(
    context.stateRegistryOwner
        ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    context.defaultArgs
) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // run makes extrasProvider, qualifier and parameters resolve as members of the
        // OrderBookBinding.
        return context.run {
            scope.a(
                {
                    // Falls back to an empty holder when no extras are provided
                    val extras = extrasProvider?.invoke() ?: Extras(0)
                    // The lambda builds a HandleViewModel from the superclass's handle and the
                    // extras values.
                    HandleViewModel(handle, extras.values)
                },
                qualifier,
                parameters
            ) as T
        }
    }
}
