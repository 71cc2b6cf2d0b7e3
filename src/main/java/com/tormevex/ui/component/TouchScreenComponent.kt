/*
 * Shows the Compose root at the Home route and reports activity creation and resume to MainService
 * as actions. Connecting passes two gates in order: VPN consent from VpnService.prepare, then, on
 * Android 13 and later, the POST_NOTIFICATIONS permission. Both requests share request code 111.
 * Their answers arrive in onActivityResult and onRequestPermissionsResult, which continue the
 * chain toward MainService.connectVpn.
 */
package com.tormevex.ui.component

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle

import androidx.activity.compose.setContent

import com.tormevex.ui.composable.RootCompact
import com.tormevex.ui.definition.Routes
import com.tormevex.ui.service.MainService

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TouchScreenComponent : Hilt_TouchScreenComponent() {
  companion object {
    /**
     * Used for both the VPN consent intent and the notification permission request; the two are
     * told apart by which callback receives the answer, not by the code.
     */
    private const val VPN_REQUEST_CODE = 111

    @JvmStatic
    fun connectVPN(context: Context) {
      // prepare returns null once the user has already granted VPN consent to this app; otherwise
      // the returned intent must be shown, and the flow resumes in onActivityResult.
      val intent = VpnService.prepare(context)
      // Because of the casts, context must be an Activity whenever a prompt has to be launched; a
      // non-Activity context works only when no prompt is needed.
      if (intent != null)
        (context as Activity).startActivityForResult(intent, VPN_REQUEST_CODE)
      else {
        if(context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
          // Check Build version;  Android 13
          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request NotificationPermission.
            (context as Activity).requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), VPN_REQUEST_CODE)
          } else
            MainService.connectVpn(context)
        } else
          MainService.connectVpn(context)
      }
    }
    fun disconnectVPN(context: Context) {
      MainService.disconnectVpn(context)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      RootCompact(
        defaultRoute = Routes.Home.route()
      )
    }
    MainService.run(
      context = this,
      action = MainService.Action.ActivityCreated
    )
  }
  override fun onResume() {
    super.onResume()
    MainService.run(
      context = this,
      action = MainService.Action.ActivityResumed
    )
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any other outcome, including a dismissed consent dialog (RESULT_CANCELED), goes to
    // disconnectVpn.
    if (requestCode == VPN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      // Check the NotificationPermission.
      if(checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        // Check Build version;  Android 13
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          // Request NotificationPermission.
          requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), VPN_REQUEST_CODE)
        } else
          // The VpnService is prepared.
          MainService.connectVpn(this)
      } else
        // The VpnService is prepared.
        MainService.connectVpn(this)
    } else
      MainService.disconnectVpn(this)
  }
  @Deprecated("Deprecated in Java")
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if(requestCode == VPN_REQUEST_CODE) {
      var isSuccess = true
      // An empty grantResults array, which Android delivers when the request is interrupted,
      // leaves isSuccess true.
      for(grantResult in grantResults)
        if(grantResult != PackageManager.PERMISSION_GRANTED) {
          isSuccess = false
          break
        }
      if(isSuccess) {
        // The VpnService is prepared.
        MainService.connectVpn(this)
        return
      }
    }
    // The VpnService is prepared.
    MainService.connectVpn(this)
  }
}
