/*
 * Forwards Coil image results to a PhotoFetchCallback, while start and drawable-only error events
 * are left empty.
 */
package com.zoho.accounts.zohoutil.coillib

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.target.Target

class ImageLoadingLibraryGetImageRequestBuilder5(private val  photoFetchCallback : ImageLoadingLibrary.PhotoFetchCallback) : Target, ImageRequest.Listener {

    override fun onStart(placeholder: Drawable?) {

    }

    override fun onSuccess(result: Drawable) {
        // The cast expects a BitmapDrawable, so any other drawable type throws ClassCastException
        // before the callback runs.
        val bitmap = (result as BitmapDrawable).bitmap

        photoFetchCallback.photoFetchComplete(bitmap)
    }

    override fun onError(error: Drawable?) {

    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        // Each request failure maps to PHOTO_FETCH_FAILED, and the ErrorResult details are not
        // passed on.
        photoFetchCallback.photoFetchFailed(ImageErrorCodes.PHOTO_FETCH_FAILED)
    }
}
