/*
 * Shows a paged list of sticker packs from GroupViewModel, with a carousel header on the first
 * page, and lets the user add, update or remove a pack. A tap on a pack's button sends a status
 * change to the server. On success, an add or update downloads a zip into the cache directory,
 * unzips it into filesDir/emoji, suffixes the files with the pack version and moves them into
 * filesDir/sticker, while a removal deletes the matching files there. Both paths then reload the
 * stickers of the shared EmotionLayout and restart the list from page 1.
 */
package cn.brimetec.chat.kit.emoji.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.brimetec.chat.kit.databinding.FragmentSiftBinding
import cn.brimetec.chat.kit.emoji.EmojiDetailActivity
import cn.brimetec.chat.kit.emoji.adapter.EmojiSiftAdapter
import cn.brimetec.chat.kit.emoji.bean.Lists
import cn.brimetec.chat.kit.emoji.bean.kindsList
import cn.brimetec.chat.kit.group.GroupViewModel
import cn.brimetec.chat.kit.utils.FileUtil
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils
import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.cyrovia.base.BaseFragment
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lqr.emoji.EmotionLayout
import com.lqr.emoji.StickerManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import java.io.File

class SiftFragment : BaseFragment(), OnLoadMoreListener, EmojiSiftAdapter.onItemClickListener {
    lateinit var binding: FragmentSiftBinding
    val groupViewModel: GroupViewModel by lazy {
        ViewModelProviders.of(this).get(GroupViewModel::class.java)
    }
    /**
     * Read once, when the fragment is constructed, and sent with every list and status request.
     */
    val userId = ChatManager.Instance().userId
    val adapter: EmojiSiftAdapter by lazy { EmojiSiftAdapter(ArrayList(), true) }
    /**
     * Index 0 holds the carousel header; each later entry holds one loaded page of packs.
     */
    val list = ArrayList<kindsList>()
    /**
     * Pages are counted from 1. onStart, onLoadMore and the failure branch of dataInit all change
     * this value.
     */
    var page = 1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSiftBinding.inflate(inflater)
        viewInit()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Every return to the foreground, such as coming back from the detail screen, drops any
        // later pages and reloads from the top.
        page = 1
        dataInit()
    }

    private fun viewInit() {
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setEnableLoadMore(true)
        binding.refresh.setOnLoadMoreListener(this)
        binding.rl.layoutManager = LinearLayoutManager(activity)
        binding.rl.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    private fun dataInit() {
        // Each call registers a new observer on the LiveData that getEmojisList returns for the
        // current page.
        groupViewModel.getEmojisList(page, userId).observe(viewLifecycleOwner) { result ->
            if (result.isSuccess && result.result != null) {
                // Page 1 rebuilds the list as the header plus the first page; later pages only
                // append one LIST entry.
                if (page == 1) {
                    list.clear()
                    list.add(kindsList(result.result.carousel, kindsList.HEADER))//头部轮播数据
                    list.add(kindsList(result.result.list.data, kindsList.LIST))//列表数据
                } else {
                    list.add(kindsList(result.result.list.data, kindsList.LIST))//列表数据
                }
                adapter.setList(list)
                binding.rl.post {
                    // Hands the adapter the names of the files already in filesDir/sticker.
                    adapter.getListData().setFileList(FileUtil().getFileNamesInDirectory("${activity?.filesDir}" + "/sticker/"))//获取文件名
                }
                binding.refresh.finishLoadMore()
                // Skips the header when counting loaded packs. With a total of 25, two pages of 10
                // give 20 < 25, so loading more stays on; a third page of 5 reaches 25 and turns
                // it off.
                binding.refresh.setEnableLoadMore(list.drop(1).sumOf { it.list.size } < result.result.list.total)
            } else {
                // Undoes the increment from onLoadMore, so the next load asks for the same page
                // again.
                if (page > 1) page--
                binding.refresh.finishLoadMore(false)
                ToastUtils.showShort("暂无数据")
            }

        }
    }



    //下载或删除表情包
    private fun handleEmoji(id: Int, type: Int, tv: TextView, bean: Lists) {
        // Type 1 adds or updates a pack and type 2 removes it. On success, type 1 replies with the
        // zip URL.
        groupViewModel.userUpdateEmojiStatus(userId, id, type).observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                if (type == 1) {  //type = 1获取zip下载地址
                    // The target file is named from the URL's last segment, cut at its first dot.
                    // For example, ".../cats.v2.zip" becomes "<cacheDir>/cats".
                    down(it.result.url, "${activity?.cacheDir}/${it.result.url.split("/").last().split(".")[0]}", tv, bean)//开始下载
                } else {//删除表情包
                    // Matches on the prefix file_name, so every versioned copy of the pack is
                    // deleted.
                    FileUtil().getFilesWithPrefix("${activity?.filesDir}" + "/sticker/", bean.file_name).forEach { file -> FileUtils.delete(file) }
                    tv.text = "添加"
                    if (EmotionLayout.emotion != null) {
                        StickerManager.getInstance().loadStickerCategory()
                        EmotionLayout.emotion.updateTabs()
                        EmotionLayout.emotion.initListener()
                    }
                }
                // Reloads from page 1 so each pack's state is fetched again.
                page = 1
                dataInit()
            } else {
                ToastUtils.showShort("操作失败")
            }
        }
    }

    //下载
    private fun down(url: String, path: String, tv: TextView, bean: Lists) {
        val isUpdate = tv.text == "更新" // read before progress() replaces the label
        FileDownloader.setup(context)
        FileDownloader.getImpl().create(url).setPath(path)
            .setListener(object : FileDownloadListener(){
                override fun pending(baseDownloadTask: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun progress(baseDownloadTask: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // For example, 512 of 2048 bytes shows "25%".
                    tv.text = "${(soFarBytes.toFloat() / totalBytes * 100).toInt()}%"
                }
                override fun paused(baseDownloadTask: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun completed(baseDownloadTask: BaseDownloadTask) {
                    //如果是升级，就删除原来的表情包
                    if (isUpdate) {
                        FileUtil().getFilesWithPrefix("${activity?.filesDir}" + "/sticker/", bean.file_name).forEach { file ->
                            FileUtils.delete(file)
                        }
                    }
                    tv.text = "已添加"
                    //解压
                    val result = ZipUtils.unzipFile(path, "${activity?.filesDir}/emoji")
                    //如果解压成功，处理解压好的表情包文件
                    if (result.size > 0) {
                        // Appends "_" plus the pack version to each unzipped file, for example
                        // "_3" for version 3. This is the same file_name_version form that the
                        // order string stores.
                        FileUtil().addSuffixToFilesInFolder("${activity?.filesDir}/emoji", "_${bean.version}" ).forEach { file ->
                            //重命名成功后移到sticker目录
                            if (file.success){
                                // Runs only when a rename reports success. The emoji folder's
                                // contents go into sticker, and then the emoji folder and the zip
                                // are deleted.
                                FileUtils.move("${activity?.filesDir}/emoji",  "${activity?.filesDir}/sticker")
                                //删除原始emoji文件夹
                                File("${activity?.filesDir}/emoji").delete()
                                //删除原始zip
                                File(path).delete()
                            }
                        }
                    }
                    //处理缓存
                    val emojiSortFiles = SharedPreferencesUtils.getString("emojiSortFiles")
                    // The saved order string gains the new pack only when it is already stored and
                    // non-empty.
                    if (!TextUtils.isEmpty(emojiSortFiles)){
                        SharedPreferencesUtils.putString("emojiSortFiles","$emojiSortFiles,${bean.file_name}_${bean.version}")
                    }
                    //下面刷新Emoji表情包
                    if (EmotionLayout.emotion != null) {
                        // Reloads the sticker categories so the emotion panel shows the new pack.
                        val instance = StickerManager.getInstance()
                        instance.loadStickerCategory()
                        //更新表情包tabs
                        EmotionLayout.emotion.updateTabs()
                        //重新设置表情包item的监听
                        EmotionLayout.emotion.initListener()
                    }
                }
                override fun `warn`(baseDownloadTask: BaseDownloadTask) {}
                override fun error(baseDownloadTask: BaseDownloadTask, e: Throwable) {
                    // Removes the partly written zip at the cache path.
                    File(path).delete()
                    // The pack is already recorded as added, so "更新" downloads it again on tap.
                    tv.text = "更新"
                    ToastUtils.showShort("下载失败，请重试")
                }
            }).start()
    }

    //加载
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Increments before the request. dataInit steps the page back if the request fails.
        page++
        dataInit()
    }

    override fun emojiDetails(v: View, id: Int) {//表情包详情
        // The detail screen receives the pack id as the "id" extra.
        startActivity(Intent(activity, EmojiDetailActivity::class.java).putExtra("id", id))
    }

    /**
     * For a pack with is_mine == 1, a "更新" label downloads it again and any other label removes
     * it. Packs the user doesn't have are always added with type 1.
     */
    override fun emojiStatus(v: TextView, bean: Lists) {//表情包本地有就删除，无就添加
        handleEmoji(
            id = bean.id,
            type = if (bean.is_mine == 1) {
                //如果是自己下载过的可能需要更新
                if (v.text == "更新") 1//更新表情包
                else 2//删除
            } else 1,
            tv = v,
            bean = bean
        )
    }

    override fun search(v: View) {

    }

}
