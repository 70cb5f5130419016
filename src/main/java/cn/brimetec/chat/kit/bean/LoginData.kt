/*
 * Holds login result fields, each with a default; userId alone is mutable, and only phone and
 * freezeReason may be null.
 */
package cn.brimetec.chat.kit.bean

data class LoginData(
    var userId: String = "",
    val token: String = "",
    val register: Boolean = false,
    val resetCode: String = "",
    val userName: String = "",
    val portrait: String = "",
    val phone: String? = "",
    val freezeDays: String= "", //冻结天数
    val freezeReason: String? = "", //冻结原因
)
