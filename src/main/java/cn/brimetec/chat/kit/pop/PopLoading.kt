/*
 * Loading popup that ignores outside taps, so callers must dismiss it themselves.
 */
package cn.brimetec.chat.kit.pop

import android.content.Context
import cn.brimetec.chat.kit.R
import razerdp.basepopup.BasePopupWindow

class PopLoading(context: Context) : BasePopupWindow(context) {

    init {
        setOutSideDismiss(false)
        setContentView(R.layout.pop_loading)
    }
}
