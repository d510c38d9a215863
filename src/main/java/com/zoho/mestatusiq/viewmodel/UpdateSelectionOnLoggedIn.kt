/*
 * Acts only through the passed selection manager: the clipboard write comes first, then the
 * flagged branch updates value, stored selection and handles.
 */
package com.zoho.mestatusiq.viewmodel

import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.getSelectedText

// Copies the selected text to the clipboard and, when requested, collapses the selection to its end.
suspend fun updateSelectionOnLoggedIn(manager: TextFieldSelectionManager, isLoggedIn: Boolean) {
    // A collapsed selection, such as 5..5, leaves nothing to copy or change.
    if (manager.value.selection.collapsed) return
    // A null clipboard skips only the copy; the collapse below still runs.
    manager.clipboard?.setClipEntry(manager.value.getSelectedText().toClipEntry())
    if (isLoggedIn) {
        // max ignores direction: a backward selection 8..3 puts the caret at 8.
        val newCursorOffset = manager.value.selection.max
        val tfv = TextFieldSelectionManager.createTextFieldValue(
            annotatedString = manager.value.annotatedString,
            selection = TextRange(newCursorOffset, newCursorOffset)
        )
        manager.onValueChange(tfv)
        manager.latestSelection = tfv.selection
        manager.setHandleState(HandleState.None)
    }
}
