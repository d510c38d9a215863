/*
 * Shows the screenshot inside a custom view, scaled to fit and centred, and passes touches to
 * IZAAnnotationDrawingState. The image is loaded through the view model, which is looked up from
 * the hosting context, and it is shown only once setImageBitmap is called. onDraw rebuilds the
 * image-to-view matrix and its inverse on each draw. onTouchEvent uses that inverse, so the
 * matrices come from the latest draw and the marks stay in image pixels.
 */
package com.zoho.apptics.feedback.annotation

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zoho.apptics.ui.SettingViewModelFactory

/**
 * The screenshot being annotated: the image fitted into the view, with the marks drawn over it.
 * Marks are kept in image pixels, so getBitmapOfZAImageAnnotation gives them at full size.
 */
class IZAImageAnnotation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Taken from the first ViewModelStoreOwner found by unwrapping the context, so the view model
     * outlives this view.
     */
    val viewModel: IZAImageAnnotationViewModel by lazy {
        ViewModelProvider(findOwner(context), SettingViewModelFactory(IZAImageAnnotationActionImpl()))[IZAImageAnnotationViewModel::class.java]
    }
    val drawingState = IZAAnnotationDrawingState()
    val displayMetrics: DisplayMetrics get() = resources.displayMetrics
    var imageUri: Uri? = null
        private set
    private var image: Bitmap? = null
    /**
     * This handler does nothing until setBitmapFromUriError replaces it.
     */
    private var onError: () -> Unit = {}
    /**
     * toView maps image pixels to view pixels, and toImage is its inverse for touch points; onDraw
     * rebuilds both.
     */
    private val toImage = Matrix()
    private val toView = Matrix()

    fun setImageUri(uri: Uri) {
        imageUri = uri
        // The lambda reads onError when it runs, so a handler set after this call is still used.
        viewModel.loadBitmap(context, uri) { onError() }
    }

    fun setBitmapFromUriError(onError: () -> Unit) {
        this.onError = onError
    }

    fun setImageBitmap(bitmap: Bitmap) {
        image = bitmap
        // Clears the loading state and sizes strokes from the display.
        drawingState.updateDisplay(false, displayMetrics)
        requestLayout()
        invalidate()
    }

    /** The image with every mark drawn on it, at the image's own size. */
    fun getBitmapOfZAImageAnnotation(): Bitmap {
        // With no image, the result is a blank 1 by 1 bitmap rather than null.
        val source = image ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // The marks are drawn onto a mutable copy, so the shown image stays unmarked, and the
        // marks come out at the image's own size.
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        drawingState.drawMarks(Canvas(result), result)
        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = image ?: return
        // Fits the image and centres it. For example, a 1000 by 2000 image in a 500 by 800 view
        // gets a scale of min(0.5, 0.4) = 0.4, giving 400 by 800 with an x offset of (500 - 400) /
        // 2 = 50.
        val scale = minOf(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        toView.reset()
        toView.postScale(scale, scale)
        toView.postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        toView.invert(toImage)
        canvas.save()
        canvas.concat(toView)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        drawingState.drawMarks(canvas, bitmap)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are not consumed until an image is set.
        if (image == null) return false
        val point = floatArrayOf(event.x, event.y)
        // Converts the touch point to image pixels using the inverse from the last draw.
        toImage.mapPoints(point)
        when (event.actionMasked) {
            // Uses the tool selected in the view model at the moment of touch-down.
            MotionEvent.ACTION_DOWN -> drawingState.start(viewModel.tool, point[0], point[1])
            MotionEvent.ACTION_MOVE -> drawingState.moveTo(point[0], point[1])
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> drawingState.finish()
            else -> return false
        }
        invalidate()
        return true
    }

    /**
     * Unwraps baseContext until it finds a ViewModelStoreOwner; the cast throws when none is
     * found.
     */
    private fun findOwner(context: Context): ViewModelStoreOwner {
        var current = context
        while (current !is ViewModelStoreOwner && current is ContextWrapper) current = current.baseContext
        return current as ViewModelStoreOwner
    }

    companion object {
        /**
         * Orders the corners so that a drag in any direction gives a valid rectangle.
         */
        internal fun rectOf(x1: Float, y1: Float, x2: Float, y2: Float) = RectF(minOf(x1, x2), minOf(y1, y2), maxOf(x1, x2), maxOf(y1, y2))
    }
}
