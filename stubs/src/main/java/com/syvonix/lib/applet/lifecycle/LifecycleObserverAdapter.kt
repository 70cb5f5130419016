// Stand-in for the mini-program runtime's lifecycle observer base (com.syvonix.lib.applet, not available): the
// applet screen's pause, resume and destroy, without the owner.
package com.syvonix.lib.applet.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

open class LifecycleObserverAdapter : DefaultLifecycleObserver {
    open fun onPause() {
    }

    open fun onResume() {
    }

    open fun onDestroy() {
    }

    override fun onPause(owner: LifecycleOwner) = onPause()

    override fun onResume(owner: LifecycleOwner) = onResume()

    override fun onDestroy(owner: LifecycleOwner) = onDestroy()
}
