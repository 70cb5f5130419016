package cn.brimetec.chat.kit.applet.bean

/**
 * An applet's payment request: the signed order string for the Alipay SDK.
 */
data class AppletAlipayBean(
    val orderInfo: String?
)
