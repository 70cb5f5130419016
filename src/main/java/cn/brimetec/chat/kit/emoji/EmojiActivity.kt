/*
 * Hosts the emoji screen: a ViewPager fed by EmojiViewPagerAdapter, with tabs named through
 * TabLayoutMediator, plus back and settings buttons handled in one onClick. onCreate inflates and
 * sets the binding before viewInit runs, because viewInit reads the binding's views.
 */
package cn.brimetec.chat.kit.emoji

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.brimetec.chat.kit.databinding.ActivityEmojiBinding
import cn.brimetec.chat.kit.emoji.adapter.EmojiViewPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyrovia.base.BaseActivity

class EmojiActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityEmojiBinding
    private val vpAdapter: EmojiViewPagerAdapter by lazy { EmojiViewPagerAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbarAndStatusBar()
        binding = ActivityEmojiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewInit()
    }

    fun viewInit() {
        binding.ivBack.setOnClickListener(this)
        binding.ivSettings.setOnClickListener(this)
        binding.vp.setAdapter(vpAdapter)
        // Position 1 is titled as the more-emojis tab and every other position as featured, so any
        // extra page would also be labelled featured; attach() comes after the adapter is set on
        // the pager.
        TabLayoutMediator(
            binding.tabName, binding.vp
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = when (position) {
                1 -> "更多表情"
                else -> {
                    "精选表情"
                }
            }
        }.attach()
    }

    override fun onClick(v: View?) {
        if (v == binding.ivBack) {
            finish()
        } else if (v == binding.ivSettings) {
            // The settings screen is opened on top, so this screen stays in the back stack.
            startActivity(Intent(this@EmojiActivity, EmojiSettingsActivity::class.java))
        }
    }
}
