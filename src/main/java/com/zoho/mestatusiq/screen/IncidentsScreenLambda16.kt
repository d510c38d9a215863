package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.mestatusiq.util.NavType

/**
 * Reserves room below the content for the bottom navigation bar.
 * Every [classId] renders the same content.
 */
fun IncidentsScreenLambda16(navType: NavType, classId: Int): @Composable () -> Unit = {
    if (navType == NavType.BOTTOM_NAVIGATION) {
        // Only bottom navigation gets the spacer. The 80.dp adds to the system navigation bar
        // inset.
        Box(Modifier.navigationBarsPadding().height(80.dp))
    }
}
