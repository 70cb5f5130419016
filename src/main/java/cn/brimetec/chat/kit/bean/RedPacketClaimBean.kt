/*
 * Holds one red packet claim record, joining its claim, order and payment ids with the claiming
 * user's profile fields; every property is mutable and defaulted, so an instance can be created
 * empty and filled later.
 */
package cn.brimetec.chat.kit.bean

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor on the
 * JVM, and the generated equals and hashCode compare all properties.
 */
data class RedPacketClaimBean(
    var id: Int = 0, //主键id
    var uid: Int = 0, //领取uid
    var payment_id: Int = 0, //领取支付流水id
    var order_id: Int = 0, //订单id
    var order_goods_id: Int = 0, //订单商品id
    var bonus_id: Int = 0, //奖金列表id
    var type: Int = 0, //领奖励类型
    var number: String = "",
    var gold: String = "",
    var text: String = "", // 奖金类型描述
    var status: Int = 0,
    var create_time: String = "", // 创建时间
    var website_id: Int = 0,
    var nick_name: String = "", // 昵称
    var user_tel: String = "", //电话
    var user_name: String = "",
    var user_headimg: String = "", // 图片URL
    var real_name: String = "",
    var im_uid: String = "",
    var user_info: String = "",
    var type_name: String = "",
    var best: Int = 0
)
