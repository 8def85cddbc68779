/*
 * Builds view models from an injected map of view model classes to providers. If no key matches
 * exactly, it falls back to the first registered subclass of the requested class.
 */
package com.obmenix.base.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class DaggerViewModelFactory @Inject constructor(
    private val viewModelsMap: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key wins. Otherwise the first key assignable to modelClass, in map iteration
        // order, supplies the provider. If neither exists, creation fails.
        val creator: Provider<out ViewModel> = viewModelsMap[modelClass] ?: viewModelsMap.entries
            .firstOrNull { modelClass.isAssignableFrom(it.key) }
            ?.value ?: throw IllegalArgumentException("unknown model class $modelClass")

        return try {
            creator.get() as T
        } catch (e: Exception) {
            // Any provider failure is rethrown unchecked, with the original as its cause.
            throw RuntimeException(e)
        }
    }
}
