/*
 * Shows a full-screen ad image passed in the launching intent, runs a five-second countdown, and
 * then sends the user on to the main screen or the login screen. onCreate picks the image whose
 * scale string matches the screen ratio from getDisplayResult and loads it with Glide. Both the
 * countdown finishing and the skip button call showNextScreen, which checks the network and the
 * stored credentials before choosing showMain or showLogin. Tapping the go button cancels the
 * countdown and acts on the ad's type: an invite page, an app package, a web link or a WeChat mini
 * program.
 */
package cn.brimetec.chat.app.ad

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View

import androidx.core.app.ActivityOptionsCompat

import cn.brimetec.chat.app.login.LoginActivity
import cn.brimetec.chat.app.main.TwoLevelActivity
import cn.brimetec.chat.kit.doings.DoingsActivity
import cn.brimetec.chat.kit.utils.NetworkUtil
import cn.brimetec.chat.kit.viewmodel.bean.AdBean
import cn.wildfirechat.chat.databinding.ActivityAdBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.cyrovia.base.BaseActivity
import com.cyrovia.im.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

class AdActivity : BaseActivity(),View.OnClickListener {
    /**
     * id and token are read once, on first use, from the "config" preferences; a missing key
     * returns the given default, so the !! does not throw for a missing key.
     */
    private val id:String by lazy{
        getSharedPreferences("config", Context.MODE_PRIVATE).getString("id","")!!
    }
    private val token:String by lazy{
        getSharedPreferences("config", Context.MODE_PRIVATE).getString("token","")!!
    }

    private lateinit var binding: ActivityAdBinding
    /**
     * Keeps its initial value when no image in the bean matches the screen ratio.
     */
    private var url: String ="";
    private lateinit var bean: AdBean.AdDataBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clicks on the countdown view reach onClick, which only cancels the countdown for it,
        // because only tvGo has an action there.
        binding!!.cdvTime.setOnClickListener(this)
        binding.tvGo.setOnClickListener(this)
        binding!!.cdvTime.setCountdownTime(5000)
        binding!!.cdvTime.setOnCountdownFinishListener { showNextScreen() }
        binding.cdvTime.setOnSkipClickListener {
            binding.cdvTime.cancelTime()
            showNextScreen()
        }


        // The cast throws if the extra is missing or of another type, so the caller must supply an
        // AdDataBean under "bean".
        bean = intent.getSerializableExtra("bean") as AdBean.AdDataBean

