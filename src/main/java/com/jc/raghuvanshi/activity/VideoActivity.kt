/*
 * Looks up a video record by id and hands its stream to the player. onCreate reads the videoId
 * extra and, when it is present, requests the record from the qrcode endpoint. onNetworkResponse
 * parses the record and either resolves a Vimeo link to a direct stream or passes the link
 * straight on. navigateVideoPlayer builds the player items and closes this screen, so the screen
 * only serves as a loading step. A failed request or extraction shows a toast and leaves the
 * screen open.
 */
package com.jc.raghuvanshi.activity

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.gturedi.views.StatefulLayout
import com.jc.raghuvanshi.R
import com.jc.raghuvanshi.helper.exoplayer.ExoUtil
import com.jc.raghuvanshi.model.GetQRCode
import com.jc.raghuvanshi.network.ApiUtils
import com.jc.raghuvanshi.network.NetworkHelper
import com.jc.raghuvanshi.network.OnNetworkResponse
import com.jc.raghuvanshi.network.URLHelper
import vimeoextractor.OnVimeoExtractionListener
import vimeoextractor.VimeoExtractor
import vimeoextractor.VimeoVideo

class VideoActivity : AppCompatActivity(), OnNetworkResponse {

    private var url: String?=null
    lateinit var networkHelper: NetworkHelper
    private var videoId: String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        findViewById<StatefulLayout>(R.id.stateful).showLoading()
        networkHelper = NetworkHelper(this)
        url = intent.getStringExtra("url")
        videoId = intent.getStringExtra("videoId")
        findViewById<View>(R.id.toolbarLayout).visibility = View.GONE
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_back)
            it.title="Test Result"
        }


        // Without a videoId no request is sent, and the loading state set above stays on screen.
        if(!videoId.isNullOrEmpty()) {
            getVideoId(videoId!!)
            Log.e("videoid",videoId!!)
        }
    }

    private fun getVideoId(videoId: String) {
        findViewById<StatefulLayout>(R.id.stateful).showLoading("Loading...")
        // The tag qrcode1 comes back in onNetworkResponse, which treats the reply as the video
        // record only when both this tag and the success code match.
        networkHelper.getCall(
            URLHelper.qrcode + videoId,
            "qrcode1",
            ApiUtils.getHeader(this),
            this
        )
    }


    // Resolves a Vimeo page link to its 720p stream before playing it
    private fun playVideo(description: String, link: String) {
        val vimeo = link.replace("https://vimeo.com/", "")
        VimeoExtractor.getInstance()
            .fetchVideoWithIdentifier(vimeo, null, object : OnVimeoExtractionListener {
                override fun onSuccess(vimeoVideo: VimeoVideo) {
                    // Only the 720p stream is used; if the video has none, nothing further happens
                    // and no toast is shown.
                    val res = vimeoVideo.streams["720p"]
                    println("VIMEO VIDEO STREAM$res")
                    res?.let {
                        // The player is started through runOnUiThread, since it creates UI from
                        // inside the extraction callback.
                        runOnUiThread {
                            navigateVideoPlayer(description, it)
                        }
                    }
                }

                override fun onFailure(throwable: Throwable) {
                    Log.d("failure", throwable.toString())
                    runOnUiThread {
                        Toast.makeText(
                            this@VideoActivity,
                            "Unable to view the video... Try again later...",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNetworkResponse(responseCode: Int, response: String, tag: String) {

        // The loading view is cleared for every response, successful or not, before the result is
        // checked.
        findViewById<StatefulLayout>(R.id.stateful).showContent()
        if (responseCode == networkHelper.responseSuccess && tag == "qrcode1") {
            val model =
                Gson().fromJson(response, GetQRCode::class.java)
            // The match ignores case: any URL containing vimeo goes through extraction, and every
            // other URL is played as given. The record's id serves as the player title in both
            // branches.
            if(model.data.videoUrl.contains("vimeo",true)){
                playVideo(model.data.id,model.data.videoUrl)
            }else {
                navigateVideoPlayer(model.data.id,model.data.videoUrl)
            }
        } else {
            Toast.makeText(
                this,
                "Unable to view the video... Try again later...",
                Toast.LENGTH_LONG
            ).show()
        }

    }
    /**
     * Builds the player from the title and stream URL, then finishes this activity so it leaves
     * the back stack.
     */
    fun navigateVideoPlayer(title: String, url: String) {
        ExoUtil.buildMediaItems(this,supportFragmentManager, title,url,false)
       finish()
    }

}
