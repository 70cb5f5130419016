// Stand-in for the mini-program runtime's scope (authorisation) request (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.modules.applet_scope

class ScopeRequest {
    val scopes = ArrayList<String>()

    fun addScope(scope: String) {
        scopes.add(scope)
    }

    /** Has no effect: the stand-in scope manager asks the user on every request. */
    fun setAlwaysRequest(always: Boolean) {
    }
}
