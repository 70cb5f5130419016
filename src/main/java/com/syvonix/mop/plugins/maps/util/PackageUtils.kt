/*
 * PackageUtils answers whether a given package is installed, using PackageManager.
 */
package com.syvonix.mop.plugins.maps.util

import android.content.pm.PackageManager

object PackageUtils {
    /** Whether an app with this package name is installed. */
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean = try {
        // Only the exception decides the answer; the returned info is ignored.
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
