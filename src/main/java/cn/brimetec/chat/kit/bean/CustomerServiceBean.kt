/*
 * Wraps a reassignable mutable list of AddCustomerServiceList records, which callers may change in
 * place.
 */
package cn.brimetec.chat.kit.bean

data class CustomerServiceBean(
    var records: MutableList<AddCustomerServiceList>
)
