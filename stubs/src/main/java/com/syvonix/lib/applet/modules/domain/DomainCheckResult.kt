// Stand-in for the mini-program runtime's domain-check result (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.modules.domain

class DomainCheckResult(private val valid: Boolean, val message: String?) {
    fun isValid(): Boolean = valid
}
