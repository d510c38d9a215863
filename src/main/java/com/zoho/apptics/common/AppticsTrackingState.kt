package com.zoho.apptics.common

/**
 * The device tracking choices as AnalyticsScreen reads them: each entry's value is the number
 * stored as the device tracking state (setTracking writes the same numbers), and the entry order is
 * the order the screen's toggles are derived from. UNKNOWN stands for a value no entry has,
 * including -2, which means nothing is stored yet.
 */
enum class AppticsTrackingState(val value: Int) {
    DEVICE_USER_EMAIL(1),
    DEVICE_USER(4),
    DEVICE_EMAIL(2),
    DEVICE(5),
    USER_EMAIL(3),
    USER(6),
    NONE(-1),
    UNKNOWN(-2),
}
