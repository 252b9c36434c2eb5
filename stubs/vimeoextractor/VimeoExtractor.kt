// Stand-in for the Vimeo extractor library (not served by any registry here): fetches a video's
// config JSON, {"streams": {quality: url}}, from the address in the setting "vimeo.config.url"
// (the stub server on this machine) followed by the video's id.
package vimeoextractor

import com.google.gson.Gson
import java.net.URL
import kotlin.concurrent.thread

class VimeoExtractor private constructor() {

    /** Answers the listener on a worker thread; an unknown id or no server calls onFailure. */
    @Suppress("UNUSED_PARAMETER")
    fun fetchVideoWithIdentifier(
        identifier: String,
        referrer: String?,
        listener: OnVimeoExtractionListener
    ) {
        // This stub ignores referrer; the library sends it with the request.
        thread {
            try {
                val base = System.getProperty("vimeo.config.url", "http://localhost:8080/video/")
                val config = URL(base + identifier).readText()
                listener.onSuccess(Gson().fromJson(config, VimeoVideo::class.java))
            } catch (e: Exception) {
                listener.onFailure(e)
            }
        }
    }

    companion object {
        private val instance = VimeoExtractor()

        fun getInstance() = instance
    }
}
