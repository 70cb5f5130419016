/*
 * Holds the single certifyId string that CertifyIdBean carries as its data.
 */
package cn.brimetec.chat.kit.bean

data class CertifyIdData(
    val certifyId: String
)
