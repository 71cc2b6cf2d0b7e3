/*
 * Reposts the connected notification from the service's current server, then reschedules itself on
 * the service handler, so one post starts an endless loop.
 */
package com.tormevex.ui.service

import com.tormevex.utility.notification.Notifications

class ConnectedNotifier(private val service: MainService) : Runnable {
    override fun run() {
        Notifications.notifyConnected(
            service,
            service.server.isoCode,
            service.server.countryName,
            service.server.cityName,
        )
        // Refresh the connected notification every second.
        service.handler.postDelayed(this, 1000L)
    }
}
