/*
 * Shows one sticker pack's detail page for the "id" intent extra and lets the user add, update or
 * remove the pack, like or unlike its author, share it as a link message and open two web pages.
 * dataInit asks the GroupViewModel for the detail; on success it stores the result in bean and
 * calls updateDataUI, which fills the header, the status button and both lists. Add, update and
 * remove go through handleEmoji and, for downloads, down, and then fetch the detail again; like
 * toggles go through likeEmojiAuthor and redraw from the locally changed bean. Installed packs
 * live under filesDir/sticker, where each file name starts with the pack's file_name and carries a
 * _version suffix.
 */
package cn.brimetec.chat.kit.emoji

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.brimetec.chat.kit.AppServiceBase
import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.WfcWebViewActivity
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity
import cn.brimetec.chat.kit.databinding.ActivityEmojiDetailBinding
import cn.brimetec.chat.kit.emoji.adapter.EmojiDetailIconAdapter
import cn.brimetec.chat.kit.emoji.adapter.EmojiDetailLikeAdapter
import cn.brimetec.chat.kit.emoji.bean.EmojiDetailBean
import cn.brimetec.chat.kit.emoji.bean.childrens
import cn.brimetec.chat.kit.emoji.bean.like
import cn.brimetec.chat.kit.group.GroupViewModel
import cn.brimetec.chat.kit.utils.AppUtils
import cn.brimetec.chat.kit.utils.FileUtil
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils
import cn.brimetec.chat.kit.utils.ViewUtil
import cn.brimetec.chat.kit.widget.GridSpacingItemDecoration
import cn.wildfirechat.message.LinkMessageContent
import cn.wildfirechat.message.Message
import cn.wildfirechat.remote.ChatManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.cyrovia.base.BaseActivity
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lqr.emoji.EmotionLayout
import com.lqr.emoji.StickerManager
import java.io.File
import kotlin.math.abs

/**
 * Acts as its own click listener and app bar offset listener, so onClick picks an action by which
 * view was tapped and onOffsetChanged sets the title colour from the scroll offset.
 */
