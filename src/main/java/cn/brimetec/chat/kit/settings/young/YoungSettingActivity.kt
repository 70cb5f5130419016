/*
 * Gates turning on teen mode behind a terms checkbox with a tappable terms link, then routes the
 * user by their guardian record. onCreate inflates the binding and calls viewInit, which sets up
 * the GroupViewModel and the current user id that onClick relies on, so viewInit must run before
 * any click is handled. Tapping the open card queries the guardian record for userId, opens
 * guardian entry, password setup or password check, and then closes this screen.
 */
package cn.brimetec.chat.kit.settings.young

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider

import cn.brimetec.chat.kit.AppServiceBase
import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.WfcWebViewActivity
import cn.brimetec.chat.kit.databinding.ActivityYoungSettingBinding
import cn.brimetec.chat.kit.group.GroupViewModel
import cn.wildfirechat.remote.ChatManager

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyrovia.base.BaseActivity

class YoungSettingActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityYoungSettingBinding
    private lateinit var groupViewModel: GroupViewModel
    /**
     * Holds the checkbox state; it starts false, so opening is refused until ivCheck has been
     * tapped once.
     */
    private var isAgree = false
    private var userId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding = ActivityYoungSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewInit()
    }

    fun viewInit() {
        groupViewModel = ViewModelProvider(this).get(GroupViewModel::class.java)
        userId = ChatManager.Instance().userId
        binding.ivBack.setOnClickListener(this)
        binding.cardOpen.setOnClickListener(this)
        binding.ivCheck.setOnClickListener(this)
        // 创建 SpannableString，包含整个文本
        val spannableString = SpannableString("我已阅读并同意《示例云IM青少年模式功能使用条款》")
        // 设置可点击的 ClickableSpan
        val clickableSpan = object : ClickableSpan() {
            // Opens the adolescent terms page in the in-app web view; its address is the server
            // base address plus a fixed path.
            override fun onClick(widget: View) {
                WfcWebViewActivity.loadUrl(
                    this@YoungSettingActivity,
                    "示例云IM青少年模式功能使用条款",
                    AppServiceBase.APP_YOUMEIREN_SERVER_ADDRESS + "/agreement/adolescent"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 取消下划线
                ds.color = Color.BLUE // 设置颜色为蓝色
            }
        }
        // 定位《...》的位置
        val start = 7 // 《 开始位置
        // The end index is exclusive, so the span covers indices 7 through 24, from 《 to 》; the
        // text is 25 characters long, so both indices must be recounted if the text changes.
        val end = 25 // 》 结束位置
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置 TextView
        binding.tvCheck.text = spannableString
        // 设置 LinkMovementMethod 在 TextView 上，以启用点击
        binding.tvCheck.movementMethod = LinkMovementMethod.getInstance()
        // 设置 TextView 的高亮颜色为透明（取消点击时的高亮）
        binding.tvCheck.highlightColor = Color.TRANSPARENT
    }

    override fun onClick(v: View?) {
        when {
            v == binding.ivBack -> {
                finish()
            }
            // The icon is chosen from the state before the flip: when unchecked it shows the
            // checked icon, and then isAgree becomes true.
            v == binding.ivCheck -> {
                if (isAgree) {
                    binding.ivCheck.setImageResource(R.mipmap.checkbox_normal_black)
                } else {
                    binding.ivCheck.setImageResource(R.mipmap.checkbox_checked)
                }
                isAgree = !isAgree
            }
            v == binding.cardOpen -> {
                // The return leaves onClick only, so no query is made until the terms are
                // accepted.
                if (!isAgree) {
                    ToastUtils.showShort("请阅读并同意条款")
                    return
                }
                // An empty realName leads to guardian entry; otherwise a teenPasswordSettingStatus
                // of 0 leads to password setup, and any other value leads to password check.
                groupViewModel.queryUserGuardianByUid(userId).observe(this) {
                    if (it.isSuccess) {
                        if (TextUtils.isEmpty(it.result.data.realName)) {
                            startActivity(Intent(this, EditGuardianActivity::class.java))
                        } else {
                            if (it.result.data.teenPasswordSettingStatus == 0) {
                                startActivity(Intent(this, SetPwdActivity::class.java))
                            } else {
                                startActivity(Intent(this, CheckPwdActivity::class.java))
                            }
                        }
                        // This runs only on a successful result; on failure the screen stays open
                        // and nothing is shown.
                        finish()
                    }
                }
            }
        }
    }
}
