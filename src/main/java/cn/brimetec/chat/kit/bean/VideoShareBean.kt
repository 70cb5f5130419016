/*
 * Data class holding seven strings, with value-based equals and copy.
 */
package cn.brimetec.chat.kit.bean

data class VideoShareBean(
    val appid: String,
    val path: String,
    val title: String,
    val description: String,
    val logo: String
,val mpName:String,val mpLogo:String)
