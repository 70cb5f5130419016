/*
 * Wraps a status code and message around one AgreementVersionData payload.
 */
package cn.brimetec.chat.kit.bean

data class AgreementVersionBean(
    val code: Int,
    val message: String,
    val data: AgreementVersionData
)
