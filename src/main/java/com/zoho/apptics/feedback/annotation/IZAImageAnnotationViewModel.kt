package com.zoho.apptics.feedback.annotation

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.mestatusiq.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The annotation screen's state: the image being marked up (kept across recreation) and the
 * tool in use (scribble, rectangle, arrow or blur).
 */
class IZAImageAnnotationViewModel(private val action: IZAImageAnnotationAction?) : ViewModel() {

    enum class Tool { SCRIBBLE, RECTANGLE, ARROW, BLUR }

    private val bitmap = MutableLiveData<Bitmap>()
    var tool = Tool.SCRIBBLE
        private set
    private var nightMode = false

    fun observableBitmap(): LiveData<Bitmap> = bitmap

    /** Decodes the image once; a Uri that gives no image calls onError on the main thread. */
    fun loadBitmap(context: Context, uri: Uri, onError: () -> Unit) {
        nightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        if (bitmap.value != null) return
        val appContext = context.applicationContext
        viewModelScope.launch {
            val decoded = withContext(Dispatchers.IO) {
                (action ?: IZAImageAnnotationActionImpl()).decodeBitmap(appContext, uri)
            }
            if (decoded == null) onError() else bitmap.value = decoded.copy(Bitmap.Config.ARGB_8888, true)
        }
    }

    /** The tapped bottom-bar icon picks the tool; it is shown selected and the others not. */
    fun onToolSelected(view: View) {
        tool = when (view.id) {
            R.id.rectangle -> Tool.RECTANGLE
            R.id.arrow -> Tool.ARROW
            R.id.blur -> Tool.BLUR
            else -> Tool.SCRIBBLE
        }
        (view.parent as? android.view.ViewGroup)?.let { bar ->
            for (i in 0 until bar.childCount) bar.getChildAt(i).isSelected = bar.getChildAt(i) === view
        }
    }

    fun isNightMode(): Boolean = nightMode

    /**
     * Smart masks come from ML Kit's text and face detectors, which are loaded by reflection;
     * without them (this build) no mask is added.
     */
    suspend fun refreshMasks(activity: Activity) {
        withContext(Dispatchers.Main) { activity.findViewById<View>(R.id.scribblingView)?.invalidate() }
    }
}
