/*
 * Stores user feedback in the local database, with its log, diagnostics and image attachments, and
 * uploads it to the feedback endpoint. It can do this through a retrying worker path or in one
 * immediate attempt. addFeedback builds and inserts a feedback row, then writes attachment rows
 * keyed by the returned row id. sendFeedbackViaWorkManager later reads that row, posts the
 * feedback to get a server id, and hands off to syncAttachments, which uploads each attachment
 * under that id. Failed posts raise syncFailedCounter on the row, and a feedback row with three
 * failures is dropped with its attachments.
 */
package com.zoho.apptics.core.feedback

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker.Result
import com.zoho.apptics.core.AppticsDBWrapperImpl
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.device.AppticsDeviceInfo
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.gzippedString
import com.zoho.apptics.core.getProjectId
import com.zoho.apptics.core.getZsoId
import com.zoho.apptics.core.network.AppticsAuthProtocolImpl
import com.zoho.apptics.core.network.AppticsHttpService
import com.zoho.apptics.core.network.AppticsNetworkImpl
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.network.AppticsResponse
import com.zoho.apptics.core.rsaEncrypt
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.user.AppticsUserInfo
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URI
import java.net.URLEncoder
import java.util.zip.GZIPOutputStream

/**
 * Each network call goes through appticsAuthProtocol, which supplies the network implementation, a
 * token and the device and user info for the stored device and user row ids. Database access is
 * wrapped in appticsDB.safeDbCall, and a null result from it is handled as missing data.
 */
