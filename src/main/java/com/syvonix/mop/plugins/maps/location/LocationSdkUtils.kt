/*
 * Detects an optional location SDK by loading one of its classes by name; the check runs again on
 * every call, and a missing class gives false.
 */
package com.syvonix.mop.plugins.maps.location

/**
 * Which location SDKs the app bundles.
 */
object LocationSdkUtils {

    /** Whether the Baidu location SDK's client class is on the class path. */
    fun isBaiduLocationSdkIntegrated(): Boolean {
        return try {
            Class.forName("com.baidu.location.LocationClient")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
