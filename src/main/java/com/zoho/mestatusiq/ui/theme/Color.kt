package com.zoho.mestatusiq.ui.theme

import androidx.compose.ui.graphics.Color
import unnamed.Colors

/**
 * The app's colours under the names the theme and screens use. The values are the first commit's
 * colour constants in unnamed.Colors, which hold packed Compose colour values (Color(...).value).
 */
val AppColor = Color(Colors.colorA.toULong())
val AppColorDark = Color(Colors.colorB.toULong())
val LightModeBg = Color(Colors.colorD.toULong())
val LightModeOnBackground = Color(Colors.colorF.toULong())
val redButtonColor = Color(Colors.colorH.toULong())
val tertiaryColor = Color(Colors.colorI.toULong())
val tertiaryColorDark = Color(Colors.colorJ.toULong())
// White at about 30% opacity (alpha 0x4D).
val onSecondaryColor = Color(Colors.colorK.toULong())
val inversePrimary = Color(Colors.colorL.toULong())
val inversePrimaryDark = Color(Colors.colorM.toULong())
val dropDownBg = Color(Colors.colorN.toULong())
val bottomBarItemColor = Color(Colors.colorO.toULong())
val bottomBarItemColorDark = Color(Colors.colorP.toULong())
val cardColor = Color(Colors.colorQ.toULong())
val tooltipDark = Color(Colors.colorR.toULong())

// Card, text and tab icon colours of the web page screens: Light* in the light theme, More* in the
// dark theme. Hex literals read AARRGGBB; a leading FF means fully opaque.
val LightCardBg = Color(0xFFFFFFFF)
val LightDefaultTextColor = Color(0xFF1C1D1E)
val LightTabIconColor = Color(0xFF5F6368)
val MoreCardBg = Color(0xFF1C1D1E)
val MoreDefaultTextColor = Color(0xFFF2F2F7)
val MoreTabIconColor = Color(0xFFC6C6C6)
