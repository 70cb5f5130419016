/*
 * Wraps the one mutable Footer whose state LoadMoreAdapter sets; the state starts at 0.
 */
package com.syvonix.mop.plugins.maps.adapter.delegate

/** The list's footer row and its loading state. */
class FooterDelegate(val footer: Footer) {
    class Footer(var state: Int = 0)
}
