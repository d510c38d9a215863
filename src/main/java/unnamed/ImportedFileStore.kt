package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.zoho.mestatusiq.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Where imported on-device model files are kept (files/MdFiles/imported). The import is
 * SuspendTaskBlock kind 14's body, put back at its caller.
 */
class ImportedFileStore(val context: Context) {

    companion object {
        /** The model file types the import takes. */
        @JvmField
        val supportedExtensions = setOf("litertlm", "task", "bin", "tflite")

        @JvmStatic
        fun isSupported(name: String): Boolean = name.substringAfterLast('.', "").lowercase() in supportedExtensions
    }

    /**
     * Copies the picked file in under a safe name, through a ".part" file that is dropped if
     * anything fails. A file of another type, or one under 1 MiB, is refused.
     */
    suspend fun resolve(uri: Uri): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            // The display name comes from the provider, else a name built from the current time.
            var fileName: String? = null
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { query ->
                if (query.moveToFirst()) fileName = query.getString(0)
            }
            val name = fileName ?: ("model_" + System.currentTimeMillis() + ".litertlm")
            if (!isSupported(name)) {
                throw IllegalArgumentException(context.getString(R.string.zia_model_import_not_model, name))
            }
            // Every character outside letters, digits, '.', '_' and '-' becomes '_'.
            val safeName = name.replace(Regex("[^A-Za-z0-9._-]"), "_")
            val importDir = File(context.filesDir, "MdFiles/imported").apply { mkdirs() }
            val target = File(importDir, safeName)
            val partFile = File(importDir, "$safeName.part")
            try {
                val input = context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("Cannot open URI: $uri")
                input.use { stream -> FileOutputStream(partFile).use { stream.copyTo(it) } }
                // 1048576 bytes is 1 MiB; a smaller copy is rejected.
                if (partFile.length() < 1048576L) {
                    throw IllegalArgumentException(context.getString(R.string.zia_model_import_too_small, name))
                }
                // If the first rename fails, the existing target is deleted and the rename is
                // tried once more.
                if (!partFile.renameTo(target)) {
                    target.delete()
                    if (!partFile.renameTo(target)) throw IllegalStateException("Could not store $safeName")
                }
            } catch (t: Throwable) {
                partFile.delete()
                throw t
            }
            target
        }
    }
}
