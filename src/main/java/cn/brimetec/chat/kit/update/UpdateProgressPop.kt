/*
 * Downloads the file at url into the app cache's update folder as soon as the popup's view is
 * built, shows its progress, then hands the file to the system installer. Touching outside and
 * pressing back cannot close the popup; the shown code closes it only when the download fails.
 * Download callbacks update the view through binding, so onViewCreated must assign binding before
 * down runs. After completion the progress view is hidden and an install button lets the user
 * start installation again.
 */
package cn.brimetec.chat.kit.update

import android.content.Context
import android.view.View

import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.databinding.PopUpdateProgressBinding

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

import razerdp.basepopup.BasePopupWindow

class UpdateProgressPop(context: Context,var url:String) : BasePopupWindow(context) {
    lateinit var binding: PopUpdateProgressBinding
    var listener: onUpdateDoneListener? = null
    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.pop_update_progress)

    }


     fun setProgress(progress:Int){
         binding.upv.setProgress(progress)
     }

     fun setOnUpdateDoneListener(listener: onUpdateDoneListener){
         this.listener = listener
     }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Must run before down, since the progress and completion callbacks write to binding.
        binding = PopUpdateProgressBinding.bind(contentView)


        down(context.cacheDir.path + "/update/" + url.split("/").last())

        binding.install.setOnClickListener {
            AppUtils.installApp(context.cacheDir.path + "/update/" + url.split("/").last())
        }
    }


    fun down(path:String){
        // Initializes the downloader with this context before getImpl is used.
        FileDownloader.setup(context)
        FileDownloader.getImpl().create(url)
            .setPath(path)
            .setListener(object : FileDownloadListener(){
                override fun warn(task: BaseDownloadTask?) {

                }

                override fun pending(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {

                }

                override fun progress(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    // Float division keeps the fraction: 512 of 2048 bytes gives 0.25 × 100 = 25.
                    binding.upv.setProgress((soFarBytes.toFloat()/totalBytes * 100).toInt())
                }

                override fun completed(task: BaseDownloadTask?) {
                    binding.upv.setProgress(100)
                    ToastUtils.showShort("下载完成，即将进入安装页面")
                    // Opens the installer at once; the install button revealed below lets the user
                    // open it again from the same file.
                    AppUtils.installApp(path)
                    binding.upv.visibility = View.GONE
                    binding.install.visibility = View.VISIBLE

                }

                override fun paused(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {

                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    // Shows a failure toast and closes the popup; no retry is started here.
                    ToastUtils.showShort("下载失败，请重试")
                    dismiss()
                }

            }).start()
    }


    interface onUpdateDoneListener {
        fun downDone(path:String)
    }
}
