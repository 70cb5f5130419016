/*
 * Pulls three keys out of the result map; a null map or a missing key yields an empty string,
 * never null.
 */
package cn.brimetec.chat.kit.applet.bean

/**
 * The Alipay SDK's payment answer (resultStatus, result, memo).
 */
class AlipayResultBean(rawResult: Map<String, String>?) {
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
    val memo: String = rawResult?.get("memo") ?: ""
}
