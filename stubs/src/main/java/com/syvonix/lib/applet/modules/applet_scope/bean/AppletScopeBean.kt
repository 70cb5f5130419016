// Stand-in for the mini-program runtime's scope descriptions (com.syvonix.lib.applet, not available): the scopes
// whose system permissions the runtime asks for, and the text that tells the user why.
package com.syvonix.lib.applet.modules.applet_scope.bean

import android.content.Context
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.host.Host

class AppletScopeBean(val scope: String, private val purpose: String) {
    companion object {
        private val beans = listOf(
            AppletScopeBean("scope.userLocation", "获取你的位置信息"),
            AppletScopeBean("scope.camera", "使用你的摄像头"),
            AppletScopeBean("scope.record", "使用你的麦克风")
        )

        fun getBean(scope: String): AppletScopeBean? = beans.firstOrNull { it.scope == scope }
    }

    fun getDetailDesc(host: Host): String = getDetailDesc(host.getActivity(), host.finAppConfig, host.finAppInfo)

    fun getDetailDesc(context: Context, finAppConfig: FinAppConfig, finAppInfo: FinAppInfo): String =
        "${finAppInfo.appTitle ?: finAppInfo.appId ?: ""}申请$purpose"
}
