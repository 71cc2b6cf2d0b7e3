/*
 * Stand-in for the device's part in starting services: Robolectric only records the intents the
 * app starts services with, so this hands each one to MainService, created once, as Android
 * would. Used by the start (Start.kt) and the tests.
 */
package stub.host

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.tormevex.ui.service.MainService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

class ServiceHost {
    private var controller: ServiceController<MainService>? = null

    val service: MainService
        get() = controller!!.get()

    fun deliver() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        while (true) {
            val intent = shadowOf(application).nextStartedService ?: break
            val current = controller ?: Robolectric.buildService(MainService::class.java).create().also { controller = it }
            current.withIntent(intent).startCommand(0, 0)
        }
    }

    fun destroy() {
        controller?.destroy()
    }
}

