// Stand-in for the mini-program runtime's scope (authorisation) request (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.modules.applet_scope

class ScopeRequest {
    val scopes = ArrayList<String>()
    var alwaysRequest = false
        private set

    fun addScope(scope: String) {
        scopes.add(scope)
    }

    fun setAlwaysRequest(always: Boolean) {
        alwaysRequest = always
    }
}
