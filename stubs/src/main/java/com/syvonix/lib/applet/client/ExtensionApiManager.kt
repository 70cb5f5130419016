// Stand-in for the mini-program runtime's extension API registry (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.client

import com.syvonix.lib.applet.interfaces.IApi

class ExtensionApiManager {
    private val apis = ArrayList<IApi>()

    fun registerApi(api: IApi) {
        apis.add(api)
        api.onCreate()
    }

    fun getRegisteredApis(): List<IApi> = apis
}
