package com.zoho.accounts.zohoutil.coillib

import android.graphics.Bitmap

/**
 * An interface for an image loading library.
 */
interface ImageLoadingLibrary {

    /**
     * A interface used in [ImageLoadingLibrary]
     */
    interface PhotoFetchCallback {

        /**
         * Photo fetch complete.
         *
         * @param bitmap Photo fetched by the loading library.
         */
        fun photoFetchComplete(bitmap: Bitmap)

        /**
         * Photo fetch failed.
         *
         * @param errorCode Error code of the failure.
         */
        fun photoFetchFailed(errorCode: ImageErrorCodes)

    }



}
