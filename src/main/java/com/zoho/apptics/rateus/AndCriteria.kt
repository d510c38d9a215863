package com.zoho.apptics.rateus

/**
 * One rate-us criterion: the counts of events, sessions (by duration bucket) and screens that must
 * all be reached before the rating dialog shows. With anchors, the check runs only when an anchor
 * event (group -> event name) is recorded.
 */
internal class AndCriteria(
    val criteriaId: Long,
    val eventsCriteria: HashMap<EventGroupInfo, Int> = HashMap(),
    val sessionCriteria: HashMap<String, Int> = HashMap(),
    val screensCriteria: HashMap<String, Int> = HashMap(),
    val anchorEventsAndGroups: HashMap<String, String> = HashMap()
) {
    val isAnchorAvailable: Boolean
        get() = anchorEventsAndGroups.isNotEmpty()

    /** True when every count this criterion asks for has been reached. */
    fun isMet(events: Map<EventGroupInfo, Int>, sessions: Map<String, Int>, screens: Map<String, Int>): Boolean =
        eventsCriteria.all { (events[it.key] ?: 0) >= it.value } &&
            sessionCriteria.all { (sessions[it.key] ?: 0) >= it.value } &&
            screensCriteria.all { (screens[it.key] ?: 0) >= it.value }
}
