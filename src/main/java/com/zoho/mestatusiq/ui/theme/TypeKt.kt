/*
 * Builds the app's Material 3 Typography: each text style keeps the default Material 3 size, line
 * height and letter spacing and only swaps in the bundled Puvi font family at a chosen weight.
 * ThemeKt passes this object to MaterialTheme, so text under StatusIqTheme uses it.
 */
package com.zoho.mestatusiq.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.zoho.mestatusiq.R

/**
 * Compose picks a face from this family by the weight a style asks for. The first Font takes the
 * default Normal weight. ExtraLight has no file, so a request for it falls back to another face
 * through Compose's weight matching.
 */
private val fontFamily = FontFamily(
    Font(R.font.zoho_puvi_regular),
    Font(R.font.zoho_puvi_bold, FontWeight.Bold),
    Font(R.font.zoho_puvi_semibold, FontWeight.SemiBold),
    Font(R.font.zoho_puvi_extrabold, FontWeight.ExtraBold),
    Font(R.font.zoho_puvi_light, FontWeight.Light),
    Font(R.font.zoho_puvi_medium, FontWeight.Medium),
    Font(R.font.zoho_puvi_black, FontWeight.Black),
    Font(R.font.zoho_puvi_thin, FontWeight.Thin)
)

/**
 * Every Typography() call yields the stock defaults, so each copy starts from Material 3 metrics.
 * For example, bodyLarge stays 16sp with a 24sp line height and only gains the Puvi family at
 * Normal weight. Display, headline, titleLarge and labelLarge styles use Bold; all others use
 * Normal.
 */
val Typography = Typography(
    displayLarge = Typography().displayLarge.copy(
        fontFamily = fontFamily, fontWeight = FontWeight.Bold
    ),
    displayMedium = Typography().displayMedium.copy(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold
    ),
    displaySmall = Typography().displaySmall.copy(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold
    ),
    headlineLarge = Typography().headlineLarge.copy(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold
    ),
    headlineMedium = Typography().headlineMedium.copy(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold
    ),
    headlineSmall = Typography().headlineSmall.copy(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold
    ),
    titleLarge = Typography().titleLarge.copy(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Bold
    ),
    titleMedium = Typography().titleMedium.copy(
        fontWeight = FontWeight.Normal, fontFamily = fontFamily
    ),
    titleSmall = Typography().titleSmall.copy(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal
    ),
    bodyLarge = Typography().bodyLarge.copy(
        fontWeight = FontWeight.Normal, fontFamily = fontFamily
    ),
    bodyMedium = Typography().bodyMedium.copy(
        fontWeight = FontWeight.Normal, fontFamily = fontFamily
    ),
    bodySmall = Typography().bodySmall.copy(
        fontWeight = FontWeight.Normal, fontFamily = fontFamily
    ),
    labelLarge = Typography().labelLarge.copy(
        fontWeight = FontWeight.Bold, fontFamily = fontFamily
    ),
    labelMedium = Typography().labelMedium.copy(
        fontFamily = fontFamily,
        fontWeight = FontWeight.Normal
    ),
    labelSmall = Typography().labelSmall.copy(
        fontWeight = FontWeight.Normal, fontFamily = fontFamily
    ),

    )
