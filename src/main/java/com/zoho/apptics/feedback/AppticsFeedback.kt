/*
 * Entry point and shared state for in-app feedback. The shake settings and dialog flag here are
 * read and written by IZAShakeDetector. When enough shakes are detected, the detector calls
 * takeScreenshot and then offers openFeedback, setShakeForFeedbackEnabled or
 * shakeDetectionCallBack from its dialog. Both openFeedback and shakeDetectionCallBack start a
 * screen with the previous screen name, the orientation ordinal and a type string in the intent
 * extras.
 */
package com.zoho.apptics.feedback

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import java.io.File
import java.io.FileOutputStream

object AppticsFeedback {

    internal val feedbackModule: IZAFeedbackModule = AppticsFeedbackModuleImpl

    /**
     * The detector needs a combined acceleration above this many g to count a shake.
     */
    @JvmField internal var shakeThreshold = 1.5f
    /**
     * The number of counted shakes that must follow one another closely before the shake dialog
     * appears.
     */
    @JvmField internal var shakeCount = 3
    /**
     * Keeps a second shake dialog from opening while one is showing; the dialog's dismiss and
     * cancel listeners reset it.
     */
    @JvmField internal var isShakeDialogVisible = false
    /** Set by the app (StatusIqApplication): shows the app's own shake dialog instead of the SDK's. */
    @JvmField internal var shakeHandler: ((Activity) -> Any?)? = null
    internal var feedbackRowId: Int = -1
    internal const val FEEDBACK_ROW_ID = "feedbackRowId"
    internal var isAnonymousOptionNeeded = true
    internal val isChooseAccountEnabled = true
    // Report bug: the screenshot opens in the annotation screen, which then opens the feedback
    // screen with the marked-up image attached (type "0"; feedback is "1").
    internal val shakeDetectionCallBack: (File, Activity) -> Unit = { file, activity ->
        activity.startActivity(
            Intent(activity, IZAImageAnnotationActivity::class.java)
                .setData(Uri.fromFile(file))
                .putExtra("fileName", file.name)
                .putExtra("previousScreenName", activity.localClassName)
                .putExtra("orientation", feedbackModule.deviceMetaInfo.orientation.ordinal.toString())
                .putExtra("type", "0")
        )
    }
    internal val isPresentShakeToFeedback: Boolean = true




    /**
     * The previous screen name comes from the module's currentActivityInstance, not from the
     * activity passed in, and is empty when that instance is null. The source may be null, as it
     * is when the shake dialog calls this.
     */
    fun openFeedback(currentActivity: Activity, source: String?) {
        val intent = Intent(currentActivity, IZAFeedbackActivity::class.java)
        var className = feedbackModule.currentActivityInstance?.localClassName.orEmpty()
        intent.putExtra("previousScreenName", className)
        intent.putExtra(
            "orientation", feedbackModule.deviceMetaInfo.orientation.ordinal.toString())
        intent.putExtra("source",source)
        intent.putExtra("type","1")
        currentActivity.startActivity(intent)
        feedbackModule.currentActivityInstance
    }

    /**
     * The value is stored under "dontShowShakePopUp", which the detector reads as "show the
     * pop-up" with a default of true. Passing false therefore stops the shake dialog from
     * appearing.
     */
    internal fun setShakeForFeedbackEnabled(isEnable: Boolean) {
        feedbackModule.feedbackPreference.edit().putBoolean("dontShowShakePopUp", isEnable).apply()
        feedbackModule.feedbackPreference.getBoolean("dontShowShakePopUp", true)
    }

    /**
     * Renders the window's root view into a bitmap the size of the display and writes it as a PNG
     * to one fixed file name in the cache directory, replacing any earlier screenshot. Returns
     * null if any step throws. The error is logged only when showLogState is on.
     */
    internal fun takeScreenshot(activity: Activity): File? {
        return  runCatching {
            val dm = DisplayMetrics()

            activity.windowManager.defaultDisplay.getMetrics(dm)
            val bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)

            val rootView = activity.window.decorView.rootView
            rootView.draw(Canvas(bitmap))

            val imageFile = File(feedbackModule.feedbackContext.cacheDir, "ZohoAppticsReportBug.png")
            FileOutputStream(imageFile).use { outputStream ->
                val quality = 100
                // PNG is lossless, so the quality value has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream)
                outputStream.flush()
            }
            // This is a non-local return from takeScreenshot, so the onFailure and getOrNull chain
            // only matters when a step above throws.
            return imageFile
        }.onFailure {
            val errorMessage = "AppticsFeedback: \n". plus(it.stackTraceToString())
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", errorMessage, null)
            }
        }.getOrNull()
    }
}
