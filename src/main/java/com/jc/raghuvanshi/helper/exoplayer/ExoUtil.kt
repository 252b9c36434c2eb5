package com.jc.raghuvanshi.helper.exoplayer

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.MediaItem

object ExoUtil {

    /**
     * Opens the player screen on the video at [url] under [title]. [download] asks to keep the
     * video for offline viewing through a dialog on [fragmentManager] instead; no screen asks for
     * that, and this app keeps no downloads, so the video is always streamed.
     */
    @Suppress("UNUSED_PARAMETER")
    fun buildMediaItems(
        context: Context,
        fragmentManager: FragmentManager,
        title: String,
        url: String,
        download: Boolean
    ) {
        // PlayerActivity reads its items from this static holder in onStart, so the holder must be
        // set before the screen is started.
        PlayerActivity.playlistHolder = PlaylistHolder(title, listOf(MediaItem.fromUri(url)))
        context.startActivity(Intent(context, PlayerActivity::class.java))
    }
}
