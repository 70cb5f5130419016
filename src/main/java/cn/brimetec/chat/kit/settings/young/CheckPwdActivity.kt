/*
 * Screen that checks a four-digit teen-mode password before opening the young-mode main screen.
 * When the input view reports completion, its text and the chat user id go to the group view
 * model. The returned live result is observed here and decides between opening that screen,
 * showing a message or clearing the input.
 */
package cn.brimetec.chat.kit.settings.young

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import cn.brimetec.chat.kit.databinding.ActivityCheckPwdBinding
import cn.brimetec.chat.kit.group.GroupViewModel
import cn.brimetec.chat.kit.widget.FourDigitInputView
import cn.wildfirechat.remote.ChatManager

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyrovia.base.BaseActivity

class CheckPwdActivity : BaseActivity(), View.OnClickListener,
    FourDigitInputView.OnInputCompleteListener {

    private lateinit var binding: ActivityCheckPwdBinding
    private lateinit var groupViewModel: GroupViewModel
    private var userId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding = ActivityCheckPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewInit()

    }

    private fun viewInit() {
        groupViewModel = ViewModelProvider(this)[GroupViewModel::class.java]
        // Read once at setup; every password check sends this id.
        userId = ChatManager.Instance().userId
        binding.ivBack.setOnClickListener(this)
        binding.tvRest.setOnClickListener(this)
        binding.fiPwd.setOnInputCompleteListener(this)
        binding.fiPwd.focusAndShowKeyboard()
    }

    override fun onClick(v: View?) {
        if (v == binding.ivBack) {
            finish()
        } else if (v == binding.tvRest) {
            startActivity(Intent(this, EditGuardianActivity::class.java).apply {
                // Tells the guardian editor that it was opened from this check screen.
                putExtra("check", true)
            })
        }
    }

    override fun onInputComplete(input: String) {
        groupViewModel.verifyTeenPassWord(
            userId, binding.fiPwd.inputText
        )
            .observe(this) {
                // There are two levels: isSuccess marks the request itself and result.success
                // marks the password check. A rejected password keeps the typed digits and shows
                // the returned message.
                if (it.isSuccess) {
                    if (it.result.success) {
                        startActivity(Intent(this, YoungMainActivity::class.java))
                        finish()
                    } else {
                        ToastUtils.showShort(it.result.message)
                    }
                } else {
                    // The toast says the password is wrong and to try again; clearing the input
                    // lets four new digits be typed.
                    ToastUtils.showShort("密码错误，请重试")
                    binding.fiPwd.clearInput()
                }
            }
    }
}
