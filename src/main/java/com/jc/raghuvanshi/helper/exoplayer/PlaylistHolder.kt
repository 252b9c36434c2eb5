/*
 * Pairs a title with a list of media items, checking at construction that the list is not empty.
 */
package com.jc.raghuvanshi.helper.exoplayer

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.Assertions
import java.util.ArrayList
import java.util.Collections

@Suppress("unused", "MemberVisibilityCanBePrivate")
class PlaylistHolder(
        val title: String,
        mediaItems: List<MediaItem>
) {
    val mediaItems: List<MediaItem>

    init {
        Assertions.checkArgument(mediaItems.isNotEmpty())
        // The list is copied and then wrapped read-only, so later edits to the caller's list don't
        // show through.
        this.mediaItems = Collections.unmodifiableList(ArrayList(mediaItems))
    }
}
