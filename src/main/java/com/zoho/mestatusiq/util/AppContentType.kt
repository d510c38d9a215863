package com.zoho.mestatusiq.util

/**
 * How much the screen shows at once: the list alone (phones) or the list beside its details
 * (tablets). The bottom navigation graph switches on the ordinal: 0 is LIST_ONLY, 1 LIST_AND_DETAIL.
 */
enum class AppContentType {
    LIST_ONLY, LIST_AND_DETAIL
}
