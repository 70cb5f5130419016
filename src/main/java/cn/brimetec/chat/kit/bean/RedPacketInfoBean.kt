package cn.brimetec.chat.kit.bean

/**
 * Every field defaults to zero or empty, so Kotlin also generates the no-argument constructor that
 * Gson uses and a field missing from a reply keeps its default.
 */
data class RedPacketInfoBean(
    var id: Int=0,
    var uid:Int=0,
    var my_uid: Int=0,
    var to_uid:Int=0,
    var cover: Int=0,
    var money: Double=0.0,
    var cover_image:String="",
    var background_image:String="",
    var mini_image:String="",
    var user_headimg:String="",
    var bonus_name:String="",
    var num:Int=0,
    var content:String="",
    var status:Int=0,
    var already_count:Int=0,
    var self_rob:Double=0.0,
    var code: Int = 0,
    var rob_list: List<RedPacketClaimBean> = emptyList(),
    var message: String="",
    var rob_time: Int=0,
);
