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
import com.zoho.mestatusiq.navigation.`BottomBarScreen$More` as More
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

// More tab and the profile picture it shows (moved out of MainScreen.kt).

@Composable
fun MoreScreen(
    navController: NavHostController,
    mainNavController: NavHostController,
    mainViewModel: MainViewModel,
    model: SettingsViewModel = hiltViewModel(),
) {
    // This is saveable, so the overflow menu's open state survives configuration changes. The
    // clickable content box below closes the menu on any tap outside it.
    var moreSettingsIsVisible by rememberSaveable { mutableStateOf(false) }
    val activity = LocalActivity.current

    val isDarkTheme = isDarkTheme()

    // The state object itself is passed to HandleUserOperations, so writes made there recompose
    // this screen. The value starts as null.
    var showPortalDialog = remember {
        mutableStateOf<Any?>(null)
    }

    val handleSwitchUsers = remember {
        mutableStateOf(false)
    }
    // Each flow starts as START(null), so no loader shows until that flow reports LOADING.
    val addUserResponse = model.addUserFlow.collectAsState(initial = LoadingStateForUserValidation.START(
        null))
    val switchUserResponse = model.switchUserFlow.collectAsState(initial = LoadingStateForUserValidation.START(
        null))
    val removeUserResponse = model.removeUserFlow.collectAsState(initial = LoadingStateForUserValidation.START(
        null))

    // Left and right padding clear both the cutout and the system bars. Top and bottom clear the
    // system bars only. The top bar uses start, top and end but not bottom.
    val layoutDirection = LocalLayoutDirection.current
    // horizontal insets also keep clear of the display cutout
    val paddingValues = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateStartPadding(layoutDirection),
        top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
            .calculateEndPadding(layoutDirection),
        bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
    )
    // In dark theme the container is primary, but the content box paints background over it.
    // Primary therefore shows only behind the top bar's inset area.
    Scaffold(
        topBar =
            {
                Box(
                    modifier = Modifier.padding(
                        start = paddingValues.calculateStartPadding(layoutDirection),
                        top = paddingValues.calculateTopPadding(),
                        end = paddingValues.calculateEndPadding(layoutDirection)
                    )
                )
            },
        containerColor = if (isDarkTheme()) colorScheme.primary else colorScheme.background
    ) { values ->
        Box(modifier = Modifier
            .padding(values)
            .background(colorScheme.background)
            .clickable {
                moreSettingsIsVisible = false
            }){
            Column (verticalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 16.dp)){
                CommonTopAppBar(title = "More",
                    subTitle = "Manage additional settings",
                    moreSettingsIsVisible = moreSettingsIsVisible,
                    setMoreSettings = {
                        moreSettingsIsVisible = it
                    }, profileText = { GetProfileTextForAppBar() },
                    onProfileClick = { checkActivityResultForMainTopbar = true
                        mainViewModel.openManageAccountActivity(mainNavController)
                    })
                MoreScreenListFields(url = "", fieldName = "", fieldValue = "Schedule a maintainance call")
            }
        }
        // This is placed after the content box inside the scaffold, so whatever it draws sits
        // above the list.
        HandleUserOperations( navController,
            showPortalDialog, model, activity)
    }
    // The loaders are drawn after the Scaffold, so they cover the whole screen, bars included. The
    // checks are independent, and two loaders can stack if both flows are LOADING at once.
    if (addUserResponse.value is LoadingStateForUserValidation.LOADING) {
        SwitchUserLoaderComposable(stringResource(R.string.add_user_loading))
    }
    if (switchUserResponse.value is LoadingStateForUserValidation.LOADING) {
        SwitchUserLoaderComposable(stringResource(R.string.switch_user_loading))
    }
    if (removeUserResponse.value is LoadingStateForUserValidation.LOADING) {
        SwitchUserLoaderComposable(stringResource(R.string.remove_user_loading))
    }
}


@Composable
fun getUserIcon(moreViewModel: SettingsViewModel, userId: String): AsyncImagePainter {
    val placeHolder = R.drawable.profile
    // The URL is the transformed base, then the profile_status string, then userId.
    val url = Util.getInstance(StatusIqApplication.getInstance()).transformURL("https://contacts.example") +
            moreViewModel.oAuthUtil.context.getString(R.string.profile_status) + userId
    val token = moreViewModel.oAuthUtil.getAuthToken()
    // With a token the image is requested with an Authorization header; without one the same URL
    // is requested bare.
    return token?.let {
        // The request is remembered per url only, so a token change alone does not rebuild it.
        // Both branches use url as cache key, so authed and bare loads share cache entries.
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
