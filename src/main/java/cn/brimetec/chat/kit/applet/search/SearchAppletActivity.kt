/*
 * Builds an applet search screen: a keyword typed into the edit field goes to the applet client's
 * search API, the results fill a list, and each successful search is stored as a history entry
 * through RoomRepository. Before any search, a first panel shows the stored history grid, plus a
 * recommended grid and a find list that are filled by observing GroupViewModel LiveData. viewInit
 * must run before dataInit, because dataInit's callbacks update adapters and views that viewInit
 * wires. dataInit runs again when the text is cleared or the history is wiped, to rebuild the
 * panel. Tapping a history chip searches again, and tapping any applet item records it in the
 * repository and starts it by app id.
 */
package cn.brimetec.chat.kit.applet.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.brimetec.chat.kit.AppServiceBase
import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.applet.adapter.SearchAppletHistoryAdapter
import cn.brimetec.chat.kit.applet.adapter.SearchAppletRequestAdapter
import cn.brimetec.chat.kit.applet.adapter.SearchFindAdapter
import cn.brimetec.chat.kit.applet.adapter.SearchResultAdapter
import cn.brimetec.chat.kit.applet.bean.ResultBean
import cn.brimetec.chat.kit.databinding.ActivitySearchAppletBinding
import cn.brimetec.chat.kit.group.GroupViewModel
import cn.brimetec.chat.kit.room.RoomRepository
import cn.brimetec.chat.kit.room.applet.AppletBean
import cn.brimetec.chat.kit.room.applethistory.AppletHistoryBean
import cn.brimetec.chat.kit.widget.SimpleGridSpacingItemDecoration
import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.ToastUtils
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.AppletInfo
import com.syvonix.lib.applet.sdk.model.SearchAppletRequest
import com.syvonix.lib.applet.sdk.model.SearchAppletResponse
import com.cyrovia.base.BaseActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 查询小程序
 * */
