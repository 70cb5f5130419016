/*
 * Wraps a status code and message around one CertifyIdData payload.
 */
package cn.brimetec.chat.kit.bean

data class CertifyIdBean(
    val code: Int,
    val message: String,
    val data: CertifyIdData
)
