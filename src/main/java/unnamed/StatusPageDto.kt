/*
 * Holds one status page's id, display name and subdomain URL, which Gson fills from the snake_case
 * keys in the annotations; there are no setters, so the values are read only through the getters.
 * Equality compares all three nullable fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class StatusPageDto {

    @SerializedName("statuspage_id")
    private var statusPageId: String? = null

    @SerializedName("statuspage_display_name")
    private var displayName: String? = null

    @SerializedName("subdomain_url")
    private var subDomainUrl: String? = null


    fun getDisplayName(): String? {
        return displayName
    }

    fun getStatusPageId(): String? {
        return statusPageId
    }

    fun getSubDomainUrl(): String? {
        return subDomainUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is StatusPageDto) {
            return false
        }

        val another: StatusPageDto = other
        if (statusPageId != another.statusPageId) {
            return false
        }

        if (displayName != another.displayName) {
            return false
        }

        return if (subDomainUrl != another.subDomainUrl) {
            false
        } else {
            true
        }
    }

    /**
     * Combines the fields in the same order as equals with the multiplier 31, and a null counts as
     * 0, so equal DTOs hash equally; a DTO whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = statusPageId?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (subDomainUrl?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "StatusPageDto(statusPageId=$statusPageId, displayName=$displayName, subDomainUrl=$subDomainUrl)"
    }

}
