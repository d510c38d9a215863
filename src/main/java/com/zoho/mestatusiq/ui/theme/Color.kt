package com.zoho.mestatusiq.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is a Compose Color built from an AARRGGBB number.
 */
// Hex literals read AARRGGBB; a leading FF means fully opaque.
val AppColor = Color(0xFF226DB4)
val AppColorDark = Color(0xFF2196F3)
val LightModeBg = Color(0xFFF2F2F7)
val LightModeOnBackground = Color(0xFFC6C6C6)
val redButtonColor = Color(0xFFE06762)
val tertiaryColor = Color(0xFFF5F5F5)
val tertiaryColorDark = Color(0xFF32363A)
// Alpha 0x4D is 77 of 255, so this is white at about 30% opacity.
val onSecondaryColor = Color(0x4DFFFFFF)
val inversePrimary = Color(0xFFF1F5FB)
val inversePrimaryDark = Color(0xFF25272A)
val dropDownBg = Color(0xFF404444)
val bottomBarItemColor = Color(0xFFC2E7FF)
val bottomBarItemColorDark = Color(0xFF282E34)
val cardColor = Color(0xFF1C1D1E)
val tooltipDark = Color(0xFF2D2F32)

// Card, text and tab icon colours of the web page screens: Light* in the light theme, More* in the
// dark theme.
val LightCardBg = Color(0xFFFFFFFF)
val LightDefaultTextColor = Color(0xFF1C1D1E)
val LightTabIconColor = Color(0xFF5F6368)
val MoreCardBg = Color(0xFF1C1D1E)
val MoreDefaultTextColor = Color(0xFFF2F2F7)
val MoreTabIconColor = Color(0xFFC6C6C6)
