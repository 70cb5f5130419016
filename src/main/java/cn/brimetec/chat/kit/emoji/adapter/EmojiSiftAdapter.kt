/*
 * Adapts a list of kindsList rows for a RecyclerView. Each row is either a header or a list
 * section, and each bind creates a nested adapter over that row's Lists. The outer adapter
 * registers itself as the nested adapter's click listener, so child clicks travel up through
 * emojiDetails and emojiStatus, and search-bar taps go to listener.search. The `left` flag picks
 * the list layout once in init and picks the bind path in convert on every bind, so changing it
 * later switches only the bind path.
 */
package cn.brimetec.chat.kit.emoji.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.emoji.bean.Lists
import cn.brimetec.chat.kit.emoji.bean.kindsList
import cn.brimetec.chat.kit.utils.ViewUtil
import cn.brimetec.chat.kit.widget.GridSpacingItemDecoration

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lqr.emoji.utils.AppUtils
import com.zhy.changeskin.SkinManager

class EmojiSiftAdapter(data: ArrayList<kindsList>, var left: Boolean) :
    BaseMultiItemQuickAdapter<kindsList, BaseViewHolder>(), EmojiHeaderAdapter.onItemClickListener,
    EmojiListAdapter.onItemClickListener, EmojiMoreAdapter.onItemClickListener {

    /**
     * Replaced on every left-mode LIST bind, so it holds the adapter of the most recently bound
     * list row. It stays uninitialised until such a bind happens.
     */
    lateinit var listAdapter: EmojiListAdapter

    init {
        addItemType(kindsList.HEADER, R.layout.item_emoji_header)
        // Registered only here, so later changes to `left` do not change the inflated LIST layout.
        addItemType(kindsList.LIST,
            if (left) R.layout.item_emoji_list else R.layout.item_emoji_more)
    }

    /**
     * Receives the forwarded child clicks. Clicks are dropped silently while it is null.
     */
    var listener: onItemClickListener? = null

    interface onItemClickListener {
        fun search(v: View)
        fun emojiDetails(v: View, id: Int)
        fun emojiStatus(v: TextView, bean: Lists)
    }

    fun setOnItemClickListener(listener: onItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: kindsList) {
        when (item.itemType) {
            kindsList.HEADER -> {
                // The header and both list paths receive the row's inner Lists, not the kindsList
                // itself.
                headerInit(holder, item.list)
            }
            kindsList.LIST -> {
                if (left) {
                    listInit(holder, item.list)
                } else {
                    moreInit(holder, item.list)
                }
            }
        }
    }

    private fun headerInit(holder: BaseViewHolder, item: ArrayList<Lists>) {
        if (left) {
            // setGone(id, true) hides the view, so the search bar appears only when `left` is
            // false.
            holder.setGone(R.id.ll_search, true)
        } else {
            holder.setGone(R.id.ll_search, false)
        }
        val mAdapter = EmojiHeaderAdapter(item)
        val mRecyclerView = holder.getView<RecyclerView>(R.id.rl_head)
        mRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.adapter = mAdapter
        mAdapter.setList(item)
        // Header clicks are routed back through this adapter's own listener overrides.
        mAdapter.setOnItemClickListener(this)
        //搜索栏
        holder.getView<LinearLayout>(R.id.ll_search).setOnClickListener {
            listener?.search(it)
        }
        // The background is chosen on every bind, so a recycled row matches the theme that is
        // current at bind time.
        holder.setBackgroundResource(R.id.ll_search,
            when (AppUtils.isDarkTheme()) {
                true -> R.drawable.shape_6_white_dark
                false -> R.drawable.shape_6_white
            })
        SkinManager.getInstance().injectSkin(holder.getView(R.id.tv_search))
    }

    /**
     * Vertical list used when `left` is true; its adapter is kept in listAdapter so getListData
     * can return it.
     */
    private fun listInit(holder: BaseViewHolder, item: ArrayList<Lists>) {
        listAdapter = EmojiListAdapter(item)
        val mRecyclerView = holder.getView<RecyclerView>(R.id.rl_list)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = listAdapter
        listAdapter.setList(item)
        listAdapter.setOnItemClickListener(this)
        SkinManager.getInstance().injectSkin(holder.getView(R.id.tv_name))
        mRecyclerView.setBackgroundResource(when (AppUtils.isDarkTheme()) {
            true -> R.drawable.shape_6_white_dark
            false -> R.drawable.shape_6_white
        })
    }

    private fun moreInit(holder: BaseViewHolder, item: ArrayList<Lists>) {
        val mAdapter = EmojiMoreAdapter(item)
        val mRecyclerView = holder.getView<RecyclerView>(R.id.rl_list)
        // Three columns; the span count here matches the first argument of the spacing decoration
        // below.
        mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        // The holder's RecyclerView survives rebinds, so the check stops a new spacing decoration
        // from stacking up on each bind.
        if (mRecyclerView.itemDecorationCount == 0) mRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(3, ViewUtil.dpToPx(10), true))
        mRecyclerView.adapter = mAdapter
        mAdapter.setList(item)
        mAdapter.setOnItemClickListener(this)
        SkinManager.getInstance().injectSkin(holder.getView(R.id.tv_name))
        mRecyclerView.setBackgroundResource(when (AppUtils.isDarkTheme()) {
            true -> R.drawable.shape_6_white_dark
            false -> R.drawable.shape_6_white
        })
    }

    /**
     * Throws UninitializedPropertyAccessException if no left-mode LIST row has been bound yet.
     */
    fun getListData(): EmojiListAdapter {
        return listAdapter
    }

    override fun emojiDetails(v: View, id: Int) {
        listener?.emojiDetails(v, id)
    }

    override fun emojiStatus(v: TextView, bean: Lists) {
        listener?.emojiStatus(v, bean)
    }
}
