package com.zoho.accounts.zohoaccounts

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zoho.mestatusiq.R
import unnamed.AccountsClient
import unnamed.AccountsClientProvider
import unnamed.BackClickListener
import unnamed.CropClickListener
import unnamed.CropImageHandler
import unnamed.ErrorCallback
import unnamed.ImageLoadRequest
import unnamed.ProfileInsetsListener
import unnamed.RequestDefaults
import unnamed.ResourceHelper
import unnamed.SuccessCallback
import unnamed.q12
import unnamed.vc7

class ProfileCropActivity : AppCompatActivity() {

    val imageHelper: ResourceHelper = ResourceHelper(3)

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q12.D(window, false)
        setContentView(R.layout.activity_profile_crop)
        vc7.c(findViewById<View>(R.id.parent_view), ProfileInsetsListener())
        val sendImage = findViewById<ImageView>(R.id.send_image)
        val cancelImage = findViewById<ImageView>(R.id.cancel_image)
        val photoCropView = findViewById<PhotoCropView>(R.id.crop_profile_ui)
        // Throws if the activity is started without an "imageUrl" extra.
        val imageUrl = intent.getStringExtra("imageUrl")!!
        AccountsClientProvider.getInstance(this)
        // A signed-in user is required here
        AccountsClient.currentUser?.zuid!!
        val imageHandler = CropImageHandler(8, photoCropView, this)
        val sendImageLoader = ImageLoadRequest(this)
        sendImageLoader.data = imageUrl
        // Cache policies are copied one by one from the defaults, so this request behaves like any
        // default request.
        val defaults = RequestDefaults.DEFAULT
        sendImageLoader.memoryCachePolicy = defaults.memoryCachePolicy
        sendImageLoader.diskCachePolicy = defaults.diskCachePolicy
        sendImageLoader.networkCachePolicy = defaults.networkCachePolicy
        // The image URL serves as both the memory and the disk cache key, so loading the same URL
        // again can be served from either cache.
        sendImageLoader.memoryCacheKey(imageUrl)
        sendImageLoader.diskCacheKey = imageUrl
        // Both the success and error callbacks go to the same crop handler, so the crop view is
        // told about either outcome.
        sendImageLoader.successHandler = SuccessCallback(21, imageHandler)
        sendImageLoader.errorHandler = ErrorCallback(21, imageHandler)
        sendImageLoader.build()
        // Every option, including the handlers, is set before build(), and the request is handed
        // to the helper only after that.
        imageHelper.configureClient(this, sendImageLoader)
        sendImage.setOnClickListener(CropClickListener(2, photoCropView, this))
        cancelImage.setOnClickListener(BackClickListener(this, 3))
    }
}
