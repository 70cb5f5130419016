/*
 * Describes one subscription entry; subscriptionStatus is its only mutable field, so it can change
 * in place.
 */
package cn.brimetec.chat.kit.bean

data class SubscribeListData(
    val uid: String,
    val imageUrl: String,
    val displayName: String,
    val description: String,
    var subscriptionStatus:Boolean,
)
