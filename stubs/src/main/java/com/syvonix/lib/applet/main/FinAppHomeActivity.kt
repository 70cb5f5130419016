// Stand-in for the mini-program runtime's applet host screen (com.syvonix.lib.applet, not available): no applet code
// runs; it shows the applet's title and path under a capsule (more / close), hands the capsule taps to the registered
// CapsuleHandler, and answers an applet's API calls (invokeApi) from the registered extension APIs and the runtime's
// own APIs (openBrowser, getNonBusinessDomainHtmlParams, getUserProfile, initVConsole).
package com.syvonix.lib.applet.main

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.userprofile.GetUserProfileApi
import com.syvonix.lib.applet.api.vconsole.VConsoleApi
import com.syvonix.lib.applet.api.web.DomainParamsApi
import com.syvonix.lib.applet.api.web.OpenBrowserApi
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.model.MenuShareContent
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.permission.PermissionAsk
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuHelper
import com.syvonix.lib.applet.sdk.api.CapsuleHandler
import org.json.JSONObject

open class FinAppHomeActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_APP_INFO = "fin_app_info"
        const val EXTRA_START_PARAMS = "fin_start_params"
        const val EXTRA_FAVORITE = "fin_favorite"
    }

    lateinit var finAppInfo: FinAppInfo
        private set

    val appId: String
        get() = finAppInfo.appId ?: ""

    var favorite: Boolean? = null

    private val apis = ArrayList<IApi>()

    private val host by lazy { Host(this) }

    fun getAppletHost(): Host = host

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finAppInfo = FinAppClient.gson.fromJson(intent.getStringExtra(EXTRA_APP_INFO) ?: "{}", FinAppInfo::class.java)
        if (intent.hasExtra(EXTRA_FAVORITE)) {
            favorite = intent.getBooleanExtra(EXTRA_FAVORITE, false)
        }
        FinAppProcessClient.onActivityCreated(this)
        val runtimeApis = listOf(OpenBrowserApi(host), DomainParamsApi(this, host), GetUserProfileApi(host), VConsoleApi(host))
        (FinAppProcessClient.callback?.getRegisterExtensionApis(this).orEmpty() + runtimeApis).forEach {
            apis.add(it)
            it.onCreate()
        }
        setContentView(buildContent())
    }

    private fun buildContent(): LinearLayout {
        val density = resources.displayMetrics.density
        val bar = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding((12 * density).toInt(), (8 * density).toInt(), (12 * density).toInt(), (8 * density).toInt())
        }
        bar.addView(TextView(this).apply {
            id = R.id.fin_applet_title
            text = finAppInfo.appTitle ?: appId
            textSize = 17f
            setTextColor(Color.BLACK)
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(capsuleButton(R.id.fin_capsule_more, "···") { onMoreButtonClick() })
        bar.addView(capsuleButton(R.id.fin_capsule_close, "×") { onCloseButtonClick() })
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(bar)
            addView(TextView(this@FinAppHomeActivity).apply {
                text = finAppInfo.appPath ?: finAppInfo.appDescription ?: ""
                setTextColor(Color.DKGRAY)
                setPadding((12 * density).toInt(), 0, (12 * density).toInt(), 0)
            })
        }
    }

    private fun capsuleButton(viewId: Int, label: String, onClick: () -> Unit) = TextView(this).apply {
        id = viewId
        text = label
        textSize = 18f
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.parseColor("#E6E6E6"))
        setPadding(24, 4, 24, 4)
        setOnClickListener { onClick() }
    }

    /**
     * An applet's call of an API by event name: the applet-process extension APIs answer first, then the runtime's
     * own, then the ones registered in the main process. Returns false when no API names the event.
     */
    fun invokeApi(event: String, param: JSONObject, callback: ICallback): Boolean {
        val api = apis.firstOrNull { event in it.apis() }
            ?: FinAppClient.extensionApiManager.getRegisteredApis().firstOrNull { event in it.apis() }
            ?: return false
        api.invoke(event, param, callback)
        return true
    }

    fun onMoreButtonClick() {
        val handler = FinAppProcessClient.capsuleHandler
        val defaultMenu = CapsuleHandler.MoreButtonClickHandler { showDefaultMoreMenu() }
        if (handler != null) handler.onMoreButtonClick(this, appId, defaultMenu) else showDefaultMoreMenu()
    }

    fun onCloseButtonClick() {
        val handler = FinAppProcessClient.capsuleHandler
        val close = CapsuleHandler.CloseButtonClickHandler { finish() }
        if (handler != null) handler.onCloseButtonClick(this, appId, close) else finish()
    }

    private fun showDefaultMoreMenu() {
        val uiConfig = FinAppClient.finAppConfig?.uiConfig
        val items = LinkedHashMap<String, () -> Unit>()
        if (uiConfig?.isHideForwardMenu != true) {
            items["转发"] = { MoreMenuHelper.invokeForwardMenuAction(this) }
        }
        val shareHandlerClass = FinAppClient.finAppConfig?.shareAppletHandlerClass
        if (uiConfig?.isHideShareAppletMenu != true && shareHandlerClass != null) {
            items["分享"] = {
                shareHandlerClass.getDeclaredConstructor().newInstance()
                    .onShareApplet(this, finAppInfo, MenuShareContent(finAppInfo.appTitle, finAppInfo.appPath))
            }
        }
        val isFavorite = favorite
        if (uiConfig?.isHideFavoriteMenu != true && isFavorite != null) {
            items[if (isFavorite) "取消收藏" else "收藏"] = {
                MoreMenuHelper.updateAppletFavoriteState(this, !isFavorite, object : FinSimpleCallback<Any?>() {
                    override fun onError(code: Int, error: String?) {
                        Toast.makeText(this@FinAppHomeActivity, error, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }
        AlertDialog.Builder(this)
            .setItems(items.keys.toTypedArray()) { _, which -> items.values.elementAt(which).invoke() }
            .setNegativeButton("取消", null)
            .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionAsk.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onDestroy() {
        apis.forEach { it.onDestroy() }
        apis.clear()
        FinAppProcessClient.onActivityDestroyed(this)
        super.onDestroy()
    }
}
