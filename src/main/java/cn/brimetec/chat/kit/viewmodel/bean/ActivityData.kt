package cn.brimetec.chat.kit.viewmodel.bean

/**
 * A user's invite activity: the own invite code and its QR code image, the rules, and the latest
 * invitations that the notice bar shows.
 */
data class ActivityData(
    var invite_code: String,
    var qrcode: String,
    var rule: String,
    var notice: List<String>
)
