/*
 * Two overloads of AffectedComponentsList draw an incident or maintenance entry's affected
 * components, and both show a centred placeholder text when the list is null or empty. The
 * overload taking a MaintenanceViewModel shows up to three AffectedComponentRow entries in a plain
 * Column. When there are more than three, it adds a tappable "view more" text that sends
 * SetBottomSheetValue(true) to the view model and sets the caller's showBottomSheet state. The
 * overload taking an IncidentsViewModel lists every non-null component name in a LazyColumn
 * through ComponentItem.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlinx.coroutines.CoroutineScope

// Lays out the affected components list, or a placeholder when there are none,
// and the "view more" entry when the list is long.
@Composable
fun AffectedComponentsList(
    incidentsViewModel: MaintenanceViewModel,
    coroutineScope: CoroutineScope,
    showLoader: MutableState<Boolean>,
    showToast: MutableState<Boolean>,
    isFirstCall: Boolean,
    navHostController: NavHostController,
    affectedComponents: ArrayList<IncidentAffectedComponents>?,
    showBottomSheet: MutableState<Boolean>
){
    // A null list and an empty list both lead to the same placeholder, so callers can pass either
    // when nothing is affected.
    if (affectedComponents == null || affectedComponents.isEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.no_affected_components),
                modifier = Modifier
                    .fillMaxWidth(),
                fontSize = 15.sp,
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center
            )
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shows at most the first three components
            loop@ for ((index, affectedComponent) in affectedComponents.withIndex()) {
                // Index 2 is the third item, so it is drawn and then the loop stops. The rows
                // drawn are therefore indices 0, 1 and 2 at most, whatever the list size.
                if (index == 2){
                    // For this row showDivider is always false because index is 2, so the last
                    // visible row never gets a divider even when more items follow.
                    AffectedComponentRow(
                        incidentsViewModel = incidentsViewModel,
                        affectedComponent = affectedComponent,
                        showDivider = index != 2
                                && index != affectedComponents.size-1,
                        showLoader = showLoader,
                        showToast = showToast,
                        isFirstCall = isFirstCall,
                        navHostController = navHostController,
                    )
                    break@loop
                }
                // The divider is shown unless this is the last element. For a list of two, index 0
                // gets a divider and index 1 does not. For a list of five, indices 0 and 1 get
                // one.
                AffectedComponentRow(
                    incidentsViewModel = incidentsViewModel,
                    affectedComponent = affectedComponent,
                    showDivider = index != 2
                            && index != affectedComponents.size-1,
                    showLoader = showLoader,
                    showToast = showToast,
                    isFirstCall = isFirstCall,
                    navHostController = navHostController,
                )
            }
            // Only a size above three hides items. A list of exactly three shows all three rows
            // and no link.
            if (affectedComponents.size > 3) {
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                        .clickable {
                            // The tap updates both the view model's bottom-sheet value and the
                            // local showBottomSheet state, so observers of either one see the
                            // sheet requested.
                            incidentsViewModel.update(IncidentsScreenEvent.SetBottomSheetValue(value = true))
                            showBottomSheet.value = true
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.view_more),
                        modifier = Modifier
                            .fillMaxWidth(),
                        fontSize = 16.sp,
                        color = MaterialTheme.colorScheme.secondary,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Suppress("DEPRECATION")
@Composable
fun AffectedComponentsList(
    imqViewModel: IncidentsViewModel,
    onIncidentChange: MutableState<String?>,
    showSelectedReason: MutableState<String>,
    isBottomSheetExpanded: Boolean,
    navController: NavHostController, incidentsComponents: ArrayList<String>?
) {
    // The IncidentsViewModel overload uses the same null-or-empty placeholder, with identical
    // text, size and colour.
    if (incidentsComponents.isNullOrEmpty()) {
        Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            Text(
                text = stringResource(R.string.no_affected_components),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
    } else {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 16.dp)) {
            // This overload puts no cap on the list: every entry becomes a lazily composed row,
            // and fillMaxSize lets the list take the space its parent allows.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Any null entries in the ArrayList are dropped before they reach items, so
                // ComponentItem only receives real strings. The filtered copy is rebuilt each time
                // the lazy list content is built.
                val incidentsComponent = incidentsComponents.filterNotNull()
                items(incidentsComponent) { component ->
                    ComponentItem(
                        imqViewModel,
                        component.toString(),
                        onIncidentChange,
                        showSelectedReason,
                        isBottomSheetExpanded,
                        navController
                    )
                }
            }
        }
    }
}
