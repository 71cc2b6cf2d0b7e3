/*
 * Supplies the activity's default view model factory as a zero-argument function value.
 */
package com.tormevex.ui.composable

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * The factory is read from the activity on each call and not cached here.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
