// Stand-in for the mini-program runtime's main-process client (com.syvonix.lib.applet, not available). It keeps the
// registered handlers and APIs, asks the applet store (FinStore) for applet info, search and favourites, and "starts"
// an applet by recording it and opening the plain host screen FinAppHomeActivity in this process. The applet process
// is this process when its name ends with ":FinApp" (ShadowApplication.setProcessName under Robolectric).
package com.syvonix.lib.applet.client

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.sdk.api.IAppletApiManager
import com.syvonix.lib.applet.sdk.api.IAppletOpenTypeHandler
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.model.FavoriteAppletListRequest
import com.syvonix.lib.applet.sdk.model.SearchAppletRequest
import com.syvonix.lib.applet.sdk.model.SearchAppletResponse
import org.json.JSONObject

object FinAppClient {
    const val APPLET_PROCESS_SUFFIX = ":FinApp"
    private const val USED_PREFS = "fin_applet_used"

    internal var application: Application? = null
    internal var finAppConfig: FinAppConfig? = null
    internal var appletProcessCallHandler: IAppletApiManager.AppletProcessCallHandler? = null
    internal val gson = Gson()

    var appletOpenTypeHandler: IAppletOpenTypeHandler? = null

    val extensionApiManager = ExtensionApiManager()

    fun isFinAppProcess(context: Context): Boolean {
        return Application.getProcessName()?.endsWith(APPLET_PROCESS_SUFFIX) == true
    }

    fun init(application: Application, config: FinAppConfig, callback: FinCallback<Any?>?) {
        this.application = application
        finAppConfig = config
        callback?.onSuccess(null)
    }

    private fun usedApplets(context: Context) = context.getSharedPreferences(USED_PREFS, Context.MODE_PRIVATE)

    val appletApiManager: IAppletApiManager = object : IAppletApiManager {
        override fun startApplet(context: Context, request: IFinAppletRequest, callback: FinCallback<String>?) {
            val config = finAppConfig
            if (config == null) {
                callback?.onError(-1, "小程序SDK未初始化")
                return
            }
            val qr = request.qrCode?.let { Uri.parse(it) }
            val appId = request.appId ?: qr?.getQueryParameter("appId")
            if (appId.isNullOrEmpty()) {
                callback?.onError(-1, "无效的小程序")
                return
            }
            val path = request.startParams["path"]?.toString() ?: qr?.getQueryParameter("path")
            val url = FinStore.url(null, "runtime/applet/$appId", mapOf("userId" to config.userId))
            FinStore.call("GET", url, null) { data, code, error ->
                if (data !is JSONObject) {
                    callback?.onError(code, error)
                    return@call
                }
                val info = gson.fromJson(data.toString(), FinAppInfo::class.java)
                info.appId = appId
                info.appPath = path
                usedApplets(context).edit().putLong(appId, System.currentTimeMillis()).apply()
                val intent = Intent(context, FinAppHomeActivity::class.java)
                    .putExtra(FinAppHomeActivity.EXTRA_APP_INFO, gson.toJson(info))
                    .putExtra(FinAppHomeActivity.EXTRA_START_PARAMS, JSONObject(request.startParams).toString())
                if (data.has("favorite")) {
                    intent.putExtra(FinAppHomeActivity.EXTRA_FAVORITE, data.optBoolean("favorite"))
                }
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                callback?.onSuccess(appId)
            }
        }

        override fun searchApplet(request: SearchAppletRequest, callback: FinCallback<SearchAppletResponse>?) {
            callback?.onProgress(0, null)
            val url = FinStore.url(request.apiServer, "runtime/applet/search",
                mapOf("userId" to finAppConfig?.userId, "text" to request.text))
            FinStore.call("GET", url, null) { data, code, error ->
                if (data is JSONObject) {
                    callback?.onSuccess(gson.fromJson(data.toString(), SearchAppletResponse::class.java))
                } else {
                    callback?.onError(code, error)
                }
            }
        }

        override fun getFavoriteApplets(request: FavoriteAppletListRequest, callback: FinCallback<FavoriteAppletListResp>?) {
            val url = FinStore.url(request.apiServer, "runtime/favorite/list",
                mapOf("userId" to finAppConfig?.userId, "pageNo" to request.pageNo, "pageSize" to request.pageSize))
            FinStore.call("GET", url, null) { data, code, error ->
                if (data is JSONObject) {
                    callback?.onSuccess(gson.fromJson(data.toString(), FavoriteAppletListResp::class.java))
                } else {
                    callback?.onError(code, error)
                }
            }
        }

        override fun isUsedApplet(appId: String): Boolean {
            val app = application ?: return false
            return usedApplets(app).contains(appId)
        }

        override fun finishRunningApplet(appId: String) {
            FinAppProcessClient.runningActivities().filter { it.appId == appId }.forEach { it.finish() }
        }

        override fun finishAllRunningApplets() {
            FinAppProcessClient.runningActivities().forEach { it.finish() }
        }

        override fun closeApplet(appId: String) {
            finishRunningApplet(appId)
        }

        override fun closeApplets() {
            finishAllRunningApplets()
        }

        override fun clearApplets() {
            finishAllRunningApplets()
            application?.let { usedApplets(it).edit().clear().apply() }
        }

        override fun clearUserCache(appId: String?, onComplete: () -> Unit) {
            onComplete()
        }

        override fun callInAppletProcess(appId: String, event: String, data: String, callback: FinCallback<String>?) {
            val handler = FinAppProcessClient.mainProcessCallHandler
            if (handler == null) {
                callback?.onError(-1, "applet process not running")
            } else {
                handler.onMainProcessCall(event, data, callback)
            }
        }

        override fun setAppletProcessCallHandler(handler: IAppletApiManager.AppletProcessCallHandler?) {
            appletProcessCallHandler = handler
        }
    }

    fun updateFavorite(appId: String, favorite: Boolean, onResult: (Boolean, Int, String?) -> Unit) {
        val url = FinStore.url(null, "runtime/favorite/" + if (favorite) "add" else "remove", emptyMap())
        val body = JSONObject().put("userId", finAppConfig?.userId ?: "").put("appId", appId)
        FinStore.call("POST", url, body) { _, code, error -> onResult(code == 0, code, error) }
    }
}
