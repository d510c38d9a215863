/*
 * Day, night or automatic theme, read back by ordinal, so declaration order must not change.
 */
package com.zoho.mestatusiq.data

enum class AppTheme {
    MODE_DAY,
    MODE_NIGHT,
    MODE_AUTO;

    companion object {
        fun fromOrdinal(ordinal: Int): AppTheme {
            return AppTheme.values()[ordinal]
        }
    }
}
