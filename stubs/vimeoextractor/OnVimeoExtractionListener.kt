// Stand-in for the Vimeo extractor library (not served by any registry here).
package vimeoextractor

interface OnVimeoExtractionListener {
    fun onSuccess(video: VimeoVideo)

    fun onFailure(throwable: Throwable)
}
