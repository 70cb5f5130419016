/*
 * Supplies the two fragments of a ViewPager2: SiftFragment at position 0 and MoreFragment at
 * position 1.
 */
package cn.brimetec.chat.kit.emoji.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.brimetec.chat.kit.emoji.fragment.MoreFragment
import cn.brimetec.chat.kit.emoji.fragment.SiftFragment

/**
 * desc: emoji
 */
class EmojiViewPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SiftFragment()
        1 -> MoreFragment()
        else -> SiftFragment()
    }
}
