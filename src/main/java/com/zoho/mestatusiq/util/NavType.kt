package com.zoho.mestatusiq.util

/** Which navigation control the home screen shows: bottom bar, side rail or permanent drawer. */
enum class NavType {
    BOTTOM_NAVIGATION, HALF_NAVIGATION, PERMANENT_NAVIGATION_DRAWER, PORTRAIT
}
