/*
 * Builds the service's single foreground notification for the disconnected, connected and paused
 * states. Each one is posted with the same id, so it replaces the one before. Tapping any of them
 * opens TouchScreenComponent. The connected one adds Pause and Disconnect buttons that start
 * MainService with those actions, and the connected and paused ones show the server's country
 * flag.
 */
package com.tormevex.utility.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import com.tormevex.R
import com.tormevex.ui.component.TouchScreenComponent
import com.tormevex.ui.service.MainService
import com.murgupluoglu.flagkit.FlagKit

/**
 * The service's one notification, replaced as the connection changes.
 */
object Notifications {

    const val CHANNEL_ID = "tormevex_connection"
    const val NOTIFICATION_ID = 1

    @JvmStatic
    fun startForegroundDisconnected(service: Service) {
        // startForeground is used for every state, which keeps the service in the foreground even
        // while disconnected or paused.
        service.startForeground(NOTIFICATION_ID, builder(service, "Disconnected", "Tap to open TormeVex").build())
    }

    // Offers pause and disconnect, which reach the service as its actions.
    @JvmStatic
    fun notifyConnected(service: Service, isoCode: String, countryName: String, cityName: String) {
        // When FlagKit has no drawable for the ISO code, the large icon stays unset. Marking it
        // ongoing stops the user from swiping it away while connected.
        val notification = builder(service, "Connected", "$countryName, $cityName")
            .setLargeIcon(FlagKit.getDrawable(service, isoCode)?.toBitmap(48, 32))
            .setOngoing(true)
            .addAction(0, "Pause", action(service, MainService.Action.Pause))
            .addAction(0, "Disconnect", action(service, MainService.Action.Disconnect))
            .build()
        service.startForeground(NOTIFICATION_ID, notification)
    }

    @JvmStatic
    fun notifyPaused(service: Service, isoCode: String, countryName: String, cityName: String) {
        // Not ongoing and without buttons, so a paused notification can be dismissed and only
        // offers a tap to open the app.
        val notification = builder(service, "Paused", "$countryName, $cityName")
            .setLargeIcon(FlagKit.getDrawable(service, isoCode)?.toBitmap(48, 32))
            .build()
        service.startForeground(NOTIFICATION_ID, notification)
    }

    private fun builder(service: Service, title: String, text: String): NotificationCompat.Builder {
        val manager = service.getSystemService(NotificationManager::class.java)
        // Channels exist from Android O on. Creating one that already exists does no harm, so
        // every build creates it again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Connection", NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Request code 0 with the same target intent gives all three states one shared tap intent.
        val open = PendingIntent.getActivity(
            service, 0, Intent(service, TouchScreenComponent::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_power)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(open)
            .setOnlyAlertOnce(true)
    }

    /**
     * Each action gets its own request code from its ordinal. FLAG_IMMUTABLE fixes the intent's
     * action as it is built here.
     */
    private fun action(service: Service, action: MainService.Action) = PendingIntent.getService(
        service,
        action.ordinal,
        Intent(service, MainService::class.java).setAction(action.name),
        PendingIntent.FLAG_IMMUTABLE
    )
}
