/*
 * Renders the affected-components card of a maintenance screen as a callable Compose object.
 * Invoking it draws a bold title row and a thin themed divider, then a body built from the view
 * model's current maintenance item. The body lists at most three components through
 * AffectedComponentRow. When more exist, it adds one centered view-more link whose click handler
 * is a remembered MaintenanceNavigationAction. With no item or an empty list, it shows a single
 * message instead. The model is read during composition, so the card shows whatever
 * maintenanceItem holds at that moment.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.theme.onSecondaryColor
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Card content listing the components affected by the selected maintenance.
 */
class AffectedComponentsCardContent(
    private val model: MaintenanceViewModel,
    private val navController: NavHostController,
    private val navigationFlag: Boolean,
) {

    /**
     * Draws a header and a divider, then up to three component rows with a view-more link, or a
     * no-components message.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.affected_components),
                    modifier = Modifier.weight(4f),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Light gray in light theme and onSecondaryColor at 20 percent alpha in dark theme, so
            // the divider stays faint on either background.
            HorizontalDivider(
                thickness = 0.4.dp,
                color = if (!isDarkTheme()) Color.LightGray else onSecondaryColor.copy(alpha = 0.2f),
            )
            // fillMaxSize lets the body take the rest of the card's space, whether it holds
            // component rows or the empty message.
            Column(modifier = Modifier.fillMaxSize()) {
                val affectedComponents = model.maintenanceItem?.maintenanceAffectedComponents
                // isNullOrEmpty covers a null maintenanceItem, since the safe call then yields
                // null, and it also covers an empty list; both cases fall to the message in the
                // else branch.
                if (!affectedComponents.isNullOrEmpty()) {
                    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 16.dp)) {
                        val components = model.maintenanceItem?.maintenanceAffectedComponents
                        // Only the first three components are listed here
                        for (index in 0 until components!!.size) {
                            AffectedComponentRow(components[index], model)
                            // The break after drawing index 2 caps the rows at three. With five
                            // components, rows 0, 1 and 2 are drawn and the loop stops. With two,
                            // the range ends at index 1 before this check is ever true.
                            if (index == 2) {
                                break
                            }
                        }
                        // The link appears only when something is hidden, which means four or more
                        // components: this one in the tablet view, the one below otherwise.
                        if (components.size > 3 && navigationFlag) {
                            // Keyed on the three values it captures, so the click handler is
                            // rebuilt only when the model, controller or flag changes, not on
                            // every recomposition; the last argument here is 1.
                            val onViewMore = remember(model, navController, navigationFlag) {
                                MaintenanceNavigationAction(model, navController, navigationFlag, 1)
                            }
                            Column(
                                modifier = Modifier
                                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                    .clickable(onClick = onViewMore),
                            ) {
                                Text(
                                    text = stringResource(R.string.view_more),
                                    modifier = Modifier.fillMaxWidth().padding(5.dp),
                                    color = MaterialTheme.colorScheme.secondary,
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                        // Same size test with the flag negated, so for four or more components
                        // exactly one of the two links is drawn; this one passes 2 as the last
                        // argument.
                        if (components.size > 3 && !navigationFlag) {
                            val onViewMore = remember(model, navController, navigationFlag) {
                                MaintenanceNavigationAction(model, navController, navigationFlag, 2)
                            }
                            Column(
                                modifier = Modifier
                                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                    .clickable(onClick = onViewMore),
                            ) {
                                Text(
                                    text = stringResource(R.string.view_more),
                                    modifier = Modifier.fillMaxWidth().padding(5.dp),
                                    color = MaterialTheme.colorScheme.secondary,
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }
                } else {
                    Text(
                        text = stringResource(R.string.no_affected_components),
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 15.sp,
                    )
                }
            }
        }
    }
}
