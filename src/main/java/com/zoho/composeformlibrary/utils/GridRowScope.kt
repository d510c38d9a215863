package com.zoho.composeformlibrary.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class GridRowScope(val columnCount: Int) {
    internal val contents = ArrayList<@Composable () -> Unit>()

    @Composable
    internal fun Compose() {
        // Integer division draws only full rows: 7 contents with columnCount 3 give 2 rows, and
        // the 7th is skipped. A columnCount of 0 throws.
        val rowCount = contents.size / columnCount

        for (rowIndex in 0 until rowCount) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                repeat(columnCount) { columnIndex ->
                    Box(modifier = Modifier.weight(1f, true), contentAlignment = Alignment.TopStart) {
                        contents[(rowIndex * columnCount) + columnIndex]()
                    }
                }
            }
        }
    }
}