internal class FeedbackManagerImpl(
    private val context: Context,
    private val appticsDB: AppticsDBWrapperImpl,
    private val appticsDeviceManager: AppticsDeviceManagerImpl,
    private val appticsDeviceTrackingState: AppticsDeviceTrackingStateImpl,
    private val appticsAuthProtocol: AppticsAuthProtocolImpl,
    private val appticsUserManager: AppticsUserManagerImpl,
    private val workerDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : IZAFeedbackManager {

    /**
     * Runs on workerDispatcher and returns the local feedback row id. It returns -1 when no device
     * row can be resolved or the insert yields null, and sendFeedbackViaWorkManager rejects that
     * -1 up front.
     */
    suspend fun addFeedback(
        feedInfo: String,
        userId: String?,
        orgId: String?,
        guestMam: String?,
        logsChunk: StringBuilder?,
        diagChunk: StringBuilder?,
        images: ArrayList<String>,
    ): Int = withContext(workerDispatcher) {

        val feedback =
            buildFeedbackEntity(
                feedInfo,
                userId,
                orgId,
                guestMam,
            ) ?: return@withContext -1

        // The insert must come first because its generated row id links every attachment row to
        // this feedback.
        val feedbackId: Long = appticsDB.safeDbCall {
            feedbackDao.insertAndReturnId(feedback)
        } ?: return@withContext -1

        // The Long row id is narrowed to Int here, and the same Int is returned to the caller.
        val attachments =
            buildAttachments(
                feedbackId = feedbackId.toInt(),
                logsChunk = logsChunk,
                diagChunk = diagChunk,
                images = images,
            )

        // The attachment insert result is not inspected, so the returned id depends only on the
        // feedback insert.
        appticsDB.safeDbCall {
            attachmentDao.insertAttachments(attachments)
        }

        feedbackId.toInt()
    }

    /**
     * Worker entry point. It returns failure for id -1 or a missing row, and retry while the
     * feedback or any attachment still needs uploading. It returns success once the feedback row
     * is deleted after all attachments are gone.
     */
    suspend fun sendFeedbackViaWorkManager(feedbackId: Int): Result {
        if (feedbackId == -1) //feedb not created
            return Result.failure()

        val feedbackFromDB = appticsDB.safeDbCall {
            feedbackDao.getFeedbackWithRowId(feedbackId)
        } ?: return Result.failure()

        // Counter values 0, 1 and 2 each lead to a retry, and at 3 the feedback row and all its
        // attachment rows are removed and the worker gives up.
        if (feedbackFromDB.syncFailedCounter >= 3) {

            appticsDB.safeDbCall {
                feedbackDao.delete(feedbackFromDB)
                attachmentDao.deleteAttachmentsWithFailureThreshold(feedbackFromDB.rowId)
                attachmentDao.getAttachments(feedbackFromDB.rowId).forEach { attachmentDao.delete(it) }
            }

            return Result.failure()
        }

        // A feedbackId of -1 means the server has not yet accepted the feedback. Once it has,
        // later runs skip straight to the attachments, so the feedback is not posted twice.
        if (feedbackFromDB.feedbackId == -1L) {

            val response = appticsAuthProtocol.makeNetworkRequestWithAuth(
                feedbackFromDB.deviceRowId,
                feedbackFromDB.userRowId
            ) { impl, token, currentDeviceInfo, associatedUserInfo ->
                sendFeedbackRequest(feedbackFromDB, impl, token, currentDeviceInfo, associatedUserInfo)
            }

            // A successful response whose feedid is missing or zero is handled the same as a
            // failed request.
            val networkFeedbackId = if (response.isSuccess) {
                response.dataJson.optLong("feedid")
            } else {
                0L
            }

            if (networkFeedbackId == 0L) {

                // The incremented counter is saved so the three-attempt limit holds across worker
                // runs.
                feedbackFromDB.syncFailedCounter++
                appticsDB.safeDbCall {
                    feedbackDao.update(feedbackFromDB)
                }

                return Result.retry()
            }

            // Saving the server id before uploading attachments lets a retried run resume directly
            // at syncAttachments.
            feedbackFromDB.feedbackId = networkFeedbackId

            appticsDB.safeDbCall {
                feedbackDao.update(feedbackFromDB)
            }

        }
        return syncAttachments(feedbackFromDB)
    }

    /**
     * First purges attachments that reached their failure threshold, then uploads the rest one by
     * one. Each success deletes its row; each failure increments and saves its counter, which the
     * next run's threshold purge checks.
     */
    private suspend fun syncAttachments(feedbackFromDB: FeedbackEntity): Result {

        appticsDB.safeDbCall {
            attachmentDao.deleteAttachmentsWithFailureThreshold(feedbackFromDB.rowId)
        }

        val attachmentsFromDB = appticsDB.safeDbCall {
            attachmentDao.getAttachments(feedbackFromDB.rowId)
        }

        // An empty list means nothing remains, so the feedback row is deleted and the work
        // succeeds at once. A null list uploads nothing and falls through to the recheck below.
        if (attachmentsFromDB == null || attachmentsFromDB.isNotEmpty()) {
            attachmentsFromDB?.forEach { attachment ->
                val attachmentCreationResponse = sendAttachment(feedbackFromDB, attachment)

                if (attachmentCreationResponse.isSuccess) {
                    appticsDB.safeDbCall {
                        attachmentDao.delete(attachment)
                    }
                } else {
                    attachment.syncFailedCounter++
                    appticsDB.safeDbCall {
                        attachmentDao.update(attachment)
                    }
                }
            }
        } else {
            appticsDB.safeDbCall {
                feedbackDao.delete(feedbackFromDB)
            }
            return Result.success()
        }

        // Re-reading the table decides the outcome. For example, with two attachments where one
        // upload fails, one row remains and the result is retry. Success needs a non-null empty
        // list.
        val attachmentsLeftInDB = appticsDB.safeDbCall {
            attachmentDao.getAttachments(feedbackFromDB.rowId)
        }

        return if (attachmentsLeftInDB != null && attachmentsLeftInDB.isEmpty()) {
            appticsDB.safeDbCall {
                feedbackDao.delete(feedbackFromDB)
            }
            Result.success()
        } else {
            Result.retry()
        }
    }

    /**
     * Posts one attachment under the server feedback id already stored in
     * feedbackFromDb.feedbackId. Images are read from their stored URI. Log and diagnostics files
     * use the plain absolute paths from buildAttachments and go as compressed text under their own
     * part names.
     */
    internal suspend fun sendAttachment(feedbackFromDb: FeedbackEntity, attachment: AttachmentEntity): AppticsResponse {
        if (attachment.isImageFile) {
            // File(URI) accepts only absolute file: URIs and throws for any other form, so image
            // entries must be stored that way.
            val file = File(URI(attachment.fileUri))
            return appticsAuthProtocol.makeNetworkRequestWithAuth(feedbackFromDb.deviceRowId, feedbackFromDb.userRowId) { impl: AppticsNetworkImpl, token: String, currentDeviceInfo: AppticsDeviceInfo, _: AppticsUserInfo? ->
                impl.callWith(
                    AppticsHttpService.addAttachment(
                        "Bearer ${token}",
                        currentDeviceInfo.appticsMapId,
                        currentDeviceInfo.appticsApid,
                        feedbackFromDb.feedbackId,
                        getZsoId(),
                        getProjectId(),
                        AppticsRequest.AppticsMultiPartFormData(
                            "attachment",
                            file.name,
                            "image/*",
                            file
                        ),
                        currentDeviceInfo.appticsFrameworkId,
                        currentDeviceInfo.appticsAppVersionId
                    )
                )
            }
        } else {
            return appticsAuthProtocol.makeNetworkRequestWithAuth(feedbackFromDb.deviceRowId, feedbackFromDb.userRowId) { impl: AppticsNetworkImpl, token: String, currentDeviceInfo: AppticsDeviceInfo, _: AppticsUserInfo? ->
                impl.callWith(
                    AppticsHttpService.addAttachment(
                        "Bearer ${token}",
                        currentDeviceInfo.appticsMapId,
                        currentDeviceInfo.appticsApid,
                        feedbackFromDb.feedbackId,
                        getZsoId(),
                        getProjectId(),
                        if (attachment.isLogFile) {
                            AppticsRequest.AppticsMultiPartFormData(
                                "logfile_compressed",
                                "logfile.txt",
                                "text/*",
                                File(attachment.fileUri),
                            )
                        } else {
                            AppticsRequest.AppticsMultiPartFormData(
                                "dyninfo_compressed",
                                "dyninfo.txt",
                                "text/*",
                                File(attachment.fileUri),
                            )
                        },
                        currentDeviceInfo.appticsFrameworkId,
                        currentDeviceInfo.appticsAppVersionId
                    )
                )
            }
        }
    }

    /**
     * Builds the same entities as addFeedback but never stores them. It posts the feedback once,
     * then uploads the attachments in order and stops at the first failed upload. It returns
     * failure only when the feedback post fails; a missing device row or a failed attachment still
     * yields success.
     */
    suspend fun sendFeedbackInstantlyWithoutRetry(
        feedInfo: String,
        userId: String?,
        orgId: String?,
        guestMam: String?,
        logsChunk: StringBuilder?,
        diagChunk: StringBuilder?,
        images: ArrayList<String>,
    ) = withContext(workerDispatcher) {

        val feedback =
            buildFeedbackEntity(
                feedInfo,
                userId,
                orgId,
                guestMam,
            ) ?: return@withContext Result.success()

        // Attachments carry -1 as feedback id, which only shows up in the cache file names.
        // Uploads use the server id set on the entity below.
        val attachments =
            buildAttachments(
                feedbackId = -1,
                logsChunk = logsChunk,
                diagChunk = diagChunk,
                images = images,
            )
        val response = appticsAuthProtocol.makeNetworkRequestWithAuth(feedback.deviceRowId, feedback.userRowId) { impl: AppticsNetworkImpl, token: String, currentDeviceInfo: AppticsDeviceInfo, associatedUserInfo: AppticsUserInfo? ->
            sendFeedbackRequest(feedback, impl, token, currentDeviceInfo, associatedUserInfo)
        }

        val feedbackId = if (response.isSuccess) {
            response.dataJson.optLong("feedid")
        } else {
            return@withContext Result.failure()
        }

        feedback.feedbackId = feedbackId

        for (attachment in attachments) {
            val response = sendAttachment(feedback, attachment)
            if (!response.isSuccess)
                break
        }

        Result.success()
    }

    private suspend fun buildFeedbackEntity(
        feedInfo: String,
        userId: String?,
        orgId: String?,
        guestMam: String?,
    ): FeedbackEntity? {
        // Tracking states 4, 5, 6 and -1 block the user lookup, so the feedback is then tied to no
        // user row.
        val currentTrackingState = appticsDeviceTrackingState.currentTrackingState
        val trackingAllowed =
            !(
                currentTrackingState == 4 ||
                    currentTrackingState == 5 ||
                    currentTrackingState == 6 ||
                    appticsDeviceTrackingState.currentTrackingState == -1
                )

        val userInfo = if (userId != null && trackingAllowed) {
            appticsUserManager.getUserWithId(userId, orgId)
        } else {
            null
        }

        // Uses the cached device row id and falls back to the current device info when it is -1.
        // With neither, the method returns null and no feedback is built.
        val deviceRowId = appticsDeviceManager.currentDeviceRowId
            .let { if (it == -1) appticsDeviceManager.getCurrentDeviceInfo()?.rowId else it } ?: return null
        val userRowId = userInfo?.rowId ?: -1

        val feedback =
            FeedbackEntity(
                deviceRowId = deviceRowId,
                userRowId = userRowId,
            ).apply {
                this.feedInfoJson = feedInfo
            }

        // If a userId was given but no user row was found or the lookup was blocked, the userId
        // itself is stored in guestMam, overriding the guestMam argument. Otherwise guestMam is
        // stored, or an empty string when it is null.
        if (userRowId == -1 && userId != null) {
            feedback.guestMam = userId
        } else {
            feedback.guestMam = guestMam ?: ""
        }

        return feedback
    }

    /**
     * Produces at most one log attachment, at most one diagnostics attachment and one attachment
     * per image URI, in that order. A chunk whose file cannot be written is left out without an
     * error.
     */
    private fun buildAttachments(
        feedbackId: Int,
        logsChunk: StringBuilder?,
        diagChunk: StringBuilder?,
        images: ArrayList<String>,
    ): ArrayList<AttachmentEntity> {

        val attachmentList = arrayListOf<AttachmentEntity>()

        if (logsChunk != null) {
            // The name starts with the current time in milliseconds and ends with the feedback id,
            // so repeated writes for the same id get distinct files.
            writeToFile(logsChunk, System.currentTimeMillis().toString() + "-logFilewithFeedId$feedbackId")?.let { file ->
                attachmentList.add(
                    AttachmentEntity(feedbackId).apply {
                        isLogFile = true
                        fileUri = file.absolutePath
                    },
                )
            }
        }

        if (diagChunk != null) {
            writeToFile(diagChunk, System.currentTimeMillis().toString() + "-diagnosticsFilewithFeedId$feedbackId")?.let { file ->
                attachmentList.add(
                    AttachmentEntity(feedbackId).apply {
                        isDiagnosticsFile = true
                        fileUri = file.absolutePath
                    },
                )
            }
        }

        images.forEach { imageUri ->
            attachmentList.add(
                AttachmentEntity(feedbackId).apply {
                    isImageFile = true
                    fileUri = imageUri
                },
            )
        }

        return attachmentList
    }

    // Writes the text gzip-compressed into the cache directory.
    private fun writeToFile(data: StringBuilder, fileName: String): File? {
        // The text is encoded as UTF-8, the default for Kotlin's toByteArray. On IOException the
        // method returns null, and callers drop that attachment rather than failing the feedback.
        val file = File(context.cacheDir, fileName)
        try {
            val outputStream: OutputStream = GZIPOutputStream(FileOutputStream(file))
            // use closes the gzip stream, which writes the gzip trailer; without the close the
            // file would be left truncated.
            outputStream.use { it.write(data.toString().toByteArray()) }
        } catch (e: IOException) {
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "FeedbackManager", e)
            }
            return null
        }
        return file
    }

    /**
     * Posts the feedback itself. The device meta and feedInfo JSON are gzipped into the feedinfo
     * query parameter, and the identity fields depend on whether a user was resolved.
     */
    private suspend fun sendFeedbackRequest(
        feedbackDetails: FeedbackEntity,
        impl: AppticsNetworkImpl,
        token: String,
        currentDeviceInfo: AppticsDeviceInfo,
        associatedUserInfo: AppticsUserInfo?,
    ): AppticsResponse {
        val feedPayload = JSONObject().apply {
            // The !! throws if the device info yields no meta JSON. JSONObject(feedInfoJson)
            // throws if the stored text is not a JSON object.
            put("meta", currentDeviceInfo.asMetaJson()!!)
            put("feedinfo", JSONObject(feedbackDetails.feedInfoJson))
        }

        val authToken = "Bearer $token"
        // A non-empty guest identifier is RSA-encrypted through rsaEncrypt and sent as the
        // guestmam header; an empty one is left out.
        val guestMam = if (feedbackDetails.guestMam.isNotEmpty()) rsaEncrypt(context, feedbackDetails.guestMam) else null
        // With a user, the query names the device id, the user id and, if non-blank, the org id as
        // customergroupid. Without a user, only the anonymous device id is sent.
        val deviceUid = if (associatedUserInfo != null) currentDeviceInfo.deviceId else null
        val custGrpUid = if (associatedUserInfo != null && associatedUserInfo.appticsOrgId.isNotBlank()) {
            associatedUserInfo.appticsOrgId
        } else {
            null
        }
        val anonUid = if (associatedUserInfo == null) currentDeviceInfo.anonymousId else null
        val userUid = associatedUserInfo?.appticsUserId
        val feedInfo = gzippedString(context, feedPayload.toString())

        // The path embeds the zso id and project id, the same two values passed with each
        // attachment upload.
        val requestBuilder = AppticsRequest.Builder("/sdk/v1/" + getZsoId() + "/" + getProjectId() + "/feedback/add")

        val headers = hashMapOf<String, String?>("Authorization" to authToken, "mapid" to currentDeviceInfo.appticsMapId)
        headers["apid"] = currentDeviceInfo.appticsApid
        if (guestMam != null) {
            headers["guestmam"] = guestMam
        }
        headers["Content-Encoding"] = "application/gzip"
        requestBuilder.headers = headers

        val queryParams = hashMapOf<String, String?>(
            "appversionid" to currentDeviceInfo.appticsAppVersionId,
            "frameworkid" to currentDeviceInfo.appticsFrameworkId
        )
        // The gzipped feedback payload is sent as a query parameter.
        queryParams["feedinfo"] = URLEncoder.encode(feedInfo)
        if (deviceUid != null) {
            queryParams["deviceid"] = deviceUid
        }
        if (anonUid != null) {
            queryParams["anondeviceid"] = anonUid
        }
        if (custGrpUid != null) {
            queryParams["customergroupid"] = custGrpUid
        }
        if (userUid != null) {
            queryParams["userid"] = userUid
        }
        requestBuilder.queryParams = queryParams

        return impl.callWith(requestBuilder.build())
    }
}
