/*
 * Hosts an image-annotation screen for a feedback flow. The image URI comes in as the launching
 * intent's data, the annotation view loads it, and the bottom bar and toolbar are made visible
 * once the view model's bitmap LiveData emits. Tool buttons pass their clicked view to the view
 * model, clear wipes the drawing state, and the smart-mask button appears only when ML Kit text or
 * face classes load by reflection. The OK menu item shows a progress dialog and writes the
 * annotated bitmap as a PNG in the cache, then either opens the feedback activity or returns the
 * file as the result.
 */
package com.zoho.apptics.feedback.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.progressindicator.CircularProgressIndicator
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.apptics.feedback.annotation.IZAImageAnnotation
import com.zoho.mestatusiq.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IZAImageAnnotationActivity : AppCompatActivity() {

    lateinit var linearLayout: LinearLayout
    lateinit var scribblingView: IZAImageAnnotation

    val strokes: ArrayList<Any?> = ArrayList<Any?>()
    val redoStack: ArrayList<Any?> = ArrayList<Any?>()
    lateinit var smartMask: ImageView
    lateinit var radioLayout: LinearLayout
    lateinit var toolbar: Toolbar

    /**
     * The four tool handlers share one body: the view model gets the clicked view and works out
     * the chosen tool from it.
     */
    fun onBlurClicked(view: View) {
        scribblingView.viewModel.onToolSelected(view)
    }

    fun onScribbleClicked(view: View) {
        scribblingView.viewModel.onToolSelected(view)
    }

    fun onRectangleClicked(view: View) {
        scribblingView.viewModel.onToolSelected(view)
    }

    fun onArrowClicked(view: View) {
        scribblingView.viewModel.onToolSelected(view)
    }

    public override fun attachBaseContext(base: Context) {
        // Resources and configuration resolve through LocaleContextWrapper, because it wraps the
        // base before the activity attaches it.
        val wrappedContext: LocaleContextWrapper = LocaleContextWrapper(base)
        super.attachBaseContext(wrappedContext)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // A theme resource of 0 means none was configured, so the launch theme stays; setTheme has
        // to run before super.onCreate and setContentView so that inflated views pick up its
        // attributes.
        val themeRes = AppticsModule.themeRes
        if (themeRes != 0) {
            setTheme(themeRes)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Keep the image being annotated out of screenshots and screen recordings
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_apptics_image_annotation)
        // Every lookup is forced non-null, so a layout without any of these ids throws here during
        // onCreate.
        linearLayout = findViewById<LinearLayout>(R.id.linearLayout)!!
        scribblingView = findViewById<IZAImageAnnotation>(R.id.scribblingView)!!
        smartMask = findViewById<ImageView>(R.id.smartMask)!!
        val blur: ImageView = findViewById<ImageView>(R.id.blur)!!
        val scribble: ImageView = findViewById<ImageView>(R.id.scribble)!!
        val rectangle: ImageView = findViewById<ImageView>(R.id.rectangle)!!
        val arrow: ImageView = findViewById<ImageView>(R.id.arrow)!!
        val clear: ImageView = findViewById<ImageView>(R.id.clear)!!
        radioLayout = findViewById<LinearLayout>(R.id.radioLayout)!!
        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        val toolbarTittle: TextView = findViewById<TextView>(R.id.toolbar_title)!!
        val toolbarBackAction: ImageView = findViewById<ImageView>(R.id.toolbar_back_action)!!
        toolbarBackAction.setOnClickListener { onBackPressed() }
        // Status bar icons are set for a dark background, and from API 29 the system is told not
        // to add its contrast scrim behind the status bar that edge-to-edge makes transparent.
        WindowCompat.getInsetsController(getWindow(), linearLayout).isAppearanceLightStatusBars = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().isStatusBarContrastEnforced = false
        }
        // Edge-to-edge lets content run under the system bars, so the bottom bar takes the bottom
        // system-bar inset as padding and the toolbar below takes the top inset; other padding is
        // kept, and returning the insets unconsumed passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(linearLayout) { v, windowInsets ->
            val `in` = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.setPadding(
                v.getPaddingLeft(), v.getPaddingTop(),
                v.getPaddingRight(), `in`.bottom
            )
            windowInsets
        }
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { v, windowInsets ->
            val `in` = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.setPadding(
                v.getPaddingLeft(), `in`.top,
                v.getPaddingRight(), v.getPaddingBottom()
            )
            windowInsets
        }
        setSupportActionBar(toolbar)
        // setSupportActionBar has just run, so supportActionBar is set and the assertion holds.
        val actionBar = supportActionBar!!
        actionBar.show()
        // Without a data URI there is nothing to annotate and the activity finishes, but finish
        // does not return, so the rest of onCreate still runs.
        val imageUri: Uri? = getIntent().getData()
        if (imageUri != null) {
            scribblingView.setImageUri(imageUri)
            // A failure reported by the view while it loads the URI also finishes the activity.
            scribblingView.setBitmapFromUriError { finish() }
            // The bars are made visible only in this observer, so they show once a bitmap has
            // arrived and is set on the view.
            scribblingView.viewModel.observableBitmap().observe(this) { bitmap ->
                scribblingView.setImageBitmap(bitmap)
                linearLayout.setVisibility(View.VISIBLE)
                toolbar.setVisibility(View.VISIBLE)
            }
        } else {
            finish()
        }
        // The smart-mask button appears if either detector's classes resolve; in night mode its
        // icon uses the selected-state color and otherwise the plain bottom-bar icon color.
        if ((isTextRecognizerAvailable() || isFaceDetectorAvailable())) {
            smartMask.setVisibility(View.VISIBLE)
            scribblingView.drawingState.updateDisplay(false, scribblingView.displayMetrics)
            if (scribblingView.viewModel.isNightMode()) {
                smartMask.setColorFilter(resolveToolbarIconColor(true), PorterDuff.Mode.SRC_ATOP)
            } else {
                smartMask.setColorFilter(resolveToolbarIconColor(false), PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * resolveAttribute is called with resolveRefs true, so an attribute that points to a color
     * resource resolves to that color, and data holds the packed ARGB value used as the tint.
     */
    fun resolveToolbarIconColor(selected: Boolean): Int {
        val value: TypedValue? = TypedValue()
        if (selected) {
            getTheme().resolveAttribute(R.attr.feedbackBottomBarIconSelectedStateColor, value, true)
        } else {
            getTheme().resolveAttribute(R.attr.feedbackBottomBarIconColor, value, true)
        }
        return value!!.data
    }

    /**
     * The coroutine uses lifecycleScope on the Main dispatcher, so refreshMasks runs on the UI
     * thread and is cancelled when the activity is destroyed.
     */
    fun onSmartMaskClicked(view: View) {
        lifecycleScope.launch(Dispatchers.Main) {
            scribblingView.viewModel.refreshMasks(this@IZAImageAnnotationActivity)
        }
    }

    /**
     * Clearing the drawing state does not redraw the view by itself; invalidate makes it draw
     * again without the annotations.
     */
    fun onClearClicked(view: View) {
        scribblingView.drawingState.clear()
        scribblingView.invalidate()
    }

    /**
     * Back and the toolbar arrow both report RESULT_OK with no data intent, so a caller tells this
     * apart from a saved edit only by the missing data.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * The OK icon is tinted with the theme's toolbar icon color; if the menu has no ok item or the
     * item has no icon, nothing is tinted.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val value: TypedValue? = TypedValue()
        getMenuInflater().inflate(R.menu.apptics_image_annotation_menu, menu)
        getTheme().resolveAttribute(R.attr.appticsToolbarIconColor, value, true)
        val menuItem: MenuItem? = menu.findItem(R.id.ok)
        if (menuItem != null) {
            val drawable: Drawable? = menuItem.getIcon()
            if (drawable != null) {
                drawable.setColorFilter(PorterDuffColorFilter(value!!.data, PorterDuff.Mode.SRC_ATOP))
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        if (id == R.id.ok) {
            // A Material progress dialog is tried first, and any exception while building it falls
            // back to an AppCompat dialog with a plain ProgressBar, tinted from the same
            // track-color attribute. Both dialogs cannot be cancelled, so they stay up until the
            // coroutine below dismisses them.
            val dialog: Dialog = try {
                val progressLayout: View? = getLayoutInflater().inflate(R.layout.progress_loader, null)
                val progressIndicator: CircularProgressIndicator? = progressLayout!!
                    .findViewById<CircularProgressIndicator?>(R.id.loader)
                val value: TypedValue? = TypedValue()
                getTheme().resolveAttribute(R.attr.feedbackProgressTrackColor, value, true)
                progressIndicator!!.setTrackColor(value!!.data)
                MaterialAlertDialogBuilder(this, 0).apply {
                    setView(progressLayout)
                    setCancelable(false)
                }.create()
            } catch (e: Exception) {
                val message = "AppticsFeedback:\n ".plus(e.stackTraceToString())
                if (AppticsModule.showLogState) {
                    Log.e("Apptics Debug", message, null)
                }
                val progressLayout: View? = getLayoutInflater().inflate(R.layout.appcompat_progress_loader, null)
                val progressIndicator: ProgressBar? = progressLayout!!.findViewById<ProgressBar?>(R.id.loader)
                val value: TypedValue? = TypedValue()
                getTheme().resolveAttribute(R.attr.feedbackProgressTrackColor, value, true)
                progressIndicator!!.setIndeterminateTintList(ColorStateList.valueOf(value!!.data))
                AlertDialog.Builder(this, 0).apply {
                    setView(progressLayout)
                    setCancelable(false)
                }.create()
            }

            dialog.show()
            // The annotated image is written off the main thread to the cache file named by the
            // "fileName" extra; dismissing the dialog and finishing go back to the UI thread.
            val annotated: Bitmap = scribblingView.getBitmapOfZAImageAnnotation()
            lifecycleScope.launch(Dispatchers.IO) {
                // The launching intent must supply a fileName extra; the file is created in the
                // app cache directory, or overwritten if it already exists.
                val fileName = getIntent().getStringExtra("fileName")!!
                val file = File(getCacheDir(), fileName)
                try {
                    // PNG is lossless, so the quality argument of 100 has no effect; use closes
                    // the stream even if compress throws.
                    FileOutputStream(file).use { annotated.compress(Bitmap.CompressFormat.PNG, 100, it) }
                } catch (e: IOException) {
                    val message = "AppticsFeedback:\n ".plus(e.stackTraceToString())
                    if (AppticsModule.showLogState) {
                        Log.e("Apptics Debug", message, null)
                    }
                    runOnUiThread {
                        if (dialog.isShowing()) {
                            dialog.dismiss()
                        }
                    }
                    return@launch
                }
                // A missing attachmentPosition extra becomes -1 and takes the new-feedback branch
                // below; fileSize is the length in bytes of the file just written.
                val position = getIntent().getIntExtra("attachmentPosition", -1)
                val result = Intent(this@IZAImageAnnotationActivity, IZAFeedbackActivity::class.java)
                    .setData(Uri.fromFile(file))
                    .putExtra("attachmentPosition", position)
                    .putExtra("fileSize", file.length())
                // -1: the report-bug screenshot, which opens a new feedback screen with the
                // launch's metadata; otherwise the edited attachment goes back as the result.
                if (position == -1) {
                    result.putExtra("orientation", getIntent().getStringExtra("orientation"))
                        .putExtra("type", getIntent().getStringExtra("type"))
                        .putExtra("source", getIntent().getStringExtra("source"))
                        .putExtra("previousScreenName", getIntent().getStringExtra("previousScreenName"))
                        .putExtra("fileName", fileName)
                    startActivity(result)
                } else {
                    // The result is set here on the IO thread, before finish runs on the UI
                    // thread, so the caller receives this intent with the file URI and position.
                    setResult(RESULT_OK, result)
                }
                // The activity finishes only if the dialog is still showing at this point; if it
                // has already closed, the screen stays open even though the file was saved.
                runOnUiThread {
                    if (!dialog.isShowing()) {
                        return@runOnUiThread
                    }
                    dialog.dismiss()
                    finish()
                }
            }

            return true
        } else if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        // ML Kit is an optional dependency, so it is loaded through reflection
        @JvmStatic
        fun createTextRecognizer(): Any? = runCatching {
            val recognition = Class.forName("com.google.mlkit.vision.text.TextRecognition")
            return@runCatching runCatching {
                val options = Class.forName("com.google.mlkit.vision.text.latin.TextRecognizerOptions").getField("DEFAULT_OPTIONS").run { get(null) }
                val clientMethod = recognition.getMethod("getClient", Class.forName("com.google.mlkit.vision.text.TextRecognizerOptionsInterface"))
                clientMethod.invoke(null, options)
            }.getOrElse {
                recognition.getMethod("getClient").invoke(null)
            }
        }.getOrElse {
            val message = "AppticsFeedback:\n ".plus(it.stackTraceToString())
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", message, null)
            }
            null
        }

        @JvmStatic
        fun createFaceDetector(): Any? = runCatching {
            val faceDetection = Class.forName("com.google.mlkit.vision.face.FaceDetection")
            return@runCatching runCatching {
                val optionsClass = Class.forName("com.google.mlkit.vision.face.FaceDetectorOptions")
                val detectorOptions = optionsClass.declaredClasses.first { it.simpleName == "Builder" }.run {
                    getMethod("build").invoke(getDeclaredConstructor().newInstance())
                }
                val detectorMethod = faceDetection.getMethod("getClient", optionsClass)
                detectorMethod.invoke(null, detectorOptions)
            }.getOrElse {
                faceDetection.getMethod("getClient").invoke(null)
            }
        }.getOrElse {
            val message = "AppticsFeedback:\n ".plus(it.stackTraceToString())
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", message, null)
            }
            null
        }

        @JvmStatic
        fun isTextRecognizerAvailable(): Boolean {
            return runCatching {
                Class.forName("com.google.mlkit.vision.text.TextRecognition")
                Class.forName("com.google.mlkit.vision.text.TextRecognizer")
                true
            }.getOrElse {
                val message = "AppticsFeedback:\n ".plus(it.stackTraceToString())
                if (AppticsModule.showLogState) {
                    Log.e("Apptics Debug", message, null)
                }
                false
            }
        }

        @JvmStatic
        fun isFaceDetectorAvailable(): Boolean {
            return runCatching {
                Class.forName("com.google.mlkit.vision.face.FaceDetection")
                Class.forName("com.google.mlkit.vision.face.FaceDetector")
                true
            }.getOrElse {
                val message = "AppticsFeedback:\n ".plus(it.stackTraceToString())
                if (AppticsModule.showLogState) {
                    Log.e("Apptics Debug", message, null)
                }
                false
            }
        }
    }
}
