/*
 * On process start, opens the app's private preferences and hands them, with the injected API
 * service, to Logs. It then records the install referrer once and enqueues periodic background
 * work with MainWorker. The preferences field is shared with the asynchronous referrer callback,
 * so it is assigned before startConnection runs. Every referrer outcome lands under one key, as
 * either the referrer string or a "reason=..." marker.
 */
package com.tormevex.ui.application

import android.content.Context
import android.content.SharedPreferences

import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.tormevex.domain.usecase.AnalyticsUseCase
import com.tormevex.domain.usecase.PollUseCase
import com.tormevex.domain.usecase.ServersUseCase
import com.tormevex.lib.retrofit.api.ApiService
import com.tormevex.ui.worker.MainWorker
import com.tormevex.utility.log.Logs

import dagger.hilt.android.HiltAndroidApp

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@HiltAndroidApp
class TormeVexApplication : Hilt_TormeVexApplication() {
  @Inject lateinit var api: ApiService
  @Inject lateinit var serversUseCase: ServersUseCase
  @Inject lateinit var pollUseCase: PollUseCase
  @Inject lateinit var analyticsUseCase: AnalyticsUseCase
  lateinit var sharedPreferences: SharedPreferences

  override fun onCreate() {
    // Hilt fills the @Inject fields inside super.onCreate(), so api can be read only after this
    // call; reading it earlier throws for an uninitialized lateinit.
    super.onCreate()
    // SetupSharedPreferences.
    sharedPreferences = getSharedPreferences("tormevex", Context.MODE_PRIVATE)
    // SetupLogs.
    Logs.api = api
    Logs.sharedPreferences = sharedPreferences
    // SetupInstallReferrer
    val referrerClient = InstallReferrerClient.newBuilder(this).build()
    referrerClient.startConnection(object : InstallReferrerStateListener {
      // TaskCompleted.
      override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when(responseCode) {
          InstallReferrerClient.InstallReferrerResponse.OK -> {
            val installReferrerValue = referrerClient.installReferrer.installReferrer
            // The value is written only when nothing is stored yet, so the first outcome ever
            // recorded is kept across launches.
            if(sharedPreferences.getString("key_install_referrer", null) == null)
              sharedPreferences.edit().putString("key_install_referrer", installReferrerValue).apply()
          }
          // Each failure code stores a fixed reason string, which also blocks later writes. For
          // example, if the first launch gets SERVICE_UNAVAILABLE, "reason=service_unavailable" is
          // saved, and a later launch's OK result does not replace it.
          InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
            if(sharedPreferences.getString("key_install_referrer", null) == null)
              sharedPreferences.edit().putString("key_install_referrer", "reason=developer_error").apply()
          }
          InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
            if(sharedPreferences.getString("key_install_referrer", null) == null)
              sharedPreferences.edit().putString("key_install_referrer", "reason=feature_not_supported").apply()
          }
          InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR -> {
            if(sharedPreferences.getString("key_install_referrer", null) == null)
              sharedPreferences.edit().putString("key_install_referrer", "reason=permission_error").apply()
          }
          InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
            if(sharedPreferences.getString("key_install_referrer", null) == null)
              sharedPreferences.edit().putString("key_install_referrer", "reason=service_unavailable").apply()
          }
          InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> {
            if(sharedPreferences.getString("key_install_referrer", null) == null)
              sharedPreferences.edit().putString("key_install_referrer", "reason=service_disconnected").apply()
          }
        }
        // Setup has finished either way, so the connection is closed.
        referrerClient.endConnection()
      }
      // ServiceDisconnected.
      override fun onInstallReferrerServiceDisconnected() {
        // A service disconnect counts as an outcome too and uses the same marker as the
        // SERVICE_DISCONNECTED response code.
        if(sharedPreferences.getString("key_install_referrer", null) == null)
          sharedPreferences.edit().putString("key_install_referrer", "reason=service_disconnected").apply()
      }
    })
    // SetupWorkManager.
    val request = PeriodicWorkRequest
      .Builder(MainWorker::class.java, 15L, TimeUnit.MINUTES)
      .build()
    WorkManager.getInstance(this).enqueue(request)
  }
}
