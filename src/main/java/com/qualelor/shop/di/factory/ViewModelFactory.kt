/*
 * Creates ViewModels for ViewModelProvider from a Dagger-supplied map of classes to providers,
 * looking first for the exact class and then for any registered subclass.
 */
package com.qualelor.shop.di.factory

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        var creator = creators[modelClass]

        // Fall back to a provider registered for a subclass of the requested type
        if (creator == null) {
            // The first entry whose key is the requested class or one of its subtypes wins, so
            // when several keys match, the result depends on the map's iteration order.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        // Any exception thrown by the provider is rethrown wrapped in a RuntimeException.
        try {
            return creator.get() as T
        }

        catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
