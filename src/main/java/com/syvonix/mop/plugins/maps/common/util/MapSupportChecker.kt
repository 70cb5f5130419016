/*
 * Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES gives true, so NO and UNDEFINED both
 * count as light.
 */
package com.syvonix.mop.plugins.maps.common.util

import android.content.Context
import android.content.res.Configuration

object MapSupportChecker {
    /** Whether the system shows its dark theme, which the maps follow with their night style. */
    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
