package com.tormevex.ui.service

import android.net.VpnService
import com.tormevex.ui.application.Hilt_TormeVexApplication

/**
 * Base of [MainService]: fills its injected fields when the system creates it.
 */
abstract class Hilt_MainService : VpnService() {

    override fun onCreate() {
        (application as Hilt_TormeVexApplication).generatedComponent()
            .injectMainService(this as MainService)
        super.onCreate()
    }
}
