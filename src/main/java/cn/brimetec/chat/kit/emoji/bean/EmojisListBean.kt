/*
 * Pairs the carousel entries with the bottom section in one value.
 */
package cn.brimetec.chat.kit.emoji.bean

data class EmojisListBean(
    val carousel: ArrayList<Lists>,//轮播
    val list: bottomLists,//底部
)
