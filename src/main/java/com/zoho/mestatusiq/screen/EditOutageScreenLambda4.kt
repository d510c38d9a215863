/*
 * Shows a Save label in the top bar's action row. A click builds an EditUpdateScreenLambda7 from
 * the captured keyboard controller, view model, boolean state and nav controller, and runs it at
 * once. The mode it receives is the reverse of classId: 0 becomes 1, and every other value becomes
 * 0.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

@Suppress("SpellCheckingInspection", "ktlint")
class EditOutageScreenLambda4(
    private val controller: SoftwareKeyboardController?,
    private val model: IncidentsViewModel,
    private val state: MutableState<Boolean>,
    private val navController: NavHostController,
    private val classId: Int,
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // LocalContext can only be read during composition, so it is read here. The click lambda
        // is not composable and uses this captured value.
        val context = LocalContext.current
        Text(
            stringResource(R.string.save),
            modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 0.dp)
                .clickable {
                    // A new instance is built on every click and invoked straight away. Nothing is
                    // kept between clicks.
                    EditUpdateScreenLambda7(
                        context,
                        controller,
                        model,
                        state,
                        navController,
                        if (classId == 0) 1 else 0,
                    )
                        .invoke()
                },
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}
