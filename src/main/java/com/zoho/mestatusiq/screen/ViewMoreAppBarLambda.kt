package com.zoho.mestatusiq.screen

import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.graphics.Color

import com.zoho.mestatusiq.ui.GeneralComposablesKt
import com.zoho.mestatusiq.util.GeneralUtilsKt

/**
 * classId 0 and 1 both draw a top app bar with the title and a navigation action; they differ only
 * in the variant numbers passed to the title and action lambdas and in their group keys. Any other
 * value shows the progress dialog instead.
 */
class ViewMoreAppBarLambda : (Any?, Any?) -> Any? {
    private val title: String
    private val action: () -> Unit
    private val classId: Int

    // always builds the progress dialog variant
    constructor(title: String, action: () -> Unit, changed: Int) {
        this.classId = 2
        this.title = title
        this.action = action
    }

    /**
     * marker only tells this signature apart from the three-argument one; its value is never read.
     */
    constructor(title: String, action: () -> Unit, classId: Int, marker: Byte) {
        this.classId = classId
        this.title = title
        this.action = action
    }

    override fun invoke(first: Any?, second: Any?): Any? {

        when (classId) {
            0 -> {
                val impl = first as ComposerImpl
                val intValue = second as Int
                if (impl.shouldExecute(1 and intValue, (intValue and 3) != 2)) {
                    val containerColor: Color
                    // In dark theme the bar container uses the primary colour; in light theme it
                    // uses the background.
                    if (GeneralUtilsKt.isDarkTheme()) {
                        impl.startReplaceGroup(-194334886)
                        containerColor = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    } else {
                        impl.startReplaceGroup(-194333635)
                        containerColor = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    }
                    // This single end() closes whichever replace group the theme branch opened, so
                    // each branch must open exactly one group.
                    impl.end(false)
                    val colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors_5tl4gsc(containerColor, impl)
                    AppBarKt.TopAppBar_GHTll3U(
                        Expect_jvmKt.rememberComposableLambda(
                            -878500681,
                            ViewMoreScreenLambda11(title, 0, 0.toByte()), impl
                        ),
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1335882937,
                            NewUpdateScreenLambda9(16, action), impl
                        ),
                        null,
                        0.0f,
                        null,
                        colors,
                        impl,
                        390,
                        186
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }

            1 -> {
                val impl = first as ComposerImpl
                val intValue = second as Int
                if (impl.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val containerColor: Color
                    // Same theme rule as variant 0, under different group keys.
                    if (GeneralUtilsKt.isDarkTheme()) {
                        impl.startReplaceGroup(-1386142334)
                        containerColor = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    } else {
                        impl.startReplaceGroup(-1386141083)
                        containerColor = (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background
                    }
                    impl.end(false)
                    val colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors_5tl4gsc(containerColor, impl)
                    AppBarKt.TopAppBar_GHTll3U(
                        Expect_jvmKt.rememberComposableLambda(
                            884014303,
                            ViewMoreScreenLambda11(title, 4, 0.toByte()), impl
                        ),
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -429815583,
                            NewUpdateScreenLambda9(15, action), impl
                        ),
                        null,
                        0.0f,
                        null,
                        colors,
                        impl,
                        390,
                        186
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }

            else -> {
                // The title and action go straight to the dialog; no bar is built here.
                GeneralComposablesKt.ProgressDialog(
                    title, action, first as ComposerImpl,
                    AnchoredGroupPath.updateChangedFlags(49)
                )
            }
        }
        return Unit
    }
}
