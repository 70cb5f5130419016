/*
 * Hosts content in a FrameLayout that reports orientation changes and can replace the text of
 * window-state accessibility events. Each constructor seeds the remembered orientation from the
 * current resources, so onConfigurationChanged calls the listener only when a later configuration
 * has a different orientation. A non-blank announcement set through
 * setWindowAccessibilityAnnouncement takes over both population and dispatch of
 * TYPE_WINDOW_STATE_CHANGED events. Other event types, or a null or blank announcement, fall
 * through to the FrameLayout behaviour.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout

open class OrientationListenLayout : FrameLayout {
    interface OnOrientationChangedListener {
        fun onOrientationChanged(orientation: Int)
    }

    private var orientationListener: OnOrientationChangedListener? = null
    /**
     * Last orientation seen, compared with each new configuration so that changes which keep the
     * same orientation stay silent.
     */
    private var orientation: Int

    private var accessibilityAnnouncement: CharSequence? = null

    constructor(context: Context) : super(context) {
        orientation = context.resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = context.resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = context.resources.configuration.orientation
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Example: portrait to landscape notifies once, and a later configuration change that
        // stays in landscape does not notify again.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation
            orientationListener?.onOrientationChanged(orientation)
        }
    }

    fun setOnOrientationChangedListener(listener: OnOrientationChangedListener?) {
        orientationListener = listener
    }

    fun setWindowAccessibilityAnnouncement(announcement: CharSequence?) {
        accessibilityAnnouncement = announcement
    }

    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
        val announcement = accessibilityAnnouncement
        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED &&
            !announcement.isNullOrBlank()
        ) {
            // Clearing first makes the announcement replace any text already collected instead of
            // being appended to it.
            event.text.clear()
            event.text.add(announcement)
            event.contentDescription = announcement
        } else {
            super.onPopulateAccessibilityEvent(event)
        }
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        val announcement = accessibilityAnnouncement
        return if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED &&
            !announcement.isNullOrBlank()
        ) {
            event.text.clear()
            event.text.add(announcement)
            event.contentDescription = announcement
            // Returning true without calling super stops the children from adding their own text
            // to this event.
            true
        } else {
            return super.dispatchPopulateAccessibilityEvent(event)
        }
    }
}
