package com.zoho.apptics.feedback.annotation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** What the annotation screen's view model asks of the platform: the image behind a Uri. */
interface IZAImageAnnotationAction {
    /** The full image, or null when the Uri can't be read or decoded. */
    fun decodeBitmap(context: Context, uri: Uri): Bitmap?
}

class IZAImageAnnotationActionImpl : IZAImageAnnotationAction {
    override fun decodeBitmap(context: Context, uri: Uri): Bitmap? = runCatching {
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }.getOrNull()
}
