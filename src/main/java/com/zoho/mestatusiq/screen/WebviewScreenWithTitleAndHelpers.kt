/*
 * Supplies shared Compose UI and navigation helpers for the detail screens. WebviewScreenWithTitle
 * shows a themed top app bar above an embedded WebView that loads a fixed page for the "Terms" or
 * "Privacy" type. Both backTrackToHome overloads use up their view model's toRefresh flag by
 * writing it as "incident_refresh" into the previous back stack entry's saved state, then pop the
 * stack. updateData copies a selected incident into MaintenanceViewModel and raises toUpdate last,
 * while the remaining helpers map status codes to icons, load a circular profile image and offer
 * maintenance actions through IncidentsViewModel flags.
 */
package com.zoho.mestatusiq.screen

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.MaintenanceIncident
import com.zoho.mestatusiq.ui.theme.LightCardBg
import com.zoho.mestatusiq.ui.theme.LightDefaultTextColor
import com.zoho.mestatusiq.ui.theme.LightTabIconColor
import com.zoho.mestatusiq.ui.theme.MoreCardBg
import com.zoho.mestatusiq.ui.theme.MoreDefaultTextColor
import com.zoho.mestatusiq.ui.theme.MoreTabIconColor
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import com.zoho.mestatusiq.viewmodel.WebviewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Headers

/**
 * Renders a titled page for the given type. "Terms" and "Privacy" take their titles from string
 * resources, and any other type string is shown as its own title. The WebView loads nothing for
 * such a type, because the load step has no else branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("CommitTransaction")
@Composable
fun WebviewScreenWithTitle(navController: NavHostController, type: String, webviewViewModel: WebviewViewModel = hiltViewModel()) {
    var title = when (type)  {
        "Terms" -> stringResource(id = R.string.terms)
        "Privacy" -> stringResource(id = R.string.privacy_policy)
        else -> type
    }
    // Start and end insets resolve to left or right through the layout direction, so in a
    // right-to-left layout the cutout padding moves to the opposite side.
    val layoutDirection = LocalLayoutDirection.current
    // Side insets include the display cutout; top and bottom follow the system bars only
    val windowPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )
    // Only the side insets are applied to the top bar. The WebView gets the Scaffold's own
    // paddingValues, so it sits below the 150dp bar.
    Scaffold(
        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background, topBar = {
        TopAppBar(modifier = Modifier.height(150.dp).padding(start = windowPadding.calculateStartPadding(layoutDirection), end = windowPadding.calculateEndPadding(layoutDirection)),
            colors = TopAppBarDefaults.topAppBarColors(
                if (isDarkTheme()) MoreCardBg else LightCardBg),
            title = { Text(title, color = if (isDarkTheme()) MoreDefaultTextColor else LightDefaultTextColor, textAlign = TextAlign.Center, fontFamily = FontFamily(
                Font(R.font.zoho_light)
            ),
                modifier = Modifier.fillMaxWidth(), style = TextStyle(
                    fontSize = 18.sp)) },
            navigationIcon = {
                IconButton(modifier = Modifier.size(24.dp), onClick = {
                    navController.popBackStack(ModuleScreen.MORE, inclusive = false)
                }) {
                    // The button's click pops back to ModuleScreen.MORE with inclusive false, so
                    // that destination stays on the stack and becomes current. The icon tint
                    // follows the same dark theme check as the title.
                    Icon(Icons.AutoMirrored.Default.ArrowBack, "backIcon", tint = if (isDarkTheme()) MoreTabIconColor else LightTabIconColor)
                }
            },
        )
    }) { paddingValues ->
        AndroidView(modifier = Modifier.padding(paddingValues), factory = { context ->
            WebView(context).apply {
                // AndroidView runs this factory once, when the view is first created. All settings
                // and the initial load happen at that point, and recomposition does not repeat
                // them.
                settings.javaScriptEnabled = true
                val webSettings: WebSettings = this.settings
                webSettings.javaScriptEnabled = true

                // DOM storage lets the loaded page use its local and session storage APIs.
                webSettings.loadsImagesAutomatically = true
                webSettings.domStorageEnabled = true

                // Setting a plain WebViewClient keeps link navigation inside this WebView rather
                // than passing it to an external app.
                webViewClient = WebViewClient()

                // Together with loadWithOverviewMode, this honours the page's viewport and zooms
                // out so the content fits the view's width.
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                when (type) {
                    "Terms" -> loadUrl("https://www.service.example/terms-of-service")
                    "Privacy" -> loadUrl("https://www.service.example/privacy-policy")
                }
            }
        })
    }
}

/**
 * Reports a pending refresh to the previous screen exactly once. If toRefresh is true, it is reset
 * and true is stored. Otherwise false is stored, which overwrites any true left by an earlier
 * visit.
 */
