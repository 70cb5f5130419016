/*
 * Holds a status code, message and mutable list of domain strings.
 */
package cn.brimetec.chat.kit.bean

data class WebWhiteListBean(val code: Int, val msg: String, val domainList: MutableList<String>)
