// Stand-in for the mini-program runtime's applet start request (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.sdk.api.request

interface IFinAppletRequest {
    val appId: String?
    val qrCode: String?
    val startParams: Map<String, Any?>

    fun setStartParams(params: Map<String, *>?): IFinAppletRequest

    companion object {
        @JvmStatic
        fun fromAppId(appId: String?): IFinAppletRequest = Request(appId, null)

        @JvmStatic
        fun fromQrCode(qrCode: String?): IFinAppletRequest = Request(null, qrCode)
    }

    private class Request(override val appId: String?, override val qrCode: String?) : IFinAppletRequest {
        override val startParams = LinkedHashMap<String, Any?>()

        override fun setStartParams(params: Map<String, *>?): IFinAppletRequest {
            startParams.clear()
            params?.let { startParams.putAll(it) }
            return this
        }
    }
}
