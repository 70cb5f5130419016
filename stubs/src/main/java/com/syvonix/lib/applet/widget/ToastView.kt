// Stand-in for the mini-program runtime's toast and loading overlay (com.syvonix.lib.applet, not available): shows the
// title of a showToast or showLoading call ({"title": ...}), with a spinner for loading, until hidden.
package com.syvonix.lib.applet.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.syvonix.lib.applet.config.AppConfig
import org.json.JSONObject

class ToastView(context: Context, appConfig: AppConfig) : FrameLayout(context) {
    private val spinner = ProgressBar(context)
    private val title = TextView(context).apply { setTextColor(Color.WHITE) }

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.parseColor("#B3000000"))
            setPadding(32, 32, 32, 32)
            addView(spinner)
            addView(title)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        visibility = View.GONE
    }

    fun show(loading: Boolean, params: String?) {
        title.text = params?.let { JSONObject(it).optString("title") } ?: ""
        spinner.visibility = if (loading) View.VISIBLE else View.GONE
        visibility = View.VISIBLE
    }

    fun hide(event: String?, params: String?) {
        visibility = View.GONE
    }
}
