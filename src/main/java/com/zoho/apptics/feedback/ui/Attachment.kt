package com.zoho.apptics.feedback.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import org.json.JSONObject

/**
 * One image attached to the feedback: fileUri is the copy in the cache that is sent,
 * fileOriginalUri the picked or captured source.
 */
internal class Attachment(
    val fileUri: Uri,
    val fileName: String,
    var fileSize: String,
    var thumbNail: Bitmap,
    val fileOriginalUri: Uri
)

/** A picked file that decodes to no image. */
internal class InvalidFileException : Exception()

/** The draft's attachments as JSON; the thumbnail is decoded again from the cached file. */
internal object AttachmentSerializer {

    fun toJson(attachment: Attachment): String = JSONObject()
        .put("fileUri", attachment.fileUri.toString())
        .put("fileName", attachment.fileName)
        .put("fileSize", attachment.fileSize)
        .put("fileOriginalUri", attachment.fileOriginalUri.toString())
        .toString()

    /** Null when the JSON is broken or the cached file no longer decodes. */
    fun fromJson(json: String, thumbSize: Int = 200): Attachment? = runCatching {
        val jsonObject = JSONObject(json)
        val fileUri = Uri.parse(jsonObject.getString("fileUri"))
        val bitmap = BitmapFactory.decodeFile(fileUri.path) ?: return null
        Attachment(
            fileUri,
            jsonObject.getString("fileName"),
            jsonObject.getString("fileSize"),
            ThumbnailUtils.extractThumbnail(bitmap, thumbSize, thumbSize),
            Uri.parse(jsonObject.getString("fileOriginalUri"))
        )
    }.getOrNull()
}
