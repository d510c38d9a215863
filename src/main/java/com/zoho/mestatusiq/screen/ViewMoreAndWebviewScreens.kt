/*
 * Two Compose screens live here, and the file annotations merge these top-level functions into the
 * MainScreenKt facade class together with the other files of that class. The incident view-more
 * screen reads viewModel.navRouteState once for its title and again in ViewMoreSection to pick the
 * list, so the two always agree. It also shows a confirmation dialog when one of its dialog states
 * holds data. The web screen builds a URL from baseDomain and the title, then shows a loader until
 * the page finishes or a no-internet state instead. It passes the page's file-chooser requests to
 * a system picker, and the back button steps through the WebView's history before leaving the
 * screen.
 */
@file:JvmName("MainScreenKt")
@file:JvmMultifileClass

package com.zoho.mestatusiq.screen

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat.startActivity
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.ui.LoaderComposable
import com.zoho.mestatusiq.ui.NoInternetStateComposable
import com.zoho.mestatusiq.util.baseDomain
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewMoreIncidentsScreen(navController: NavHostController, viewModel: IncidentsViewModel, isIncidents:Boolean, onDismiss:()->Unit){

    // Only the exact route "affectedComponents" gives the affected-components title; any other
    // value, null included, falls through to update history.
    val title = if (viewModel.navRouteState.value == "affectedComponents")
        stringResource(R.string.affected_components)
    else
        stringResource(R.string.update_history)

    val activity = LocalActivity.current

    // The dialog states reset to hidden when the activity is recreated.
    var showAffectedComponentStates by remember { mutableStateOf(UpdateActionDialogState()) }
    // Starts hidden with no data; ConfirmationActionsDialog receives this same MutableState, so
    // its writes drive whether the dialog below stays on screen.
    val showViewStatus = remember { mutableStateOf(UpdateActionDialogState(null, null, false)) }
    var showStatusStates by remember { mutableStateOf(UpdateActionDialogState()) }
    val showStatus = remember { mutableStateOf(UpdateActionDialogState(null, null, false)) }

    // Visibility alone is not enough: the dialog also needs a component to act on, so a visible
    // state with a null component draws nothing.
    if (showViewStatus.value.isVisible && showViewStatus.value.incidentAffectedComponent!=null) {
        // The cast assumes the screen is hosted by an activity; if LocalActivity gives null, the
        // cast throws.
        ConfirmationActionsDialog(
            showViewStatus,
            viewModel,
            activity as Activity
        )
    }
    // Unlike the component dialog, either status updates or a postmortem is enough to show this
    // one.
    if (showStatus.value.isVisible && (showStatus.value.incidentStatusUpdates != null || showStatus.value.incidentPostmortem != null)) {
        ConfirmationActionsDialog(
            showStatus,
            viewModel,
            activity as Activity
        )
    }
    // ViewMoreAppBarLambda returns a composable lambda, which is invoked at once so it draws as
    // the top bar; in dark theme the container takes the primary colour instead of the background.
    Scaffold(
        containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background,
        topBar = { ViewMoreAppBarLambda(title, onDismiss, 1, 0.toByte())() }
    ) { paddingValues ->
        ViewMoreSection(paddingValues, navController, viewModel)
    }
}

