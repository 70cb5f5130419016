// Stand-in for the mini-program runtime's applet source cache switch (com.syvonix.lib.applet, not available): applets
// here are plain files, never cached sources.
package com.syvonix.lib.applet.sourcecache.policy

object SourceCachePolicy {
    fun isEnabled(appId: String): Boolean = false
}
