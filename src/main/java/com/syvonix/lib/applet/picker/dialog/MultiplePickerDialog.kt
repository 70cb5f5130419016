/*
 * Shows a bottom picker with one independent wheel per column list, letting the caller pick a
 * position in each. setupViews creates the wheels in column order, adds them to one row and keeps
 * them in wheelViewList. updateColumn later indexes that list by column, so it can only be used
 * after the dialog has been created. Each user move goes to onSelectedChange with its column and
 * position, and confirm returns the visible wheels' positions as a JSONArray.
 */
package com.syvonix.lib.applet.picker.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.externallib.wheel.WheelView
import com.syvonix.lib.applet.picker.formatter.SingleTextFormatter
import com.syvonix.lib.applet.picker.model.LinkageItem
import com.syvonix.lib.applet.widget.OrientationListenLayout
import org.json.JSONArray

class MultiplePickerDialog(
    context: Context,
    private val levelModelList: List<List<LinkageItem>>,
    private var selectedPosition: List<Int>,
    private val title: String?,
    private val onSelectedChange: ((column: Int, position: Int) -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val onConfirm: ((input: JSONArray) -> Unit)?
) : BasePickerDialog(context) {

    /**
     * Index i holds the wheel built from levelModelList[i]; confirm and updateColumn rely on this
     * order.
     */
    private val wheelViewList = ArrayList<WheelView>()

    override fun getLayoutId(): Int {
        return R.layout.fin_applet_multiple_picker_dialog
    }

    override fun setupViews() {
        setOnCancelListener {
            onCancel?.invoke()
        }
        findViewById<OrientationListenLayout>(R.id.root).setOnOrientationChangedListener(this)
        levelModelList.forEachIndexed { index, list ->
            val wheelView = WheelView(context).apply {
                setAutoFitTextSize(true)
                // Zero width with weight 1 splits the row evenly, so three columns each take a
                // third.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
            }
            findViewById<LinearLayout>(R.id.llWv).addView(wheelView)
            wheelViewList.add(wheelView)

            wheelView.setTextFormatter(SingleTextFormatter())
            wheelView.apply {
                setTextSize(18f)
                setCurved(true)
                setSelectedTextColorRes(R.color.fin_color_text_picker_auto)
                setNormalTextColor(resources.getColor(R.color.fin_color_unselected_text_picker_auto))
                setVisibleItems(7)
                setShowDivider(true)
                setDividerColorRes(R.color.fin_color_divider_picker_auto)
                setDividerHeight(0.5f)
                setLineSpacing(17f)
            }
            wheelView.setData(list)
            wheelView.isAccessibilitySelectionEventEnabled = false
            // selectedPosition needs an entry for every column; a shorter list throws here.
            wheelView.setSelectedPosition(selectedPosition[index])
            wheelView.isAccessibilitySelectionEventEnabled = true
            wheelView.setOnItemSelectedListener(
                WheelItemSelectedListener(
                    index,
                    this
                )
            )
        }

        if (!title.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llTitle).visibility = View.GONE
        }

        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            cancel()
        }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            val currentValue = JSONArray()
            wheelViewList.forEach { wheelView ->
                if (wheelView.visibility == View.VISIBLE) {
                    // Only visible wheels contribute, in column order; with positions 2 and 0
                    // selected, the callback receives [2,0].
                    currentValue.put(wheelView.selectedPosition)
                }
            }
            onConfirm?.invoke(currentValue)
            dismiss()
        }

        // 无障碍播报
        val announceText = wheelViewList
            .filter { it.visibility == View.VISIBLE }
            .mapNotNull { (it.selectedItem as LinkageItem?)?.text }
            .joinToString( separator = "，")
        // Speaks the visible wheels' texts joined by a full-width comma, unlike the space the date
        // picker uses.
        announceText(findViewById<OrientationListenLayout>(R.id.root), announceText)
    }

    /**
     * Replaces one column's items and selection from code. The listener is detached during setData
     * and setSelectedPosition and restored afterwards, so this change does not reach
     * onSelectedChange. A caller can therefore update a dependent column from inside
     * onSelectedChange without re-entering it. An out-of-range column, or a call before
     * setupViews, throws.
     */
    fun updateColumn(column: Int, position: Int, data: List<LinkageItem>) {
        wheelViewList[column].apply {
            val listener = onItemSelectedListener
            onItemSelectedListener = null
            setData(data)
            setSelectedPosition(position)
            onItemSelectedListener = listener
        }
    }

    /** Reports the user's move of one column's wheel to onSelectedChange. */
    private class WheelItemSelectedListener(
        private val column: Int,
        private val dialog: MultiplePickerDialog
    ) : WheelView.OnItemSelectedListener {
        /**
         * position is the wheel's new index within its current data.
         */
        override fun onItemSelected(wheelView: WheelView, data: Any?, position: Int) {
            dialog.onSelectedChange?.invoke(column, position)
        }
    }
}
