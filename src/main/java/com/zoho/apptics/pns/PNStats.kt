package com.zoho.apptics.pns

/** One push notification status row (table PNStats) waiting to be sent. */
class PNStats(
    val rowId: Int,
    val deviceRowId: Int,
    val isAnon: Boolean,
    val status: Int,
    val timeStamp: Long,
    val notificationId: Long,
) {
    var syncFailedCounter: Int = 0
}
