/*
 * Shows a popup that cannot be dismissed by outside taps or back press, listing an update's title
 * and change items from UpdateBean. It closes only through its buttons. "Later" stores the skipped
 * version under ignoreUpdateVersion, posts a checkRealName event and closes. "Now" hands the
 * download URL to the listener registered with setOnUpdateListener.
 */
package cn.brimetec.chat.kit.update

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.databinding.PopUpdateBinding
import cn.brimetec.chat.kit.livebus.LiveDataBus
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils
import cn.brimetec.chat.kit.viewmodel.bean.UpdateBean

import razerdp.basepopup.BasePopupWindow

class UpdatePop(context: Context,var bean :UpdateBean) : BasePopupWindow(context), View.OnClickListener {
    lateinit var binding: PopUpdateBinding
    var listener: onUpdateListener? = null
    /**
     * Created with an empty list and filled from bean.data.content in onViewCreated.
     */
    val adapter:UpdateAdapter by lazy{UpdateAdapter(ArrayList())}
    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.pop_update)

    }


     fun setOnUpdateListener(listener: onUpdateListener){
         this.listener = listener
     }

    override fun onViewCreated(contentView: View) {
        binding = PopUpdateBinding.bind(contentView)

        binding.tvAfter.setOnClickListener(this)

        binding.now.setOnClickListener(this)

        binding.rlData.layoutManager = LinearLayoutManager(context)

        binding.rlData.adapter = adapter

        // The later button is visible only when is_forced_update is 0; any other value hides it
        // and leaves update-now as the only way out.
        binding.tvAfter.visibility = if(bean.data.is_forced_update == 0) View.VISIBLE else View.GONE

        binding.tvVersion.text = bean.data.title

        adapter.setList(bean.data.content)
    }

    override fun onClick(v: View?) {
        when{
            v == binding.tvAfter ->{
                SharedPreferencesUtils.putInt("ignoreUpdateVersion", bean.data.version)
                LiveDataBus.setValue("checkRealName", Any())
                dismiss()
            }

            v == binding.now -> {
                // With no listener, or with an empty url, the tap does nothing and the popup stays
                // open, because return@let also skips dismiss.
                listener?.let {
                    if(TextUtils.isEmpty(bean.data.url)) return@let
                    it.update(bean.data.url)
                    dismiss()
                }

            }
        }
    }
    interface onUpdateListener {
        fun update(url:String)
    }
}
