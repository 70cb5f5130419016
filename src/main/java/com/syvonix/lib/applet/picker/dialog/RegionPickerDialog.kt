/*
 * Shows a dialog for choosing a region on up to three linked wheels and hands the three selected
 * positions back to the caller. The level string decides how many wheels are visible, but all
 * three stay in the picker and keep their own selected positions. setupViews styles the picker,
 * sets up the title and buttons, and restores the initial positions with accessibility selection
 * events switched off. It then announces the names of the visible levels. Cancel goes through
 * cancel(), so onCancel runs from the cancel listener.
 */
package com.syvonix.lib.applet.picker.dialog

import android.content.Context
import androidx.core.view.isVisible

import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.picker.adapter.RegionLinkageAdapter
import com.syvonix.lib.applet.picker.formatter.RegionTextFormatter
import com.syvonix.lib.applet.picker.model.RegionItem
import kotlinx.android.synthetic.main.fin_applet_region_picker_dialog.*

internal class RegionPickerDialog(
    context: Context,
    private val level: String,
    private val levelModelList: List<RegionItem>,
    private val selectedItemPosition: Triple<Int, Int, Int>,
    private val title: String?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((Int, Int, Int) -> Unit)?
) : BasePickerDialog(context) {

    override fun getLayoutId() = R.layout.fin_applet_region_picker_dialog

    override fun setupViews() {
        setOnCancelListener { onCancel?.invoke() }
        root.setOnOrientationChangedListener(this)
        lpv.apply {
            setAutoFitTextSize(true)
            setTextFormatter(RegionTextFormatter())
            setData(levelModelList, RegionLinkageAdapter())
            setVisibleItems(7)
            // "province" shows one wheel and "city" shows two; any other value, including an
            // unknown one, shows all three.
            when (level) {
                "province" -> {
                    linkage1WheelView.isVisible = true
                    linkage2WheelView.isVisible = false
                    linkage3WheelView.isVisible = false
                }
                "city" -> {
                    linkage1WheelView.isVisible = true
                    linkage2WheelView.isVisible = true
                    linkage3WheelView.isVisible = false
                }
                else -> {
                    linkage1WheelView.isVisible = true
                    linkage2WheelView.isVisible = true
                    linkage3WheelView.isVisible = true
                }
            }
            setTextSize(18f)
            setCurved(true)
            setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
            setNormalTextColorRes(R.color.fin_color_unselected_text_picker_auto)
            setShowDivider(true)
            setDividerColorRes(R.color.fin_color_divider_picker_auto)
            setDividerHeight(0.5f)
            setLineSpacing(17f)
        }
        // A null or empty title hides the title row entirely.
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
            // All three positions are passed even when a wheel is hidden, so the caller must
            // ignore the levels that its level setting did not show.
            onConfirm?.invoke(
                lpv.linkage1WheelView.getSelectedPosition(),
                lpv.linkage2WheelView.getSelectedPosition(),
                lpv.linkage3WheelView.getSelectedPosition()
            )
            dismiss()
        }

        // Restore the initial selection without firing accessibility selection events
        lpv.linkage1WheelView.setAccessibilitySelectionEventEnabled(false)
        lpv.linkage2WheelView.setAccessibilitySelectionEventEnabled(false)
        lpv.linkage3WheelView.setAccessibilitySelectionEventEnabled(false)
        // The positions are applied to the first, second and third levels in that order, taken
        // from the Triple's first, second and third values.
        lpv.setSelectedPosition(selectedItemPosition.first, selectedItemPosition.second, selectedItemPosition.third)
        // Re-enabling events after the restore keeps later user scrolling reported.
        lpv.linkage1WheelView.setAccessibilitySelectionEventEnabled(true)
        lpv.linkage2WheelView.setAccessibilitySelectionEventEnabled(true)
        lpv.linkage3WheelView.setAccessibilitySelectionEventEnabled(true)

        // takeIf drops the names of hidden wheels; with level "city", only the province and city
        // names are joined with a space.
        val result = arrayOf(
            (lpv.linkage1SelectedItem as RegionItem?)?.getName(),
            (lpv.linkage2SelectedItem as RegionItem.CityItem?)?.getName()?.takeIf { lpv.linkage2WheelView.isVisible },
            (lpv.linkage3SelectedItem as RegionItem.CityItem.DistrictItem?)?.getName()?.takeIf {
                lpv.linkage3WheelView.isVisible
            }
        ).filterNotNull().joinToString(separator = " ")

        announceText(root, result)
    }
}
