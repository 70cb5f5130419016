/*
 * Manages the user's emoji packs page by page. dataInit loads a page from GroupViewModel into the
 * adapter and tells it which pack files are on disk. A row's button removes or installs a pack
 * through the server and updates the sticker folder. The sort button toggles drag mode and, when
 * sorting ends, saves the new order. After any change to the installed packs or their order,
 * refreshPanel reloads the sticker panel if one exists.
 */
package cn.brimetec.chat.kit.emoji

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.brimetec.chat.kit.databinding.ActivityEmojiSettingsBinding
import cn.brimetec.chat.kit.emoji.adapter.EmojiLocalAdapter
import cn.brimetec.chat.kit.emoji.bean.childrens
import cn.brimetec.chat.kit.group.GroupViewModel
import cn.brimetec.chat.kit.utils.FileUtil
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils
import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.cyrovia.base.BaseActivity
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.lqr.emoji.EmotionLayout
import com.lqr.emoji.StickerManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * My emojis: the user's packs, each downloaded, updated or removed from its row; "排序" lets the rows be
 * dragged and "完成" saves their order on the server and in "emojiSortFiles".
 */
class EmojiSettingsActivity : BaseActivity(), View.OnClickListener, OnLoadMoreListener,
    EmojiLocalAdapter.onItemClickListener {

    lateinit var binding: ActivityEmojiSettingsBinding
    val adapter by lazy { EmojiLocalAdapter(arrayListOf()) }
    val groupViewModel by lazy { ViewModelProviders.of(this).get(GroupViewModel::class.java) }
    /**
     * Read once, when the activity is constructed.
     */
    private val userId: String = ChatManager.Instance().userId
    /**
     * One-based page number; onLoadMore advances it and a failed load steps it back.
     */
    private var page = 1
    /**
     * Lazy because filesDir is only available once the activity has a context.
     */
    private val stickerDir by lazy { "$filesDir/sticker/" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbarAndStatusBar()
        binding = ActivityEmojiSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewInit()
        dataInit()
    }

    private fun viewInit() {
        binding.ivBack.setOnClickListener(this)
        binding.tvSort.setOnClickListener(this)
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setOnLoadMoreListener(this)
        binding.rl.layoutManager = LinearLayoutManager(this)
        binding.rl.adapter = adapter
        adapter.setOnItemClickListener(this)
        // Rows move on a long-press drag only while sorting.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun isLongPressDragEnabled() = adapter.isSort

            override fun onMove(rv: RecyclerView, holder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // The adapter reorders its own list; returning true lets the drag continue.
                adapter.onMove(holder.bindingAdapterPosition, target.bindingAdapterPosition)
                return true
            }

            override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
            }
        }).attachToRecyclerView(binding.rl)
    }

    private fun dataInit() {
        groupViewModel.getMyEmojis(page, userId).observe(this) { result ->
            if (result.isSuccess && result.result != null) {
                // Page 1 replaces the list and later pages append.
                if (page == 1) adapter.setList(result.result.data) else adapter.addData(result.result.data)
                // Gives the adapter the current sticker file names after every page.
                adapter.setFileList(FileUtil().getFileNamesInDirectory(stickerDir))
                binding.refresh.finishLoadMore()
                // Load-more stays on while fewer rows are shown than the server's total, e.g. 20
                // of 35.
                binding.refresh.setEnableLoadMore(adapter.data.size < result.result.total)
            } else {
                // Undoes the increment from onLoadMore, so the failed page is requested again next
                // time.
                if (page > 1) page--
                binding.refresh.finishLoadMore(false)
                ToastUtils.showShort("暂无数据")
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        dataInit()
    }

    override fun onClick(v: View) {
        if (v == binding.ivBack) {
            finish()
        } else if (!adapter.isSort) {
            setSort(true)
        } else {
            val sorted = adapter.getSortedDataList()
            // A tap in sort mode saves the order: the server gets the emo_ids joined by commas,
            // e.g. "12,7".
            groupViewModel.sortEmojis(userId, sorted.joinToString(",") { it.emo_id.toString() }).observe(this) { result ->
                if (result.isSuccess) {
                    // Stored only after the server accepts, as file_name_version entries in the
                    // new order, e.g. "cat_3,dog_1".
                    SharedPreferencesUtils.putString("emojiSortFiles", sorted.joinToString(",") { "${it.file_name}_${it.version}" })
                    setSort(false)
                    refreshPanel()
                } else {
                    ToastUtils.showShort("操作失败")
                }
            }
        }
    }

    private fun setSort(sort: Boolean) {
        adapter.isSort = sort
        binding.tvSort.text = if (sort) "完成" else "排序"
        // Full rebind so every row picks up the new isSort value.
        adapter.notifyDataSetChanged()
    }

    /** "移除" removes the pack and its files; "下载" and "更新" install the server's version of it. */
    override fun emojiHandle(v: TextView, bean: childrens) {
        // The action is chosen by the button's current text; any text other than "移除" installs.
        val remove = v.text == "移除"
        // Status 2 is sent for removal and 1 otherwise.
        groupViewModel.userUpdateEmojiStatus(userId, bean.emo_id, if (remove) 2 else 1).observe(this) { result ->
            if (!result.isSuccess) {
                ToastUtils.showShort("操作失败")
            } else if (remove) {
                // Local files are deleted only after the server accepts the removal, matched by
                // the pack's file_name prefix.
                FileUtil().getFilesWithPrefix(stickerDir, bean.file_name).forEach { FileUtils.delete(it) }
                adapter.remove(bean)
                refreshPanel()
            } else {
                // Installs from the URL in the server's response, not one stored on the row.
                install(result.result.url, bean)
            }
        }
    }

    /** Downloads the pack's zip and puts its folder under sticker/ as <file_name>_<version>, in place of an older one. */
    private fun install(url: String, bean: childrens) {
        // The download path is the URL's last segment up to its first dot, e.g. .../cat.v2.zip
        // becomes cacheDir/cat.
        val path = "$cacheDir/${url.split("/").last().split(".")[0]}"
        FileDownloader.setup(this)
        FileDownloader.getImpl().create(url).setPath(path).setListener(object : FileDownloadSampleListener() {
            override fun completed(task: BaseDownloadTask) {
                // Old files with this pack's prefix go first, so only the new version stays.
                FileUtil().getFilesWithPrefix(stickerDir, bean.file_name).forEach { FileUtils.delete(it) }
                // Extracted into a scratch emoji folder, so the version suffix is applied only to
                // the new files before they move under sticker/.
                ZipUtils.unzipFile(path, "$filesDir/emoji")
                FileUtil().addSuffixToFilesInFolder("$filesDir/emoji", "_${bean.version}")
                FileUtils.move("$filesDir/emoji", stickerDir)
                // The zip is removed once extracted.
                FileUtils.delete(path)
                adapter.setFileList(FileUtil().getFileNamesInDirectory(stickerDir))
                refreshPanel()
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                ToastUtils.showShort("操作失败")
            }
        }).start()
    }

    private fun refreshPanel() {
        // Nothing to refresh while EmotionLayout.emotion is null.
        if (EmotionLayout.emotion != null) {
            StickerManager.getInstance().loadStickerCategory()
            EmotionLayout.emotion.updateTabs()
            EmotionLayout.emotion.initListener()
        }
    }
}
