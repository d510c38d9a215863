/*
 * Collects a feedback message, an account choice, image attachments and two toggles for system
 * logs and diagnostic info, then hands them to a view model to send. onCreate restores a JSON
 * draft from preferences into the views and view model, wires the account spinner, and applies any
 * recording or attachment passed in the launching intent. onStop later writes the draft back
 * through the view model, or clears it when saving is switched off. Picked images return through
 * onActivityResult, where each is decoded into a thumbnail, copied into the cache directory and
 * appended to the view model's attachment list, capped at five, before updateAttachments refreshes
 * the header and list. Sending runs in lifecycleScope and needs a connection and a non-blank
 * message.
 */
package com.zoho.apptics.feedback.ui

import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.apptics.core.isConnected
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.apptics.feedback.IZFeedbackState
import com.zoho.apptics.ui.SettingViewModelFactory
import com.zoho.mestatusiq.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Screen for writing and sending feedback; the view model's accounts, guestAccounts and
 * attachments lists hold the state that this activity edits and that the draft save and restore
 * carry between visits.
 */
internal class IZAFeedbackActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other member reads it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: AppticsFeedbackViewModel
    /**
     * Handed to SettingViewModelFactory so the provider can build the view model on the first
     * onCreate.
     */
    private val viewModelInitializer = IZAFeedbackActionImpl()
    /**
     * Every lateinit view below is bound once in onCreate through findViewById with a non-null
     * assertion, so a missing id in the layout fails at startup.
     */
    private lateinit var toolbar : Toolbar
    private lateinit var toolbarBackAction : ImageView
    private lateinit var mailLayout : AppCompatSpinner
    private lateinit var feedbackMessage : AppCompatEditText
    private lateinit var attachmentHeader : TextView
    private lateinit var attachmentsList: RecyclerView
    private lateinit var diagnosticInfoLayout : androidx.constraintlayout.widget.Group
    private lateinit var systemLogsLayout : androidx.constraintlayout.widget.Group
    private lateinit var systemLogsViewButton : TextView
    private lateinit var diagnosticViewButton : TextView
    private lateinit var systemLogsSwitch : SwitchCompat
    private lateinit var diagnosticInfoSwitch : SwitchCompat

    /**
     * Passes the configuration through unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }
    /**
     * Wraps the base context before any resources load, so every later getString in this activity
     * resolves through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper(newBase))
    }

    /**
     * Dispatches on request code; only RESULT_OK results change attachments or accounts, while a
     * non-OK result for code 502 runs the close-or-restore branch at the bottom.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Local copies of the lateinit views are handed to the attachment helpers below.
        val attachmentHeader : TextView = this@IZAFeedbackActivity.attachmentHeader
        val attachmentsList : RecyclerView = this@IZAFeedbackActivity.attachmentsList
        val mailLayout : AppCompatSpinner =this@IZAFeedbackActivity.mailLayout
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // The result carries an account name under the "authAccount" extra.
                502 -> {
                    data!!.getStringExtra("authAccount")?.let {
                        // A name that is already listed is simply selected, so picking the same
                        // account twice adds no duplicate.
                        val authAccountIndex = viewModel.accounts.lastIndexOf(it)
                        if (authAccountIndex != -1) {
                            viewModel.setSelectedIndex(authAccountIndex)
                            mailLayout.setSelection(viewModel.selectedIndex())
                        } else {
                            // Inserts just before the last entry, which the spinner listener
                            // treats as the anonymous choice. With accounts [a, b, anon], size 3,
                            // the new name goes in at index 2, giving [a, b, new, anon], and the
                            // posted selection of size - 2 = 2 lands on it.
                            viewModel.accounts.add(viewModel.accounts.size - 1, it)
                            if (mailLayout.adapter is AccountAdapter) {
                                mailLayout.adapter?.let {
                                    (it as AccountAdapter).notifyDataSetChanged()
                                }
                                // Posted so the selection is applied after the adapter has redrawn
                                // with the extra row.
                                mailLayout.post {
                                    mailLayout.setSelection(viewModel.accounts.size - 2)
                                }
                            }
                            // Also kept in guestAccounts, which is written out with the draft and
                            // restored in onCreate.
                            viewModel.guestAccounts.add(it)
                        }
                    } ?: kotlin.run {
                        // No account came back: when anonymous sending is off and at most one
                        // entry exists, there is nothing to send as, so the screen closes.
                        if (!AppticsFeedback.isAnonymousOptionNeeded && viewModel.accounts.size <= 1) {
                            finish()
                        }
                    }
                }
                // Hands the result intent to handleAttachmentIntent, which either appends an
                // attachment or updates one in place.
                501 -> {
                    data?.let { handleAttachmentIntent(it,attachmentHeader,attachmentsList) }
                }
                // 500 is the request code the attachment menu item starts the image picker with.
                500 -> {
                    data?.let {
                        // Attachments are capped at five; a full list rejects the whole pick with
                        // a toast.
                        if(viewModel.attachments.size >= 5){
                            Toast.makeText(this@IZAFeedbackActivity,getString(R.string.apptics_attachment_limit_exceeded),Toast.LENGTH_LONG).show()
                            return
                        }
                        if (it.clipData != null) {
                            val mClipData: ClipData? = it.clipData
                            val cout = mClipData!!.itemCount

                            // Multi-select is all-or-nothing: with 3 attachments already present
                            // and 3 images picked, 3 + 3 = 6 > 5, so none are added.
                            if((viewModel.attachments.size) + cout > 5){
                                Toast.makeText(this@IZAFeedbackActivity,getString(R.string.apptics_attachment_limit_exceeded),Toast.LENGTH_LONG).show()
                                return
                            }
                            // Items without a uri are skipped and addAttachment drops items it
                            // cannot read, so fewer than cout entries may be added.
                            for (i in 0 until cout) {
                                val uri: Uri? = mClipData.getItemAt(i).uri
                                uri?.let {
                                    addAttachment(it)
                                }
                            }
                            updateAttachments(attachmentHeader, attachmentsList)
                        } else {
                            // A single pick arrives in data instead of clipData and takes the same
                            // five-item check.
                            if((viewModel.attachments.size) + 1 > 5){
                                Toast.makeText(this@IZAFeedbackActivity,getString(R.string.apptics_attachment_limit_exceeded),Toast.LENGTH_LONG).show()
                                return
                            }
                                val uri = it.data
                                uri?.let { addAttachment(uri) }
                                updateAttachments(attachmentHeader, attachmentsList)
                        }

                    }
                }

            }
        }else {
            // Cancelled or failed account pick: the same close rule applies, and otherwise the
            // spinner is reset to the stored index so it does not stay on the row that triggered
            // the pick.
            if (requestCode == 502){
                if (!AppticsFeedback.isAnonymousOptionNeeded && viewModel.accounts.size <= 1) {
                    finish()
                }
                mailLayout.setSelection(viewModel.selectedIndex())
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so inflated views use the configured theme; 0 means no
        // theme is configured and the manifest theme stays.
        AppticsModule.themeRes.takeIf { it !=0}?.let {
            setTheme(it)
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_apptics_feedback_activity)
        // ViewModelProvider returns the same view model across configuration changes, so its lists
        // outlive a rotation.
        viewModel = ViewModelProvider(this, SettingViewModelFactory(viewModelInitializer))[AppticsFeedbackViewModel::class.java]
        lifecycleScope.launch {
            viewModel.loadDiagnosticInfo()
        }
        toolbar = findViewById(R.id.toolbar)!!
        val title : TextView = findViewById(R.id.toolbar_title)!!
        toolbarBackAction = findViewById(R.id.toolbar_back_action)!!
        mailLayout = findViewById(R.id.mailLayout)!!
        feedbackMessage = findViewById(R.id.feedbackMessage)!!
        attachmentHeader = findViewById(R.id.attachmentHeader)!!
        attachmentsList = findViewById(R.id.attachments_list)!!
        diagnosticInfoLayout = findViewById(R.id.diagnosticInfoLayout)!!
        systemLogsViewButton = findViewById(R.id.systemLogsViewButton)!!
        diagnosticViewButton = findViewById(R.id.diagnosticViewButton)!!
        systemLogsSwitch = findViewById(R.id.systemLogsSwitch)!!
        diagnosticInfoSwitch = findViewById(R.id.diagnosticInfoSwitch)!!
        systemLogsLayout = findViewById(R.id.systemLogsLayout)!!
        // Content draws behind the system bars, and the false appearance flag asks for light
        // status bar icons.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val statusBarController = WindowInsetsControllerCompat(window, window.decorView)
        statusBarController.isAppearanceLightStatusBars = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
        }
        // Only from API 35 on, the root is padded left, right and bottom by system bars and the
        // keyboard, leaving the top to the toolbar, and the insets are reported as consumed; older
        // versions return them unchanged.
        findViewById<View>(R.id.root_view)!!.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    val insets = windowInsets!!.getInsets(WindowInsets.Type.systemBars() or WindowInsets.Type.ime())
                    view!!.setPadding(insets.left, 0, insets.right, insets.bottom)
                    return WindowInsets.CONSUMED
                } else {
                    return windowInsets
                }

            }
        })
        // From API 35 on, the toolbar takes the status bar and display cutout height as top
        // padding and passes the insets on.
        toolbar.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    val insets = windowInsets!!.getInsets(WindowInsets.Type.statusBars() or WindowInsets.Type.displayCutout())
                    view!!.updatePadding(top = insets.top)
                    return windowInsets
                } else {
                    return windowInsets
                }

            }
        })
        toolbarBackAction.setOnClickListener { finish() }
        setSupportActionBar(toolbar)
        // The built-in title is hidden because the layout has its own toolbar title view.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // Restores the feedback draft saved in preferences when the screen was last left
        val savedState = AppticsFeedback.feedbackModule.feedbackPreference.getString("feed_state", null)
        // Any missing key or malformed JSON makes runCatching yield null, so the draft is ignored
        // as a whole rather than half applied; only attachments whose fromJson returns null are
        // dropped one by one.
        val parsedState: IZFeedbackState? = savedState?.let {
            runCatching {
                val stateJson = JSONObject(it)
                val message = stateJson.getString("feedbackMessage")
                val isLogsEnabled = stateJson.getBoolean("isLogsEnabled")
                val isDiagnosticsEnabled = stateJson.getBoolean("isDiagnosticsEnabled")
                val accountsJson = stateJson.getJSONArray("accounts")
                val guestAccountsJson = stateJson.getJSONArray("guestAccounts")
                val attachmentsJson = stateJson.getJSONArray("attachments")
                val selectedIndex = stateJson.getInt("selectedIndex")
                val accounts = ArrayList<String>()
                for (i in 0 until accountsJson.length()) {
                    accounts.add(accountsJson.getString(i))
                }
                val guestAccounts = ArrayList<String>()
                for (i in 0 until guestAccountsJson.length()) {
                    guestAccounts.add(guestAccountsJson.getString(i))
                }
                val attachments = ArrayList<Attachment>()
                for (i in 0 until attachmentsJson.length()) {
                    AttachmentSerializer.fromJson(attachmentsJson.getString(i))?.let { attachment ->
                        attachments.add(attachment)
                    }
                }
                IZFeedbackState(message, accounts, guestAccounts, selectedIndex, isLogsEnabled, isDiagnosticsEnabled, attachments)
            }.getOrNull()
        }
        // Restored lists replace the view model's lists instead of merging with them.
        parsedState?.let {
            setFeedbackMessage(it.feedbackMessage)
            systemLogsSwitch.isChecked = it.isLogsEnabled
            diagnosticInfoSwitch.isChecked = it.isDiagnosticsEnabled
            viewModel.setSelectedIndex(it.selectedIndex)
            viewModel.accounts.clear()
            viewModel.guestAccounts.clear()
            viewModel.accounts.addAll(it.accounts)
            viewModel.guestAccounts.addAll(it.guestAccounts)
            viewModel.attachments.clear()
            viewModel.attachments.addAll(it.attachments)
        }
        // The adapter and listener are set inside a coroutine; the initial setSelection uses the
        // restored index, so the listener sees an unchanged position and shows no anonymous alert.
        lifecycleScope.launch {
            mailLayout.adapter = AccountAdapter(this@IZAFeedbackActivity)
            mailLayout.setSelection(viewModel.selectedIndex())
            mailLayout.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The last entry sends anonymously: choosing it (not restoring it) says so.
                    if (position != viewModel.selectedIndex() && position == viewModel.accounts.lastIndex) showAnonymousAlert()
                    viewModel.setSelectedIndex(position)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        // Shows attachments restored from the draft, if any.
        updateAttachments(attachmentHeader, attachmentsList)
        // A non-blank message from the intent replaces the restored draft text; a blank one is
        // ignored by setFeedbackMessage.
        intent.getStringExtra("defaultFeedbackMessage")?.let {
            setFeedbackMessage(it)
        }
        when {
            // The recording is added asynchronously and the list refreshed afterwards; the extra
            // is removed so a later onCreate with this same intent does not add it twice.
            intent.getParcelableExtra<Parcelable>("recordingResult") != null -> {
                intent.getParcelableExtra<Parcelable>("recordingResult")!!.let{
                    lifecycleScope.launch {
                        viewModel.addRecording(it)
                        updateAttachments(attachmentHeader, attachmentsList)
                    }
                }
                intent.removeExtra("recordingResult")
            }
        }
        // -2 is only the default for a missing extra; -1 marks an attachment that should be
        // appended, and the extra is removed afterwards for the same reason as the recording.
        if(intent.getIntExtra("attachmentPosition",-2) == -1){
            handleAttachmentIntent(intent,attachmentHeader,attachmentsList)
            intent.removeExtra("attachmentPosition")
        }
        // Sections with nothing to show are hidden, so their switches and view buttons never
        // appear.
        systemLogsLayout.visibility = if(AppticsLogs.logsList.isEmpty()) View.GONE else View.VISIBLE
        diagnosticInfoLayout.visibility = if(AppticsLogs.diagnosticInfoMap.isEmpty()) View.GONE else View.VISIBLE
        systemLogsViewButton.setOnClickListener {
            viewModel.showSystemLogs(this@IZAFeedbackActivity)
        }
        diagnosticViewButton.setOnClickListener {
            viewModel.showDiagnosticInfo(this@IZAFeedbackActivity)
        }
    }

    /**
     * Shows the header and list only when attachments exist; the adapter and layout manager are
     * created on the first non-empty call and later calls just notify the existing adapter. Both
     * views are nullable and skipped when null.
     */
    fun updateAttachments(
        header: TextView?,
        attachmentsList: RecyclerView?
    ) {
        if(viewModel.attachments.size > 0){
            header?.isVisible = true
            attachmentsList?.isVisible = true
            // The header format string receives the attachment count, for example 3.
            header?.text = String.format(
                getString(R.string.apptics_attachments),
                viewModel.attachments.size
            )
            attachmentsList?.adapter?.let {
                (it as AttachmentAdapter).notifyDataSetChanged()
            } ?: kotlin.run {
                attachmentsList?.layoutManager = LinearLayoutManager(this)
                attachmentsList?.adapter = AttachmentAdapter(this)
            }
        }else{
            header?.isGone = true
            attachmentsList?.isVisible = false
        }
    }

    /**
     * Decodes a thumbnail from the intent's data uri; a null uri or a null thumbnail leaves the
     * list untouched. A position of -1, which is also the default when the extra is missing,
     * appends a new Attachment and needs the "fileName" extra; any other position replaces the
     * thumbnail and size of the entry at that index.
     */
    private fun handleAttachmentIntent(
        intent: Intent,
        attachmentHeader: TextView?,
        attachmentsList: RecyclerView?
    ) {
        intent.data?.let { uri ->
            val thumbnail : Bitmap? = decodeThumbnail(uri)
            thumbnail?.let {
                val attachmentPosition = intent.getIntExtra("attachmentPosition",-1)
                if (attachmentPosition == -1){
                    val fileUri: Uri = intent.data!!
                    val fileName = intent.getStringExtra("fileName")!!
                    val fileSize: String = viewModel.formatFileSize(intent.getLongExtra("fileSize", -1).toString())
                    val fileOriginalUri  = intent.data!!
                    // The same uri is stored as both the file uri and the original uri, unlike
                    // createAttachment, which points the file uri at a cached copy.
                    val attachment = Attachment(fileUri,fileName,fileSize, it,fileOriginalUri)
                    viewModel.attachments.add(attachment)
                    updateAttachments(attachmentHeader,attachmentsList)
                }else{
                    viewModel.attachments[attachmentPosition].apply {
                        thumbNail = it
                        fileSize = viewModel.formatFileSize(intent.getLongExtra("fileSize", -1).toString())
                    }
                    updateAttachments(attachmentHeader,attachmentsList)
                }

            }
        }
    }

    /**
     * Tints the attach and send icons with the color from the theme's toolbar icon attribute.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.apptics_feedback_menu, menu)
        val typedValue = TypedValue()
        val theme = theme
        // With resolveRefs true, typedValue.data holds the final color int used by both filters.
        theme.resolveAttribute(R.attr.appticsToolbarIconColor, typedValue, true)
        val color: Int = typedValue.data
        menu?.findItem(R.id.attachmentItem)?.apply {
            icon?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        menu?.findItem(R.id.sendItem)?.apply {
            icon?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val mailLayout : AppCompatSpinner = this@IZAFeedbackActivity.mailLayout
        val feedbackMessage : AppCompatEditText = this@IZAFeedbackActivity.feedbackMessage
        val systemLogsSwitch : SwitchCompat = this@IZAFeedbackActivity.systemLogsSwitch
        val diagnosticInfoSwitch : SwitchCompat = this@IZAFeedbackActivity.diagnosticInfoSwitch

        // Early returns mark an item as handled; the home, attach and successful send paths fall
        // through to the superclass.
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.attachmentItem -> {
                // Opens a content picker for images that allows multiple selection; the result
                // comes back to onActivityResult under code 500.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI,"image/*")
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                Intent.createChooser(intent,"Select Picture")
                startActivityForResult(intent, 500)
            }
            R.id.sendItem -> {
                val context = AppticsFeedback.feedbackModule.feedbackContext
                // Connectivity is checked against the feedback module's context before anything
                // else; offline, only a toast is shown.
                if (isConnected(context)){
                    val message = feedbackMessage.text.toString()
                    if (message.isBlank()) {
                        // The Material dialog builder can throw NoClassDefFoundError when Material
                        // classes are unavailable, so the plain AppCompat dialog with the same
                        // text is the fallback.
                        try{
                            MaterialAlertDialogBuilder(this).setMessage(getString(R.string.apptics_no_txt_warning))
                                .setPositiveButton(getString(R.string.apptics_no_txt_warning_action)) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }
                        catch (e : NoClassDefFoundError) {
                            val log = "AppticsFeedback:\n ".plus(e.stackTraceToString())
                            if (AppticsModule.showLogState) {
                                Log.e("Apptics Debug", log, null)
                            }
                            AlertDialog.Builder(this).setMessage(getString(R.string.apptics_no_txt_warning))
                                .setPositiveButton(getString(R.string.apptics_no_txt_warning_action)) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }
                        return true

                    } else {
                        // Sends with the spinner's current position and both switch states; the
                        // send runs in lifecycleScope, so it is cancelled if the activity is
                        // destroyed first.
                        lifecycleScope.launch {
                            viewModel.sendFeedback(
                                this@IZAFeedbackActivity,
                                message,
                                mailLayout.selectedItemPosition,
                                systemLogsSwitch.isChecked,
                                diagnosticInfoSwitch.isChecked
                            )
                        }
                    }
                }else{
                    Toast.makeText(this, getString(R.string.apptics_network_error), Toast.LENGTH_LONG).show()
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Re-arms saving each time the screen comes back, so a false flag only affects the onStop that
     * follows it.
     */
    override fun onResume() {
        super.onResume()
        if(!viewModel.shouldSaveState()){
            viewModel.setShouldSaveState(true)
        }
    }
    /**
     * With a saved draft and saving switched off, the draft is cleared and nothing is written;
     * with no saved draft and saving off, nothing happens; otherwise the message and both switch
     * states are saved.
     */
    override fun onStop() {
        super.onStop()
        if(viewModel.hasSavedState()){
            if(!viewModel.shouldSaveState()){
                viewModel.clearSavedState()
                return
            }
        }
        if (viewModel.shouldSaveState()){
            viewModel.saveState( feedbackMessage.text.toString(),
                systemLogsSwitch.isChecked,diagnosticInfoSwitch.isChecked)
        }
    }
    /**
     * Failures leave the attachment list unchanged and show a toast: InvalidFileException means
     * the image could not be decoded, IOException a read failure, and any other exception, such as
     * the IllegalStateException for a missing size, the generic message.
     */
    private fun addAttachment(fileUri: Uri) {
        try {
            val attachment = createAttachment(fileUri)
            viewModel.attachments.add(attachment)
        } catch (e: InvalidFileException) {
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "AppticsFeedback", e)
            }
            Toast.makeText(this, getString(R.string.apptics_invalid_file_format), Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "AppticsFeedback", e)
            }
            Toast.makeText(this, getString(R.string.apptics_invalid_file), Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "AppticsFeedback", e)
            }
            Toast.makeText(this, getString(R.string.apptics_something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Decodes in two passes, one to read dimensions and one to decode a scaled-down bitmap no
     * smaller than the thumbnail size on its shorter sampled side. Opening the descriptor happens
     * before the try, so a failure there reaches the caller.
     */
    private fun decodeThumbnail(fileUri: Uri): Bitmap? {
        val fileDescriptor: ParcelFileDescriptor = contentResolver.openFileDescriptor(fileUri, "r")!!
        val mFileDescriptor = fileDescriptor.fileDescriptor
        val requiredSize = resources.getDimensionPixelSize(R.dimen.apptics_attachment_thumb_size)
        try {
            // Passed as the padding argument of decodeFileDescriptor.
            val rect = Rect(-1, -1, -1, -1);
            val options = BitmapFactory.Options()
            // The bounds-only pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFileDescriptor(mFileDescriptor, rect, options)
            val imgHeight = options.outHeight
            val outWidth = options.outWidth
            var sampleSize = 1
            // Images no larger than requiredSize on both sides keep a sample size of 1 and decode
            // at full size.
            if (imgHeight > requiredSize || outWidth > requiredSize) {
                val halfHeight = imgHeight / 2
                val halfWidth = outWidth / 2

                // Halve the sample size until the next halving would drop a side below
                // requiredSize. With requiredSize 200 and a 1600x1200 image, halfWidth = 800 and halfHeight =
                // 600; sampleSize goes 1, 2, 4 and stops at 4 because 600 / 4 = 150 < 200, so the image
                // decodes at 400x300. inSampleSize is always a power of two.
                while (halfHeight / sampleSize >= requiredSize && halfWidth / sampleSize >= requiredSize) {
                    sampleSize *= 2;
                }
            }
            options.inSampleSize = sampleSize
            // The second pass decodes pixels from the same descriptor using the chosen sample
            // size.
            options.inJustDecodeBounds = false
            val result = BitmapFactory.decodeFileDescriptor(mFileDescriptor, rect, options)
            fileDescriptor.close()
            return result
        } catch (e: Exception) {
            val log = "AppticsFeedback:\n ".plus(e.stackTraceToString())
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", log, null)
            }
            fileDescriptor.close()
            // Any decode exception yields null, which callers treat as an unusable file.
            return null
        }

    }

    fun showToast(msg : String){
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show()
    }

    /**
     * Decodes the thumbnail first, so an undecodable file throws InvalidFileException before
     * anything is queried or copied. It then reads the size, copies the content into cacheDir and
     * returns an Attachment whose file uri points at the copy while the picked uri is kept as the
     * original.
     */
    private fun createAttachment(uri: Uri): Attachment {
       val thumbnail : Bitmap =  decodeThumbnail(uri) ?: throw InvalidFileException()
        val fileName: String
        val fileSize: String
        // Only the first row is read; a null size column becomes a blank string.
        contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME,MediaStore.MediaColumns.SIZE), null, null, null, null)!!.use {c ->
            c.moveToNext()
            // The cached name comes from the current time in milliseconds plus a fixed suffix, not
            // from the display name column.
            fileName = System.currentTimeMillis().toString() + "-apptics-attachment.png"
            val sizeIndex = c.getColumnIndex(MediaStore.MediaColumns.SIZE)
            fileSize = if (c.isNull(sizeIndex)) "" else c.getString(sizeIndex)
        }
        // A blank size aborts the attachment; addAttachment reports it with the generic error
        // toast.
        if (fileSize.isBlank()){
            throw IllegalStateException()
        }
        val targetFile = File(cacheDir, fileName)
        val sourceStream = contentResolver.openInputStream(uri)!!
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        val buffer = ByteArray(1024)
        // The copy into the cache runs on the IO dispatcher and finishes before the attachment is returned
        runBlocking(Dispatchers.IO){
            sourceStream.use { input ->
                targetFile.outputStream().use { targetStream ->
                    var read = input.read(buffer)
                    while (read != -1) {
                        targetStream.write(buffer, 0, read)
                        read = input.read(buffer)
                    }
                }
            }
        }
        // The attachment points at the cached copy, so it stays readable after access to the
        // picked uri is gone.
        val fileUri = Uri.fromFile(targetFile)
        return Attachment(fileUri,fileName,viewModel.formatFileSize(fileSize),thumbnail,uri)
    }

    /**
     * Null or blank messages are ignored, so they never clear existing text; otherwise the text is
     * set, focused and the cursor moved to the end.
     */
    private fun setFeedbackMessage(message: String?) {
        message?.takeIf { !it.isBlank() }?.let{
            feedbackMessage.setText(it)
            feedbackMessage.requestFocus()
            feedbackMessage.setSelection(it.length)
        }
    }
    /**
     * Warns that feedback will be sent anonymously, falling back to the AppCompat dialog when the
     * Material builder class cannot load.
     */
    fun showAnonymousAlert() {
        try{
            MaterialAlertDialogBuilder(this).setMessage(getString(R.string.apptics_anonymous_alert))
                .setPositiveButton(getString(R.string.apptics_no_txt_warning_action)) { dialog: DialogInterface, _ -> dialog.dismiss() }
                .show()
        }
        catch (e : NoClassDefFoundError) {
            val log = "AppticsFeedback:\n ".plus(e.stackTraceToString())
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", log, null)
            }
            AlertDialog.Builder(this).setMessage(getString(R.string.apptics_anonymous_alert))
                .setPositiveButton(getString(R.string.apptics_no_txt_warning_action)) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

    }
    /**
     * Builds and returns a non-cancelable dialog without showing it, so the caller must show it
     * and later dismiss it. Any exception while building the Material version falls back to an
     * AppCompat dialog with a ProgressBar layout.
     */
    fun showProgressDialog(message: Int) = try {
        val progressView = layoutInflater.inflate(R.layout.progress_loader, null)
        progressView.findViewById<TextView>(R.id.progress_title)!!.setText(message)
        progressView.findViewById<CircularProgressIndicator>(R.id.loader)!!.apply {
            val typedValue = TypedValue()
            // The track color comes from a theme attribute and is resolved the same way in both
            // branches.
            theme.resolveAttribute(R.attr.feedbackProgressTrackColor, typedValue, true)
            setTrackColor(typedValue.data)
        }
        MaterialAlertDialogBuilder(this@IZAFeedbackActivity).setView(progressView).setCancelable(false).create()
    } catch (e: Exception) {
        val log = "AppticsFeedback:\n ".plus(e.stackTraceToString())
        if (AppticsModule.showLogState) {
            Log.e("Apptics Debug", log, null)
        }
        val appcompatProgressView = layoutInflater.inflate(R.layout.appcompat_progress_loader, null)
        appcompatProgressView.findViewById<TextView>(R.id.progress_title)!!.setText(message)
        appcompatProgressView.findViewById<ProgressBar>(R.id.loader)!!.apply {
            val typedValue = TypedValue()
            theme.resolveAttribute(R.attr.feedbackProgressTrackColor, typedValue, true)
            progressTintList = ColorStateList.valueOf(typedValue.data)
        }
        AlertDialog.Builder(this@IZAFeedbackActivity)
            .setView(appcompatProgressView)
            .setCancelable(false)
            .create()
    }
}
