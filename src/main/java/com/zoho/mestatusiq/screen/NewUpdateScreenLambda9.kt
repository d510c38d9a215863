package com.zoho.mestatusiq.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.mestatusiq.R

/**
 * The form screens' navigation icon, written from its calls (EditOutageScreenLambda0,
 * PostmortemTopBarContent, the new update and view-more bars): a back arrow that runs [onBack].
 * [kind] names the bar it sits in; every kind draws the same arrow.
 */
class NewUpdateScreenLambda9(private val kind: Int, private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = MaterialTheme.colorScheme.onPrimary)
        }
    }
}
