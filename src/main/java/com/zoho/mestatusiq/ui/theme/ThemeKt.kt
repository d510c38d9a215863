/*
 * Picks a Material 3 color scheme and a matching set of drawable resources from the chosen
 * AppTheme. It then wraps the content in MaterialTheme with the shared Typography and a
 * LocalAppResources provider. Each composition also writes the resolved dark flag through
 * SecretBytes and sets the Apptics module's theme fields.
 */
package com.zoho.mestatusiq.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.apptics.core.AppticsModule
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.AppResources
import com.zoho.mestatusiq.data.AppTheme
import com.zoho.mestatusiq.data.LocalAppResources

/**
 * Each Color(… .toULong()) reads the ColorKt constant as a packed Compose color value rather than
 * an ARGB int, so those constants must already be in that packed form.
 */
val darkColorScheme = darkColorScheme(
    primary = Color.Black,
    onPrimary = Color.White,
    inversePrimary = Color(ColorKt.inversePrimaryDark.toULong()),
    secondary = Color(ColorKt.AppColorDark.toULong()),
    onSecondary = Color.White,
    tertiary = Color(ColorKt.tertiaryColorDark.toULong()),
    onTertiary = Color.White,
    background = Color(ColorKt.cardColor.toULong()),
    onBackground = Color.White,
    surface = Color.Black,
    onSurface = Color.White,
    surfaceTint = Color.Black,
    onError = Color.Red,

    )

val lightColorScheme = lightColorScheme(
    primary = Color.White,
    onPrimary = Color.Black,
    inversePrimary = Color(ColorKt.inversePrimary.toULong()),
    secondary = Color(ColorKt.AppColor.toULong()),
    onSecondary = Color.White,
    tertiary = Color(ColorKt.tertiaryColor.toULong()),
    onTertiary = Color.Black,
    background = Color(ColorKt.LightModeBg.toULong()),
    onBackground = Color(ColorKt.LightModeOnBackground.toULong()),
    surface = Color.White,
    onSurface = Color.Black,
    onError = Color.Red
)
/**
 * Which of these two reaches LocalAppResources follows useDarkResources, so screens read the
 * onboarding drawable from the provider instead of choosing it by mode themselves.
 */
val lightColorResources = AppResources(firstOnboardingDrawable = R.drawable.onboarding_graphics)
val darkColorResources = AppResources(firstOnboardingDrawable = R.drawable.onboarding_graphics_dark)

@Composable
fun StatusIqTheme(
    theme: AppTheme,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
    dataStore: SecretBytes
) {

    // Set exactly once in each branch of the when below. The when is an exhaustive expression over
    // AppTheme, so a new AppTheme entry will not compile until it gets a branch here.
    val useDarkResources: Boolean
    val colorScheme = when (theme) {
        AppTheme.MODE_DAY -> {
            dataStore.writeValueToPreferences("isDarkTheme", false)
            useDarkResources = false
            lightColorScheme
        }
        AppTheme.MODE_NIGHT -> {
            dataStore.writeValueToPreferences("isDarkTheme", true)
            useDarkResources = true
            darkColorScheme
        }
        AppTheme.MODE_AUTO -> {
            // The stored flag follows the system setting, the scheme follows darkTheme
            dataStore.writeValueToPreferences("isDarkTheme", isSystemInDarkTheme())
            useDarkResources = darkTheme
            if (darkTheme) darkColorScheme else lightColorScheme
        }
    }
    // The Apptics style fields are module-wide state and are set in the same branch as the
    // resources, so they always match useDarkResources. For MODE_AUTO that value is the darkTheme
    // argument, not the system setting.
    val resources = if (useDarkResources) {
        AppticsModule.themeRes = R.style.AppticsThemeDark
        AppticsModule.popupThemeRes = R.style.AppticsPopupThemeDark
        darkColorResources
    } else {
        AppticsModule.themeRes = R.style.AppticsTheme
        AppticsModule.popupThemeRes = R.style.AppticsPopupTheme
        lightColorResources
    }
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = Shapes(),
        typography = Typography,
        content = {
            CompositionLocalProvider(LocalAppResources provides resources, content = content)
        }
    )
}
