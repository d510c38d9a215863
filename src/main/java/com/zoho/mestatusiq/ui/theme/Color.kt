@file:JvmName("PageColorKt")

package com.zoho.mestatusiq.ui.theme

import androidx.compose.ui.graphics.Color

// Card, text and tab icon colours of the web page screens: Light* in the light theme, More* in the
// dark theme. The app's other colours are the packed values in ColorKt.
val LightCardBg = Color(0xFFFFFFFF)
val LightDefaultTextColor = Color(0xFF1C1D1E)
val LightTabIconColor = Color(0xFF5F6368)
val MoreCardBg = Color(0xFF1C1D1E)
val MoreDefaultTextColor = Color(0xFFF2F2F7)
val MoreTabIconColor = Color(0xFFC6C6C6)
