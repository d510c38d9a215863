/*
 * Holds a device's token, when it was fetched and whether it is anonymous; equality, hashing and
 * the string form use only the four constructor values.
 */
package com.zoho.apptics.core.jwt

import java.util.ArrayList

class AppticsJwtInfo(val mappedDeviceId: String, var authToken: String, var fetchedTimeInMillis: Long, val isAnonymous: Boolean) {
    var anonymousIdTime: Long = 0L
    /**
     * For anonymous tokens, the device lookup during a refresh uses this id instead of
     * mappedDeviceId.
     */
    var mappedIdForRefresh: String = ""
    var mappedUserIds: ArrayList<String> = arrayListOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppticsJwtInfo) return false

        if (mappedDeviceId != other.mappedDeviceId) return false
        if (authToken != other.authToken) return false
        if (fetchedTimeInMillis != other.fetchedTimeInMillis) return false
        if (isAnonymous != other.isAnonymous) return false

        return true
    }

    /**
     * Combines the same four fields as equals, using multiplier 31, so records that are equal also
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = mappedDeviceId.hashCode()
        result = 31 * result + authToken.hashCode()
        result = 31 * result + fetchedTimeInMillis.hashCode()
        result = 31 * result + (if (isAnonymous) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AppticsJwtInfo(mappedDeviceId=$mappedDeviceId, authToken=$authToken, fetchedTimeInMillis=$fetchedTimeInMillis, isAnonymous=$isAnonymous)"
    }
}
