// Stand-in for the Vimeo extractor library (not served by any registry here).
package vimeoextractor

/** A video's stream URLs by quality, such as "720p". */
class VimeoVideo(val streams: Map<String, String>)
