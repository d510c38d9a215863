package com.zoho.mestatusiq.util

import android.graphics.Rect
import androidx.window.layout.FoldingFeature

/**
 * Postures that involve a fold carry the hinge bounds. NormalPosture has no hinge, so it is a
 * single object.
 */
sealed interface DevicePosture {

    //    This is when the device is normal postion:(e.g)Tablet/mobile.
    object NormalPosture : DevicePosture
    data class Separating(val hingePosition: Rect, val orientation: FoldingFeature.State) :
        DevicePosture
        //This is to display  on both folds :  Foldables.

    data class BookPosture(val hingePosition:Rect) : DevicePosture //This is to display the content on sides : Book mode

}
