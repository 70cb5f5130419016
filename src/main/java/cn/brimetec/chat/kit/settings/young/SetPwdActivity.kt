/*
 * Takes a four-digit password twice and, once both entries are complete and equal, sends it
 * through GroupViewModel.updateTeenPassWord for the current user. Each input view's completion
 * listener checks the other view, so the request fires from whichever entry is finished last. A
 * mismatch only shows a toast. On success the activity opens CheckPwdActivity and finishes; a
 * failure toasts either the server's message or a fixed text.
 */
package cn.brimetec.chat.kit.settings.young

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.brimetec.chat.kit.databinding.ActivitySetPwdBinding
import cn.brimetec.chat.kit.group.GroupViewModel
import cn.brimetec.chat.kit.widget.FourDigitInputView
import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyrovia.base.BaseActivity

class SetPwdActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySetPwdBinding
    private lateinit var groupViewModel: GroupViewModel
    private var userId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).init()
        binding = ActivitySetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewInit()
    }

    private fun viewInit() {
        groupViewModel = ViewModelProvider(this).get(GroupViewModel::class.java)
        userId = ChatManager.Instance().userId //当前用户id

        binding.ivBack.setOnClickListener(this)


        binding.fiPwd.setOnInputCompleteListener(object : FourDigitInputView.OnInputCompleteListener {
            override fun onInputComplete(input: String) {
                // 输入完成后的回调
                if (binding.fiPwd2.inputText.isNotEmpty() && binding.fiPwd2.inputText.length==4) {
                    if (binding.fiPwd2.inputText != input) {
                        ToastUtils.showShort("两次密码输入不一致")
                    } else setPwd()
                }
            }
        })
        binding.fiPwd2.setOnInputCompleteListener(object : FourDigitInputView.OnInputCompleteListener {
            override fun onInputComplete(input: String) {
                // 输入完成后的回调
                if (binding.fiPwd.inputText.isNotEmpty() && binding.fiPwd.inputText.length==4) {
                    if (binding.fiPwd.inputText != input) {
                        ToastUtils.showShort("两次密码输入不一致")
                    } else setPwd()
                }
            }
        })
        // Focus starts on the first entry, so the keyboard is up as soon as the screen shows.
        binding.fiPwd.focusAndShowKeyboard()
    }

    private fun setPwd() {
        // Sends the first field's text; both callers have already checked that it equals the
        // second field.
        val data = groupViewModel.updateTeenPassWord(userId, binding.fiPwd.inputText)
        data.observe(this) { t ->
            if (t.isSuccess) {
                if (t.result.success) {
                    ToastUtils.showShort("密码设置成功")
                    startActivity(Intent(this@SetPwdActivity, CheckPwdActivity::class.java))
                    finish()
                } else {
                    ToastUtils.showShort(t.result.message)
                }
            } else {
                // Covers a failed request; a server refusal that carries a message is handled by
                // the branch above.
                ToastUtils.showShort("密码设置失败，请稍后")
            }
        }
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.ivBack -> {
                finish()
            }

        }
    }
}
