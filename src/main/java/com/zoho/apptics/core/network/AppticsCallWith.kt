/*
 * Sends one POST request described by an AppticsRequest over HttpURLConnection and turns the reply
 * into an AppticsResponse. sendRequest opens the connection, applies timeouts and headers, and
 * writes either a plain UTF-8 body or a single-file multipart body. It then reads the response or
 * error stream as UTF-8 text and hands that text to AppticsResponse for parsing. Exceptions are
 * caught and mapped to a network or unknown status, and the finally block disconnects the
 * connection.
 */
package com.zoho.apptics.core.network

import android.util.Log
import com.zoho.apptics.core.AppticsModule
import java.io.BufferedInputStream
import java.io.BufferedWriter
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * The flag chooses between 500 ms and 10 s connect and read timeouts for every request sent
 * through this instance.
 */
internal class AppticsCallWith(
    internal val withAggressiveTimeout: Boolean
) {
    /**
     * Returns a parsed response for any HTTP reply, and a failed response carrying a status code
     * when an exception is thrown; neither path returns null.
     */
    suspend fun sendRequest(actor: AppticsRequest): AppticsResponse? {

        val multipartRequest = actor.multipart
        val dataToSend = actor.body
        val headers = actor.headers
        val endpoint = actor.url

        var connection: HttpURLConnection? = null
        return try {
            connection = endpoint.openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            if(withAggressiveTimeout){
                connection.readTimeout = 500
                connection.connectTimeout = 500
            }
            else{
                connection.readTimeout = 10 * 1000
                connection.connectTimeout = 10 * 1000
            }
            headers?.forEach {
                connection.setRequestProperty(it.key, it.value)
            }

            dataToSend?.let { data ->
                connection.doOutput = true
                val osw = BufferedWriter(OutputStreamWriter(connection.outputStream, Charsets.UTF_8))
                // use closes the writer and, through it, the connection's output stream once the
                // body is written.
                osw.use {
                    osw.write(data)
                }
            }

            multipartRequest?.let { multipartData ->
                val boundry = "******"
                val newLine = "\r\n"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundry")

                // The body is framed as the boundary line, the disposition header, a blank line,
                // the raw file bytes, then the closing boundary with a trailing double dash.
                connection.outputStream.use { outputStream ->
                    outputStream.write("--$boundry".toByteArray())
                    outputStream.write(newLine.toByteArray())
                    outputStream.write("Content-Disposition: form-data; name=\"${multipartData.name}\";filename=\"${multipartData.fileName}\"${newLine}".toByteArray())
                    outputStream.write(newLine.toByteArray())
                    // Reads the whole file into memory before writing it out.
                    multipartData.file.inputStream().use { outputStream.write(it.readBytes()) }
                    outputStream.write(newLine.toByteArray())
                    outputStream.write("--$boundry--$newLine".toByteArray())
                }
            }



            connection.connect()
            // Only HTTP 200 reads the normal stream and any other code reads the error stream, but
            // both texts are parsed the same way, so the outcome comes from the JSON result field
            // rather than the HTTP code.
            val reader =
                if(connection.responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedInputStream(connection.inputStream)
                } else {
                    BufferedInputStream(connection.errorStream)
                }
            val data = reader.readBytes()
            return AppticsResponse(String(data, Charsets.UTF_8))
        } catch (t: Exception) {
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "AppticsNetwork", t)
            }
            // These four exception types count as network failures (status 3); any other exception
            // becomes unknown (status 4).
            val isNetworkError =
                t is SSLHandshakeException || t is UnknownHostException || t is SocketTimeoutException || t is ConnectException
            return AppticsResponse(null).apply {
                isSuccess = false
                statusCode = if (isNetworkError) AppticsResponse.Companion.STATUS_ERROR_NETWORK
                else AppticsResponse.Companion.STATUS_ERROR_UNKNOWN
            }
        } finally {
            connection?.disconnect()
        }
    }
}
