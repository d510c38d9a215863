package com.zoho.apptics.core.feedback

/**
 * One stored feedback (table FeedbackEntity). feedbackId stays -1 until the server has created the
 * feedback; syncFailedCounter counts failed attempts.
 */
internal class FeedbackEntity(val deviceRowId: Int, val userRowId: Int) {
    var rowId: Int = 0
    var feedbackId: Long = -1L
    var feedInfoJson: String = ""
    var guestMam: String = ""
    var syncFailedCounter: Int = 0
}
