// Stand-in for the view properties that the removed kotlin-android-extensions plugin generated for layout
// fin_applet_datetime_picker_dialog: each finds its view in the dialog by id.
package kotlinx.android.synthetic.main.fin_applet_datetime_picker_dialog

import android.app.Dialog
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView
import com.syvonix.lib.applet.widget.OrientationListenLayout

val Dialog.root: OrientationListenLayout get() = findViewById(R.id.root)
val Dialog.lpv: LinkagePickerView get() = findViewById(R.id.lpv)
val Dialog.llTitle: LinearLayout get() = findViewById(R.id.llTitle)
val Dialog.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Dialog.btnCancel: Button get() = findViewById(R.id.btnCancel)
val Dialog.btnConfirm: Button get() = findViewById(R.id.btnConfirm)
