/*
 * A single name and phone pair, collected in Upload's list.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class UploadPhone(
        val name: String,
        val phone: String
)
