/*
 * Suspending helper that moves input focus to the given FocusRequester.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.requestIncidentsFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
