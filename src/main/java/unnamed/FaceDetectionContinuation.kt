package unnamed

import com.google.mlkit.vision.common.InputImage
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Takes the current bitmap of the activity's scribbling view and runs face detection on it.
 * Suspends until the detection listener resumes the continuation; resumes at once when no
 * face detector is available.
 */
suspend fun IZAImageAnnotationActivity.runFaceDetection() {
    return suspendCancellableCoroutine { continuation ->
        val bitmap = scribblingView.viewModel.currentBitmap()
        if (bitmap != null) {
            // Rotation 0 treats the bitmap as already upright.
            val image = InputImage.fromBitmap(bitmap, 0)
            val client = IZAImageAnnotationActivity.createFaceDetector()
            if (client == null) {
                // Without a detector the caller resumes at once instead of waiting.
                continuation.resume(Unit)
            } else {
                client.process(image)
                    .a(FaceDetectionListener(continuation, this))
            }
        } else {
            continuation.resume(Unit)
        }
    }
}
