/*
 * Carries three required, non-null strings: appletId, page and customPrams, with no defaults.
 */
package cn.brimetec.chat.kit.bean

data class QRCodeOpenAppletBean(val appletId: String, val page: String, val customPrams: String) {
}
