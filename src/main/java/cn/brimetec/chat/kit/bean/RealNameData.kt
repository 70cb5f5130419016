/*
 * Holds real-name fields, all mutable with zero or empty defaults, so no-argument construction
 * works.
 */
package cn.brimetec.chat.kit.bean

data class RealNameData (
    var real_step: Int = 0,
    var close_enable: Int = 0,
    var id_card: String = "",
    var real_name: String  = "",
    var gender_ocr: String = "",
    var level : Int = 0,
)
