/*
 * Searches emojis by keyword and shows the results as a paged list. Pressing the keyboard search
 * action or the search button resets page to 1 and calls dataInit. dataInit asks GroupViewModel
 * for that page of the trimmed text and then replaces or appends the list rows. Load-more raises
 * page and repeats the call. The page field ties these paths together and is stepped back when a
 * later page fails.
 */
package cn.brimetec.chat.kit.emoji

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.brimetec.chat.kit.databinding.ActivitySearchEmojiBinding
import cn.brimetec.chat.kit.emoji.adapter.SearchEmojiAdapter
import cn.brimetec.chat.kit.group.GroupViewModel
import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.ToastUtils
import com.cyrovia.base.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import java.util.ArrayList

class SearchEmojiActivity : BaseActivity(), TextWatcher,
    View.OnClickListener, OnLoadMoreListener,
    SearchEmojiAdapter.onItemClickListener {

    lateinit var binding: ActivitySearchEmojiBinding
    val adapter: SearchEmojiAdapter by lazy { SearchEmojiAdapter(ArrayList()) }
    /**
     * ViewModelProviders.of(this) scopes the ViewModel to this activity.
     */
    val groupViewModel by lazy { ViewModelProviders.of(this).get(GroupViewModel::class.java) }
    /**
     * Read once when the activity is constructed and sent with every search request.
     */
    private val userId: String = ChatManager.Instance().userId
    /**
     * One-based; page 1 replaces the list and any higher page appends to it.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbarAndStatusBar()
        binding = ActivitySearchEmojiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewInit()
    }

    private fun viewInit() {
        binding.etEmoji.addTextChangedListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)

        // Pull-to-refresh is off, so new requests come only from search actions and bottom
        // load-more.
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setEnableLoadMore(true)
        binding.refresh.setOnLoadMoreListener(this)

        binding.rl.layoutManager = LinearLayoutManager(this)
        binding.rl.adapter = adapter
        adapter.setOnItemClickListener(this)

        binding.etEmoji.setFocusable(true)
        binding.etEmoji.requestFocus()

        // 3 = EditorInfo.IME_ACTION_SEARCH
        binding.etEmoji.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == 3) {
                page = 1
                dataInit()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun dataInit() {
        // The text is read at call time, so a load-more uses whatever is in the box now; each call
        // observes the LiveData that this request returns.
        groupViewModel.moreEmojisRecommend(page,userId,binding.etEmoji.text.toString().trim())
            .observe(this, Observer { result ->
                if (result.isSuccess) {
                    if (page == 1) {
                        adapter.setList(result.result.list.data)
                    } else {
                        adapter.addData(result.result.list.data)
                    }
                    binding.refresh.finishLoadMore()
                    // Load-more stays on while the rows loaded so far are fewer than total, e.g. 20 of 50
                    // keeps it on and 50 of 50 turns it off.
                    binding.refresh.setEnableLoadMore(adapter.data.size < result.result.list.total)
                } else {
                    binding.refresh.finishLoadMore()
                    // Undoing the increment made in onLoadMore lets the next load-more ask for the
                    // same page again; page 1 is never lowered.
                    if (page > 1) page--
                    ToastUtils.showShort("暂无数据")
                }
                // The keyboard is hidden after both success and failure.
                hideInputMethod()
            })
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Empty or whitespace-only text hides the clear button and the results; typing alone never
        // starts a search.
        binding.tvClear.visibility = if (s.toString().trim().isEmpty()) View.GONE else View.VISIBLE
        binding.refresh.visibility = if (s.toString().trim().isEmpty()) View.GONE else View.VISIBLE

    }

    override fun onClick(v: View?) {
        if (v == binding.ivBack) {
            finish()
        } else if (v == binding.tvClear) {
            // Clearing the box fires afterTextChanged, which then hides the results.
            binding.etEmoji.setText("")
        } else if (v == binding.tvSearch) {
            // The results area is shown at once, even when the box is empty.
            binding.refresh.setVisibility(View.VISIBLE)
            page = 1
            dataInit()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The increment comes before the request, so dataInit sees page greater than 1 and
        // appends.
        page++
        dataInit()
    }

    override fun emojiDetails(v: View, id: Int) {
        val intent = Intent(this, EmojiDetailActivity::class.java)
        // The adapter's Int id is the only extra passed to the detail screen.
        intent.putExtra("id", id)
        startActivity(intent)
    }
}