        // The first image whose scale equals the ratio label wins; getDisplayResult is recomputed
        // on each iteration.
        for(image in bean.images){
            if(image.scale == getDisplayResult()){
                url = image.image
                break
            }
        }
        Glide.with(this)
            .load(url)
            .into(binding!!.ivAd)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps the countdown from calling showNextScreen after the activity is
        // destroyed.
        binding.cdvTime.cancelTime()
    }

    private fun showNextScreen() {
        // When a VPN is detected the method returns without navigating or showing anything, so the
        // user stays on the ad screen.
        if(NetworkUtil.detectionVPN(this)){
            return;
        }
        if(NetworkUtil.isNetWorkConnect(this)){
            // Main is chosen only when id, token and the stored applet phone are all non-empty; if
            // any one is empty the user goes to login.
            if(!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(
                    MMKV.defaultMMKV()?.decodeString("appletUserPhone")
                )){
                showMain();
            }else{
                showLogin();
            }
        }else{
            // The dialog cannot be dismissed by back or an outside tap: retry re-runs the whole
            // check, and exit finishes the activity.
            MaterialDialog.Builder(this)
                .theme(if (isDarkTheme()) Theme.DARK else Theme.LIGHT)
                .title("提示")
                .content("检测到您的设备无法连接到网络！")
                .cancelable(false)
                .positiveText("重试")
                .negativeText("退出")
                .onPositive { dialog, which ->
                    showNextScreen()
                    dialog.dismiss()
                }
                .onNegative { dialog, which -> finish() }
                .build().show()
        }
    }

    private fun showMain() {
        val intent = Intent(mContext,TwoLevelActivity::class.java)
        // Clearing the task makes the main screen the new root, so back does not return to the ad.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(mContext,R.anim.fade_in, R.anim.fade_out).toBundle())
        finish()
    }

    private fun showLogin(){
        try {
            val intent = Intent(mContext, LoginActivity::class.java)
            // Forwards the kicked-off flag from this activity's own intent, defaulting to false.
            intent.putExtra("isKickedOff",getIntent().getBooleanExtra("isKickedOff",false))
            startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(mContext,R.anim.fade_in, R.anim.fade_out).toBundle())
            finish()
        }catch (e : Exception){
            ToastUtils.showShort("登录页面启动失败，请重新进入！")
            finish()
        }
    }


    // 按屏幕高宽比匹配广告图片的比例
    private fun getDisplayResult(): String {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val mScreenWidth = dm.widthPixels - 0f
        val mScreenHeight = dm.heightPixels - 0f
        // Height over width is rounded to two decimals and compared as text with the rounded
        // reference ratios below.
        var bili = String.format("%.2f", mScreenHeight / mScreenWidth)
        val bilidefault: String = String.format("%.2f", (16f / 9f))
        val bilidefault2: String = String.format("%.2f", (2f / 1f))
        val bilidefault3: String = String.format("%.2f", (1.97f / 1f))
        val bilidefault4: String = String.format("%.2f", (13f / 6f))
        // Example: 1080x1920 gives "1.78", equal to 16/9 rounded, so "16:9"; 1080x2340 gives
        // "2.17", equal to 13/6, so "19.5:9"; any ratio with no match also falls back to "18:9".
        return if (bili == bilidefault) {
            "16:9"
        } else if (bili == bilidefault2) {
            "18:9"
        }else if (bili == bilidefault3) {
            "17.73:9"
        } else if (bili == bilidefault4) {
            "19.5:9"
        } else {
            "18:9"
        }
    }


    private fun launchApp(appPackageId:String) {
        val packageManager = packageManager
        // Returns null when the package is not installed or has no launch activity, which leads to
        // the store fallback.
        val intent = packageManager.getLaunchIntentForPackage(appPackageId)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else {
            ToastUtils.showShort("应用未安装，跳转到应用商店")
            // 引导到应用商店
            try {
                val uri = Uri.parse("market://details?id=${appPackageId}")
                val marketIntent = Intent(Intent.ACTION_VIEW, uri)
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(marketIntent)
            } catch (e: Exception) {
                ToastUtils.showShort("无法打开应用商店")
            }
        }
    }

    private fun openBrowser(url:String) {
        // Only http and https links are opened; any other href shows a toast instead.
        if(url.length > 0 && (url.startsWith("http://") || url.startsWith("https://"))){
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort("无法打开浏览器")
            }
        }else{
            ToastUtils.showShort("无效的 URL")
        }
    }

    override fun onClick(v: View?) {
        // Every click, on either view, stops the countdown so it cannot navigate by itself
        // afterwards.
        binding!!.cdvTime.cancelTime()
        if(v == binding.tvGo){
            // Type 2 treats href as a package name, 3 as a web URL and 4 as a mini-program path;
            // any other type does nothing beyond stopping the countdown.
            when(bean!!.type){
                1->{
                    // Type 1 acts only when href contains "page/invite"; this check needs only id
                    // and token, not the applet phone that showNextScreen also requires.
                    if(bean.href.contains("page/invite")){
                        if(!TextUtils.isEmpty(id) &&!TextUtils.isEmpty(token)){
                            showNextScreen()
                            val intent = Intent(mContext, DoingsActivity::class.java);
                            intent.putExtra("from","me");
                            startActivity(intent);
                        }else{
                            showLogin()
                        }
                    }
                }
                2 ->{
                    // The next screen is started first, and then the external app or store is
                    // opened.
                    showNextScreen()
                    val appPackageId:String = bean.href
                    launchApp(appPackageId)
                }
                3 ->{
                    showNextScreen()
                    openBrowser(bean.href)
                }
                4 ->{
                    showNextScreen()
                    val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = "YOUR_MINI_PROGRAM_ID"
                    req.path = bean.href
                    // Requests the released version of the mini program, opened at the path given
                    // in href.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    api.sendReq(req)
                }
            }
        }

    }
}