class EmojiDetailActivity : BaseActivity(), View.OnClickListener, AppBarLayout.OnOffsetChangedListener {
    lateinit var binding: ActivityEmojiDetailBinding
    /**
     * Created on first access and scoped to this activity; each of the three server requests here
     * goes through it and returns a LiveData.
     */
    val groupViewModel by lazy {
        ViewModelProviders.of(this).get(
            GroupViewModel::class.java
        )
    }
    /**
     * Read once when the activity is constructed and passed to every request.
     */
    private val userId = ChatManager.Instance().userId
    /**
     * Null until the first successful detail response; onClick checks it before sharing, adding or
     * removing and liking.
     */
    var bean: EmojiDetailBean? = null
    /**
     * Both adapters start with empty lists and are filled by setList in updateDataUI.
     */
    val iconsAdapter by lazy { EmojiDetailIconAdapter(arrayListOf<childrens>()) }
    val likesAdapter by lazy { EmojiDetailLikeAdapter(arrayListOf<like>()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmojiDetailBinding.inflate(layoutInflater)
        ImmersionBar.with(this).let {
            it.titleBar(binding.v)
            it.statusBarDarkFont(false)
            it.init()
        }
        setContentView(binding.root)
        viewInit()
        dataInit()
    }

    fun viewInit() {
        binding.ivBack.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.tvStatus.setOnClickListener(this)
        binding.llContentLike.setOnClickListener(this)
        binding.tvService.setOnClickListener(this)
        binding.tvComplaint.setOnClickListener(this)
        // Icons are laid out four per row, with 27 dp spacing passed to the item decoration.
        binding.rlIcon.layoutManager = GridLayoutManager(this, 4)
        binding.rlIcon.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                ViewUtil.dpToPx(27),
                true
            )
        )
        binding.rlIcon.adapter = iconsAdapter
        binding.rlLikeUsers.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rlLikeUsers.adapter = likesAdapter
        // Needed so onOffsetChanged can fade the toolbar title in and out while the header
        // collapses.
        binding.appBarLayout.addOnOffsetChangedListener(this)
    }

    /**
     * Redraws every view from bean. It runs after each detail load and after each like toggle, so
     * each toggle sets both of its states explicitly rather than relying on the previous one.
     */
    private fun updateDataUI() {
        binding.title.text = bean?.name
        binding.tvTitleName.text = bean?.name
        binding.tvTitleName.text = bean?.name
        Glide.with(this@EmojiDetailActivity).load(bean?.author_avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.ivTitleUserHead)
        binding.tvTitleUsername.text = bean?.author
        Glide.with(this@EmojiDetailActivity).load(bean?.author_avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.ivContentUserHead)
        binding.tvContentUsername.text = bean?.author
        binding.tvContent.text = bean?.introd
        binding.tvContentDetail.text = bean?.like_text
        // A value of 0 means not liked; any other value shows the liked label and icon.
        if (bean?.is_like == 0) {
            binding.tvContentLike.text = "喜欢艺术家"
            binding.ivContentLike.setImageResource(R.mipmap.icon_emoji_like_unselect)
        } else {
            binding.tvContentLike.text = "取消喜欢艺术家"
            binding.ivContentLike.setImageResource(R.mipmap.icon_emoji_like_select)
        }
        // The installed file names decide whether an owned pack shows "已添加" or "更新".
        val fileNamesInDirectory: ArrayList<String>? =
            FileUtil()
                .getFileNamesInDirectory("$filesDir/sticker/")
        var isExist = true
        if (bean?.is_mine == 1) {
            if (fileNamesInDirectory != null) {
                var name = ""
                for (i in fileNamesInDirectory) {
                    if (i.startsWith(bean!!.file_name)) {
                        name = i
                        break
                    }
                }
                // Installed sticker files are named <file_name>_<version>.<ext>
                if (name.isNotEmpty()) {
                    // Example: file_name "cat", version 3 and installed file "cat_2.png" give
                    // "2.png", then "2", and 2 differs from 3, so isExist becomes false and the
                    // label reads "更新". If no file starts with file_name, name stays empty and the
                    // pack counts as present.
                    if (bean == null || name.split("_").last().split(".")[0].toInt() != bean?.version) {
                        isExist = false
                    }
                }
            } else {
                isExist = false
            }
            binding.tvStatus.text = if (isExist) "已添加" else "更新"
            binding.tvStatus.setTextColor(getColor(R.color.gray_28))
            binding.tvStatus.setBackgroundResource(R.drawable.shape_5_f4f4f4)
        } else {
            // Packs the user does not own always get the highlighted "添加" style.
            binding.tvStatus.text = "添加"
            binding.tvStatus.setTextColor(getColor(R.color.white))
            binding.tvStatus.setBackgroundResource(R.drawable.shape_round_detail_status)
        }
        Glide.with(this@EmojiDetailActivity).load(bean?.image).into(binding.ivBg)
        iconsAdapter.setList(bean?.childrens)
        // The like count is built from HTML with two font colours; when there are no likers, both
        // the list and the count are hidden.
        if (bean?.like?.isNotEmpty() == true) {
            binding.rlLikeUsers.visibility = View.VISIBLE
            binding.tvLikeNum.text = Html.fromHtml(
                "<font color='#5A6E97'>" + bean?.like_num + "</font>" + "<font color='#ABAAAA'>人喜欢</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
            likesAdapter.setList(bean?.like)
        } else {
            binding.rlLikeUsers.visibility = View.GONE
            binding.tvLikeNum.visibility = View.GONE
        }
        // Both scrim colours follow the dark theme setting.
        binding.toolbarLayout.setContentScrimColor(getColor(if (AppUtils().isDarkTheme()) R.color.black else R.color.colorPrimary))
        binding.toolbarLayout.setStatusBarScrimColor(getColor(if (AppUtils().isDarkTheme()) R.color.black else R.color.colorPrimary))
    }

    /**
     * Each call creates a new LiveData and observes it with this activity as owner. It runs in
     * onCreate and again after every successful add or remove. A missing extra sends id 0.
     */
    private fun dataInit() {
        val emojiDetail =
            groupViewModel.getEmojiDetail(intent.getIntExtra("id", 0), userId)
        emojiDetail.observe(this) { t ->
            if (t.isSuccess) {
                bean = t.result
                updateDataUI()
            } else
                ToastUtils.showShort("暂无数据")
        }
    }

    /**
     * Type 1 downloads the pack, either as a first add or as an update; any other type, which
     * onClick sends as 2, removes it. After a success the detail is fetched again, so is_mine and
     * version come from the server.
     */
    private fun handleEmoji(id: Int, type: Int, tv: TextView, bean: EmojiDetailBean) {
        val data =
            groupViewModel.userUpdateEmojiStatus(
                userId,
                id,
                type
            )
        data.observe(this) { t ->
            if (t.isSuccess) {
                if (type == 1) {
                    val url: String = t.result.url
                    val host: String = cacheDir.toString()
                    // Example: a url ending "/stickers/cat.zip" gives "cat", so the zip is saved
                    // as cacheDir/cat.
                    val filePath: String = url.split("/").last().split(".")[0]
                    down(url, "$host/$filePath", tv, bean)
                } else {
                    // Removal deletes every sticker file whose name starts with file_name, which
                    // covers all versions of the pack.
                    val filesWithPrefix: List<File> =
                        FileUtil().getFilesWithPrefix(
                            "$filesDir/sticker/",
                            bean.file_name
                        )
                    for (file in filesWithPrefix) {
                        FileUtils.delete(file)
                    }
                    tv.text = "添加"
                    // The keyboard's sticker tabs are reloaded only when an EmotionLayout instance
                    // exists.
                    if (EmotionLayout.emotion != null) {
                        StickerManager.getInstance().loadStickerCategory()
                        EmotionLayout.emotion.updateTabs()
                        EmotionLayout.emotion.initListener()
                    }
                }
                dataInit()
            } else
                ToastUtils.showShort("操作失败")
        }
    }

    /**
     * Downloads the zip to path. The listener callbacks drive the label text, the unpacking and
     * the keyboard refresh.
     */
    private fun down(url: String, path: String, tv: TextView, bean: EmojiDetailBean) {
        // Read before progress() replaces the label with the percentage.
        val isUpdate = tv.text == "更新"
        // Sets up FileDownloader with this context before getImpl is used.
        FileDownloader.setup(this)
        FileDownloader.getImpl().create(url)
            .setPath(path)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // Float division keeps the fraction. For example, 512 of 2048 bytes gives 0.25
                    // * 100 = 25, shown as "25%"; integer division would give 0.
                    tv.text = (soFarBytes / totalBytes.toFloat() * 100).toInt().toString() + "%"
                }

                override fun completed(task: BaseDownloadTask) {
                    // For an update, the old version's files are deleted before the new ones
                    // arrive, so the prefix match in updateDataUI finds only the new version.
                    if (isUpdate) {
                        val filesWithPrefix: List<File> =
                            FileUtil().getFilesWithPrefix(
                                "$filesDir/sticker/",
                                bean.file_name
                            )
                        for (file in filesWithPrefix) {
                            FileUtils.delete(file)
                        }
                    }
                    tv.text = "已添加"
                    // The zip is unpacked into a staging folder, filesDir/emoji, and each file
                    // gets the _version suffix that updateDataUI later parses.
                    if (ZipUtils.unzipFile(path, "$filesDir/emoji").size > 0) {
                        val results =
                            FileUtil().addSuffixToFilesInFolder(
                                "$filesDir/emoji",
                                "_${bean.version}"
                            )
                        for (result in results) {
                            // For each renamed file, the staging folder is moved into the sticker
                            // folder, and then the staging folder and the downloaded zip are
                            // deleted.
                            if (result.success) {
                                FileUtils.move("$filesDir/emoji", "$filesDir/sticker")
                                File("$filesDir/emoji").delete()
                                File(path).delete()
                            }
                        }
                    }
                    // emojiSortFiles holds a comma-separated list of file_name_version entries.
                    // The new pack is appended only when the list already has content, so "a_1"
                    // becomes "a_1,cat_4".
                    val string: String? = SharedPreferencesUtils.getString("emojiSortFiles")
                    if (!TextUtils.isEmpty(string)) {
                        SharedPreferencesUtils.putString(
                            "emojiSortFiles",
                            string + "," + bean.file_name + "_" + bean.version
                        )
                    }
                    if (EmotionLayout.emotion != null) {
                        StickerManager.getInstance().loadStickerCategory()
                        EmotionLayout.emotion.updateTabs()
                        EmotionLayout.emotion.initListener()
                    }
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    // Removes the partial download so a retry starts from scratch.
                    File(path).delete()
                    // The pack is already recorded as added, so "更新" downloads it again on tap.
                    tv.text = "更新"
                    ToastUtils.showShort("下载失败，请重试")
                }

                override fun warn(task: BaseDownloadTask) {
                }
            }).start()
    }

    /**
     * Type 1 likes the author and type 2 unlikes. The click listener is detached while the request
     * is pending to block repeated taps, and it is attached again after a successful response.
     */
    private fun likeEmojiAuthor(type: Int) {
        binding.llContentLike.setOnClickListener(null)
        val data =
            groupViewModel.likeEmojiAuthor(
                bean?.uid.toString(),
                userId,
                type
            )
        data.observe(this) { t ->
            if (t.isSuccess) {
                if (type == 1) {
                    // The count is changed locally instead of being fetched again. For example, 10
                    // likes become 11 on a like and 9 on an unlike.
                    bean?.is_like = 1
                    bean?.like_num = bean?.like_num?.plus(1)!!
                } else {
                    bean?.is_like = 0
                    bean?.like_num = bean?.like_num?.minus(1)!!
                }
                updateDataUI()
                binding.llContentLike.setOnClickListener(this)
            } else
                ToastUtils.showShort("操作失败")
        }
    }

    /**
     * Picks the action by comparing the tapped view with the bound views.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.ivBack -> {
                finish()
            }
            binding.ivShare -> {
                // Sharing builds a link message with the pack name, a page URL carrying the pack
                // id and the introduction as digest, then hands it to ForwardActivity under the
                // "message" extra.
                if (bean != null) {
                    val content = LinkMessageContent(
                        bean?.name, "${AppServiceBase.APP_YOUMEIREN_SERVER_ADDRESS}/emoji?id=${
                            bean?.id.toString()
                        }"
                    )
                    content.contentDigest = bean?.introd
                    val msg = Message()
                    msg.content = content
                    val intent = Intent(this, ForwardActivity::class.java)
                    intent.putExtra("message", msg)
                    startActivity(intent)
                }
            }
            binding.tvStatus -> {
                bean?.let {
                    // The label text is part of the rule. An owned pack whose label is not "更新" is
                    // removed (type 2); an owned pack showing "更新", or a pack not owned, is
                    // downloaded (type 1).
                    val type = if (bean?.is_mine == 1 && binding.tvStatus.text != "更新") 2 else 1
                    handleEmoji(bean?.id!!, type, binding.tvStatus, bean!!)
                } ?: ToastUtils.showShort("数据获取异常，请退出重进")
            }
            binding.llContentLike -> {
                bean?.let {
                    // is_like 0 sends a like (1); any other value sends an unlike (2).
                    likeEmojiAuthor(if (bean?.is_like == 0) 1 else 2)
                }
            }
            binding.tvService -> {
                // Both agreement pages open in the in-app web view under the server address.
                WfcWebViewActivity.loadUrl(
                    this,
                    "服务声明",
                    "${AppServiceBase.APP_YOUMEIREN_SERVER_ADDRESS}/agreement/emojiService"
                )
            }
            binding.tvComplaint -> {
                WfcWebViewActivity.loadUrl(
                    this,
                    "侵权投诉",
                    "${AppServiceBase.APP_YOUMEIREN_SERVER_ADDRESS}/agreement/emojiInfringement"
                )
            }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // For example, with a scroll range of 300, an offset of -300 means fully collapsed, so the
        // title turns white. Offset 0 means fully expanded, so it turns transparent. Between
        // these, the colour last set stays.
        if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
            binding.title.setTextColor(getColor(R.color.white))
        } else if (verticalOffset == 0) {
            binding.title.setTextColor(getColor(R.color.transparent))
        }
    }
}
