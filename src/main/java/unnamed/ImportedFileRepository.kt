/*
 * Resolves, lists and recovers imported files kept under the app's files directory in
 * MdFiles/imported. listImportedFiles only includes files whose names ImportedFileStore accepts,
 * sorted by name. findImportedFile checks the stored selection against that listing.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.firstOrNull
import java.io.File

class ImportedFileRepository(
    val fileSource: ImportedFileStore,
    val ioContext: AssistantPrefs
) {
    companion object {
        init {
            ImportedFileStore.supportedExtensions
        }
    }

    suspend fun resolveFile(uri: Uri): Result<FileInfo> {
        return fileSource.resolve(uri).map { file: File ->
            val currentMimeType = file.name
            // The third value passed is the file's name.
            FileInfo(file.length(), file.absolutePath, currentMimeType, file.absolutePath)
        }
    }

    fun listImportedFiles(): List<FileInfo> {
        // mkdirs creates the folder on first use, and orEmpty covers listFiles returning null.
        val importedDir = File(fileSource.context.filesDir, "MdFiles/imported").apply { mkdirs() }

        return importedDir.listFiles().orEmpty()
            .filter { it.isFile && ImportedFileStore.isSupported(it.name) }
            .map { file -> FileInfo(file.length(), file.absolutePath, file.name, file.absolutePath) }
            .sortedBy { it.name }
    }

    // Returns the imported file matching the stored selection; clears the stored selection when none matches.
    suspend fun findImportedFile(): FileInfo? {
        val selectedFileName = ioContext.modelPathFlow.firstOrNull() ?: return null
        // The stored value is compared with each file's absolute path.
        val matchedFile = listImportedFiles().find { it.path == selectedFileName }
        if (matchedFile != null) return matchedFile

        ioContext.clearPreferences()
        return null
    }
}
