/*
 * Pairs a name with an id_card string; both are required and non-null.
 */
package cn.brimetec.chat.kit.bean

data class RealStatusData(
    val name: String,
    val id_card: String
)
