package cn.brimetec.chat.kit.emoji.bean

/**
 * is_like and like_num are the only mutable fields, so like state can change without rebuilding
 * the bean.
 */
data class EmojiDetailBean(
    val id: Int,
    val name: String,
    val image: String,
    val uid: Int,
    val author: String,//作者
    val author_avatar: String,//作者头像
    val introd: String,//简介
    var is_like: Int,//0未点赞 1点赞
    val like_text: String,//点赞
    val file_name: String,//文件名字
    val version: Int,//版本号
    val is_mine: Int,//是否是我的  0否 1是
    var like_num: Int,//点赞量
    val childrens: ArrayList<childrens>,//表情列表
    val like: ArrayList<like>//点赞头像列
)
