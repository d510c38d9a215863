/*
 * Holds one user for one app version, along with its attached ids and properties. equals, hashCode
 * and toString read only userId, appVersionId and isCurrent, so records that differ elsewhere
 * compare equal.
 */
package com.zoho.apptics.core.user

internal class AppticsUserInfo(val userId: String, val appVersionId: String, var isCurrent: Boolean) {

    var fromOldSDK: Boolean = false
    var rowId = 0
    var userProperties: String? = null
    var appticsUserId = ""
    var orgId = ""
    var appticsOrgId = ""
    var isCustomerTracked = true

    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }

        if(other !is AppticsUserInfo) {
            return false
        }

        if(userId != other.userId) {
            return false
        }

        if(appVersionId != other.appVersionId) {
            return false
        }

        if(isCurrent != other.isCurrent) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + appVersionId.hashCode()
        // isCurrent is a var, so changing it on a record used as a hash key changes its hash and
        // lookups for it then miss.
        result = 31 * result + if (isCurrent) 1 else 0
        return result
    }

    override fun toString(): String {
        return "AppticsUserInfo(userId=$userId, appVersionId=$appVersionId, isCurrent=$isCurrent)"
    }

}
