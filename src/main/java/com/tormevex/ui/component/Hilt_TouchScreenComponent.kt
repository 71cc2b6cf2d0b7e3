/*
 * Activity base class. It injects the activity through the singleton component before
 * super.onCreate and routes viewModels() through that component's factory, falling back to the
 * activity's default one.
 */
package com.tormevex.ui.component

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.tormevex.ui.application.Hilt_TormeVexApplication

/**
 * Base of [TouchScreenComponent]: injects it and hands `viewModels()` the component's view models.
 */
abstract class Hilt_TouchScreenComponent : ComponentActivity() {

    /**
     * Injection runs before super.onCreate, so fields are already set when ComponentActivity
     * restores state and its lifecycle starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as Hilt_TormeVexApplication).generatedComponent()
            .injectTouchScreenComponent(this as TouchScreenComponent)
        super.onCreate(savedInstanceState)
    }

    /**
     * This is a getter, so each read wraps the activity's default factory in a newly made
     * component factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as Hilt_TormeVexApplication).generatedComponent()
            .viewModelFactory(super.defaultViewModelProviderFactory)
}
