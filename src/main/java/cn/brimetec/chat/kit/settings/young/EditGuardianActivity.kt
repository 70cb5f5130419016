/*
 * Collects a guardian's name and an 18-character value, then submits them through GroupViewModel
 * for the current user. On success it opens SetPwdActivity and closes itself. onCreate inflates
 * the binding and then calls viewInit, which must run before any click because it assigns
 * groupViewModel and userId. Two text watchers keep the submit card greyed and unclickable until
 * both fields are valid. onClick reads the same "check" extra as viewInit, which uses it to choose
 * the title, and sends a mode value derived from it with the request.
 */
package cn.brimetec.chat.kit.settings.young

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.databinding.ActivityEditGuardianBinding
import cn.brimetec.chat.kit.group.GroupViewModel
import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyrovia.base.BaseActivity

class EditGuardianActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityEditGuardianBinding
    lateinit var groupViewModel: GroupViewModel
    /**
     * Empty until viewInit copies the signed-in user's id from ChatManager.
     */
    var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding = ActivityEditGuardianBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewInit()
    }

    fun viewInit() {
        groupViewModel = ViewModelProvider(this).get(GroupViewModel::class.java)
        userId = ChatManager.Instance().userId //当前用户id

        // MainMoreBottomFragment sets this to true; when absent it defaults to false and the
        // layout's own title stays.
        val check = intent.getBooleanExtra("check", false)
        if (check)
            binding.tvTitle.text = "验证监护人信息"

        binding.ivBack.setOnClickListener(this)
        binding.cardOpen.setOnClickListener(this)
        // Must come after setOnClickListener, because registering a listener makes a view
        // clickable again; the card starts disabled until a watcher enables it.
        binding.cardOpen.isClickable = false

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Re-evaluates the whole form on each name edit. For example, name "A" with a
            // 17-character second field stays grey, and typing the 18th character there is picked
            // up by the other watcher instead.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty() && binding.etCard.text.toString().trim()
                        .isNotEmpty() && binding.etCard.text.toString().length == 18
                ) {
                    binding.cardOpen.setCardBackgroundColor(getColor(R.color.green_5d))
                    binding.cardOpen.isClickable = true
                    binding.tvOpen.setTextColor(getColor(R.color.white))
                } else {
                    binding.cardOpen.setCardBackgroundColor(getColor(R.color.gray_f3))
                    binding.cardOpen.isClickable = false
                    binding.tvOpen.setTextColor(getColor(R.color.gray_ab))
                }
            }

        })
        binding.etCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Mirror of the name watcher, run on edits to the second field; its length check
                // uses the raw text, so 18 characters that include spaces still pass.
                if (s.toString().isNotEmpty() && binding.etName.text.toString().trim()
                        .isNotEmpty() && s.toString().length == 18
                ) {
                    binding.cardOpen.setCardBackgroundColor(getColor(R.color.green_5d))
                    binding.cardOpen.isClickable = true
                    binding.tvOpen.setTextColor(getColor(R.color.white))
                } else {
                    binding.cardOpen.setCardBackgroundColor(getColor(R.color.gray_f3))
                    binding.cardOpen.isClickable = false
                    binding.tvOpen.setTextColor(getColor(R.color.gray_ab))
                }
            }

        })
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivBack -> {
                finish()
            }

            binding.cardOpen -> {
                val data = groupViewModel.teenFillInGuardianInformation(
                    userId,
                    binding.etName.text.toString().trim(),
                    binding.etCard.text.toString().trim(),
                    if (intent.getBooleanExtra("check", false)) 2 else 1
                )
                // Each tap creates a new LiveData and observer tied to this activity's lifecycle.
                // t.isSuccess reports whether the call itself went through, while t.result.success
                // carries the server's verdict, whose message is toasted on refusal.
                data.observe(this) { t ->
                    if (t.isSuccess) {
                        if (t.result.success) {
                            startActivity(
                                Intent(
                                    this@EditGuardianActivity,
                                    SetPwdActivity::class.java
                                )
                            )
                            // Removes this form from the back stack, so pressing Back on
                            // SetPwdActivity does not return here.
                            finish()
                        } else {
                            ToastUtils.showShort(t.result.message)
                        }
                    } else {
                        ToastUtils.showShort(t.errorMessage)
                    }
                }
            }
        }
    }

}
