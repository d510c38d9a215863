/*
 * Suspends the caller while text recognition runs on the annotation view's current bitmap. If
 * there is no bitmap or no recognizer, the coroutine resumes at once with Unit and nothing is
 * recognised.
 */
package unnamed

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognizer
import com.zoho.apptics.feedback.annotation.IZAImageAnnotation
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class OcrRecognitionCoroutine(val activity: IZAImageAnnotationActivity) {
    suspend fun run() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val view: IZAImageAnnotation = activity.scribblingView
            val currentBitmap: Bitmap? = view.viewModel.i()

            if (currentBitmap != null) {
                // Rotation 0 means the bitmap is taken as already upright.
                val inputImage = InputImage.fromBitmap(currentBitmap, 0)

                val textRecognizer: TextRecognizer? = IZAImageAnnotationActivity.z()
                if (textRecognizer == null) {
                    continuation.resume(Unit)
                } else {
                    // The continuation and activity go to RecognitionResultListener, so resuming
                    // the caller is left to that listener.
                    textRecognizer.process(inputImage).a(RecognitionResultListener(continuation, activity))
                }
            } else {
                continuation.resume(Unit)
            }
        }
    }
}
