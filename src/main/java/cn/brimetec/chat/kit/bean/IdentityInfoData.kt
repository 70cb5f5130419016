/*
 * Holds identity fields that may each be null, plus a mutable non-null realStep integer; it is
 * Serializable so an enclosing IdentityInfoBean can be serialized whole.
 */
package cn.brimetec.chat.kit.bean

import java.io.Serializable

data class IdentityInfoData(
    val name: String?,
    val sex: String?,
    val ethnicity: String?,
    val birthDate: String?,
    val address: String?,
    val idNumber: String?,
    var realStep:Int
) : Serializable
