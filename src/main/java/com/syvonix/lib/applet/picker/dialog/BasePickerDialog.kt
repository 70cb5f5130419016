/*
 * Supplies a base for picker dialogs shown full-width along the bottom of the screen. onCreate
 * sets the subclass layout from getLayoutId and then calls setupViews, and onStart sizes and
 * anchors the window. The window's status bar is restyled each time the dialog regains focus and
 * whenever an orientation callback arrives.
 */
package com.syvonix.lib.applet.picker.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.AppletStatusBar
import com.syvonix.lib.applet.modules.ext.updateStatusBar
import com.syvonix.lib.applet.widget.OrientationListenLayout

abstract class BasePickerDialog(context: Context) : Dialog(context, R.style.FinCommonDialogTheme),
    OrientationListenLayout.OnOrientationChangedListener {

    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    private fun initContentView() {
        setContentView(getLayoutId())
    }

    protected fun announceText(rootView: OrientationListenLayout, sequence: CharSequence?) {
        rootView.setWindowAccessibilityAnnouncement(sequence)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before setupViews, because subclasses look up their views with findViewById
        // there.
        initContentView()
        setupViews()
    }

    override fun onOrientationChanged(orientation: Int) {
        // The orientation argument is not used: every call reapplies the current AppletStatusBar
        // style to this dialog's window.
        window?.updateStatusBar(context, AppletStatusBar.getStyle(), null, -1, false)
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            onOrientationChanged(context.resources.configuration.orientation)
        }
    }
}
