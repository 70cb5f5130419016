/*
 * Shows a card built from the "code", "head" and "name" intent extras, saves the whole card as an
 * image, and scans an invite QR code. Scanning starts ScanQRCodeActivity for a result.
 * onActivityResult passes the scanned text to onScanPcQrCode, which returns the invite token to
 * the caller as a "code" extra. Saving first asks for storage and media permissions, then save()
 * shows PopLoading and captures binding.root in a coroutine. init must run after binding is
 * inflated, because it wires listeners and loads images into the binding's views.
 */
package cn.brimetec.chat.kit.newface

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.brimetec.chat.kit.R
import cn.brimetec.chat.kit.databinding.ActivityNewFaceBinding
import cn.brimetec.chat.kit.pop.PopLoading
import cn.brimetec.chat.kit.qrcode.ScanQRCodeActivity
import cn.brimetec.chat.kit.utils.ViewToImageUtils
import cn.brimetec.chat.kit.utils.permission.PermissionInterceptor
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.cyrovia.base.BaseActivity
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewFaceActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityNewFaceBinding
    /**
     * Matched in onActivityResult to pick out results from the scanner.
     */
    private val REQUEST_CODE_SCAN_QR_CODE = 100
    /**
     * Created in init, so save must not run before init.
     */
    private var loading: PopLoading? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        binding = ActivityNewFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any cancelled or failed result goes to the base class without further handling.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        if (requestCode == REQUEST_CODE_SCAN_QR_CODE) {
            val qrcode = data!!.getStringExtra("SCAN_RESULT")
            // A missing extra becomes the text "null", which fails both prefix checks and shows
            // the unrecognised-code toast.
            onScanPcQrCode(qrcode.toString())
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    fun init(){
        loading = PopLoading(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivScan.setOnClickListener(this)
        binding.ivSave.setOnClickListener(this)
        Glide.with(this).load(intent.getStringExtra("code"))
            .into(binding.ivCode)
        val options = RequestOptions()
            .circleCrop()
        Glide.with(this).load(intent.getStringExtra("head")).apply(options)
            .into(binding.ivHead)
        binding.tvName.text = intent.getStringExtra("name")
    }

    private fun onScanPcQrCode(qrcode: String) {
        try {
            if (qrcode.startsWith("https://test.invite.example/down.html#/?invitationCode=") || qrcode.startsWith("http://app.invite.example/down/#/?invitationCode=")) {
                // Takes the text after the first "=", for example "...invitationCode=AB12" gives
                // "AB12". An empty code gives "", and a later "=" cuts the token there.
                val token = qrcode.split("=").toTypedArray()[1]
                val intentPc = Intent()
                intentPc.putExtra("code", token)
                setResult(RESULT_OK, intentPc)
                finish()
            } else {
                //无法识别的二维码
                ToastUtils.showShort("未扫描到可识别的二维码")
            }
        } catch (e: Exception) {
            //无法识别的二维码
            ToastUtils.showShort("未扫描到可识别的二维码")
        }
    }

    fun save(){
        loading!!.showPopupWindow()
        // The back arrow stays hidden while the capture runs, so it does not appear in the saved
        // image of binding.root.
        binding.ivBack.visibility = View.GONE
        // The capture runs in a coroutine off the main thread, so its callback switches back to
        // the UI thread before it touches views or toasts.
        GlobalScope.launch {
            val utils = ViewToImageUtils()

            utils.saveViewAsImage(this@NewFaceActivity, binding.root){
                runOnUiThread {
                    if(it){
                        ToastUtils.showShort("图片保存成功")
                    }else{
                        ToastUtils.showShort("图片保存失败")
                    }
                    loading!!.dismiss()
                    binding.ivBack.visibility = View.VISIBLE
                }
            }

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.iv_save -> {
                XXPermissions.with(this)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .permission(Permission.READ_MEDIA_IMAGES)
                    .permission(Permission.READ_MEDIA_VIDEO)
                    .permission(Permission.READ_MEDIA_AUDIO)
                    .interceptor(PermissionInterceptor("此权限用于保存二维码用以分享新人"))
                    .request { permissions: List<String?>?, all: Boolean ->
                        if (!all) {
                            return@request
                        }
                        save()
                    }

            }
            R.id.iv_scan -> {
                val permissions1 = arrayOf(Permission.CAMERA)
                // Without camera permission the scanner is not opened on this tap. The request
                // code reuses 100.
                if (!checkPermission(permissions1)) {
                    customRequestPermissions(permissions1, 100)
                    return
                }
                val intentScanQrCode = Intent(this, ScanQRCodeActivity::class.java)
                startActivityForResult(intentScanQrCode, REQUEST_CODE_SCAN_QR_CODE)
            }
        }
    }
}
