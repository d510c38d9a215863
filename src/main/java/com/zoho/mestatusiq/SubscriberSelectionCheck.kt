package com.zoho.mestatusiq

import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Written from its callers (the select-all headers of the maintenance edit and notify forms, whose
 * decompiled forms name it EditMaintenanceUpdateFormCondition and SubscriberSelectionCheck): whether
 * all five notify options of one group are on. [kind] picks the group: 1 email and 2 SMS options of
 * the edit form, 5 email and any other value SMS options of the notify form. A null option counts
 * as off.
 */
class SubscriberSelectionCheck(private val model: MaintenanceViewModel, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        1 -> with(model.editMaintenanceForm) {
            listOf(notifyEmailSubscribersNow, notifyEmailSubscribers1Hour, notifyEmailSubscribers24Hours,
                notifyEmailSubscribersWhenMaintenanceStarts, notifyEmailSubscribersWhenMaintenanceEnds)
        }
        2 -> with(model.editMaintenanceForm) {
            listOf(notifySMSSubscribersNow, notifySMSSubscribers1Hour, notifySMSSubscribers24Hours,
                notifySMSSubscribersWhenMaintenanceStarts, notifySMSSubscribersWhenMaintenanceEnds)
        }
        5 -> with(model.notifySubscribersForm) {
            listOf(notifyEmailSubscribersNow, notifyEmailSubscribers1Hour, notifyEmailSubscribers24Hours,
                notifyEmailSubscribersWhenMaintenanceStarts, notifyEmailSubscribersWhenMaintenanceEnds)
        }
        else -> with(model.notifySubscribersForm) {
            listOf(notifySMSSubscribersNow, notifySMSSubscribers1Hour, notifySMSSubscribers24Hours,
                notifySMSSubscribersWhenMaintenanceStarts, notifySMSSubscribersWhenMaintenanceEnds)
        }
    }.all { it.state.value == true }
}
