// Stand-in for the mini-program runtime's permission helpers (com.syvonix.lib.applet, not available): asks Android
// for the permissions not yet granted and runs the granted or denied action when the applet screen hands on the
// answer (FinAppHomeActivity.onRequestPermissionsResult). The description is shown as a toast while Android asks.
package com.syvonix.lib.applet.modules.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun isPermissionGranted(context: Context, vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

fun askForPermissions(activity: Activity, description: String?, vararg permissions: String) =
    PermissionAsk(activity, description, permissions)

class PermissionAsk internal constructor(
    private val activity: Activity,
    private val description: String?,
    private val permissions: Array<out String>
) {
    companion object {
        private val pending = HashMap<Int, PermissionAsk>()
        private var nextRequestCode = 0x7E00

        /** Hands Android's answer to the request that asked for it. */
        fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
            val ask = pending.remove(requestCode) ?: return
            val denied = ask.permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            if (denied.isEmpty()) ask.onGranted?.invoke() else ask.onDenied?.invoke(denied.toTypedArray())
        }
    }

    private var onGranted: (() -> Unit)? = null
    private var onDenied: ((Array<out String>) -> Unit)? = null

    fun onGranted(action: () -> Unit) = apply { onGranted = action }

    fun onDenied(action: (Array<out String>) -> Unit) = apply { onDenied = action }

    /** The stand-in keeps no per-applet refusals, so this action never runs. */
    fun onDisallowByApplet(action: () -> Unit) = this

    fun go() {
        if (isPermissionGranted(activity, *permissions)) {
            onGranted?.invoke()
            return
        }
        if (!description.isNullOrEmpty()) {
            Toast.makeText(activity, description, Toast.LENGTH_SHORT).show()
        }
        val requestCode = nextRequestCode++
        pending[requestCode] = this
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