fun backTrackToHome(navController: NavHostController, maintenanceViewModel: MaintenanceViewModel) {
    if (maintenanceViewModel.toRefresh) {
        maintenanceViewModel.toRefresh = false
        navController.previousBackStackEntry?.savedStateHandle?.set("incident_refresh", true)
    } else {
        navController.previousBackStackEntry?.savedStateHandle?.set("incident_refresh", false)
    }
   // Pops only when a previous entry exists with a non-empty route. On the start destination
   // nothing happens and the screen stays.
   if (navController.previousBackStackEntry?.destination?.route.isNullOrEmpty().not()) {
       navController.popBackStack()
   }
}

// Incident statuses use codes 10-14, maintenance statuses 21-24
fun getIncidentStatusImage(status: String): Int {
    // Several codes share a drawable. For example, "13" and "23" both give ic_observing, and "14"
    // and "24" both give ic_resolved. Any code not listed also falls back to ic_observing.
    return when (status) {
        "11" -> R.drawable.ic_investigating
        "12" -> R.drawable.ic_identified
        "13" -> R.drawable.ic_observing
        "14" -> R.drawable.ic_resolved
        "21" -> R.drawable.ic_scheduled
        "22" -> R.drawable.ic_progress
        "23" -> R.drawable.ic_observing
        "24" -> R.drawable.ic_resolved
        "10" -> R.drawable.ic_acknowledged
        else -> R.drawable.ic_observing
    }
}

/**
 * Returns a painter for a user's profile picture. The URL is the transformed base, then the
 * profile_status string, then userId. When an auth token exists it is sent as the Authorization
 * header; otherwise the same request goes out without it.
 */
@Composable
fun getUserIcon(moreViewModel: SettingsViewModel, userId: String): AsyncImagePainter {
    val placeHolder = R.drawable.profile
    val url = Util.getInstance(StatusIqApplication.getInstance()).transformURL("https://contacts.example") +
            moreViewModel.oAuthUtil.context.getString(R.string.profile_status) + userId
    val token = moreViewModel.oAuthUtil.getAuthToken()
    return token?.let {
        // Keyed on url, so the request is rebuilt only when the URL changes. Using the URL as both
        // cache keys lets the same user's image be reused from the memory or disk cache.
        val imageRequest = remember(url) {
            ImageRequest
                .Builder(StatusIqApplication.getInstance())
                .data(url)
                .headers(Headers.Builder().add("Authorization", token).build())
                .diskCacheKey(url)
                .memoryCacheKey(url)
                .placeholder(placeHolder)
                .error(placeHolder)
                .fallback(null)
                .transformations(listOf(CircleCropTransformation()))
                .build()
        }
        rememberAsyncImagePainter(imageRequest)
    } ?: kotlin.run {
        // Same request as the token branch minus the Authorization header. The placeholder is
        // shown while loading and on error, and the result is cropped to a circle.
        val imageRequest = remember(url) {
            ImageRequest
                .Builder(StatusIqApplication.getInstance())
                .data(url)
                .diskCacheKey(url)
                .memoryCacheKey(url)
                .placeholder(placeHolder)
                .error(placeHolder)
                .fallback(null)
                .transformations(listOf(CircleCropTransformation()))
                .build()
        }
        rememberAsyncImagePainter(imageRequest)
    }
}

/**
 * Stores the selected incident in both incidentItem and incidentItemFlow, so readers of either see
 * the same item. For "scheduled" it also builds a MaintenanceIncident; for any other type it
 * clears maintenanceItem so a previous maintenance is not kept.
 */
