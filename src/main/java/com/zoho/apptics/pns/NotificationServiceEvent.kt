package com.zoho.apptics.pns

/** What NotificationServiceManager.handleNotificationServiceEvent is told about. */
sealed class NotificationServiceEvent {
    /** The device tracking state changed; the stored push status goes to the server again. */
    class StateChange(val nfStatus: NotificationServiceManager.NFStatus) : NotificationServiceEvent()
}
