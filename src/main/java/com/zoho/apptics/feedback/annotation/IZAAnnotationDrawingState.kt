/*
 * Keeps the marks drawn on the screenshot and paints them onto a canvas. The view calls start on
 * touch-down, moveTo while the finger moves and finish on lift, with every point already converted
 * to image pixels. drawMarks paints all the marks in order, onto the screen's scaled canvas or
 * onto a full-size copy of the image. Marks are stored without their pixels, so the same list can
 * be drawn at any scale.
 */
package com.zoho.apptics.feedback.annotation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.DisplayMetrics
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The marks on the image, in image pixels: scribbles, rectangles and arrows in red, and blurred
 * (pixelated) areas. A stroke's width follows the screen density so it looks the same on every
 * device.
 */
class IZAAnnotationDrawingState {

    /**
     * Holds one mark: the tool and start point, the path drawn so far (read only for scribbles)
     * and the latest end point (read by the rectangle, arrow and blur tools).
     */
    private class Mark(val tool: IZAImageAnnotationViewModel.Tool, val x: Float, val y: Float) {
        val path = Path().apply { moveTo(x, y) }
        var endX = x
        var endY = y
    }

    /**
     * Marks are kept in the order they were drawn, so later marks paint over earlier ones; current
     * is the mark still being drawn, and it is null between touches.
     */
    private val marks = ArrayList<Mark>()
    private var current: Mark? = null
    private var loading = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // This width applies until updateDisplay sets it from the screen density.
        strokeWidth = 8f
    }

    /** While loading no new mark is started; the stroke width is set from the display. */
    fun updateDisplay(loading: Boolean, displayMetrics: DisplayMetrics) {
        this.loading = loading
        // The width is 3 dp in pixels; for example, a density of 2.75 gives 8.25 px.
        paint.strokeWidth = 3f * displayMetrics.density
    }

    fun clear() {
        marks.clear()
        current = null
    }

    /**
     * Each touch-down adds its mark at once, so a tap that never moves still leaves a mark with
     * zero size.
     */
    fun start(tool: IZAImageAnnotationViewModel.Tool, x: Float, y: Float) {
        if (loading) return
        current = Mark(tool, x, y).also { marks.add(it) }
    }

    /**
     * A move with no current mark is ignored, as happens when loading was true at touch-down or
     * after finish.
     */
    fun moveTo(x: Float, y: Float) {
        val mark = current ?: return
        mark.path.lineTo(x, y)
        mark.endX = x
        mark.endY = y
    }

    /**
     * The finished mark stays in the marks list; only the link to it is dropped.
     */
    fun finish() {
        current = null
    }

    fun drawMarks(canvas: Canvas, image: Bitmap) {
        for (mark in marks) {
            when (mark.tool) {
                IZAImageAnnotationViewModel.Tool.SCRIBBLE -> canvas.drawPath(mark.path, paint)
                IZAImageAnnotationViewModel.Tool.RECTANGLE ->
                    canvas.drawRect(IZAImageAnnotation.rectOf(mark.x, mark.y, mark.endX, mark.endY), paint)
                IZAImageAnnotationViewModel.Tool.ARROW -> drawArrow(canvas, mark)
                IZAImageAnnotationViewModel.Tool.BLUR -> drawBlur(canvas, image, mark)
            }
        }
    }

    /**
     * The two head lines start at the tip and point 150 degrees to either side of the shaft's
     * direction. Each is five stroke widths long, so an 8 px stroke gives head lines of 40 px.
     */
    private fun drawArrow(canvas: Canvas, mark: Mark) {
        canvas.drawLine(mark.x, mark.y, mark.endX, mark.endY, paint)
        val angle = atan2((mark.endY - mark.y).toDouble(), (mark.endX - mark.x).toDouble())
        val head = paint.strokeWidth * 5
        for (side in doubleArrayOf(Math.PI * 5 / 6, -Math.PI * 5 / 6)) {
            canvas.drawLine(
                mark.endX, mark.endY,
                mark.endX + (head * cos(angle + side)).toFloat(), mark.endY + (head * sin(angle + side)).toFloat(), paint
            )
        }
    }

    /** The area is shrunk to coarse blocks and stretched back, which hides its text and faces. */
    private fun drawBlur(canvas: Canvas, image: Bitmap, mark: Mark) {
        val rect = IZAImageAnnotation.rectOf(mark.x, mark.y, mark.endX, mark.endY)
        // The area is clamped inside the image and kept at least 1 px wide and tall, as
        // createBitmap requires. For example, a drag from x 900 to 1200 on an image 1000 px wide
        // gives left 900 and right 1000.
        val left = rect.left.toInt().coerceIn(0, image.width - 1)
        val top = rect.top.toInt().coerceIn(0, image.height - 1)
        val right = rect.right.toInt().coerceIn(left + 1, image.width)
        val bottom = rect.bottom.toInt().coerceIn(top + 1, image.height)
        val area = Bitmap.createBitmap(image, left, top, right - left, bottom - top)
        // Each block is four stroke widths across, so an 8 px stroke gives 32 px blocks.
        val block = (paint.strokeWidth * 4).toInt().coerceAtLeast(1)
        // For example, a 100 by 50 area shrinks to 3 by 1 and is then stretched back to its size.
        // With filtering off, the blocks keep hard edges.
        val small = Bitmap.createScaledBitmap(area, ((right - left) / block).coerceAtLeast(1), ((bottom - top) / block).coerceAtLeast(1), false)
        val pixelated = Bitmap.createScaledBitmap(small, right - left, bottom - top, false)
        canvas.drawBitmap(pixelated, left.toFloat(), top.toFloat(), null)
    }
}
