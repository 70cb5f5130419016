/*
 * Pairs a status code and message with IdentityInfoData; Java serialization of the whole object
 * works only because that nested class is Serializable too.
 */
package cn.brimetec.chat.kit.bean

import java.io.Serializable

data class IdentityInfoBean(
    val code: Int,
    val message: String,
    val data: IdentityInfoData
) : Serializable
