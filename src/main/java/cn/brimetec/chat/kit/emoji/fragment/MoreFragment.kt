/*
 * Shows a paged list of emoji collections in a layout that only loads more, never pulls to
 * refresh, with a carousel header on top. onCreateView inflates the binding, wires the list and
 * load-more listener, then requests page one. Each load-more bumps the shared page counter and
 * requests again, and every successful response is folded into one list that is handed whole to
 * the adapter. Item and search clicks open the detail and search activities.
 */
package cn.brimetec.chat.kit.emoji.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.brimetec.chat.kit.databinding.FragmentMoreBinding
import cn.brimetec.chat.kit.emoji.EmojiDetailActivity
import cn.brimetec.chat.kit.emoji.SearchEmojiActivity
import cn.brimetec.chat.kit.emoji.adapter.EmojiSiftAdapter
import cn.brimetec.chat.kit.emoji.bean.Lists
import cn.brimetec.chat.kit.emoji.bean.kindsList
import cn.brimetec.chat.kit.group.GroupViewModel
import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.ToastUtils
import com.cyrovia.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class MoreFragment : BaseFragment(), OnLoadMoreListener, EmojiSiftAdapter.onItemClickListener {

    lateinit var binding: FragmentMoreBinding
    val adapter by lazy { EmojiSiftAdapter(arrayListOf(), false) }


    val groupViewModel: GroupViewModel by lazy {
        ViewModelProviders.of(this).get(GroupViewModel::class.java)
    }
    /**
     * Read once when the fragment is constructed and reused for every page request.
     */
    val userId: String = ChatManager.Instance().userId

    /**
     * One-based page counter shared by onLoadMore and dataInit; it is raised before a request and
     * lowered again if that request fails.
     */
    var page = 1

    /**
     * Index 0 holds the header and each later entry holds one loaded page, which is why the
     * load-more check drops the first element.
     */
    val list = arrayListOf<kindsList>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreBinding.inflate(inflater)
        viewInit()
        dataInit()
        return binding.root
    }

    fun viewInit() {
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setEnableLoadMore(true)
        binding.refresh.setOnLoadMoreListener(this)
        binding.rl.layoutManager = LinearLayoutManager(requireActivity())
        binding.rl.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    fun dataInit() {
        // Each call adds its own observer, tied to the view lifecycle so it ends with the view.
        groupViewModel.getEmojisList(page, userId)
            .observe(this.viewLifecycleOwner, Observer { result ->
                if (result.isSuccess && result.result != null) {
                    // The first page also carries the carousel header
                    if (page == 1) {
                        // Clearing first lets page one rebuild the list instead of appending to
                        // stale pages.
                        list.clear()
                        list.add(
                            kindsList(
                                result.result.carousel,
                                kindsList.HEADER
                            )
                        )
                        list.add(kindsList(result.result.list.data, kindsList.LIST))
                    } else {
                        list.add(kindsList(result.result.list.data, kindsList.LIST))
                    }
                    adapter.setList(list)
                    binding.refresh.finishLoadMore()
                    // Load-more stays enabled while the LIST entries together hold fewer items
                    // than the reported total, e.g. 20 < 45.
                    binding.refresh.setEnableLoadMore(list.drop(1).sumOf { it.list.size } < result.result.list.total)
                } else {
                    // Rolls back a failed page, e.g. page 3 fails, page returns to 2, and the next
                    // load-more asks for 3 again.
                    if (page > 1) page -= 1
                    binding.refresh.finishLoadMore(false)
                    ToastUtils.showShort("暂无数据")
                }
            })

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        dataInit()
    }

    override fun emojiDetails(v: View, id: Int) {
        startActivity(Intent(requireActivity(), EmojiDetailActivity::class.java).also {
            it.putExtra("id", id)
        })
    }

    override fun search(v: View) {
        startActivity(Intent(requireActivity(), SearchEmojiActivity::class.java))
    }

    /**
     * Status clicks are ignored in this list.
     */
    override fun emojiStatus(v: TextView, bean: Lists) {
    }
}
