// Stand-in for the mini-program runtime's permission helpers (com.syvonix.lib.applet, not available): asks
// Android for the permissions not yet granted, after a dialog showing why when there is a reason to show,
// and runs the granted or denied action when the screen hands on Android's answer (onRequestPermissionsResult
// of the runtime's screens). Refusing the dialog is the applet's own refusal.
package com.syvonix.lib.applet.modules.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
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
            val refused = ask.asked.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            // One of the asked permissions is enough (coarse location where fine and coarse are asked).
            if (refused.size < ask.asked.size) ask.onGranted?.invoke() else ask.onDenied?.invoke(refused.toTypedArray())
        }
    }

    private var onGranted: (() -> Unit)? = null
    private var onDenied: ((Array<out String>) -> Unit)? = null
    private var onDisallowed: (() -> Unit)? = null
    private var asked: List<String> = emptyList()

    fun onGranted(action: () -> Unit) = apply { onGranted = action }

    fun onDenied(action: (Array<out String>) -> Unit) = apply { onDenied = action }

    fun onDisallowByApplet(action: () -> Unit) = apply { onDisallowed = action }

    fun go() {
        val missing = permissions.filter { !isPermissionGranted(activity, it) }
        when {
            missing.isEmpty() -> onGranted?.invoke()
            description.isNullOrEmpty() -> request(missing)
            else -> AlertDialog.Builder(activity)
                .setMessage(description)
                .setPositiveButton("允许") { _, _ -> request(missing) }
                .setNegativeButton("拒绝") { _, _ -> onDisallowed?.invoke() }
                .setCancelable(false)
                .show()
        }
    }

    private fun request(missing: List<String>) {
        asked = missing
        val requestCode = nextRequestCode++
        pending[requestCode] = this
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }
}
