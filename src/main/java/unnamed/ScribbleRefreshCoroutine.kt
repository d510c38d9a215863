/*
 * Refreshes the image annotation screen. If the scribbling view model's m() is true, it only calls
 * setLoading(false, ...) on the view's k. Otherwise it shows a non-cancelable loader dialog and
 * clears the two activity lists. It then runs the OCR and face-detection steps on the main
 * dispatcher when C() and B() allow, copies the lists into the view model, calls setLoading(true,
 * ...) and dismisses the loader. Either way it ends by tinting the smart mask and redrawing the
 * scribbling view.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.Log
import android.util.TypedValue
import android.widget.ProgressBar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import com.zoho.mestatusiq.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.scribbleRefresh(activity: IZAImageAnnotationActivity) {
    val strokes = activity.O
    val redoStack = activity.N
    if (activity.scribblingView.viewModel.m()) {
        val annotation = activity.scribblingView
        annotation.k.setLoading(false, annotation.l)
    } else {
        val loader = try {
            val view = activity.layoutInflater.inflate(R.layout.progress_loader, null)
            val loaderView = view.findViewById<CircularProgressIndicator>(R.id.loader)
            val track = TypedValue()
            activity.theme.resolveAttribute(R.attr.feedbackProgressTrackColor, track, true)
            loaderView.setTrackColor(track.data)
            val builder = MaterialDialogBuilder(activity, 0)
            val params = builder.params as DialogParams
            params.view = view
            // Not cancelable, so the user cannot dismiss it while the steps below run.
            params.cancelable = false
            builder.create()
        } catch (t: Exception) {
            // Fall back to the AppCompat progress bar when the Material loader can't be built.
            val message = "AppticsFeedback:\n " + ThrowableUtils.stackTrace(t)
            if (DebugSettings.isDebugEnabled()) {
                Log.e("Apptics Debug", message, null)
            }
            val view = activity.layoutInflater.inflate(R.layout.appcompat_progress_loader, null)
            val loaderView = view.findViewById<ProgressBar>(R.id.loader)
            val track = TypedValue()
            activity.theme.resolveAttribute(R.attr.feedbackProgressTrackColor, track, true)
            loaderView.progressTintList = ColorStateList.valueOf(track.data)
            val builder = AlertDialogBuilder(activity, 0, false)
            (builder.params as DialogParams).view = view
            builder.setUncancelable()
            builder.create()
        }
        loader.show()
        // Both lists are emptied before the recognition steps, and whatever they hold afterwards
        // is what the view model receives.
        redoStack.clear()
        strokes.clear()
        if (IZAImageAnnotationActivity.C()) {
            try {
                withContext(Dispatchers.Main) { OcrRecognitionCoroutine(activity).run() }
            } catch (t: Throwable) {
                // On cancellation the loader is dismissed before rethrowing, so the dialog is not
                // left on screen.
                if (t is CancellationException) {
                    if (loader.isShowing) loader.dismiss()
                    throw t
                }
                // Other failures are only logged when debug logging is enabled, so the next step
                // and the view model update still run.
                val message = "AppticsFeedback:\n " + ThrowableUtils.stackTrace(t)
                if (DebugSettings.isDebugEnabled()) {
                    Log.e("Apptics Debug", message, null)
                }
            }
        }
        if (IZAImageAnnotationActivity.B()) {
            try {
                withContext(Dispatchers.Main) { FaceDetectionContinuation(activity).run() }
            } catch (t: Throwable) {
                if (t is CancellationException) {
                    if (loader.isShowing) loader.dismiss()
                    throw t
                }
                val message = "AppticsFeedback:\n " + ThrowableUtils.stackTrace(t)
                if (DebugSettings.isDebugEnabled()) {
                    Log.e("Apptics Debug", message, null)
                }
            }
        }
        // Each pair is cleared and then refilled: g and i get the strokes list, and h and j get
        // the redo list.
        activity.scribblingView.viewModel.apply {
            h.clear()
            g.clear()
            g.addAll(strokes)
            h.addAll(redoStack)
            i.clear()
            j.clear()
            i.addAll(strokes)
            j.addAll(redoStack)
        }
        val annotation = activity.scribblingView
        annotation.k.setLoading(true, annotation.l)
        if (loader.isShowing) loader.dismiss()
    }
    val mask = activity.smartMask
    val annotation = activity.scribblingView
    // m() is read again after the work above, and A is passed true or false to match it.
    mask.setColorFilter(
        if (annotation.viewModel.m()) activity.A(true) else activity.A(false),
        PorterDuff.Mode.SRC_ATOP
    )
    activity.scribblingView.invalidate()
}
