@file:JvmName("MainScreenKt")
@file:JvmMultifileClass

package com.zoho.mestatusiq.screen

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.annotation.RequiresApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import com.zoho.mestatusiq.viewmodel.State as ResultState
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.PermanentNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.gson.Gson
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.IncidentAffectedComponents
import com.zoho.mestatusiq.navigation.BottomNavGraph
import com.zoho.mestatusiq.data.IncidentStatusUpdates
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.data.MaintenanceIncident
import com.zoho.mestatusiq.navigation.`BottomBarScreen$More`
import com.zoho.mestatusiq.ui.LoaderComposable
import com.zoho.mestatusiq.ui.NewPMDialog
import com.zoho.mestatusiq.ui.NewUpdateDialog
import com.zoho.mestatusiq.ui.NoDataComposable
import com.zoho.mestatusiq.ui.NoInternetStateComposable
import com.zoho.mestatusiq.ui.ProgressDialog
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import com.zoho.mestatusiq.ui.Site24x7Logo
import com.zoho.mestatusiq.ui.SwitchUserLoaderComposable
import com.zoho.mestatusiq.ui.isLargeScreen
import com.zoho.mestatusiq.ui.theme.LightCardBg
import com.zoho.mestatusiq.ui.theme.LightDefaultTextColor
import com.zoho.mestatusiq.ui.theme.LightTabIconColor
import com.zoho.mestatusiq.ui.theme.MoreCardBg
import com.zoho.mestatusiq.ui.theme.MoreDefaultTextColor
import com.zoho.mestatusiq.ui.theme.MoreTabIconColor
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.LoadingState
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.getDurationStringFor
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.getMaintenanceState
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isReadOnly
import com.zoho.mestatusiq.util.parseDateTimeString
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MSPDashboardViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import com.zoho.mestatusiq.viewmodel.WebviewViewModel
import com.zoho.mestatusiq.util.NetworkConnectivityObserver
import com.zoho.mestatusiq.util.setMspZaaid
import com.zoho.mestatusiq.data.Customer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Headers
import retrofit2.HttpException

// Web page screen with a title bar (moved out of MainScreen.kt).


@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("CommitTransaction")
@Composable
fun WebviewScreenWithTitle(navController: NavHostController, type: String, webviewViewModel: WebviewViewModel = hiltViewModel()) {
    // Any type other than "Terms" or "Privacy" is shown as its own title.
    var title = when (type)  {
        "Terms" -> stringResource(id = R.string.terms)
        "Privacy" -> stringResource(id = R.string.privacy_policy)
        else -> type
    }
    val layoutDirection = LocalLayoutDirection.current
    // Side insets include the display cutout; top and bottom follow the system bars only
    val windowPadding = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )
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
                    navController.popBackStack(`BottomBarScreen$More`.INSTANCE.route, inclusive = false)
                }) {
                    Icon(Icons.AutoMirrored.Default.ArrowBack, "backIcon", tint = if (isDarkTheme()) MoreTabIconColor else LightTabIconColor)
                }
            },
        )
    }) { paddingValues ->
        AndroidView(modifier = Modifier.padding(paddingValues), factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                val webSettings: WebSettings = this.settings
                webSettings.javaScriptEnabled = true

                webSettings.loadsImagesAutomatically = true
                webSettings.domStorageEnabled = true

                // A plain WebViewClient keeps link clicks inside this WebView instead of passing
                // them to an external browser.
                webViewClient = WebViewClient()

                // With wide viewport and overview mode, the page is laid out at its declared width
                // and then zoomed out to fit the screen.
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                // Only "Terms" and "Privacy" load a page; any other type leaves the WebView blank.
                when (type) {
                    "Terms" -> loadUrl("https://www.service.example/terms-of-service")
                    "Privacy" -> loadUrl("https://www.service.example/privacy-policy")
                }
            }
        })
    }
}
