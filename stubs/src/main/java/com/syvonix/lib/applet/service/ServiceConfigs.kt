// Stand-in for the mini-program runtime's page configuration (com.syvonix.lib.applet, not available): the applet's
// id, title and user that a page's API layer starts with.
package com.syvonix.lib.applet.service

import com.syvonix.lib.applet.main.host.AppHost
import org.json.JSONObject

object ServiceConfigs {
    fun createCommonJsApiConfigJson(appHost: AppHost): String = JSONObject()
        .put("appId", appHost.appId)
        .put("appTitle", appHost.finAppInfo.appTitle)
        .put("userId", appHost.finAppConfig.userId)
        .toString()
}
