package com.zoho.apptics.core.feedback

/**
 * One file sent with a stored feedback (table AttachmentEntity): a log, a diagnostics file or an
 * image, found by its path in fileUri.
 */
internal class AttachmentEntity(val feedbackRowId: Int) {
    var rowId: Int = 0
    var fileUri: String = ""
    var isLogFile: Boolean = false
    var isDiagnosticsFile: Boolean = false
    var isImageFile: Boolean = false
    var syncFailedCounter: Int = 0
}
