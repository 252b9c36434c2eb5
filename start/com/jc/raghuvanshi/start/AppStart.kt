// Starts the app as Android does, from the manifest's launcher activity, under Robolectric (the
// host), with the stub server on this machine. Only the host's part is here: it starts the
// activities that the app asks for, and stands in for the person and the camera. Steps, in the
// system property "steps", separated by white space:
//   tap:ID   type:ID=TEXT   scan:TEXT (the camera reads TEXT)   back
// After the start and each step it prints the activity on screen and its visible texts, and writes
// target/screens/NN.png.
package com.jc.raghuvanshi.start

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Preinstrumented jars are switched off before Robolectric loads. The port comes from
 * stub.server.port, where 0 means any free port. The process exits with 0 only when the run
 * passed, after printing every failure's trace.
 */
fun main() {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    StubServer.start(Integer.getInteger("stub.server.port", 0))
    val result = JUnitCore.runClasses(AppStart::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/**
 * Keeps its own back stack of activity controllers, because Robolectric does not launch started
 * activities itself. open pushes, close stops and destroys, and settle keeps the top entry resumed
 * and the ones below it stopped.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    /**
     * Holds the controllers that open paused and stopped beneath a newer screen. close skips
     * stopping these, and settle restarts the top one if it is here.
     */
    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    /**
     * The app's intent to the scanner, kept because no CaptureActivity is built. A scan step
     * answers it and then clears it, so a second scan needs a new request.
     */
    private var scanRequest: Intent? = null
    /**
     * ShadowToast keeps only the latest toast, so this keeps each toast from being printed again
     * after later steps.
     */
    private var lastToast: String? = null
    private var screen = 0

    @Test
    fun run() {
        // The person allows the camera when the app asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show("start")
        settle()
        show("after the splash")
        // An empty or missing steps setting leaves only the two start screens. The filter drops
        // the empty piece that split yields for leading white space.
        for (step in System.getProperty("steps", "").split(Regex("\\s+")).filter { it.isNotEmpty() }) {
            act(step)
            settle()
            show(step)
        }
    }

    private fun act(step: String) {
        val activity = stack.last().get()
        // A showing dialog, such as the log-out sheet, is searched first for tap and type views,
        // and a back step cancels it instead of the screen.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        // Appending an empty string lets a step without a colon, such as back, split into its verb
        // and an empty argument. limit 2 keeps any later colon inside TEXT.
        val (verb, argument) = step.split(":", limit = 2).plus("").let { it[0] to it[1] }
        fun view(name: String): View {
            // Views are named by their resource id names, as in tap:btnLogin, and resolved in the
            // app's package.
            val id = app.resources.getIdentifier(name, "id", app.packageName)
            return dialog?.findViewById(id) ?: activity.findViewById(id)
                ?: throw IllegalArgumentException("no view $name on screen")
        }
        // type splits at the first =, so type:edtPassword=a=b types a=b into edtPassword.
        when (verb) {
            "tap" -> view(argument).performClick()
            "type" -> (view(argument.substringBefore("=")) as EditText)
                .setText(argument.substringAfter("="))
            "scan" -> shadowOf(activity).receiveResult(
                scanRequest ?: throw IllegalStateException("the camera is not open"),
                Activity.RESULT_OK,
                Intent().putExtra(Intents.Scan.RESULT, argument)
            ).also { scanRequest = null }
            "back" -> if (dialog != null) dialog.cancel() else activity.onBackPressed()
            else -> throw IllegalArgumentException("unknown step $step")
        }
    }

    // Lets the app's handlers, timers and network replies run, starting and closing the
    // activities that it asks for, as the system would.
    private fun settle() {
        // 40 rounds of 100 ms give about 4 s of fake time, and the 25 ms sleeps give worker
        // threads real time to reply.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
            while (true) {
                open(shadowOf(app).nextStartedActivity ?: break)
            }
            stack.filter { it.get().isFinishing }.forEach { close(it) }
            // When the screen on top was stopped beneath one that has since closed, it is
            // restarted and resumed, as when returning to it.
            stack.lastOrNull()?.takeIf { stopped.remove(it) }?.restart()?.resume()
        }
    }

    private fun open(intent: Intent) {
        // The scanner is never built. Its intent is kept so a scan step can send the result back
        // to the activity that asked.
        if (intent.component?.className == CaptureActivity::class.java.name) {
            scanRequest = intent
            return
        }
        // A CLEAR_TASK start, as from log-out, closes the whole stack first. toList copies the
        // stack because close removes entries from it.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.toList().forEach { close(it) }
        // stopped.add returns false for a controller already stopped, so no controller is paused
        // twice.
        stack.lastOrNull()?.takeIf { stopped.add(it) }?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack += Robolectric.buildActivity(type, intent).setup()
    }

    private fun close(controller: ActivityController<out Activity>) {
        // A controller that open already stopped is only destroyed. Any other is paused and
        // stopped first, keeping the lifecycle order.
        if (!stopped.remove(controller)) controller.pause().stop()
        controller.destroy()
        stack.remove(controller)
    }

    private fun show(step: String) {
        val activity = stack.last().get()
        println("== $step: ${activity.javaClass.name}")
        val windows = listOfNotNull(
            activity.window.decorView,
            ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)?.window?.decorView
        )
        windows.forEach { printTexts(it) }
        ShadowToast.getTextOfLatestToast()?.takeIf { it != lastToast }?.let {
            lastToast = it
            println("  toast: $it")
        }
        // The activity window sets the bitmap size and is drawn first, with any showing dialog
        // drawn over it.
        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        windows.forEach { it.draw(Canvas(bitmap)) }
        val file = File("target/screens/%02d.png".format(screen++))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screen: $file")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        // Empty TextViews are skipped, except edit fields, which print their hint in brackets
        // while empty. Views without a positive id print no name.
        if (view is TextView && (view.text.isNotEmpty() || view is EditText)) {
            val id = if (view.id > 0) view.resources.getResourceEntryName(view.id) + ": " else ""
            println("  $id${view.text.ifEmpty { "(${view.hint})" }}")
        }
        if (view is PlayerView) println("  playing: ${view.player?.currentMediaItem?.localConfiguration?.uri}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
