/*
 * Wraps a status code and message around one non-null CustomerServiceBean payload.
 */
package cn.brimetec.chat.kit.bean

data class AddCustomerServiceBean(
    val code: Int,
    val message: String,
    val data: CustomerServiceBean
)