fun updateData(item: Incidents, maintenanceViewModel: MaintenanceViewModel, incidentType: String) {
    maintenanceViewModel.incidentItem = item
    maintenanceViewModel.incidentItemFlow.value = item
    maintenanceViewModel.incidentsStatus = incidentType
    if (incidentType == "scheduled") {
        maintenanceViewModel.maintenanceItem = MaintenanceIncident().apply {
            statuspageId = item.statuspageId
            isSite24x7Maintenance = item.isSite24x7Maintenance
            maintenanceId = item.maintenanceId
            maintenanceTitle = item.maintenanceTitle
            maintenanceDesc = item.maintenanceDesc
            // The incident's began and ended times become the maintenance's will-begin and
            // will-end times.
            maintenanceWillBeginAt = item.maintenanceBeganAt
            maintenanceWillEndAt = item.maintenanceEndedAt
            maintenanceStatus = item.maintenanceStatus
            maintenanceFreqId = item.maintenanceFreqId
            maintenanceFreqInfo = item.maintenanceFreqInfo
            maintenanceNotifyPref = item.maintenanceNotifyPref
            maintenanceNotifyCustomPref = item.maintenanceNotifyCustomPref
            // Each affected component is copied into a new object with four fields, so the
            // maintenance list does not share entries with the incident's list. An empty source
            // gives an empty list.
            val affectedComponent = ArrayList<IncidentAffectedComponents>()
            item.maintenanceAffectedComponents.forEach {
                val affectedComp = IncidentAffectedComponents()
                affectedComp.statuspageId = it.statuspageId
                affectedComp.componentId = it.componentId
                affectedComp.displayName = it.displayName
                affectedComp.isGroup = it.isGroup
                affectedComponent.add(affectedComp)
            }
            maintenanceAffectedComponents = affectedComponent
        }
    } else
        maintenanceViewModel.maintenanceItem = null
    // Set after every field is assigned, so anything reacting to toUpdate reads the new item.
    maintenanceViewModel.toUpdate.value = true
}

/**
 * Handles back from a screen that has a bottom sheet, then reports and navigates the same way as
 * the MaintenanceViewModel overload.
 */
fun backTrackToHome(navController: NavHostController, bottomSheetState: ModalBottomSheetState, coroutineScope: CoroutineScope, incidentsViewModel: IncidentsViewModel) {
    // An open bottom sheet is closed first instead of navigating back
    if (bottomSheetState.isVisible) {
        // hide suspends while the sheet animates, so it runs in the given scope. The return leaves
        // toRefresh untouched on this press, and a later back press does the navigation.
        coroutineScope.launch { bottomSheetState.hide() }
        return
    }
    if (incidentsViewModel.toRefresh) {
        incidentsViewModel.toRefresh = false
        navController.previousBackStackEntry?.savedStateHandle?.set("incident_refresh", true)
    } else {
        navController.previousBackStackEntry?.savedStateHandle?.set("incident_refresh", false)
    }
    if (navController.previousBackStackEntry?.destination?.route.isNullOrEmpty().not()) {
        navController.popBackStack()
    }
}

/**
 * Shows a dropdown while updateActionDialogState.isVisible is true. Dismissing it hides it and
 * resets updateIndex to -1. Both items appear only when maintenanceDialog is true; when it is
 * false the menu is empty.
 */
@Composable
fun UpdateActionsDialog(updateActionDialogState: MutableState<UpdateActionDialogState>, optionsDialogExpanded: MutableState<Boolean>, viewModel: IncidentsViewModel, editUpdateAction: MutableState<Int>, maintenanceDialog: Boolean, incidentDialog: Boolean, navController: NavHostController) {
    // With focusable false, the popup does not take key or back events from the screen beneath it.
    DropdownMenu(containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.surface, shape = RoundedCornerShape(28.dp), properties = PopupProperties(focusable = false), expanded = updateActionDialogState.value.isVisible, onDismissRequest = {
        updateActionDialogState.value = updateActionDialogState.value.copy(isVisible = false, updateIndex = -1)
    }) {
        // Reschedule sets maintenanceOption to 1 and raises both update flags. The chosen
        // updateIndex is copied into editUpdateAction before the state is reset, because reading
        // it after the reset would give -1. It then closes the options dialog.
        if (maintenanceDialog) DropdownMenuItem(text = {
            Text(
                text = stringResource(R.string.reschedule), fontSize = 15.sp,
            )
        }, onClick = {
            if (maintenanceDialog) { viewModel.maintenanceOption = 1 }
            viewModel.toForceUpdateOptions.value = true
            viewModel.toUpdateData.value = true
            editUpdateAction.value = updateActionDialogState.value.updateIndex
            updateActionDialogState.value = updateActionDialogState.value.copy(isVisible = false, updateIndex = -1)
            optionsDialogExpanded.value = false
        })
        // Cancel works the same way as Reschedule, except maintenanceOption is set to 0. The
        // update index is copied before the reset for the same reason.
        if (maintenanceDialog) DropdownMenuItem(text = { Text(text = stringResource(R.string.cancel_maintenance), fontSize = 15.sp) }, onClick = {
            if (maintenanceDialog) { viewModel.maintenanceOption = 0 }
            viewModel.toForceUpdateOptions.value = true
            viewModel.toUpdateData.value = true
            editUpdateAction.value = updateActionDialogState.value.updateIndex
            updateActionDialogState.value = updateActionDialogState.value.copy(isVisible = false, updateIndex = -1)
            optionsDialogExpanded.value = false
        })
    }
}
