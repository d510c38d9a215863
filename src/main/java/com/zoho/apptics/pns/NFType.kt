package com.zoho.apptics.pns

/** The push service a notification token belongs to (stored by name in NotificationServiceManager.NFStatus). */
enum class NFType {
    FCM
}
