/*
 * Shows a bottom picker of up to three linked wheels, filled from a LinkageItem tree, for choosing
 * a year, month and day. setupViews configures the LinkagePickerView and sets the visible levels
 * from fields. It then preselects the given texts, speaks the initial choice and listens for wheel
 * moves so it can speak each new one. Confirm hands the three selected texts to onConfirm,
 * stripped of their localized year, month and day suffixes, and dismisses. The cancel button or
 * the back key runs onCancel.
 */
package com.syvonix.lib.applet.picker.dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.feature.ui.picker.formatter.LinkageTextFormatter
import com.syvonix.lib.applet.feature.ui.picker.item.factory.PickerItemFactory
import com.syvonix.lib.applet.picker.model.LinkageItem
import com.syvonix.lib.applet.feature.ui.picker.provider.LinkageDataProvider
import com.syvonix.lib.applet.widget.OrientationListenLayout

/**
 * selectedItem holds the texts to preselect in the first, second and third levels; title, onCancel
 * and onConfirm may each be null.
 */
class DatePickerDialog(
    private val activity: Activity,
    private val levelModelList: List<LinkageItem>,
    private val selectedItem: Triple<String, String, String>,
    private val fields: String,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((year: String, month: String, day: String) -> Unit)?
) : BasePickerDialog(activity) {

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_datetime_picker_dialog
    }

    override fun setupViews() {
        setOnCancelListener {
            onCancel?.invoke()
        }
        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)
        findViewById<LinkagePickerView>(R.id.lpv).setResetSelectedPosition(false)
        findViewById<LinkagePickerView>(R.id.lpv).setAutoFitTextSize(true)
        // fields sets how many levels show: "year" shows only the first wheel, "month" the first
        // two, and any other value shows all three.
        when (fields) {
            "year" -> {
                findViewById<LinkagePickerView>(R.id.lpv).linkage1WheelView.visibility = View.VISIBLE
                findViewById<LinkagePickerView>(R.id.lpv).linkage2WheelView.visibility = View.GONE
                findViewById<LinkagePickerView>(R.id.lpv).linkage3WheelView.visibility = View.GONE
            }
            "month" -> {
                findViewById<LinkagePickerView>(R.id.lpv).linkage1WheelView.visibility = View.VISIBLE
                findViewById<LinkagePickerView>(R.id.lpv).linkage2WheelView.visibility = View.VISIBLE
                findViewById<LinkagePickerView>(R.id.lpv).linkage3WheelView.visibility = View.GONE
            }
            else -> {
                findViewById<LinkagePickerView>(R.id.lpv).linkage1WheelView.visibility = View.VISIBLE
                findViewById<LinkagePickerView>(R.id.lpv).linkage2WheelView.visibility = View.VISIBLE
                findViewById<LinkagePickerView>(R.id.lpv).linkage3WheelView.visibility = View.VISIBLE
            }
        }
        findViewById<LinkagePickerView>(R.id.lpv).setTextFormatter(LinkageTextFormatter(activity))
        findViewById<LinkagePickerView>(R.id.lpv).setLinkageData(levelModelList, LinkageDataProvider())

        findViewById<LinkagePickerView>(R.id.lpv).apply {
            setVisibleItems(7)
            setTextSize(18f)
            setCurved(true)
            setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
            setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
            setShowDivider(true)
            setDividerColorRes(R.color.fin_color_divider_picker_auto)
            setDividerHeight(0.5f)
            setLineSpacing(17f)
        }

        // A null or empty title hides the whole header row rather than showing a blank one.
        if (!title.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
        }

        // cancel() fires the cancel listener registered above, so both this button and the back
        // key end in onCancel.
        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            cancel()
        }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // A level with no selected item falls back to "0000" or "00". Levels hidden by fields
            // are still read and passed on. Each text then has its localized year, month or day
            // suffix string removed, so an item whose text is a number followed by the year suffix
            // arrives as the bare number.
            val value1 = (findViewById<LinkagePickerView>(R.id.lpv).linkage1SelectedItem as LinkageItem?)?.text ?: "0000"
            val value2 = (findViewById<LinkagePickerView>(R.id.lpv).linkage2SelectedItem as LinkageItem?)?.text ?: "00"
            val value3 = (findViewById<LinkagePickerView>(R.id.lpv).linkage3SelectedItem as LinkageItem?)?.text ?: "00"
            onConfirm?.invoke(
                value1.replace(context.getString(R.string.fin_time_picker_year), ""),
                value2.replace(context.getString(R.string.fin_time_picker_month), ""),
                value3.replace(context.getString(R.string.fin_time_picker_day), "")
            )
            dismiss()
        }

        // 设置初始选中项期间关闭无障碍选中事件播报
        findViewById<LinkagePickerView>(R.id.lpv).linkage1WheelView.isAccessibilitySelectionEventEnabled = false
        findViewById<LinkagePickerView>(R.id.lpv).linkage2WheelView.isAccessibilitySelectionEventEnabled = false
        findViewById<LinkagePickerView>(R.id.lpv).linkage3WheelView.isAccessibilitySelectionEventEnabled = false

        // PickerItemFactory turns each preselected text into a picker item before the three levels
        // are selected.
        findViewById<LinkagePickerView>(R.id.lpv).setSelectedItems(
            PickerItemFactory.create(activity, selectedItem.first),
            PickerItemFactory.create(activity, selectedItem.second),
            PickerItemFactory.create(activity, selectedItem.third),
            true
        )

        // Turned back on only after setSelectedItems has returned, so later moves of each wheel
        // raise selection events again.
        findViewById<LinkagePickerView>(R.id.lpv).linkage1WheelView.isAccessibilitySelectionEventEnabled = true
        findViewById<LinkagePickerView>(R.id.lpv).linkage2WheelView.isAccessibilitySelectionEventEnabled = true
        findViewById<LinkagePickerView>(R.id.lpv).linkage3WheelView.isAccessibilitySelectionEventEnabled = true

        // Builds the spoken text of the initial choice. The first level always counts, the second
        // and third only when their wheels are visible, and null texts are dropped. With fields
        // "month" and selected texts A and B, the result is "A B".
        val announceText = listOf(
            (findViewById<LinkagePickerView>(R.id.lpv).linkage1SelectedItem as LinkageItem?)?.text,
            if (findViewById<LinkagePickerView>(R.id.lpv).linkage2WheelView.visibility == View.VISIBLE) {
                // 如果第二级可见，则播报选择项
                (findViewById<LinkagePickerView>(R.id.lpv).linkage2SelectedItem as LinkageItem?)?.text
            } else {
                null
            },
            (findViewById<LinkagePickerView>(R.id.lpv).linkage3SelectedItem as LinkageItem?)?.let {
                if (findViewById<LinkagePickerView>(R.id.lpv).linkage3WheelView.visibility == View.VISIBLE) {
                    // 如果第三级可见，则播报选择项
                    it.text
                } else {
                    null
                }
            }
        ).filterNotNull()
            .joinToString(separator = " ")
        announceText(findViewById<OrientationListenLayout>(R.id.root), announceText)
        // Registered after the preselection and the first announcement, so only selections made
        // from now on reach the listener.
        findViewById<LinkagePickerView>(R.id.lpv).setOnLinkageSelectedListener(LinkageSelectedListener())
    }

    /** Announces the visible levels' texts, joined by a space, when the user moves a wheel. */
    private inner class LinkageSelectedListener : LinkagePickerView.OnLinkageSelectedListener {
        /**
         * Keeps each value whose wheel at the same index is visible, so with fields "year" only
         * the first level is spoken even if the hidden levels hold items.
         */
        override fun onLinkageSelected(view: LinkagePickerView, first: Any?, second: Any?, third: Any?) {
            val wheels = listOf(view.linkage1WheelView, view.linkage2WheelView, view.linkage3WheelView)
            val text = listOf(first, second, third).filterIndexed { i, _ -> wheels[i].visibility == View.VISIBLE }
                .mapNotNull { (it as LinkageItem?)?.text }
                .joinToString(separator = " ")
            announceText(findViewById<OrientationListenLayout>(R.id.root), text)
        }
    }

}
