/*
 * Pairs a uid with a mutable list of UploadPhone name and phone entries.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class Upload(
    val uid: String,
    val list: ArrayList<UploadPhone>
)
