/*
 * Exposes named native calls to the applet runtime: apis() lists the event names and invoke()
 * sends each one to a branch that answers through the caller's ICallback. Some branches answer at
 * once with stored or chat-user data. Location answers later from a listener, once permissions are
 * granted, and map navigation launches an external app. Both Alipay calls park the callback in the
 * companion field iCallback, which PayHandler (through notifyPayResult) or the auth thread
 * (through handleAuthResult) reads later, and onDestroy clears it. Because that field is shared by
 * all instances, only the most recent payment or authorization caller gets a result.
 */
package cn.brimetec.chat.kit.net.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import cn.brimetec.chat.kit.applet.bean.AlipayResultBean
import cn.brimetec.chat.kit.applet.bean.AppletAlipayBean
import cn.brimetec.chat.kit.applet.bean.AppletNavigationBean
import cn.brimetec.chat.kit.applet.pay.AliPayHelper
import cn.brimetec.chat.kit.utils.permission.PermissionInterceptor
import cn.wildfirechat.remote.ChatManager
import com.alipay.sdk.app.AuthTask
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.interfaces.ICallback
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.lqr.emoji.AppConfigure
import com.tencent.mmkv.MMKV
import org.json.JSONException
import org.json.JSONObject
import java.net.URISyntaxException

class CustomApi(context: Context) : BaseApi(context) {
    /**
     * Each name here is matched in invoke by exact string comparison, so the spelling must stay
     * identical in both places.
     */
    override fun apis(): Array<String> {
        return arrayOf(
            "customApi",  //拓展 Api
            "requestLocation",  //请求定位
            "requestWechatPay",  //微信支付
            "requestAliPay",  //支付宝支付
            "alipayAuthorization",  //支付宝授权
            "jumpShare",  //即刻分享
            "mapLocation",  //地图导航
            "requestUserInfo" //个人信息
        )
    }

