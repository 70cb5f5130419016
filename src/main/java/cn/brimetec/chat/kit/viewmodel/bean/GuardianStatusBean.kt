/*
 * Immutable record used as CheckGuardianStatusBean's data; six setting fields are Int, while
 * teenStatus alone is Boolean.
 */
package cn.brimetec.chat.kit.viewmodel.bean

data class GuardianStatusBean(
    val id: Int,
    val idCard: String,
    val realName: String,
    val uid: String,
    val isOpen: Int,
    val teenPasswordSettingStatus: Int,
    val teen: Int,
    val teenOfficialAccounts: Int,
    val teenRedPackage: Int,
    val teenSmallApp: Int,
    val teenStatus: Boolean
)
