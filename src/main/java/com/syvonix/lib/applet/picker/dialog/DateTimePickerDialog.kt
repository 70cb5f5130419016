/*
 * Shows a dialog for picking a time from linked two-level data of LinkageItem values, and hands
 * the picked hour and minute back to the caller. setupViews does all the work in order: it styles
 * the picker, shows the title row only when there is a title, and wires the buttons. It then
 * restores the preselected values with accessibility selection events switched off, and finally
 * announces the restored selection. Confirm strips the hour and minute unit strings from the shown
 * texts before calling onConfirm. Cancel goes through cancel(), so the cancel listener runs
 * onCancel the same way it does for any other cancel.
 */
package com.syvonix.lib.applet.picker.dialog

import android.content.Context
import androidx.core.view.isVisible

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.picker.adapter.DateTimeLinkageAdapter
import com.syvonix.lib.applet.picker.formatter.DateTimeTextFormatter
import com.syvonix.lib.applet.picker.model.LinkageItem
import com.syvonix.lib.applet.picker.util.time.PickerValueUtils
import kotlinx.android.synthetic.main.fin_applet_datetime_picker_dialog.*

internal class DateTimePickerDialog(
    context: Context,
    private val levelModelList: List<LinkageItem>,
    private val selectedItem: Pair<String, String>,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((String, String) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId() = R.layout.fin_applet_datetime_picker_dialog

    override fun setupViews() {
        setOnCancelListener { onCancel?.invoke() }
        root.setOnOrientationChangedListener(this)
        lpv.setResetSelectedPosition(false)
        lpv.setAutoFitTextSize(true)
        lpv.setTextFormatter(DateTimeTextFormatter())
        lpv.setData(levelModelList, DateTimeLinkageAdapter())
        lpv.setVisibleItems(7)
        lpv.setTextSize(18f)
        lpv.setCurved(true)
        lpv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        lpv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        lpv.setShowDivider(true)
        lpv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        lpv.setDividerHeight(0.5f)
        lpv.setLineSpacing(17f)
        // A null or empty title hides the whole title row rather than showing a blank header.
        if (title.isNullOrEmpty()) {
            llTitle.isVisible = false
        } else {
            tvTitle.text = title
            llTitle.isVisible = true
        }
        btnCancel.setOnClickListener {
            cancel()
        }
        btnConfirm.setOnClickListener {
            // When a level has no selected item, "00" is used for it, so onConfirm still gets two
            // strings.
            val hour = (lpv.linkage1SelectedItem as LinkageItem?)?.getText() ?: "00"
            val minute = (lpv.linkage2SelectedItem as LinkageItem?)?.getText() ?: "00"
            // replace removes every occurrence of the unit string, not only a trailing one; for
            // example, if the hour unit were "h", "08h" would become "08".
            onConfirm?.invoke(hour.replace(context.getString(R.string.fin_time_picker_hour), ""), minute.replace(context.getString(R.string.fin_time_picker_minute), ""))
            dismiss()
        }

        // Restore the initial selection without firing accessibility selection events
        lpv.linkage1WheelView.setAccessibilitySelectionEventEnabled(false)
        lpv.linkage2WheelView.setAccessibilitySelectionEventEnabled(false)
        lpv.linkage3WheelView.setAccessibilitySelectionEventEnabled(false)
        // The initial positions come from the two strings in selectedItem, looked up through
        // PickerValueUtils.getPosition, and are applied to the first and second levels.
        lpv.setLinkageSelectedPosition(
            PickerValueUtils.getPosition(selectedItem.first),
            PickerValueUtils.getPosition(selectedItem.second),
            true
        )
        // Events are switched back on only after the restore, so later scrolling by the user is
        // still reported.
        lpv.linkage1WheelView.setAccessibilitySelectionEventEnabled(true)
        lpv.linkage2WheelView.setAccessibilitySelectionEventEnabled(true)
        lpv.linkage3WheelView.setAccessibilitySelectionEventEnabled(true)

        // Only non-null texts of the first two levels are joined with a space; if both are null
        // the announced text is empty.
        val result = arrayOf(
            (lpv.linkage1SelectedItem as LinkageItem?)?.getText(),
            (lpv.linkage2SelectedItem as LinkageItem?)?.getText()
        ).filterNotNull().joinToString(separator = " ")

        announceText(root, result)
    }
}
