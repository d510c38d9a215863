@file:JvmName("MainScreenKt")
@file:JvmMultifileClass

package com.zoho.mestatusiq.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.navigation.`BottomBarScreen$More` as More
import com.zoho.mestatusiq.ui.SwitchUserLoaderComposable
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import okhttp3.Headers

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
    val url = Util.getInstance(StatusIqApplication.instance).transformURL("https://contacts.example") +
            moreViewModel.oAuthUtil.context.getString(R.string.profile_status) + userId
    val token = moreViewModel.oAuthUtil.getAccessToken()
    // With a token the image is requested with an Authorization header; without one the same URL
    // is requested bare.
    return token?.let {
        // The request is remembered per url only, so a token change alone does not rebuild it.
        // Both branches use url as cache key, so authed and bare loads share cache entries.
        val imageRequest = remember(url) {
            ImageRequest
                .Builder(StatusIqApplication.instance)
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
                .Builder(StatusIqApplication.instance)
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
