// Stand-in for the mini-program runtime's scope descriptions (com.syvonix.lib.applet, not available): what each scope
// lets an applet do, as the permission prompts tell the user.
package com.syvonix.lib.applet.modules.applet_scope.bean

import com.syvonix.lib.applet.main.host.Host

class AppletScopeBean private constructor(private val scope: String, private val description: String) {
    fun getDetailDesc(host: Host): String = (host.finAppInfo.appTitle ?: host.appId) + description

    companion object {
        private val beans = listOf(
            AppletScopeBean("scope.userLocation", "申请获取你的位置信息"),
            AppletScopeBean("scope.camera", "申请使用你的摄像头"),
            AppletScopeBean("scope.record", "申请使用你的麦克风")
        ).associateBy { it.scope }

        fun getBean(scope: String): AppletScopeBean? = beans[scope]
    }
}
