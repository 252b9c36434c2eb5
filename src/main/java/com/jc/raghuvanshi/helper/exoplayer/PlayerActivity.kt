/*
 * Passes a playlist from the caller to this screen through the companion field playlistHolder,
 * which must be set before the activity starts. Each start builds a fresh ExoPlayer on that
 * playlist and attaches it to the PlayerView, and each stop releases it, so a player exists only
 * between onStart and onStop.
 */
package com.jc.raghuvanshi.helper.exoplayer

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.jc.raghuvanshi.R

/**
 * The player screen: plays the items of [playlistHolder] under its title while it is visible.
 */
class PlayerActivity : AppCompatActivity() {

    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        findViewById<TextView>(R.id.txtTitle).text = playlistHolder?.title
    }

    override fun onStart() {
        super.onStart()
        // With no playlist set, the screen closes at once and builds no player.
        val holder = playlistHolder ?: return finish()
        player = ExoPlayer.Builder(this).build().also {
            findViewById<PlayerView>(R.id.playerView).player = it
            it.setMediaItems(holder.mediaItems)
            it.prepare()
            it.play()
        }
    }

    override fun onStop() {
        super.onStop()
        player?.release()
        player = null
    }

    companion object {
        var playlistHolder: PlaylistHolder? = null
    }
}
