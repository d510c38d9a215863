package com.zoho.apptics.core.engage

/**
 * What the core graph hands out as the engagement manager; callers cast to
 * AppticsEngagementManagerImpl for its members.
 */
internal interface EngagementManager

/** AppticsEngagement.type() values: Session 1, Event 2, Screen 4, update popup 5. */
internal object EngagementType {
    const val SESSION = 1
    const val EVENT = 2
    const val API = 3
    const val SCREEN = 4
    const val UPDATE_POPUP = 5
    const val RATEUS = 6
    const val REMOTE_CONFIG = 7
    const val CROSS_PROMO = 8
}