// ViewMoreScreen moved into MainScreen.kt.

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebviewScreenContentWithTitle(navController: NavHostController , title: String?, paddingValues: PaddingValues) {
    // The URL starts as the bare base domain. For example, the title "Terms" gives baseDomain
    // followed by the terms_url string. Any other title, including null, loads the base domain
    // itself, because String?.equals returns false for a null receiver.
    var context = StatusIqApplication.instance
    var url = baseDomain
    var showLoader =  remember {
        mutableStateOf(true)
    }
    var showNoInternet = remember {
        mutableStateOf(false)
    }
    if (title.equals("Terms")) {
        url += context.getString(R.string.terms_url)
    }
    else if (title.equals("Privacy")) {
        url += context.getString(R.string.privacy_policy_url);
    }
    // This is a plain local, not remembered; the factory and update blocks assign it so the back
    // handler can reach the live WebView.
    var webView: WebView? = null
    // The loader stays on until onPageFinished or the no-internet branch sets showLoader to false.
    if (showLoader.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .size(100.dp), contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LoaderComposable()
            }
        }
    }

    val isLightTheme = !isDarkTheme()

    val activity = LocalActivity.current as Activity
    // Connectivity is checked again on every recomposition, so the screen switches between the
    // WebView and the no-internet state as the connection changes.
    showNoInternet.value = !isConnectedToInternet(activity)
    // callBack holds a callback that reruns the page's checkMode script; callBackTwo holds the
    // file-chooser callback the page is still waiting on.
    val callBack= remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    val callBackTwo = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    // The picked file (null when cancelled) goes back to the page's pending chooser callback.
    val fileChooser = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        callBackTwo.value?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        callBackTwo.value = null
    }


    // Without this reset the loader would stay on screen forever, since no page load ever
    // finishes.
    if (showNoInternet.value) {
        NoInternetStateComposable()
        showLoader.value = false
    }
    else {
        val coroutineScope = rememberCoroutineScope()
        AndroidView(
            factory = { androidViewContext ->
                WebView(androidViewContext).apply {
                    settings.apply {
                        javaScriptEnabled = true
                        // Downloads are not stored by the WebView; each one is handed to whatever
                        // app handles ACTION_VIEW for that URL.
                        setDownloadListener { url, userAgent, contentDisposition,mimetype, contentLength ->
                            startActivity(androidViewContext,Intent(Intent.ACTION_VIEW,
                                url.toUri()),null)
                        }
                        // Only the loader flag is touched; navigation itself keeps the default
                        // WebViewClient behaviour.
                        webViewClient = object: WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                showLoader.value = false
                            }
                        }

                        // A single intent is shared by every chooser request from this WebView;
                        // adding the same category again changes nothing, because intent
                        // categories form a set.
                        val intent=Intent(Intent.ACTION_GET_CONTENT)

                        webChromeClient = object:WebChromeClient(){

                            override fun onShowFileChooser(
                                webView: WebView?,
                                filePathCallback: ValueCallback<Array<Uri>>?,
                                fileChooserParams: FileChooserParams?
                            ): Boolean {
                                // Any earlier request still pending is answered with null first,
                                // so that page call is released before the new callback replaces
                                // it.
                                callBackTwo.value?.onReceiveValue(null)
                                callBackTwo.value = filePathCallback
                                intent.addCategory(Intent.CATEGORY_OPENABLE)
                                intent.setType("image/*")
                                fileChooser.launch(Intent.createChooser(intent, "File Chooser"))
                                // Returning true tells the WebView the app will deliver the result
                                // later through the stored callback.
                                return true
                            }

                        }
                    }
                    // Passes the theme and clock style to the page; for example, a light theme on
                    // a 24-hour device gives "javascript:checkMode(true, true)".
                    val javascriptFunction =
                        "javascript:checkMode($isLightTheme, ${getTimeFormat()})"
                    // Whenever this callback fires, it logs the value and re-sends the theme and
                    // clock script to the page.
                    callBack.value= object:ValueCallback<Array<Uri>>{
                        override fun onReceiveValue(value: Array<Uri>?) {
                            Log.d("language..", Uri.parse(value.toString()).toString())
                            evaluateJavascript(javascriptFunction) {}

                        }
                    }
                    // The script is evaluated right after loading starts, on whatever page the
                    // WebView holds at that moment.
                    loadUrl(url)
                    evaluateJavascript(javascriptFunction) {
                    }
                    visibility = View.VISIBLE
                    webView = this
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
                        .calculateStartPadding(LocalLayoutDirection.current),
                    top = paddingValues.calculateTopPadding(),
                    end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
                        .calculateEndPadding(LocalLayoutDirection.current),
                    bottom = paddingValues.calculateBottomPadding()
                ),
            update = { webview ->
                webView = webview
            }
        )
    }
    // Always enabled, so back presses on this screen never reach the default handler.
    BackHandler(enabled = true,
        onBack = {
            // Go back inside the web page first, then leave the screen
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                navController.navigateUp()
            }
        }
    )
}

/** The incident's whole list under the view-more title: its affected components or its update history. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ViewMoreSection(paddingValues: PaddingValues, navController: NavHostController, viewModel: IncidentsViewModel) {
    // The sheet starts hidden and both flags start with fixed values; the one expanded state is
    // passed in two argument slots.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val editAction = remember { mutableStateOf(false) }
    val expanded = remember { mutableStateOf(true) }
    Column(modifier = Modifier.padding(paddingValues)) {
        // This is the same route test as the screen title, so the heading and the list always
        // match.
        if (viewModel.navRouteState.value == "affectedComponents") {
            AffectedComponentsList(sheetState, expanded, editAction, expanded, navController, viewModel,
                viewModel.updateAffectedComponentsItems.collectAsState().value, scope, false, true)
        } else {
            // The flag argument is true for every incidentsStatus except exactly "active",
            // including null.
            UpdateHistoryList(viewModel, scope, sheetState, false, expanded, editAction, viewModel.incidentsStatus != "active",
                navController, viewModel.updateHistoryItems.collectAsState().value, expanded)
        }
    }
}

/** Whether the device shows times in 24-hour form, as the web page's checkMode expects it. */
private fun getTimeFormat(): Boolean = DateFormat.is24HourFormat(StatusIqApplication.instance)
