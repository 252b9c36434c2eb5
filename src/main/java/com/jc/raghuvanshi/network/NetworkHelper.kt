/*
 * Both public calls pass their method and an optional body to call. call opens an
 * HttpURLConnection and sets each header. It writes the body only for POST, then reads the status
 * and the matching stream. The tag given comes back unchanged with the reply, so one listener can
 * tell its calls apart.
 */
package com.jc.raghuvanshi.network

import android.content.Context
import android.os.Handler
import com.jc.raghuvanshi.utils.Utils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Makes each request on a worker thread and answers the listener on the main thread, failures
 * included: a request that gets no reply at all answers with code 0 and the error's message.
 */
class NetworkHelper(context: Context) {
    /**
     * Callers compare the code against this value, 200. A 201 or 304 still has its body read from
     * the input stream but does not equal it.
     */
    val responseSuccess = HttpURLConnection.HTTP_OK
    private val mainHandler = Handler(context.mainLooper)

    fun getCall(url: String, tag: String, headers: Map<String, String>, listener: OnNetworkResponse) =
        call("GET", url, null, tag, headers, listener)

    fun postCall(
        url: String,
        body: String,
        tag: String,
        headers: Map<String, String>,
        listener: OnNetworkResponse
    ) = call("POST", url, body, tag, headers, listener)

    private fun call(
        method: String,
        url: String,
        body: String?,
        tag: String,
        headers: Map<String, String>,
        listener: OnNetworkResponse
    ) {
        thread {
            var code = 0
            var response: String
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = method
                headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                // doOutput is set only when there is a body, and before the output stream is
                // opened, so GET requests send no body.
                if (body != null) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                code = connection.responseCode
                // Codes of 400 and up carry their text on errorStream, which may be null. In that
                // case the reply falls back to an empty string, so a 500 with no body gives (500,
                // "").
                val stream = if (code < 400) connection.inputStream else connection.errorStream
                response = stream?.bufferedReader()?.use { it.readText() } ?: ""
            } catch (e: IOException) {
                response = e.toString()
                Utils.log("NetworkHelper", "$method $url failed: $e")
            }
            mainHandler.post { listener.onNetworkResponse(code, response, tag) }
        }
    }
}
