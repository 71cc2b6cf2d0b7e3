package com.tormevex.ui.application

import android.app.Application
import androidx.work.Configuration

/**
 * Base of [TormeVexApplication]: holds the singleton component and fills the injected fields
 * before onCreate runs. WorkManager initializes on demand from this configuration.
 */
abstract class Hilt_TormeVexApplication : Application(), Configuration.Provider {

    private val component by lazy { SingletonComponent(this) }

    fun generatedComponent() = component

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        component.injectTormeVexApplication(this as TormeVexApplication)
        super.onCreate()
    }
}