class SearchAppletActivity : BaseActivity(), View.OnClickListener,
    SearchAppletHistoryAdapter.onHistoryClickListener,
    SearchAppletRequestAdapter.onItemClickListener,
    SearchResultAdapter.onItemClickListener,
    SearchFindAdapter.onItemClickListener {
    /**
     * Whether the history grid shows every entry (true) or the collapsed two rows (false);
     * llStatus flips it and reads it on the next tap.
     */
    private var isExpanded = false

    lateinit var binding: ActivitySearchAppletBinding

    /**
     * The second argument is the starting row count, the same value later changed through setRow;
     * 2 matches the collapsed state that isExpanded = false describes.
     */
    private val historyAdapter by lazy {
        SearchAppletHistoryAdapter(
            ArrayList(),
            2
        )
    }
    /**
     * requestAdapter holds search results for rlResult, recommendAdapter the four-column
     * suggestion grid and findAdapter the find list; each starts empty and is created lazily on
     * first use in viewInit.
     */
    private val requestAdapter by lazy {
        SearchAppletRequestAdapter(
            ArrayList()
        )
    }
    private val recommendAdapter by lazy {
        SearchResultAdapter(
            ArrayList()
        )
    }
    private val findAdapter by lazy {
        SearchFindAdapter(
            ArrayList()
        )
    }

    /**
     * Every repository call in this class runs inside a GlobalScope coroutine, not directly on the
     * click or callback that starts it.
     */
    private val repository: RoomRepository by lazy { RoomRepository() }
    /**
     * Scoped to this activity through ViewModelProvider, so the same GroupViewModel instance
     * serves every dataInit call.
     */
    private val groupViewModel by lazy { ViewModelProvider(this)[GroupViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleBackgroundResource(if (isDarkTheme()) R.color.black else R.color.white)

        // binding is lateinit, so it must be assigned here before viewInit and dataInit read it,
        // or they would throw.
        binding = ActivitySearchAppletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewInit()
        dataInit()
    }

    private fun viewInit() {
        binding.apply {
            tvSearch.setOnClickListener(this@SearchAppletActivity)
            tvClear.setOnClickListener(this@SearchAppletActivity)
            llStatus.setOnClickListener(this@SearchAppletActivity)
            ivBack.setOnClickListener(this@SearchAppletActivity)
            ivDelete.setOnClickListener(this@SearchAppletActivity)
            tvAllClear.setOnClickListener(this@SearchAppletActivity)
            tvAllDone.setOnClickListener(this@SearchAppletActivity)

            historyAdapter.setOnHistoryClickListener(this@SearchAppletActivity)
            requestAdapter.setOnItemClickListener(this@SearchAppletActivity)
            recommendAdapter.setOnItemClickListener(this@SearchAppletActivity)
            findAdapter.setOnItemClickListener(this@SearchAppletActivity)

            // The watcher only toggles the clear button: text such as "  " trims to empty and
            // keeps tvClear hidden.
            etApplet.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    tvClear.visibility = if (s.toString().trim().isEmpty()) View.GONE else View.VISIBLE
                }

            })

            // History chips sit in two columns, so each row of history holds two entries.
            rlHistory.layoutManager = GridLayoutManager(this@SearchAppletActivity, 2)
            rlHistory.adapter = historyAdapter
            rlHistory.addItemDecoration(
                SimpleGridSpacingItemDecoration(
                    resources.getDimensionPixelSize(
                        R.dimen.grid_spacing
                    )
                )
            )
            rlResult.layoutManager = LinearLayoutManager(this@SearchAppletActivity)
            rlResult.adapter = requestAdapter

            rlSuggest.layoutManager = GridLayoutManager(this@SearchAppletActivity, 4)
            rlSuggest.adapter = recommendAdapter

            rlFind.layoutManager = LinearLayoutManager(this@SearchAppletActivity)
            rlFind.adapter = findAdapter

            // Icon tints follow the theme, in the same way as the title background set in
            // onCreate.
            ivBack.imageTintList = getColorStateList(if (isDarkTheme()) R.color.white else R.color.black)
            ivStatus.imageTintList =
                getColorStateList(if (isDarkTheme()) R.color.white else R.color.gray15)
            ivDelete.imageTintList =
                getColorStateList(if (isDarkTheme()) R.color.white else R.color.gray15)
        }
    }

    private fun dataInit() {
        // Loads history on a background coroutine; runBlocking waits for checkAllRequest, so
        // llFirst changes only after the history lookup finishes and has posted its own view
        // updates.
        GlobalScope.launch {
            runBlocking {
                val allEmpty = checkAllRequest()
                // llFirst is hidden only when every source checked by checkAllRequest came back
                // empty.
                runOnUiThread { binding.llFirst.visibility = if (allEmpty) View.GONE else View.VISIBLE }
            }
        }

        // Fetches recommendations for the current user id; the observer is tied to this activity's
        // lifecycle. A failed result leaves llSuggest as it was, while a success with a null or
        // empty list hides it.
        val recommendData = groupViewModel.recommendXcx(ChatManager.Instance().userId)
        recommendData.observe(this) {
            if (it.isSuccess) {
                val recommend = it.result
                if (recommend != null && recommend.size > 0) {
                    binding.llSuggest.visibility = View.VISIBLE
                    recommendAdapter.setList(recommend)
                } else {
                    binding.llSuggest.visibility = View.GONE
                }
            }
        }
        // Same handling as recommendations: success with items shows llFind and fills findAdapter,
        // success with none hides it, failure changes nothing.
        val findData = groupViewModel.findXcx()
        findData.observe(this) {
            if (it.isSuccess) {
                val find = it.result
                if (find != null && find.size > 0) {
                    binding.llFind.visibility = View.VISIBLE
                    findAdapter.setList(find)
                } else {
                    binding.llFind.visibility = View.GONE
                }
            }
        }
        // 键盘搜索事件
        binding.etApplet.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard search key runs the same search as tvSearch and returns true to
                // consume the action; other action ids return false, leaving them to the default
                // handling.
                searchApplet()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * 数据源是否为空
     * */
    private suspend fun checkAllRequest(): Boolean = coroutineScope {
        // The list holds one async task, the history load; awaitAll waits for each result, and
        // all() is true only if every returned string is empty, so "done" gives false and keeps
        // llFirst visible.
        val task = listOf(
            async { getHistoryList() },    // 获取历史记录
        ).awaitAll()
        task.all { it.isEmpty() }
    }

    // 获取历史记录
    private fun getHistoryList(): String {
        // Returns "done" when stored history exists and "" otherwise, because checkAllRequest
        // reads only whether the string is empty. View changes are posted with runOnUiThread
        // because this runs on a background coroutine.
        if (repository.getAppletHistoryDesc().isNotEmpty()) {
            val history = repository.getAppletHistoryDesc()
            runOnUiThread {
                historyAdapter.setList(history)
                binding.llHistory.visibility = View.VISIBLE
                // The expand control appears only when there are more than four entries: 4 entries
                // hide llStatus and 5 show it.
                binding.llStatus.visibility = if (history.size <= 4) View.GONE else View.VISIBLE
            }
            return "done"
        } else {
            runOnUiThread { binding.llHistory.visibility = View.GONE }
        }
        return ""
    }

    // 搜索数据
    private fun searchApplet() {
        // Blank or whitespace-only input does nothing; otherwise the first panel gives way to the
        // results list before the request is sent.
        if (binding.etApplet.text.toString().trim().isNotEmpty()) {
            binding.llFirst.visibility = View.GONE
            binding.rlResult.visibility = View.VISIBLE
            // The request pairs APP_APPLET_ADDRESS with the trimmed keyword.
            FinAppClient.appletApiManager.searchApplet(
                SearchAppletRequest(
                    AppServiceBase.APP_APPLET_ADDRESS,
                    binding.etApplet.text.toString().trim()
                ),
                object : FinCallback<SearchAppletResponse> {
                    override fun onSuccess(result: SearchAppletResponse?) {
                        // After a successful search the keyword is read from the field again and
                        // saved as a history entry with id 0 and the current time.
                        GlobalScope.launch {
                            repository.handleHistory(
                                AppletHistoryBean(
                                    0,
                                    binding.etApplet.text.toString().trim(),
                                    System.currentTimeMillis()
                                )
                            )
                        }

                        // A null response keeps the previous result list. The progress bar is
                        // hidden on both success and error, and it is shown only through
                        // onProgress.
                        result?.let {
                            val history = it.list
                            requestAdapter.setList(history)
                        }
                        binding.pb.visibility = View.GONE
                    }

                    override fun onError(code: Int, result: String?) {
                        // Code and message are joined with no separator, so code 500 and "fail"
                        // show "500fail", and a null message shows "500null".
                        ToastUtils.showShort("$code$result")
                        binding.pb.visibility = View.GONE
                    }

                    override fun onProgress(loadPct: Int, loadDes: String?) {
                        binding.pb.visibility = View.VISIBLE
                    }
                })
        }
    }

    /**
     * Picks the action by comparing the clicked view with each bound view.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.tvSearch -> searchApplet()
            binding.tvClear -> {
                // Clearing returns to the first panel and runs dataInit again to reload history
                // and the recommended and find data.
                binding.etApplet.setText("")
                binding.llFirst.visibility = View.VISIBLE
                binding.rlResult.visibility = View.GONE
                dataInit()
            }
            // tvStatus names the next action: "展开" while collapsed and "收起" while expanded.
            binding.llStatus -> {
                if (isExpanded) {
                    // 已展开，显示收起状态
                    isExpanded = false
                    binding.tvStatus.text = "展开"
                    historyAdapter.setRow(2)
                } else {
                    // 已收起，显示全部数据
                    isExpanded = true
                    binding.tvStatus.text = "收起"
                    // Expanded, the row count is the entry count divided by the two grid columns,
                    // rounded up, so 6 entries give 3 rows and 7 give 4.
                    historyAdapter.setRow((historyAdapter.data.size + 1) / 2)
                }
                // Called after setRow so the grid binds again with the new row count.
                historyAdapter.notifyDataSetChanged()
            }
            binding.ivBack -> finish()
            // ivDelete toggles the adapter's delete mode. Entering it hides the expand control,
            // the divider and the delete icon and shows tvAllClear and tvAllDone; leaving it
            // restores them, showing the expand control only above four entries.
            binding.ivDelete -> {
                if (historyAdapter.isClearStatus()) {
                    historyAdapter.setClearStatus(false)
                    binding.llStatus.visibility =
                        if (historyAdapter.data.size > 4) View.VISIBLE else View.GONE
                    binding.vDelete.visibility = View.VISIBLE
                    binding.ivDelete.visibility = View.VISIBLE
                    binding.tvAllClear.visibility = View.GONE
                    binding.tvAllDone.visibility = View.GONE
                } else {
                    historyAdapter.setClearStatus(true)
                    binding.llStatus.visibility = View.GONE
                    binding.vDelete.visibility = View.GONE
                    binding.ivDelete.visibility = View.GONE
                    binding.tvAllClear.visibility = View.VISIBLE
                    binding.tvAllDone.visibility = View.VISIBLE
                }
            }
            // Deletes all history in the background, then runs dataInit on the UI thread, which
            // finds an empty repository and hides llHistory.
            binding.tvAllClear -> {
                GlobalScope.launch {
                    repository.allClear()
                    runOnUiThread { dataInit() }
                }
            }
            // Leaves delete mode; llHistory is hidden if single deletions removed every entry.
            binding.tvAllDone -> {
                binding.llStatus.visibility =
                    if (historyAdapter.data.size > 4) View.VISIBLE else View.GONE
                binding.llHistory.visibility =
                    if (historyAdapter.data.size > 0) View.VISIBLE else View.GONE
                historyAdapter.setClearStatus(false)
                binding.vDelete.visibility = View.VISIBLE
                binding.ivDelete.visibility = View.VISIBLE
                binding.tvAllClear.visibility = View.GONE
                binding.tvAllDone.visibility = View.GONE
            }
        }
    }

    /**
     * The stored row is deleted in the background while the adapter drops the chip at once, so the
     * grid updates without waiting for the database.
     */
    override fun historyDelete(history: AppletHistoryBean) {
        GlobalScope.launch {
            repository.historyDelete(history)
        }
        historyAdapter.remove(history)
    }

    /**
     * Puts the chip's text in the field and searches again; a successful search passes the same
     * keyword to handleHistory once more.
     */
    override fun historyItem(history: AppletHistoryBean) {
        binding.etApplet.setText(history.name)
        searchApplet()
    }

    /**
     * Saves the opened applet with id 0 and the current time, then starts it from its app id alone
     * with a null third argument. When host is false the logo gets APP_APPLET_ADDRESS as a prefix;
     * when true it is stored unchanged.
     */
    private fun openApplet(appId: String, appName: String, logo: String, host: Boolean) {
        GlobalScope.launch {
            repository.handleApplet(
                AppletBean(
                    0,
                    appId,
                    appName,
                    if (host) logo else AppServiceBase.APP_APPLET_ADDRESS + logo, // 这里不添加域名地址
                    System.currentTimeMillis()
                )
            )
        }

        val request = IFinAppletRequest.fromAppId(appId)

        FinAppClient.appletApiManager.startApplet(
            this,
            request,
            null
        )
    }

    /**
     * Each AppletInfo field goes through a string template, so a null appId or logo becomes the
     * text "null". host is false, so the logo gets the address prefix.
     */
    override fun itemClick(item: AppletInfo) {
        openApplet(
            "${item.appId}",
            "${item.appName}",
            "${item.logo}",
            false
        )
    }

    /**
     * ResultBean fields are passed as they are; host is true, so image is stored without a prefix.
     */
    override fun itemClick(item: ResultBean) {
        openApplet(
            item.appid,
            item.name,
            item.image,
            true
        )
    }

}
