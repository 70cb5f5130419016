/*
 * Renders applet search hits with a logo, a publisher name, a used badge and a name whose matched
 * parts are coloured. The server's highlight fragments for the appName key have their em tags
 * stripped and are passed to highlightText, which colours every case-sensitive occurrence of each
 * fragment in the full name. Views are passed to SkinManager after binding so that the current
 * skin also applies to recycled rows.
 */
package cn.brimetec.chat.kit.applet.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import cn.brimetec.chat.kit.AppServiceBase
import cn.brimetec.chat.kit.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.sdk.model.AppletInfo
import com.zhy.changeskin.SkinManager

class SearchAppletRequestAdapter(data: ArrayList<AppletInfo>) : BaseQuickAdapter<AppletInfo,
        BaseViewHolder>(R.layout.item_search_applet_request, data) {

    private var listener: onItemClickListener? = null

    fun setOnItemClickListener(listener: onItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: AppletInfo) {
        Glide.with(context).load(AppServiceBase.APP_APPLET_ADDRESS + item.logo).into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_from, item.organName)
        // The used badge is visible only when the applet SDK reports this appId as already used.
        holder.setVisible(R.id.tv_used,FinAppClient.appletApiManager.isUsedApplet(item.appId.toString()))
        val list: ArrayList<String> = ArrayList()
        item.highLights?.let {
            if (it.isNotEmpty()) {
                for (i in it) {
                    when (i.key) {
                        "appName" -> {
                            // For example "<em>Chat</em>Box" becomes "ChatBox", while highlight
                            // entries under any other key are ignored.
                            list.add(i.value.toString().replace("<em>", "").replace("</em>", ""))
                        }
                    }
                }
            }
        }
        highlightText(holder.getView(R.id.tv_name), item.appName.toString(), list, Color.parseColor("#0CC060"))
        holder.itemView.setOnClickListener {
            listener?.let {
                it.itemClick(item)
            }
        }

        // Hides the divider on the first row only, so the list does not start with a line.
        holder.setGone(R.id.view_line, holder.bindingAdapterPosition == 0)

        SkinManager.getInstance().injectSkin(holder.getView(R.id.tv_name))
        SkinManager.getInstance().injectSkin(holder.getView(R.id.tv_from))
        SkinManager.getInstance().injectSkin(holder.itemView)
    }

    private fun highlightText(
        textView: TextView,
        fullText: String,
        highlightTexts: List<String>,
        @ColorInt highlightColor: Int = Color.RED
    ) {
        val spannableString = SpannableString(fullText)
        for (highlight in highlightTexts) {
            // Each search resumes at the end of the previous match, so matches do not overlap:
            // highlighting "aa" in "aaa" colours only indices 0 to 2.
            var startIndex = fullText.indexOf(highlight, 0, false)
            while (startIndex != -1) {
                val endIndex = startIndex + highlight.length
                spannableString.setSpan(
                    ForegroundColorSpan(highlightColor),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                startIndex = fullText.indexOf(highlight, endIndex, false)
            }
        }
        // Setting the text replaces whatever spans a recycled view carried before.
        textView.text = spannableString
    }

    interface onItemClickListener {
        fun itemClick(item: AppletInfo)
    }

}
