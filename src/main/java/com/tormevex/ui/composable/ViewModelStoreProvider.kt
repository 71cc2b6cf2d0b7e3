package com.tormevex.ui.composable

import androidx.activity.ComponentActivity

/**
 * Provides the view model store owned by [activity].
 */
internal class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> androidx.lifecycle.ViewModelStore {
    /**
     * Re-read on each call rather than captured at construction.
     */
    override fun invoke() = activity.viewModelStore
}
