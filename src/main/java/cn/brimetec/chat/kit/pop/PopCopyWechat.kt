package cn.brimetec.chat.kit.pop

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import cn.brimetec.chat.kit.R
import razerdp.basepopup.BasePopupWindow

/**
 * Popup that outside taps cannot close. Its one copy row passes a tap to the registered listener
 * and then closes.
 */
class PopCopyWechat(context: Context) : BasePopupWindow(context), View.OnClickListener {

    private var listener : onCopyClickListener?=null

    init {
        setOutSideDismiss(false)
        setContentView(R.layout.pop_copy_wechat)
        val llCopy = findViewById<LinearLayout>(R.id.ll_copy)
        llCopy.setOnClickListener(this)
    }

    fun setOnCopyClickListener(listener: onCopyClickListener){
        this.listener = listener
    }

    override fun onClick(v: View) {
        // With no listener set, a tap does nothing and the popup stays open.
        if (listener != null) {
            listener!!.copy()
            dismiss()
        }
    }

    interface onCopyClickListener{
        fun copy()
    }
}
