/*
 * Draws either a Material 3 top app bar or a progress dialog, chosen by classId when invoked.
 * Variants 0 and 1 color the bar container with the scheme's primary in dark theme and its
 * background otherwise. Both show the title on one line at 22sp in onPrimary with an ellipsis, and
 * put a NewUpdateScreenLambda9 built from action in the navigation slot. They differ only in the
 * number given to it, 16 or 15. Any other classId shows ProgressDialog with title and action.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.zoho.mestatusiq.ui.ProgressDialog
import com.zoho.mestatusiq.util.isDarkTheme

class ViewMoreAppBarLambda {
    private val title: String
    /**
     * This class never calls action itself; it only passes it to the navigation icon or to the
     * dialog.
     */
    private val action: () -> Unit
    private val classId: Int

    // always builds the progress dialog variant
    constructor(title: String, action: () -> Unit, changed: Int) {
        this.classId = 2
        this.title = title
        this.action = action
    }

    /**
     * classId is kept as given: 0 or 1 gives a bar, and any other value gives the dialog.
     */
    constructor(title: String, action: () -> Unit, classId: Int, marker: Byte) {
        this.classId = classId
        this.title = title
        this.action = action
    }

    /**
     * The opt-in is required because TopAppBar is an experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {

        when (classId) {
            0 -> {
                val containerColor: Color
                if (isDarkTheme()) {
                    containerColor = MaterialTheme.colorScheme.primary
                } else {
                    containerColor = MaterialTheme.colorScheme.background
                }
                // The title is ViewMoreScreenLambda11's kind 0 text (22sp, one line), the
                // navigation icon the form screens' back arrow.
                TopAppBar(
                    title = {
                        Text(title, color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp, fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis, maxLines = 1)
                    },
                    navigationIcon = { NewUpdateScreenLambda9(16, action)() },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
                )
            }

            1 -> {
                val containerColor: Color
                // Same theme rule as variant 0.
                if (isDarkTheme()) {
                    containerColor = MaterialTheme.colorScheme.primary
                } else {
                    containerColor = MaterialTheme.colorScheme.background
                }
                // ViewMoreScreenLambda11's kind 4 text, drawn as kind 0's.
                TopAppBar(
                    title = {
                        Text(title, color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp, fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis, maxLines = 1)
                    },
                    navigationIcon = { NewUpdateScreenLambda9(15, action)() },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
                )
            }

            else -> {
                // Reached from the three-argument constructor, which fixes classId at 2, and from
                // the four-argument one for values other than 0 and 1.
                ProgressDialog(title, action)
            }
        }
    }
}
