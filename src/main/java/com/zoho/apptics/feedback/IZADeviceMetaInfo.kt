/*
 * Immutable snapshot of device state for feedback, with a custom toString that spells out the
 * orientation by name.
 */
package com.zoho.apptics.feedback

data class IZADeviceMetaInfo(
    val orientation: Orientation,
    val networkStatus: Int,
    val batteryLevel: Int,
    val edgeStatus: String,
    val totalRam: String,
    val sessionStartTime: Long
) {
    override fun toString(): String {
        // Only PORTRAIT and LANDSCAPE get a name; any other orientation value prints as null.
        val orientationString = when (orientation) {
            Orientation.PORTRAIT -> "PORTRAIT"
            Orientation.LANDSCAPE -> "LANDSCAPE"
            else -> null
        }
        return "IZADeviceMetaInfo(" +
                "orientation=$orientationString, " +
                "networkStatus=$networkStatus, " +
                "batteryLevel=$batteryLevel, " +
                "edgeStatus=$edgeStatus, " +
                "totalRam=$totalRam, " +
                "sessionStartTime=$sessionStartTime" +
                ")"
    }
}
