/*
 * Drives whole user journeys under Robolectric against StubServer, which the lazy server value
 * starts once per JVM and each instance's init forces. Replies arrive on NetworkHelper's worker
 * threads, so waitUntil, signIn and play pump the main looper in rounds until the expected state
 * appears, rather than idling once. Robolectric does not launch the activities the app starts.
 * Each test reads the started intent and builds the next activity from it, so extras pass through
 * as they would on a device.
 */
package com.jc.raghuvanshi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import com.google.zxing.client.android.Intents
import com.jc.raghuvanshi.activity.VideoActivity
import com.jc.raghuvanshi.helper.exoplayer.PlayerActivity
import com.jc.raghuvanshi.model.onBoarding.LoginData
import com.jc.raghuvanshi.network.URLHelper
import com.jc.raghuvanshi.onBoarding.LoginActivity
import com.jc.raghuvanshi.onBoarding.SplashScreenActivity
import com.jc.raghuvanshi.qrCode.QRCodeActivity
import com.jc.raghuvanshi.utils.Define
import com.jc.raghuvanshi.utils.MyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/**
 * Port 0 lets the system choose a free port. Being lazy, the server is started once for every test
 * in the JVM, however many test instances JUnit creates.
 */
private val server by lazy { StubServer.start(0) }

/** What a person does in the app, each started as they start it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class UserFlowsTest {
    private val app = RuntimeEnvironment.getApplication()

    init {
        // Touching the lazy value starts the server before any test body runs.
        server
    }

    @Test
    fun splashOpensLoginWhenSignedOutAndHomeWhenSignedIn() {
        // The same steps run twice, first signed out (null login) and then signed in. Each pair
        // names the screen the splash must start.
        for ((stored, next) in listOf(
            null to LoginActivity::class.java,
            """{"userDetail":{"firstName":"Asha"}}""" to MainActivity::class.java
        )) {
            // In SharedPreferences, storing null under a key removes it.
            MyPreferences(app).putString(Define.LOGIN_DATA, stored)
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            // Advancing the main looper's clock by 1000 ms runs anything the splash posted to run
            // within that second, with no real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            assertEquals(next.name, shadowOf(app).nextStartedActivity.component?.className)
            assertTrue(splash.isFinishing)
        }
    }

    @Test
    fun signInStoresTheLoginAndHomeShowsNameInitialAndVersion() {
        // The stub server accepts this password, and signIn returns once the login screen is
        // finishing.
        assertTrue(signIn("asha123").isFinishing)
        val preferences = MyPreferences(app)
        val loginData = Gson().fromJson(preferences.getString(Define.LOGIN_DATA), LoginData::class.java)
        // Both keys come from one reply, so the stored token must equal the token inside the
        // stored login.
        assertEquals(loginData.accessToken, preferences.getString(Define.ACCESS_TOKEN))
        assertNotNull(loginData.accessToken)

        // Home is built from the exact intent LoginActivity started, extras included.
        val home = Robolectric.buildActivity(MainActivity::class.java, started(MainActivity::class.java))
            .setup().get()
        assertEquals("Asha", home.findViewById<TextView>(R.id.txtName).text.toString())
        assertEquals("A", home.findViewById<TextView>(R.id.txtNameFirst).text.toString())
        assertEquals("v 1.0", home.findViewById<TextView>(R.id.txtVersion).text.toString())
    }

    @Test
    fun wrongPasswordStaysOnLoginWithTheServersMessageAndNoProgressLeft() {
        // Two taps send two requests before any reply. The checks below then require the refusal
        // toast, no dialog still showing (the progress bar included), and no stored login.
        assertFalse(signIn("wrong", taps = 2).isFinishing)
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        assertNull(MyPreferences(app).getString(Define.LOGIN_DATA))
    }

    @Test
    fun logOutCancelKeepsTheLoginAndConfirmClearsItAndOpensLogin() {
        signIn("asha123")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.btnLogout).performClick()
        tapInSheet(R.id.btnNo)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNotNull(MyPreferences(app).getString(Define.LOGIN_DATA))

        home.findViewById<View>(R.id.btnLogout).performClick()
        tapInSheet(R.id.btnYes)
        assertNull(MyPreferences(app).getString(Define.LOGIN_DATA))
        // started fails with NoSuchElementException if log-out started no LoginActivity.
        assertNotNull(started(LoginActivity::class.java))
    }

    @Test
    fun scanWaitsForTheCameraAndAScannedCodeOpensItsVideo() {
        signIn("asha123")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Starts left over from sign-in are dropped, so the reads below see only what the scan
        // button asks for.
        shadowOf(app).clearNextStartedActivities()
        home.findViewById<View>(R.id.btnScan).performClick()
        // Without the camera permission, the first tap asks for it. After a denial, no further
        // start may follow the permission request, which the next two reads check.
        home.onRequestPermissionsResult(100, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).nextStartedActivity.action)
        assertNull(shadowOf(app).nextStartedActivity)
        // With the permission granted, the second tap goes straight to QRCodeActivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        home.findViewById<View>(R.id.btnScan).performClick()
        val scanner = Robolectric.buildActivity(QRCodeActivity::class.java, started(QRCodeActivity::class.java))
            .setup().get()
        // The scanner's camera request is answered the way ZXing answers it, with the scanned text
        // under Intents.Scan.RESULT.
        shadowOf(scanner).receiveResult(
            shadowOf(scanner).nextStartedActivityForResult.intent,
            Activity.RESULT_OK,
            Intent().putExtra(Intents.Scan.RESULT, "lesson-1")
        )
        assertEquals("lesson-1", started(VideoActivity::class.java).getStringExtra("videoId"))
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun directLinkRecordPlaysItsUrlUnderItsTitleUntilBack() {
        val player = play("lesson-1")
        // The stub's record for lesson-1 is a direct file, played from baseUrl plus
        // media/lesson-1.mp4.
        assertEquals(URLHelper.baseUrl + "media/lesson-1.mp4", playing(player))
        assertEquals("lesson-1", player.findViewById<TextView>(R.id.txtTitle).text.toString())
        player.onBackPressed()
        assertTrue(player.isFinishing)
    }

    @Test
    fun vimeoRecordPlaysIts720pStream() {
        // The expected URL is the 720p file that the stub serves for this Vimeo id.
        assertEquals(URLHelper.baseUrl + "media/76979871-720p.mp4", playing(play("lesson-2")))
    }

    @Test
    fun unknownCodeOrVimeoVideoShowsTheToastAndNoPlayer() {
        signIn("asha123")
        // Pointing vimeo.config.url at a path the stub does not serve makes lesson-2's lookup
        // fail. The finally block puts the setting back for later tests.
        val vimeo = System.getProperty("vimeo.config.url")
        System.setProperty("vimeo.config.url", URLHelper.baseUrl + "missing/")
        try {
            // nope has no record on the stub. lesson-2 has a record, but its Vimeo config is now
            // missing. Both must end in the same toast with no player started.
            for (id in listOf("nope", "lesson-2")) {
                ShadowToast.reset()
                shadowOf(app).clearNextStartedActivities()
                openVideo(id)
                waitUntil { ShadowToast.getLatestToast() != null }
                assertEquals("Unable to view the video... Try again later...", ShadowToast.getTextOfLatestToast())
                assertNull(shadowOf(app).nextStartedActivity)
            }
        } finally {
            System.setProperty("vimeo.config.url", vimeo)
        }
    }

    private fun signIn(password: String, taps: Int = 1): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edtEmail).setText("asha@example.com")
        login.findViewById<EditText>(R.id.edtPassword).setText(password)
        repeat(taps) { login.findViewById<View>(R.id.btnLogin).performClick() }
        // Either outcome ends the wait: the screen finishing on success, or a toast on refusal.
        // The 5 s limit fails the test if neither comes.
        waitUntil { login.isFinishing || ShadowToast.getLatestToast() != null }
        return login
    }

    private fun tapInSheet(id: Int) {
        // The first idle runs the pending transaction that shows the sheet, so the button exists.
        // The second runs what the tap posted, such as the dismissal.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openVideo(id: String) = Robolectric.buildActivity(
        VideoActivity::class.java,
        Intent(app, VideoActivity::class.java).putExtra("videoId", id)
    ).setup().get()

    private fun play(id: String): PlayerActivity {
        signIn("asha123")
        val video = openVideo(id)
        // VideoActivity finishes after asking for the player, so its finishing means the player's
        // intent can now be read.
        waitUntil { video.isFinishing }
        return Robolectric.buildActivity(PlayerActivity::class.java, started(PlayerActivity::class.java))
            .setup().get()
    }

    /**
     * Any null along the chain gives the string "null", because toString on a null Kotlin value
     * returns that text.
     */
    private fun playing(player: PlayerActivity) = player.findViewById<PlayerView>(R.id.playerView)
        .player?.currentMediaItem?.localConfiguration?.uri.toString()

    /** The last start that the app asked for of an activity of this type. */
    private fun started(type: Class<out Activity>): Intent =
        generateSequence { shadowOf(app).nextStartedActivity }
            .last { it.component?.className == type.name }

    /** Runs the main looper, with the worker threads going on, until done, for at most 5 s. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round moves fake time 100 ms and sleeps 10 ms of real time for the worker
            // thread. The 5 s deadline is measured in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
