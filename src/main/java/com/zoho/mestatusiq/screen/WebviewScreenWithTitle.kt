@file:JvmName("MainScreenKt")
@file:JvmMultifileClass

package com.zoho.mestatusiq.screen

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.navigation.`BottomBarScreen$More`
import com.zoho.mestatusiq.ui.theme.LightCardBg
import com.zoho.mestatusiq.ui.theme.LightDefaultTextColor
import com.zoho.mestatusiq.ui.theme.LightTabIconColor
import com.zoho.mestatusiq.ui.theme.MoreCardBg
import com.zoho.mestatusiq.ui.theme.MoreDefaultTextColor
import com.zoho.mestatusiq.ui.theme.MoreTabIconColor
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.WebviewViewModel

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
