package com.tormevex.ui.composable

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras from [extrasProducer] when one is given, otherwise the
 * activity's default creation extras.
 */
internal class ViewModelExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * A supplied producer always wins; activity defaults apply only when extrasProducer itself is
     * null.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
