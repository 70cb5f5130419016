/*
 * Immutable response holder that pairs status fields with a nested GuardianStatusBean payload.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class CheckGuardianStatusBean(
    val code: String,
    val message: String,
    val searchTime: String,
    val success: Boolean,
    val data: GuardianStatusBean
)
