/*
 * Mutable customer-service entry whose fields all default to empty strings, so Kotlin also
 * generates a no-argument constructor.
 */
package cn.brimetec.chat.kit.bean

data class AddCustomerServiceList(
    var displayName: String = "",
    var imageUrl: String = "",
    var uid: String = ""
)
