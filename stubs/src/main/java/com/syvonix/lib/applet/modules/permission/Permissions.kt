// Stand-in for the mini-program runtime's permission helper (com.syvonix.lib.applet, not available): asks for the
// missing system permissions, after showing the rationale when there is one, and reports the user's answer.
package com.syvonix.lib.applet.modules.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.modules.base.BaseActivity

fun askForPermissions(activity: Activity, rationale: String?, vararg permissions: String) =
    PermissionRequest(activity, rationale, arrayOf(*permissions))

class PermissionRequest(
    private val activity: Activity,
    private val rationale: String?,
    private val permissions: Array<String>
) {
    private var granted: () -> Unit = {}
    private var denied: (Array<out String>) -> Unit = {}
    private var disallowed: () -> Unit = {}

    fun onGranted(action: () -> Unit) = apply { granted = action }

    fun onDenied(action: (Array<out String>) -> Unit) = apply { denied = action }

    fun onDisallowByApplet(action: () -> Unit) = apply { disallowed = action }

    fun go() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        when {
            missing.isEmpty() -> granted()
            rationale == null -> request(missing)
            else -> AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton("允许") { _, _ -> request(missing) }
                .setNegativeButton("拒绝") { _, _ -> disallowed() }
                .setCancelable(false)
                .show()
        }
    }

    private fun request(missing: List<String>) {
        (activity as? BaseActivity)?.onPermissionsResult = { results ->
            val refused = missing.filterIndexed { i, _ -> results.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
            // One of the location permissions is enough when both are asked for.
            if (refused.size < missing.size) granted() else denied(refused.toTypedArray())
        }
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 1)
    }
}
