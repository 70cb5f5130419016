// Stand-in for the mini-program runtime's scope (authorisation) manager (com.syvonix.lib.applet, not available): asks
// the user once per request and keeps no grants.
package com.syvonix.lib.applet.modules.applet_scope

import android.app.AlertDialog
import android.content.Context
import com.syvonix.lib.applet.main.host.Host

class AppletScopeManager(private val context: Context, private val appId: String) {
    fun requestScope(host: Host, request: ScopeRequest, onResult: (Boolean) -> Unit) {
        AlertDialog.Builder(host.getActivity())
            .setTitle(host.finAppInfo.appTitle ?: appId)
            .setMessage(request.scopes.joinToString("\n"))
            .setCancelable(false)
            .setPositiveButton("允许") { _, _ -> onResult(true) }
            .setNegativeButton("拒绝") { _, _ -> onResult(false) }
            .show()
    }
}
