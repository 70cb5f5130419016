/*
 * Shows a single-column picker dialog over a list of LinkageItem values and hands the chosen index
 * back to the caller. setupViews styles the picker and feeds it the list, sets up the title and
 * buttons, restores the preselected index with accessibility selection events switched off, and
 * then announces the selected item's text. Confirm reports the index, not the item.
 */
package com.syvonix.lib.applet.picker.dialog

import android.content.Context
import androidx.core.view.isVisible

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.picker.formatter.SingleTextFormatter
import com.syvonix.lib.applet.picker.model.LinkageItem
import kotlinx.android.synthetic.main.fin_applet_normal_picker_dialog.*

internal class WheelPickerDialog(
    context: Context,
    private val levelModelList: List<LinkageItem>,
    private val selectedPosition: Int,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((Int) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId() = R.layout.fin_applet_normal_picker_dialog

    override fun setupViews() {
        setOnCancelListener { onCancel?.invoke() }
        root.setOnOrientationChangedListener(this)
        wv.setAutoFitTextSize(true)
        wv.setTextFormatter(SingleTextFormatter())
        wv.setData(levelModelList)
        wv.setTextSize(18f)
        wv.setCurved(true)
        wv.setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
        wv.setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
        wv.setVisibleItems(7)
        wv.setShowDivider(true)
        wv.setDividerColorRes(R.color.fin_color_divider_picker_auto)
        wv.setDividerHeight(0.5f)
        wv.setLineSpacing(17f)
        // With no title, the title row is hidden instead of showing an empty header.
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
            // The value passed is a position into levelModelList, so the caller maps it back to an
            // item itself.
            onConfirm?.invoke(wv.getSelectedPosition())
            dismiss()
        }

        // Restore the initial selection without firing accessibility selection events
        wv.setAccessibilitySelectionEventEnabled(false)
        // selectedPosition is an index into levelModelList.
        wv.setSelectedPosition(selectedPosition)
        // Events are switched on again only after the restore, so later scrolling is still
        // reported.
        wv.setAccessibilitySelectionEventEnabled(true)

        // When nothing is selected, the text passed to announceText is null.
        announceText(root, (wv.getSelectedItem() as LinkageItem?)?.getText())
    }
}
