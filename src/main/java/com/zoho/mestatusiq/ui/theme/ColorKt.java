/*
 * Defines the app's fixed color palette as static long constants, each set once when the class
 * loads by passing a 32-bit ARGB hex number to Compose's Color function. Several fields come in
 * pairs whose second member carries a Dark suffix.
 */
package com.zoho.mestatusiq.ui.theme;

public abstract class ColorKt {
    /**
     * Each field holds the packed value that Color returns, not the raw hex number, so compare it
     * through Color rather than against the literal.
     */
    public static final long AppColor;
    public static final long AppColorDark;
    public static final long LightModeBg;
    public static final long LightModeOnBackground;
    public static final long bottomBarItemColor;
    public static final long bottomBarItemColorDark;
    public static final long cardColor;
    public static final long dropDownBg;
    public static final long inversePrimary;
    public static final long inversePrimaryDark;
    public static final long onSecondaryColor;
    public static final long redButtonColor;
    public static final long tertiaryColor;
    public static final long tertiaryColorDark;
    public static final long tooltipDark;

    static {
        // Hex digits read as alpha, red, green, blue bytes, and the leading FF makes the color
        // fully opaque.
        AppColor = androidx.compose.ui.graphics.ColorKt.Color(0xFF226DB4L);
        AppColorDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF2196F3L);
        androidx.compose.ui.graphics.ColorKt.Color(0xFF1F1F1FL);
        LightModeBg = androidx.compose.ui.graphics.ColorKt.Color(0xFFF2F2F7L);
        androidx.compose.ui.graphics.ColorKt.Color(0xFF121212L);
        androidx.compose.ui.graphics.ColorKt.Color(0x1AFFFFFF);
        androidx.compose.ui.graphics.ColorKt.Color(0xFFECECECL);
        androidx.compose.ui.graphics.ColorKt.Color(0xFF353638L);
        LightModeOnBackground = androidx.compose.ui.graphics.ColorKt.Color(0xFFC6C6C6L);
        androidx.compose.ui.graphics.ColorKt.Color(0xFFE3E5F5L);
        androidx.compose.ui.graphics.ColorKt.Color(0x1AFFFFFF);
        redButtonColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFE06762L);
        androidx.compose.ui.graphics.ColorKt.Color(0xFFFF5151L);
        tertiaryColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFF5F5F5L);
        tertiaryColorDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF32363AL);
        // Alpha byte 0x4D is 77 of 255, so this is white at about 30% opacity over whatever lies
        // beneath.
        onSecondaryColor = androidx.compose.ui.graphics.ColorKt.Color(0x4DFFFFFF);
        inversePrimary = androidx.compose.ui.graphics.ColorKt.Color(0xFFF1F5FBL);
        inversePrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF25272AL);
        dropDownBg = androidx.compose.ui.graphics.ColorKt.Color(0xFF404444L);
        androidx.compose.ui.graphics.ColorKt.Color(0xFF262626L);
        bottomBarItemColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFC2E7FFL);
        bottomBarItemColorDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF282E34L);
        cardColor = androidx.compose.ui.graphics.ColorKt.Color(0xFF1C1D1EL);
        tooltipDark = androidx.compose.ui.graphics.ColorKt.Color(0xFF2D2F32L);
    }
}
