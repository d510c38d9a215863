/*
 * Shows the customer list for an MSP or business-unit account and lets the user pick one customer.
 * MSPDashboardScreen collects the view model's result and progress flows and the network status.
 * Its top bar swaps the app title for a search field, and its body filters a SUCCESS list by that
 * text or shows a FAILURE message. pickCustomer stores the chosen customer's id and name, then
 * asks for its status page licences and opens home_screen only from that call's callback. The
 * file-level JvmName with JvmMultifileClass puts these top-level functions into the MainScreenKt
 * class, which MoreScreen.kt's functions also go into.
 */
@file:JvmName("MainScreenKt")
@file:JvmMultifileClass

package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.util.setMspCustomerName
import com.zoho.mestatusiq.navigation.BottomNavGraphExternalSyntheticLambda3
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import com.zoho.mestatusiq.viewmodel.State as ResultState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.ui.NoDataComposable
import com.zoho.mestatusiq.ui.ProgressDialog
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.viewmodel.MSPDashboardViewModel
import com.zoho.mestatusiq.util.NetworkConnectivityObserver
import com.zoho.mestatusiq.util.setMspZaaid
import com.zoho.mestatusiq.data.Customer

// MSP and business-unit dashboard (moved out of MainScreen.kt).

@Composable
fun MSPDashboardScreen(
    navController: NavHostController,
    mspDashboardViewModel: MSPDashboardViewModel = hiltViewModel()
) {
    // The latest state from resultFlow; only its SUCCESS and FAILURE cases draw anything in the
    // body below.
    val result by mspDashboardViewModel.resultFlow.collectAsState()
    val userValidState by mspDashboardViewModel.userValidState.collectAsState(
        initial = `LoadingStateForUserValidation$START`(null)
    )
    // Collected with an initial false, so no dialog shows before the flow first emits. It reaches
    // the screen only through showLoadingDialog.
    val progressDialogVisible =
        mspDashboardViewModel.progressDialogState.collectAsState(initial = false).value

    // Both are saveable, so an open search and its text survive rotation and recreation of the
    // activity.
    var isSearchActive by rememberSaveable { mutableStateOf(false) }
    var searchQuery by rememberSaveable { mutableStateOf("") }

    val context = LocalContext.current
    val activity = LocalActivity.current
    val applicationContext = StatusIqApplication.instance.applicationContext
    // Starts from a one-off isConnectedToInternet check so the first frame already has a status,
    // then follows the observer's updates.
    val connectivityStatus by NetworkConnectivityObserver(applicationContext).observe().collectAsState(
        initial = if (isConnectedToInternet(context)) ConnectivityObserver.Status.Available
        else ConnectivityObserver.Status.Unavailable
    )

    // System bar insets, widened at the sides by the display cutout
    val layoutDirection = LocalLayoutDirection.current
    // WindowInsets.union takes the larger inset on each side. For example, a 30dp cutout on the
    // left with a 0dp system bar gives a start of 30dp, while top and bottom come from the system
    // bars alone, so a cutout never adds vertical space.
    val insetPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )

    // showLoadingDialog is copied from progressDialogVisible inside a LaunchedEffect, so it
    // changes one composition after the flow does.
    var showLoadingDialog by remember { mutableStateOf(false) }
    var isFirstLoad by remember { mutableStateOf(true) }

    // The top bar row pads only start, top and end with insetPadding; it applies no bottom inset.
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = insetPadding.calculateStartPadding(layoutDirection),
                        top = insetPadding.calculateTopPadding(),
                        end = insetPadding.calculateEndPadding(layoutDirection)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While searching, the text field takes the title's weighted slot, so the toggle
                // button keeps its place at the end of the row.
                if (isSearchActive) {
                    TextField(
                        value = searchQuery,
                        onValueChange = { searchQuery = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.app_name),
                        modifier = Modifier.weight(1f),
                        maxLines = 1
                    )
                }
                // Closing the search clears the query first, so reopening it starts empty and the
                // full list shows again in the meantime.
                IconButton(onClick = {
                    if (isSearchActive) searchQuery = ""
                    isSearchActive = !isSearchActive
                }) {
                    Icon(
                        imageVector = if (isSearchActive) Icons.Default.Close else Icons.Default.Search,
                        contentDescription = null
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        LaunchedEffect(progressDialogVisible) {
            showLoadingDialog = progressDialogVisible
        }
        LaunchedEffect(connectivityStatus) {
            // isFirstLoad only ever goes from true to false, the first time the status is seen as
            // Available.
            if (isFirstLoad && connectivityStatus == ConnectivityObserver.Status.Available) {
                isFirstLoad = false
            }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Copied to a local val because a delegated property cannot be smart-cast; any state
            // other than SUCCESS or FAILURE leaves the box empty.
            val current = result
            if (current is ResultState.SUCCESS) {
                // Customers whose name holds the search text, case ignored.
                val customers = current.list.orEmpty().filterIsInstance<Customer>()
                    .filter { it.name.contains(searchQuery, ignoreCase = true) }
                // This is empty both for an empty SUCCESS list and for a query that no name holds.
                // An empty query keeps every customer, since contains("") is true. For example,
                // "ac" keeps "Pacific" and drops "Delta".
                if (customers.isEmpty()) {
                    NoDataComposable(stringResource(id = R.string.no_search_result))
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Each row is the customer card of the bottom navigation graph's item body.
                        items(customers.size) { index ->
                            BottomNavGraphExternalSyntheticLambda3(customers, context, mspDashboardViewModel, navController)
                                .invoke(this, index, currentComposer, 0)
                        }
                    }
                }
            } else if (current is ResultState.FAILURE) {
                // An empty customer list arrives as a failure carrying the no-customers text.
                val message = current.message ?: stringResource(id = R.string.some_error)
                // The description line appears only when the message equals the no_customers text
                // exactly; a null message shows some_error with no description.
                NoDataComposable(
                    message,
                    if (message == stringResource(id = R.string.no_customers)) stringResource(id = R.string.no_customers_description) else null
                )
            }
        }
    }

    // Drawn after the Scaffold so it sits over the whole screen while the view model reports
    // progress.
    if (showLoadingDialog) {
        ProgressDialog(stringResource(id = R.string.loading)) {}
    }

    // Enabled only while the search is open, so back first closes the search and clears its text.
    // With the search closed the handler is off and back goes on to the system.
    BackHandler(enabled = isSearchActive) {
        if (isSearchActive) {
            isSearchActive = false
            searchQuery = ""
        } else {
            activity?.finish()
        }
    }
}

/**
 * Picking a customer on the dashboard: its id becomes the cookie of every later request (mc_zaaid,
 * or zaaid for a business unit) and its name is kept for the screens that show it; once its status
 * pages are loaded, the home screen opens.
 */
fun pickCustomer(customer: Customer, viewModel: MSPDashboardViewModel, navController: NavHostController) {
    // The id and name are stored before the licence request is made, so that request runs after
    // the customer is set.
    setMspZaaid(customer.zaaid)
    setMspCustomerName(customer.name)
    // home_screen opens only from the completion callback; until it runs, the dashboard stays on
    // screen.
    viewModel.getStatusPageLicenses {
        navController.navigate("home_screen")
    }
}