    /**
     * 监听小程序 postmessage，回传小程序信息到小程序
     *
     * @param event    信息标识，异步返回时会携带此标识，以区分不同消息
     * @param param    回传信息
     * @param callback 异步返回回调
     */
    override fun invoke(event: String?, param: JSONObject?, callback: ICallback?) {
        // A null event equals none of the names, so it falls through every branch and nothing is
        // called back.
        if (event == "customApi") {
            //获取用户手机号
            val json = JSONObject()
            // decodeString returns null for a missing key, and org.json's put with a null value
            // drops the key, so an unset phone or uid is simply absent from the reply.
            val sp = MMKV.defaultMMKV()
            json.put("phone", sp.decodeString("appletUserPhone"))
            //获取用户uid通讯需要，用此可获取所需用户，信息
            json.put("muid", sp.decodeString("appletUserUid"))
            // The double-bang throws if the caller passed no callback.
            callback!!.onSuccess(json)
        } else if (event == "requestLocation") {
            // Location is only attempted after both permissions are granted; the interceptor shows
            // the rationale text before the system prompt.
            XXPermissions.with(context)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .interceptor(PermissionInterceptor("此权限用于定位，获取附近商家以及优惠活动"))
                .request { _: List<String>, all: Boolean ->
                    if (all) {
                        val result = JSONObject()
                        // A new client is built for every request, using the application context
                        // from AppConfigure rather than the context given to this api.
                        val mLocationClient = AMapLocationClient(AppConfigure.getApplicationContext())
                        val mLocationOption = AMapLocationClientOption()
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                        // Asks for a single fix, so the listener is expected to report one result
                        // per request.
                        mLocationOption.setOnceLocation(true)
                        // Address lookup is what fills province, city and address below; without
                        // it those fields would be empty.
                        mLocationOption.setNeedAddress(true)
                        mLocationClient.setLocationOption(mLocationOption)
                        mLocationClient.startLocation()
                        // Only a non-null location with errorCode 0 counts as success; any other
                        // code becomes a bare onFail with no detail.
                        mLocationClient.setLocationListener { amapLocation: AMapLocation? ->
                            if (null != amapLocation && amapLocation.errorCode == 0) {
                                //可在其中解析amapLocation获取相应内容。
                                val latitude = amapLocation.latitude //获取纬度
                                val longitude = amapLocation.longitude //获取经度

                                //省、市
                                val Province = amapLocation.province
                                val City = amapLocation.city

                                //具体地址信息
                                val Address = amapLocation.address
                                // Latitude and longitude go in as JSON numbers, while the three
                                // address parts go in as strings.
                                result.put("latitude", latitude)
                                result.put("longitude", longitude)
                                result.put("province", Province)
                                result.put("city", City)
                                result.put("address", Address)
                                callback!!.onSuccess(result)
                            } else {
                                callback!!.onFail()
                            }
                        }
                    } else {
                        // Any missing permission, even if the other was granted, ends in onFail.
                        callback!!.onFail()
                    }
                }
        } else if (event == "requestWechatPay") {
        } else if (event == "requestAliPay") {
            // The install check runs before the callback is stored, so a missing app fails with
            // code 1002 and leaves any pending payment caller untouched.
            if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                ToastUtils.showShort("请先安装支付宝")
                val json = JSONObject()
                try {
                    json.put("code", 1002)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                callback?.onFail(json)
                return
            }
            // Stored before the payment starts so that notifyPayResult can find it later; this
            // replaces any earlier caller still waiting.
            iCallback = callback
            // Only orderInfo from the parsed param is passed on to the payment helper.
            val appletAlipayBean = Gson().fromJson(param.toString(), AppletAlipayBean::class.java)
            // The result comes back as a message to this fresh PayHandler, which handles it on the
            // main looper.
            AliPayHelper.startPay(
                FinAppProcessClient.getAppletProcessActivity(),
                appletAlipayBean.orderInfo,
                PayHandler()
            )
        } else if (event == "alipayAuthorization") {
            // Unlike payment, a missing app here fails with no code object.
            if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                ToastUtils.showShort("请先安装支付宝")
                callback?.onFail()
                return
            }
            iCallback = callback
            // The whole param JSON, turned into text, is used as the auth info string.
            authWithAlipay(param.toString())
        } else if (event == "jumpShare") {
            //记录需要重新打开的小程序及页面路径
            val jsonObject = JSONObject(param.toString())
            // Multi-process mode lets another process read these keys; optString writes an empty
            // string when appid or url is missing. This branch never calls back.
            val states = MMKV.mmkvWithID("ReloadApplet", MMKV.MULTI_PROCESS_MODE)
            states.encode("reloadAppletId", jsonObject.optString("appid"))
            states.encode("reloadAppletPath", jsonObject.optString("url"))
        } else if (event == "mapLocation") {
            // type selects the app: 0, 1 or 2. Any other value does nothing, and a missing app
            // only shows a toast, with no callback either way.
            val mapNavigationBean = Gson().fromJson(param.toString(), AppletNavigationBean::class.java)

            //地图选择：0->高德地图 1->百度地图 2->腾讯地图
            when (mapNavigationBean.type) {
                0 -> {
                    if (!AppUtils.isAppInstalled("com.autonavi.minimap")) {
                        ToastUtils.showShort("请先安装高德地图")
                        return
                    }
                    try {
                        val intent = Intent()
                        // For latitude 30.5 and longitude 114.3 the query gets
                        // dlat=30.5&dlon=114.3; the name is concatenated as given.
                        intent.data = Uri.parse(
                            ("androidamap://route"
                                    + "?sourceApplication=" + context.packageName + "&"
                                    + "dname=" + mapNavigationBean.name + "&"
                                    + "dlat=" + mapNavigationBean.latitude + "&" /// 目的地纬度
                                    + "dlon=" + mapNavigationBean.longitude + "&" /// 目的地经度
                                    + "dev=0&m=0&t=0")
                        )
                        context.startActivity(intent)
                    } catch (e: URISyntaxException) {
                        Log.e("InnerApi", "高德地图调用失败")
                    }
                }

                1 -> {
                    if (!AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                        ToastUtils.showShort("请先安装百度地图")
                        return
                    }
                    try {
                        val intent = Intent()
                        // The destination is packed as latlng:lat,lon|name:name, for example
                        // latlng:30.5,114.3|name:Shop.
                        intent.data = Uri.parse(
                            ("baidumap://map/direction?mode=driving&"
                                    + "destination=latlng:" + mapNavigationBean.latitude + "," + mapNavigationBean.longitude + "|" + "name:" + mapNavigationBean.name)
                        )
                        context.startActivity(intent)
                    } catch (e: URISyntaxException) {
                        Log.e("InnerApi", "百度地图调用失败")
                    }
                }

                2 -> {
                    if (!AppUtils.isAppInstalled("com.tencent.map")) {
                        ToastUtils.showShort("请先安装腾讯地图")
                        return
                    }
                    try {
                        val intent = Intent()
                        // Here the coordinates go in tocoord as lat,lon and the name goes in the
                        // to parameter, with this package as the referer.
                        intent.data = Uri.parse(
                            ("qqmap://map/routeplan?type=drive&"
                                    + "tocoord=" + mapNavigationBean.latitude + "," + mapNavigationBean.longitude + "&to=" + mapNavigationBean.name + "&"
                                    + "policy=0&referer=" + context.packageName)
                        )
                        context.startActivity(intent)
                    } catch (e: URISyntaxException) {
                        Log.e("InnerApi", "腾讯地图调用失败")
                    }
                }
            }
        } else if (event == "requestUserInfo") {

            //获取用户昵称与头像
            val json = JSONObject()
            // Both fields come from the current user's info, fetched without forcing a refresh.
            json.put("nickName", ChatManager.Instance().getUserInfo(ChatManager.Instance().userId, false).displayName)
            json.put("avatar", ChatManager.Instance().getUserInfo(ChatManager.Instance().userId, false).portrait)
            callback!!.onSuccess(json)
        }
    }

    /**
     * 支付宝授权
     */
    private fun authWithAlipay(authInfo: String) {
        // authV2 runs on a new worker thread, so invoke returns before authorization completes.
        val authRunnable = Runnable {
            // 构造AuthTask 对象
            val authTask = AuthTask(FinAppProcessClient.getAppletProcessActivity())
            //授权回调
            val result = authTask.authV2(authInfo, true)
            // handleAuthResult runs on that worker thread, so the stored callback is invoked off
            // the main thread.
            handleAuthResult(result)
        }

        // 必须异步调用
        val authThread = Thread(authRunnable)
        authThread.start()
    }

    /**
     * 支付宝授权回调
     */
    private fun handleAuthResult(result: Map<String, String>) {
        // 判断resultStatus 为“9000”则代表授权成功
        if (result["resultStatus"] == "9000") {
            // Only a resultStatus of "9000" is success; its "result" string is forwarded under the
            // key result.
            if (iCallback != null) {
                val stringValue = result["result"]
                val json2 = JSONObject()
                try {
                    json2.put("result", stringValue)
                } catch (e: JSONException) {
                    Log.e("CustomApi", "参数传输失败！")
                }
                iCallback?.onSuccess(json2)
            }
        } else {
            // 其他状态值则为授权失败
            if (iCallback != null) {
                // Unlike notifyPayResult, this path leaves iCallback set after replying.
                iCallback?.onFail()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared field drops any pending payment or auth caller, so a result that
        // arrives later finds null and is ignored.
        iCallback = null
    }

    /**
     * 支付回调的处理类
     */
    @SuppressLint("HandlerLeak")
    private class PayHandler : Handler(Looper.getMainLooper()) {
        /**
         * Only messages with what equal to -99 are handled; everything else is ignored.
         */
        override fun handleMessage(msg: Message) {
            if (msg.what == -99) {
                //支付宝支付回调
                val resultBean = AlipayResultBean(msg.obj as Map<String, String>)
                val resultStatus: String = resultBean.resultStatus
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    notifyPayResult(9000)
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    notifyPayResult(6001)
                } else {
                    //支付失败
                    notifyPayResult(-1)
                }
            }
        }
    }

    /**
     * iCallback lives here so that the static-like notifyPayResult and every instance share one
     * pending caller.
     */
    companion object {
        //用于回调通知支付结果
        private var iCallback: ICallback? = null

        /**
         * 通知支付结果
         */
        fun notifyPayResult(errCode: Int) {
            // With errCode 9000 the caller gets onSuccess(null). Any other code, such as 6001,
            // arrives as onFail({"code":6001}). The field is then cleared, so a second
            // notification for the same payment is ignored.
            if (iCallback != null) {
                if (errCode == 9000) {
                    iCallback?.onSuccess(null)
                } else {
                    val json = JSONObject()
                    try {
                        json.put("code", errCode)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    iCallback?.onFail(json)
                }
                iCallback = null
            }
        }
    }
}
