/*
 * The host's part of running the app here: Robolectric stands in for the phone. Robolectric creates
 * DraroNorApplication from the manifest; this launches the launcher activity, lets the clock run,
 * follows each activity that the app starts or finishes, and after each step prints what the
 * screen shows. Steps come from the file named by -Dsteps, one a line:
 *   type <view id> <text>   click <view id>   touch <view id> <x> <y>   wait <ms>   rotate   restart
 */
package com.draronor.app.host

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class Phone {

    @Test
    fun run() {
        val steps = System.getProperty("steps").orEmpty()
        start { print(it) }
        if (steps.isNotBlank()) File(steps).readLines().filter { it.isNotBlank() }.forEach { step(it); print(it) }
    }

    /** Opens the app from the launcher; [shown] sees the splash screen before the clock runs. */
    fun start(shown: (String) -> Unit = {}) {
        val app = RuntimeEnvironment.getApplication()
        // The phone is online, which the daily worker's network constraint waits for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shown("start")
        advance(SPLASH_WAIT_MS)
        shown("after $SPLASH_WAIT_MS ms")
    }

    fun step(line: String) {
        val words = line.trim().split(" ", limit = 3)
        when (words[0]) {
            "type" -> find(words[1]).let { view ->
                (view as? EditText ?: descendants(view).filterIsInstance<EditText>().first()).setText(words.getOrElse(2) { "" })
            }
            "click" -> generateSequence(find(words[1])) { it.parent as? View }.first { it.isClickable }.performClick()
            // A finger held still at x, y (fractions of the view's width and height), then lifted.
            "touch" -> find(words[1]).let { view ->
                val (x, y) = words[2].split(" ").map { it.toFloat() }
                listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
                    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x * view.width, y * view.height, 0))
                }
            }
            "rotate" -> activities.last().recreate()
            "wait" -> advance(words[1].toLong())
            "restart" -> {
                activities.toList().forEach { close(it) }
                return start()
            }
            else -> error("Unknown step: $line")
        }
        advance(0)
    }

    /** What the screen shows: the activity, its front fragment, its visible texts and any open dialog. */
    fun screen(): List<String> {
        val activity = activities.lastOrNull()?.get()
        val fragment = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }
        return listOf("activity: ${activity?.javaClass?.simpleName}", "fragment: ${fragment?.javaClass?.simpleName}") +
            (activity?.window?.decorView?.let { root -> texts(root).map { "  $it" } } ?: emptyList()) +
            openDialogs().map { dialog -> "dialog: " + texts(dialog.window!!.decorView).joinToString(" | ") }
    }

    private fun print(title: String) {
        println("== $title")
        screen().forEach(::println)
        System.out.flush()
    }

    /** The open activities, the front one last. */
    val activities = mutableListOf<ActivityController<out Activity>>()

    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        activities += Robolectric.buildActivity(type, intent).setup()
    }

    private fun close(controller: ActivityController<out Activity>) {
        controller.get().finish()
        controller.pause().stop().destroy()
        activities.remove(controller)
    }

    /** Runs the main looper's clock forward, giving background threads a moment at each tick. */
    private fun advance(ms: Long) {
        var left = ms
        do {
            val tick = minOf(left, 100L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tick))
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
            follow()
            left -= tick
        } while (left > 0)
    }

    /** Starts what the app asked to start and closes what it finished. */
    private fun follow() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: break
            launch(intent)
        }
        activities.filter { it.get().isFinishing }.forEach { close(it) }
    }

    /** Dialogs open on the front activity; a finished activity's windows are gone with it. */
    private fun openDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activities.lastOrNull()?.get() }
    }

    fun find(name: String): View {
        val context = RuntimeEnvironment.getApplication()
        val id = context.resources.getIdentifier(name, "id", context.packageName)
        val roots = openDialogs().map { it.window!!.decorView } + activities.last().get().window.decorView
        return roots.flatMap { descendants(it) }.first { it.id == id && it.isShown }
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(root: View): List<String> = descendants(root)
        .filter { it is TextView && it.isShown && (it.text.isNotEmpty() || it is EditText) }
        .map { view -> (view as TextView).let { "${idName(it)}: ${it.transformationMethod?.getTransformation(it.text, it) ?: it.text}" } }

    /** The view's id, after the id of the app's own custom view that holds it, if any. */
    private fun idName(view: View): String {
        val ancestors = generateSequence(view) { it.parent as? View }
        val own = ancestors.firstOrNull { it.id != View.NO_ID } ?: return "-"
        val custom = ancestors.drop(1).firstOrNull { it.id != View.NO_ID && it.javaClass.name.startsWith("com.draronor") }
        return listOfNotNull(custom, own).joinToString("/") { view.resources.getResourceEntryName(it.id) }
    }

    companion object {
        const val SPLASH_WAIT_MS = 3000L
    }
}
